/*
 * Shows a product's spec groups in a list and lets the user pick one option per group and a
 * quantity. The choice is passed to a listener when submit is tapped. Only the constructor taking
 * an ApiSPXQ builds content: initview inflates the layout, binds views, fills the list, price and
 * image, and uses each group's first option as the default. Two strings follow the selection:
 * descinfo, the spec ids paired with option ids with braces and quotes stripped, and selete, the
 * option values joined by buildLabel. The adapter callback rewrites both strings whenever the user
 * picks another option.
 */
package com.example.fox.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fox.R;
import com.example.fox.adapter.SXAdapter;
import com.example.fox.bean.ApiSPXQ;
import com.example.fox.tools.image.ImageLoader;
import com.example.mylibrary.AmountView;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ListSXDialog extends RxDialog {



    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_kc)
    TextView tv_kc;
    @BindView(R.id.amount_view)
    AmountView mAmountView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.fl_gmsl)
    FrameLayout flGmsl;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Quantity sent on submit. It stays 1 until the amount view reports a change.
     */
    long spNumber = 1;
    LinkedHashMap<String, String> HashMap = new LinkedHashMap<>();
    ApiSPXQ mData;
    /**
     * descinfo and selete hold the current selection in the two forms handed to the listener.
     */
    String selete, descinfo, sku_name, sku_index;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public ListSXDialog(@NonNull Context context, int defStyleRes) {
        super(context, defStyleRes);
        // The first two constructors never set mData, so initview builds no content in those
        // paths.
        initview();
    }

    public ListSXDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ListSXDialog(@NonNull Context context, float mWidthProportion,int resLayout,ApiSPXQ data) {
        super(context, mWidthProportion,resLayout);
        mData=data;
        initview();
    }

    private void initview() {
        // Without data there are no options to show.
        if (mData == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.listsx_dialog, null);
        // Binding searches the inflated view rather than the window, so it works before
        // setContentView attaches the view at the end of this method.
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        // The same list object is handed to the adapter and later read by buildLabel, so both see
        // the same entries.
        List<ApiSPXQ.DesclistBean> desclist = mData.getDesclist();
        SXAdapter mAdapter=new SXAdapter();
        mAmountView=view.findViewById(R.id.amount_view);
        mAmountView.setGoods_storage(Long.valueOf(Integer.MAX_VALUE));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(desclist);
        ApiSPXQ.GoodsBean goods = mData.getGoods();
        tvMoney.setText("￥"+goods.getTrueprice());
        ImageLoader.with(mContext).load(mData.getImglist().get(0)).into(ivImg);
        JSONObject json=new JSONObject();
        JSONObject js=new JSONObject();
        // Each group's first option is the default: json maps desc_id to that option's value_id,
        // and js maps the group name to its value text. A JSONException drops only that group, and
        // a repeated id or name overwrites the earlier entry.
        for (int i=0;i<desclist.size();i++){
            try {
                json.put(desclist.get(i).getDesc_id(),desclist.get(i).getInfolist().get(0).getValue_id());
                js.put(desclist.get(i).getName(),desclist.get(i).getInfolist().get(0).getValue());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Example: json printed as {"3":"12","4":"20"} loses its braces and quotes and becomes
        // 3:12,4:20.
        descinfo = (json.toString()).replaceAll( "[{}]","" ).replace("\"","");
        selete = buildLabel(js, desclist);
        Logger.d("***********" + descinfo);
        Logger.d("***********" + selete);
        mAdapter.setMyOnClickListener(new SXAdapter.MyOnClickListener() {
            @Override
            public void CkwlClick(String data, JSONObject js) {
                // data is JSON text from the adapter, reduced the same way as the default, while
                // js supplies the name-to-value pairs for the label.
                descinfo =(data).replaceAll( "[{}]","" ).replace("\"","");
                selete=buildLabel(js,desclist);
                Logger.d("***********" + descinfo);
                Logger.d("***********" + selete);
            }
        });
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {

            @Override
            public void onAmountChange(View view, long amount) {
                spNumber = amount;
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity and both strings are read at tap time, and the dialog stays open after
                // the listener is called.
                mOnAddressPickerSureListener.onSureClick(descinfo, mData.getGoods().getGoods_id(), spNumber, selete);
            }
        });
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The close icon and the fl frame both dismiss the dialog.
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);

    }

    @NotNull
    private String buildLabel(JSONObject js, List<ApiSPXQ.DesclistBean> desclist) {
        String selete="";
        for (int i=0;i<desclist.size();i++){
            try {
                selete+=js.getString(desclist.get(i).getName())+"  ";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return selete;
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }

    public interface OnAddressPickerSureListener {
        /**
         * descinfo is the id string and gg the option label. goods_id comes from the loaded goods,
         * and num is the chosen quantity.
         */
        void onSureClick(String descinfo, String goods_id, long num, String gg);
    }
}
