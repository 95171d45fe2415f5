/*
 * Lets the user change the spec options of an existing cart entry and reports the new choice to a
 * listener. The entry arrives as JSON text. initview parses it, hides the quantity row, and wires
 * the list and buttons, and then data() requests the entry's spec groups by cart_id. On success
 * the list is filled and each group's first option becomes the default in descinfo and selete.
 * Later picks in the adapter rewrite both strings. Only the constructor taking the JSON string
 * builds any content.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.adapter.SXAdapter;
import com.example.fox.bean.ApiSPXQ;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.image.ImageLoader;
import com.example.mylibrary.AmountView;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class ListXGGGDialog extends RxDialog {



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
    long spNumber = 1;
    LinkedHashMap<String, String> HashMap = new LinkedHashMap<>();
    /**
     * JSON text of the cart entry, from which cart_id, trueprice and imgurl are read.
     */
    String mData;
    String selete, descinfo, sku_name, sku_index;
    /**
     * Held as a field because the selection callback and data() use it after initview returns.
     */
    SXAdapter mAdapter;
    /**
     * Parsed form of mData, read again in data() and in its success callback.
     */
    JSONObject jsonObject;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public ListXGGGDialog(@NonNull Context context, int defStyleRes) {
        super(context, defStyleRes);
        initview();
    }

    public ListXGGGDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ListXGGGDialog(@NonNull Context context, float mWidthProportion, int resLayout, String data) {
        super(context, mWidthProportion,resLayout);
        mData=data;
        // The first two constructors leave mData null, so initview builds no content for them.
        initview();
    }

    private void initview() {
        // Without the cart entry there are no options to load.
        if (mData == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.listsx_dialog, null);
        ButterKnife.bind(this, view);
        // This uses the fastjson JSONObject type, while the adapter callback and buildLabel use
        // org.json; the two types are not interchangeable.
        jsonObject = JSON.parseObject(mData);
        // The quantity row is hidden, and spNumber is not passed to the listener.
        flGmsl.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mAdapter=new SXAdapter();
        mAmountView=view.findViewById(R.id.amount_view);
        mAmountView.setGoods_storage(Long.valueOf(Integer.MAX_VALUE));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setMyOnClickListener(new SXAdapter.MyOnClickListener() {
            @Override
            public void CkwlClick(String data, org.json.JSONObject js) {
                // On each selection both the ids and the label are rebuilt from the adapter's maps.
                descinfo =(data).replaceAll( "[{}]","" ).replace("\"","");
                // mAdapter.getData() is read at click time, so the label follows the list
                // installed by the latest setNewData.
                selete=buildLabel(js,mAdapter.getData());
                Logger.d("***********" + descinfo);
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
                // Only the id string and label go to the listener. Both stay null until the spec
                // list loads or the user picks an option.
                mOnAddressPickerSureListener.onSureClick(descinfo,selete);
            }
        });
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The views its callback fills were all bound above, so they are ready whenever the
        // response arrives.
        data();

        setContentView(view);

    }

    private void data() {
        Map<String,String> map=new HashMap<>();
        map.put("cart_id",jsonObject.getString("cart_id"));
        HttpHelper.obtain().post(mContext, HttpUrl.CARTGOODSDESC, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

                // Each array element from the response's data becomes a DesclistBean, and the
                // adapter receives that same list.
                List<ApiSPXQ.DesclistBean> desclist = JSON.parseArray(bean.getData(), ApiSPXQ.DesclistBean.class);
                mAdapter.setNewData(desclist);
                tvMoney.setText("￥"+jsonObject.getString("trueprice"));
                ImageLoader.with(mContext).load(jsonObject.getString("imgurl")).into(ivImg);
                org.json.JSONObject json=new org.json.JSONObject();
                org.json.JSONObject js=new org.json.JSONObject();
                // The defaults are the first option of each group: desc_id maps to value_id in
                // json, and name maps to value text in js. A JSONException drops only that group.
                for (int i=0;i<desclist.size();i++){
                    try {
                        json.put(desclist.get(i).getDesc_id(),desclist.get(i).getInfolist().get(0).getValue_id());
                        js.put(desclist.get(i).getName(),desclist.get(i).getInfolist().get(0).getValue());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Braces and quotes are stripped, so {"3":"12","4":"20"} becomes 3:12,4:20.
                descinfo = (json.toString()).replaceAll( "[{}]","" ).replace("\"","");
                selete = buildLabel(js, desclist);
                Logger.d("***********" + descinfo);
                Logger.d("***********" + selete);
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    @NotNull
    private String buildLabel(org.json.JSONObject js, List<ApiSPXQ.DesclistBean> desclist) {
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
         * descinfo is the stripped id:value string, and gg is the space-separated option label.
         */
        void onSureClick(String descinfo,String gg);
    }
}
