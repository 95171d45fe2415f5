/*
 * Shows a bottom-anchored dialog for picking a province, then a city, then a district from the
 * bundled asset ssqdata.json. Three tabs mark the level, and a single RecyclerView with one
 * adapter shows every level; each time a tab is selected the list is rebuilt from that level's
 * name/code pairs. Tapping a row on the current tab stores that pick and loads the next level's
 * list. It also clears any deeper picks and selects the next tab, which fires the tab listener to
 * refill the adapter. The confirm text reports all names and codes only once all three levels are
 * set.
 */
package com.example.fox.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiSSQ;
import com.example.fox.bean.ApiSSQBASE;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SSQDialog extends RxDialog {
    /**
     * Row text is green for the picked entry and dark for the rest, and the confirm text stays
     * grey until a district is picked.
     */
    private int defaultSelectedColor = Color.parseColor("#50AA00");
    private int defaultUnSelectedColor = Color.parseColor("#262626");
    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
    private int defaultSureCanClickColor = Color.parseColor("#50AA00");
    private TabLayout mTabLayout;
    private TextView mTvSure;
    private RecyclerView mRvList;
    private int defaultTabCount = 3;
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";
    /**
     * The three current picks. Confirm needs all of them non-null, and a pick at a higher level
     * sets the lower ones back to null.
     */
    private ApiSSQ mSelectProvice;
    private ApiSSQ.CitylistBean mSelectCity;
    private ApiSSQ.CitylistBean.ArealistBean mSelectDistrict;
    /**
     * Indexes of the picks within their lists, used only to scroll back when a tab is reopened.
     * They are reset to 0 whenever an upper level changes.
     */
    private int mSelectProvicePosition = 0;
    private int mSelectCityPosition = 0;
    private int mSelectDistrictPosition = 0;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;
    /**
     * One adapter serves all three tabs; only its data is swapped.
     */
    SSQAdapter mAdapter;

    public SSQDialog(Context context) {
        super(context);
        initView();
    }

    public SSQDialog(Activity context) {
        super(context);
        initView();
    }

    public SSQDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public SSQDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public SSQDialog(Context context, float heightScale, int gravity) {
        super(context, heightScale, gravity);
        initView();
    }

    /**
     * Wires the views and listeners, queues the asset load, and sets up the window. The layout
     * must already hold three tabs, because tabs 1 and 2 are dereferenced without a check.
     */
    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ssq, null);
        mTabLayout = contentView.findViewById(R.id.tlTabLayout);
        mTvSure = contentView.findViewById(R.id.tvSure);
        mRvList = contentView.findViewById(R.id.rvList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Nothing is picked yet, so confirm starts grey.
        mTvSure.setTextColor(defaultSureUnClickColor);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any missing level shows a toast and sends nothing. The dialog is not dismissed
                // here either way; closing it is left to the listener.
                if (null == mSelectProvice || null == mSelectCity || null == mSelectDistrict) {
                    RxToast.showToast("地址还没有选完整哦");
                    return;
                }
                if (null != mOnAddressPickerSureListener) {
                    // The first argument joins the three names with single spaces, for example "P
                    // C D", followed by each level's name and code.
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice.getName() + " "
                                    + mSelectCity.getName() + " "
                                    + mSelectDistrict.getName(),
                            mSelectProvice.getName(), mSelectProvice.getCode(),
                            mSelectCity.getName(), mSelectCity.getCode(),
                            mSelectDistrict.getName(), mSelectDistrict.getCode());
                }
            }
        });

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        mAdapter = new SSQAdapter();
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Because one list serves every level, the tapped row index is read against
                // whichever tab is currently selected.
                int currentTabPosition = mTabLayout.getSelectedTabPosition();
                switch (currentTabPosition) {
                    case 0: {
                        // CityLists must be replaced before tab 1 is selected below, because
                        // selecting it makes the tab listener read CityLists.
                        CityLists = ProviceLists.get(position).getCitylist();
                        mSelectProvice = ProviceLists.get(position);
                        mSelectProvicePosition = position;
                        Logger.d(mSelectProvice.getName());
                        Logger.json(JSON.toJSONString(CityLists));
                        // Picking a new province drops the old city, district and district list,
                        // because they belong to the previous province and would otherwise be sent
                        // on confirm or offered on the district tab.
                        mSelectCity = null;
                        mSelectDistrict = null;
                        DistrictLists = new ArrayList<>();
                        mSelectCityPosition = 0;
                        mSelectDistrictPosition = 0;
                        mTabLayout.getTabAt(1).setText(defaultCity);
                        mTabLayout.getTabAt(2).setText(defaultDistrict);
                        mTabLayout.getTabAt(0).setText(mSelectProvice.getName());
                        mTabLayout.getTabAt(1).select();
                        mTvSure.setTextColor(defaultSureUnClickColor);
                        break;
                    }
                    case 1: {
                        // A city pick loads its districts and clears only the district pick; the
                        // province is kept.
                        DistrictLists = CityLists.get(position).getArealist();
                        mSelectCity = CityLists.get(position);
                        mSelectDistrict = null;
                        mSelectDistrictPosition = 0;
                        mTabLayout.getTabAt(2).setText(defaultDistrict);
                        mTabLayout.getTabAt(1).setText(mSelectCity.getName());
                        mTabLayout.getTabAt(2).select();
                        mTvSure.setTextColor(defaultSureUnClickColor);
                        mSelectCityPosition = position;
                        Logger.d(mSelectCity.getName());
                        break;
                    }
                    case 2: {
                        mSelectDistrict = DistrictLists.get(position);
                        mTabLayout.getTabAt(2).setText(mSelectDistrict.getName());
                        // District is the last level, so no tab switch rebinds the rows. The
                        // redraw here moves the green highlight to the new pick.
                        mAdapter.notifyDataSetChanged();
                        mTvSure.setTextColor(defaultSureCanClickColor);
                        mSelectDistrictPosition = position;
                        Logger.d(mSelectDistrict.getName());
                        break;
                    }
                    default:
                        // Only tab positions 0 to 2 are handled.
                        throw new IllegalStateException("Unexpected value: " + currentTabPosition);
                }
            }
        });
        // The asset is read later on the UI thread from the list view's queue, not inside the
        // constructor.
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        setContentView(contentView);
        // The window may be absent, so styling is skipped in that case: slide animation, bottom
        // gravity, 30% background dim.
        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.3f);
        }
    }

    /**
     * Reads the whole asset as UTF-8 and parses it into province beans with nested city and
     * district lists.
     */
    private void initData() {
        try {
            AssetManager assetManager = mContext.getAssets();//获得assets资源管理器
            InputStreamReader in = new InputStreamReader(assetManager.open("ssqdata.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(in);
            String line = "";
            StringBuilder result = new StringBuilder();
            // readLine strips line breaks, which JSON does not need, so the text is simply
            // concatenated.
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
            bufReader.close();
            in.close();
            ProviceLists = JSON.parseArray(result.toString(), ApiSSQ.class);
            List<ApiSSQBASE> list = new ArrayList<>();
            for (int i = 0; i < ProviceLists.size(); i++) {
                list.add(new ApiSSQBASE(ProviceLists.get(i).getName(), ProviceLists.get(i).getCode()));
            }
            // No tab change happens at start, so the province rows are set directly instead of
            // through the tab listener.
            mAdapter.setNewData(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * ProviceLists is filled once by initData. CityLists is replaced on each province pick.
     * DistrictLists is replaced on a city pick and emptied on a province pick.
     */
    List<ApiSSQ> ProviceLists = new ArrayList<>();
    List<ApiSSQ.CitylistBean> CityLists = new ArrayList<>();
    List<ApiSSQ.CitylistBean.ArealistBean> DistrictLists = new ArrayList<>();

    /**
     * Rebuilds the adapter rows from the list of the newly selected level. Opening the city or
     * district tab before choosing the level above shows an empty list.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            List<ApiSSQBASE> list = new ArrayList<>();
            list.clear();
            switch (tab.getPosition()) {
                case 0: {
                    for (int i = 0; i < ProviceLists.size(); i++) {
                        list.add(new ApiSSQBASE(ProviceLists.get(i).getName(), ProviceLists.get(i).getCode()));
                    }
                    mAdapter.setNewData(list);
                    // Scrolls back to the remembered row, which is 0 when nothing at this level
                    // has been picked since the upper level changed.
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                }
                case 1: {
                    for (int i = 0; i < CityLists.size(); i++) {
                        list.add(new ApiSSQBASE(CityLists.get(i).getName(), CityLists.get(i).getCode()));
                    }
                    mAdapter.setNewData(list);
                    mRvList.smoothScrollToPosition(mSelectCityPosition);
                    break;
                }
                case 2: {
                    for (int i = 0; i < DistrictLists.size(); i++) {
                        list.add(new ApiSSQBASE(DistrictLists.get(i).getName(), DistrictLists.get(i).getCode()));
                    }
                    mAdapter.setNewData(list);
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                    break;
                }
                default:
                    throw new IllegalStateException("Unexpected value: " + tab.getPosition());
            }
        }

        // Leaving a tab or tapping the current tab again changes nothing.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Binds a name/code pair to a row and colours it by comparing it with the pick for the current
     * tab.
     */
    public class SSQAdapter extends BaseQuickAdapter<ApiSSQBASE, BaseViewHolder> {

        public SSQAdapter() {
            super(R.layout.item_address_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApiSSQBASE item) {
            TextView mTvTitle = helper.getView(R.id.itemTvTitle);
            mTvTitle.setText(item.getName());
            int position = helper.getAdapterPosition();
            switch (mTabLayout.getSelectedTabPosition()) {
                case 0: {
                    // The match is by name, so two rows with the same name would both turn green.
                    if (null != ProviceLists.get(position) && null != mSelectProvice && mSelectProvice.getName().equals(item.getName())) {
                        mTvTitle.setTextColor(defaultSelectedColor);
                        Logger.e("ProviceLists" + mSelectProvice.getName());
                    } else {
                        mTvTitle.setTextColor(defaultUnSelectedColor);
                    }
                    break;
                }
                case 1: {
                    if (null != CityLists.get(position) && null != mSelectCity && mSelectCity.getName().equals(item.getName())) {
                        mTvTitle.setTextColor(defaultSelectedColor);
                        Logger.e("CityLists" + mSelectProvice.getName());
                    } else {
                        mTvTitle.setTextColor(defaultUnSelectedColor);
                    }
                    break;
                }
                case 2: {
                    if (null != DistrictLists.get(position) && null != mSelectDistrict && mSelectDistrict.getName().equals(item.getName())) {
                        mTvTitle.setTextColor(defaultSelectedColor);
                        Logger.d("DistrictLists" + mSelectProvice.getName());
                    } else {
                        mTvTitle.setTextColor(defaultUnSelectedColor);
                    }
                    break;
                }
                default:
                    throw new IllegalStateException("Unexpected value: " + mTabLayout.getSelectedTabPosition());
            }
        }
    }


    /**
     * Receives the joined address plus each level's name and code, and only when all three levels
     * are picked.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String address,
                         String provinceName, String provinceCode,
                         String cityName, String cityCode,
                         String districtName, String districtCode
        );
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }
}
