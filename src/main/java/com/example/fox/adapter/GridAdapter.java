/*
 * Binds the product entries of one shop in the cart: name, price, quantity, image and spec text.
 * It also wires controls to open the product, check it, change its quantity, delete it and change
 * its spec. The quantity, delete and spec actions each post to a server endpoint through
 * HttpHelper. Only in onSuccess do they change the local CartsBean, redraw and call
 * ActivityGWC.instance.calulate(); onFailed leaves the data unchanged. Check changes are passed to
 * allCheck with the entry's position, and ButterKnife binds the view fields onto the adapter
 * itself during each convert.
 */
package com.example.fox.adapter;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.activity.ActivityGWC;
import com.example.fox.activity.ActivitySPXQ;
import com.example.fox.bean.ApiGWC;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.ListXGGGDialog;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class GridAdapter extends BaseQuickAdapter<ApiGWC.CartsBean, BaseViewHolder> {

    /**
     * Optional; check changes go unreported while it is null.
     */
    private allCheck mCallBack;
    /**
     * These fields belong to the adapter, not to a holder, and are rebound to the current row's
     * views at the start of every convert. They are therefore only valid within that call, which
     * is why every listener is attached inside it.
     */
    @BindView(R.id.single_checkBox)
    CheckBox singleCheckBox;
    @BindView(R.id.goods_image)
    ImageView goodsImage;
    @BindView(R.id.goods_data)
    LinearLayout goodsData;
    @BindView(R.id.goods_Num)
    TextView goodsNum;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.increase_goods_Num)
    TextView increaseGoodsNum;
    @BindView(R.id.reduce_goodsNum)
    TextView reduceGoodsNum;
    @BindView(R.id.iv_img_xj)
    ImageView goodsIvImgXj;
    @BindView(R.id.goods_gg)
    TextView goodsGg;
    @BindView(R.id.ll_spxq)
    LinearLayout ll_spxq;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    public GridAdapter() {
        super(R.layout.item_shopcat_product);

    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiGWC.CartsBean item) {
        // Must run first, because until this bind the fields below point at the previously bound
        // row or are null.
        ButterKnife.bind(this, helper.itemView);
        // Captured at bind and used for the check callback.
        final int position = helper.getPosition();
        goodsName.setText(item.getName());
        goodsPrice.setText("\uffe5" + item.getTrueprice());
        goodsNum.setText(item.getNum() + "");
        ImageLoader.with(mContext)
                .load(item.getImgurl())
                .into(goodsImage);
        goodsGg.setText(item.getDescinfo());
        // Tapping the product area opens ActivitySPXQ with this entry's goods_id.
        ll_spxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                intent.putExtra("goods_id", item.getGoods_id());
                mContext.startActivity(intent);
            }
        });
        // The old listener is cleared first, so restoring a rebound row's state reports nothing.
        singleCheckBox.setOnCheckedChangeListener(null);
        singleCheckBox.setChecked(item.isChoosed());
        singleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mCallBack != null) {
                    mCallBack.OnCheckListener(isChecked, position);
                }
            }
        });
        increaseGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> mapParam = new HashMap<>();
                mapParam.put("cart_id", item.getCart_id() + "");
                // Type "1" asks ADDSUBCART for an increase; the reduce handler below sends "2"
                // with the same cart_id.
                mapParam.put("type", "1");
                HttpHelper.obtain().post(mContext, HttpUrl.ADDSUBCART, mapParam, true, true, new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // num is kept as a string, so it is parsed, incremented and written back:
                        // "2" becomes "3". A non-numeric num makes parseInt throw
                        // NumberFormatException here.
                        int num = Integer.parseInt(item.getNum())+1;
                        item.setNum(String.valueOf(num));
                        notifyDataSetChanged();
                        ActivityGWC.instance.calulate();
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });

            }
        });

        reduceGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> mapParam = new HashMap<>();
                mapParam.put("cart_id", item.getCart_id() + "");
                mapParam.put("type", "2");
                HttpHelper.obtain().post(mContext, HttpUrl.ADDSUBCART, mapParam, true, true, new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Works like the increase handler but subtracts one, so "2" becomes "1".
                        int num = Integer.parseInt(item.getNum())-1;
                        item.setNum(String.valueOf(num));
                        notifyDataSetChanged();
                        ActivityGWC.instance.calulate();
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });

            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> mapParam = new HashMap<>();
                // DELCART takes the cart id under the key "ids".
                mapParam.put("ids", item.getCart_id() + "");
                HttpHelper.obtain().post(mContext, HttpUrl.DELCART, mapParam, true, true, new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Removes this entry wherever it now is, then recomputes totals.
                        int index = getData().indexOf(item);
                        if (index >= 0) remove(index);
                        ActivityGWC.instance.calulate();
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });

        goodsGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives cart_id, trueprice and imgurl packed into one JSON string.
                JSONObject json = new JSONObject();
                json.put("cart_id", item.getCart_id());
                json.put("trueprice", item.getTrueprice());
                json.put("imgurl", item.getImgurl());
                ListXGGGDialog listDialog = new ListXGGGDialog(mContext, 1.0F, Gravity.BOTTOM, json.toJSONString());
                listDialog.setFullScreenWidth();
                listDialog.show();
                listDialog.setOnAddressPickerSure(new ListXGGGDialog.OnAddressPickerSureListener() {
                    // descinfo is sent to SUBCART, while selected is what gets stored locally
                    // and shown once the server accepts the change.
                    @Override
                    public void onSureClick(final String descinfo, final String selected) {
                        Map<String, String> mapParam = new HashMap<>();
                        mapParam.put("cart_id", item.getCart_id());
                        mapParam.put("descinfo", descinfo);
                        HttpHelper.obtain().post(mContext, HttpUrl.SUBCART, mapParam, true, true, new HttpCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean response) {
                                // The dialog is closed only on success, so after a failure it
                                // stays open for another try.
                                listDialog.dismiss();
                                item.setDescinfo(selected);
                                notifyDataSetChanged();
                                ActivityGWC.instance.calulate();
                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        });


                    }
                });
            }
        });
    }

    public void setCallBack(allCheck mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Reports (isChecked, position) for one entry; FuAdapter's implementation stores the value
     * into that entry and recomputes the shop checkbox.
     */
    public interface allCheck {
        void OnCheckListener(boolean isChecked, int i);
    }
}
