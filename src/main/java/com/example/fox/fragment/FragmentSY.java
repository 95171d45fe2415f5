/*
 * Drives a home screen with a tappable banner and a two-column product grid, filtered by three
 * tabs, with pull-to-refresh and paged loading. initEvent binds the views, builds the grid, then
 * loads the banner and the first page. Tab changes, onResume, refresh and load-more all set the
 * shared fields types, page and isRefresh before calling data(), whose replies go through setData
 * or setDataFail. Each reply is checked against the current tab, so a late reply from an earlier
 * tab is dropped. Taps on the banner, grid items or header icons open other activities.
 */
package com.example.fox.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.activity.ActivityGWC2;
import com.example.fox.activity.ActivitySPXQ;
import com.example.fox.activity.ActivitySearch;
import com.example.fox.activity.MainActivity;
import com.example.fox.adapter.AdapterSYSPLB;
import com.example.fox.adapter.ImageNetAdapter;
import com.example.fox.bean.ApiLBT;
import com.example.fox.bean.ApiSY;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.YHJLQDialog;
import com.example.fox.net.Cofig;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PreferencesManager;
import com.hjq.language.LanguagesManager;
import com.vondear.rxtool.RxDataTool;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FragmentSY extends BaseLazyLoadFragment {


    @BindView(R.id.iv_Language)
    ImageView ivLanguage;
    @BindView(R.id.rb_tj)
    RadioButton rbTj;
    @BindView(R.id.rb_xl)
    RadioButton rbXl;
    @BindView(R.id.rb_xp)
    RadioButton rbXp;
    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    AdapterSYSPLB mAdapter;
    /**
     * Next page to request; it starts at 1 and is reset to 1 by every tab change, resume and
     * pull-to-refresh.
     */
    int page = 1;
    /**
     * Current tab code sent as the types parameter: "1", "2" or "3", set from the radio buttons.
     */
    String types = "1";
    /**
     * Page length setData uses to decide the list has ended: any reply shorter than this ends
     * paging.
     */
    int PAGE_SIZE = 10;
    /**
     * True when the next reply should replace the list, false when it should be appended; data()
     * copies it at send time.
     */
    boolean isRefresh = true;
    @BindView(R.id.iv_gwc)
    ImageView ivGwc;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected int setView() {
        return R.layout.fragment_sy;
    }

    /**
     * Left empty; loading starts from initEvent and onResume instead.
     */
    @Override
    public void onLazyLoad() {


    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        initAdapter();

        // The default tab is checked before the listener is attached, so this call does not
        // trigger a load; the first page is requested explicitly below.
        rg.check(R.id.rb_tj);
        rg.setOnCheckedChangeListener(new RgOnCheckedChangeListener());
        // Picks the language icon from the app locale when the view is set up.
        if (LanguagesManager.getAppLanguage(mContext).equals(Locale.CHINESE)) {
            ivLanguage.setImageResource(R.mipmap.icon_zw_black);
        } else {
            ivLanguage.setImageResource(R.mipmap.icon_hw_black);
        }
        chartlist();
        updata("1");

        // Shows the dialog when the stored flag is "1", then writes "0" so later visits skip it.
        if (!RxDataTool.isEmpty(PreferencesManager.getInstance().getString("show")) && PreferencesManager.getInstance().getString("show").equals("1")) {
            new YHJLQDialog(mContext).show();
            PreferencesManager.getInstance().putString("show", "0");
        }
    }

    /**
     * Maps each tab to its types code and reloads from page 1; an id outside the three buttons
     * changes nothing.
     */
    private class RgOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rb_tj:
                    updata("1");
                    break;
                case R.id.rb_xl:
                    updata("2");
                    break;
                case R.id.rb_xp:
                    updata("3");
                    break;

            }

        }
    }


    /**
     * Fetches the banner list and installs it. A banner tap opens the product detail screen,
     * passing the item's chart_id as goods_id. onFailed does nothing, so the banner keeps whatever
     * it showed before.
     */
    private void chartlist() {
        HttpHelper.obtain().post(mContext, HttpUrl.CHARTLIST, null, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<ApiLBT> banners = JSON.parseArray(baseBean.getData(), ApiLBT.class);
                banner.setAdapter(new ImageNetAdapter(banners))
                        .setIndicator(new CircleIndicator(mContext))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                ApiLBT bean = (ApiLBT) data;
                                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                                intent.putExtra("goods_id", bean.getChart_id());
                                startActivity(intent);

                            }
                        });
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }

    @OnClick({R.id.iv_Language,R.id.iv_gwc,R.id.tv_ss})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_Language:
                // Toggles between Chinese and Korean and stores the matching code under
                // Cofig.LANGUAGES. It then starts a new MainActivity and calls finish(), so the
                // screen is created again under the new locale.
                if (LanguagesManager.getAppLanguage(mContext).equals(Locale.CHINESE)) {
                    LanguagesManager.setAppLanguage(mContext, Locale.KOREAN);
                    PreferencesManager.getInstance().putString(Cofig.LANGUAGES, "ko");
                    ivLanguage.setImageResource(R.mipmap.icon_zw_black);
                } else {
                    LanguagesManager.setAppLanguage(mContext, Locale.CHINESE);
                    PreferencesManager.getInstance().putString(Cofig.LANGUAGES, "zh");
                    ivLanguage.setImageResource(R.mipmap.icon_hw_black);
                }
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case R.id.iv_gwc:
                startActivity(ActivityGWC2.class);
                break;
            case R.id.tv_ss:
                startActivity(new Intent(mContext, ActivitySearch.class));
                break;
        }
    }

    /**
     * Switches to the given tab and requests its first page as a refresh; the tab listener,
     * initEvent and onResume all use it.
     */
    private void updata(String rbType) {

        types = rbType;
        page = 1;
        isRefresh = true;
        data();
    }

    /**
     * Reloads the first page of the current tab each time the fragment resumes, replacing whatever
     * list was shown.
     */
    public void onResume() {
        super.onResume();

        updata(types);
    }

    private void data() {
        // params also records which tab the request was for. Example: a request sent for tab "1"
        // whose reply arrives after the user picked tab "2" compares "2" with "1" and returns
        // without touching the list or page.
        Map<String, String> params = new HashMap<>();
        params.put("types", types);
        params.put("page", page + "");
        // The reply is applied as the request was sent (refresh or load-more), and a reply for a
        // tab no longer shown is dropped.
        final boolean isRefresh = this.isRefresh;
        HttpHelper.obtain().post(mContext, HttpUrl.TYPEGOODSLIST, params, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String s) {
                if (!types.equals(params.get("types"))) return;
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (!types.equals(params.get("types"))) return;
                List<ApiSY> list = JSON.parseArray(baseBean.getData(), ApiSY.class);
                setData(isRefresh, list);

            }
        });
    }


    /**
     * Creates the grid adapter and wires refresh, load-more, layout and item clicks; it must run
     * before any load, since setData and setDataFail use mAdapter.
     */
    private void initAdapter() {
        mAdapter = new AdapterSYSPLB(1);

        /**
         * 刷新监听
         */
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                // Load-more is switched off during a refresh so a page request cannot overlap the
                // reload. The refresh reply turns it back on, and setData does so only when the
                // page is non-empty.
                mAdapter.setEnableLoadMore(false);
                // After a one-second delay, both the banner and the current tab's first page are
                // reloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chartlist();
                        data();

                    }
                }, 1000);
            }
        });

        /**
         * 加载更多
         */
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request; a failed load-more steps it
                // back.
                page++;
                // Marks the reply to be appended; the request itself is sent after a 500 ms delay.
                isRefresh = false;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        data();

                    }
                }, 500);
            }
        });


        /**
         * StaggeredGridLayoutManager 的瀑布流列表
         *
         */
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // The grid has two vertical columns whose items keep their own heights.
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked product's goods_id is passed to the detail screen.
                ApiSY itemBean = (ApiSY) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                intent.putExtra("goods_id", itemBean.getGoods_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Applies a page reply: a refresh replaces the list and stops the spinner, a load-more
     * appends, and a null list counts as zero items.
     */
    private void setData(boolean isRefresh, List<ApiSY> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty first page leaves load-more switched off.
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Example with PAGE_SIZE 10: a refresh returning 7 items calls loadMoreEnd(true), and a
        // load-more returning 0 calls loadMoreEnd(false). A full page of 10 calls
        // loadMoreComplete, so the next page can be requested.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);

        } else {
            mAdapter.loadMoreComplete();

        }
    }

    /**
     * A failed refresh stops the spinner and re-enables load-more. A failed load-more rolls page
     * back, so a retry asks for the same page: if page 3 fails, page returns to 2 and the next
     * load-more requests 3 again.
     */
    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);

        } else {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
