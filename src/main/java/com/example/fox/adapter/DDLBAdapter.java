/*
 * Binds each order row of an order list: shop name, total, an optional discount line, a status
 * label and up to two action buttons chosen by the numeric order type, plus a nested list of the
 * order's goods drawn by DDLBSonAdapter. Button clicks call one of three private request methods,
 * each of which posts the order id to a server endpoint. A successful delete removes the row
 * locally, while a successful cancel or confirm-receipt asks the host to reload through OnRefresh.
 * setOnRefresh has to be called before a cancel or confirm request succeeds, because those success
 * callbacks call the listener directly.
 */
package com.example.fox.adapter;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.activity.ActivityDDXQ;
import com.example.fox.bean.ApiDDLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.PayDialog;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.vondear.rxtool.RxDataTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表Adapter
 */
public class DDLBAdapter extends BaseQuickAdapter<ApiDDLB, BaseViewHolder> {
    @BindView(R.id.tv_ddbl)
    TextView tvDdbl;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_yh_money)
    TextView tvYhMoney;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    int position;

    /**
     * Host callback run after a successful cancel or confirm-receipt request; it stays null until
     * setOnRefresh is called.
     */
    private OnRefresh mOnRefresh;

    /**
     * Every row inflates R.layout.item_ddle, and the data list is supplied later through the base
     * adapter's data methods.
     */
    public DDLBAdapter() {
        super(R.layout.item_ddle);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiDDLB order) {
        ButterKnife.bind(this, helper.itemView);
        // ButterKnife binds into adapter fields, so the fields always point at the most recently
        // bound row; every view must be set before the next row binds, and the click lambdas
        // capture orderType and order rather than reading these fields later.
        position = helper.getAdapterPosition();
        tvDdbl.setText(order.getShopname());

        tvMoney.setText(mContext.getString(R.string.共计) + "￥" + order.getTotal());
        tvYhMoney.setText(mContext.getString(R.string.优惠) + "￥" + order.getShop_coupon());
        // The discount line is hidden only when the coupon is exactly 0. For example, coupon 0
        // gives GONE, and coupon 5 shows the discount label followed by ￥5.
        tvYhMoney.setVisibility(order.getShop_coupon() == 0 ? View.GONE : View.VISIBLE);
        tv_state.setText(order.getOrdertypes());
        try {
            // ordertype arrives as a string, and a null or non-numeric value throws
            // NumberFormatException. That skips both the button setup and the listeners below, so
            // the row keeps whatever button state and listeners its recycled views last had.
            final int orderType = Integer.parseInt(order.getOrdertype());
            // Buttons by type: 1 shows cancel and pay-now, 2 hides both, 3 shows only the second
            // button as confirm-receipt, 4 and 5 show only the first as delete, and 6 and 7 show
            // only the second as delete. Any other number leaves visibility as it was.
            switch (orderType) {
                case 1:
                    tv_text.setVisibility(View.VISIBLE);
                    tvText2.setVisibility(View.VISIBLE);
                    tv_text.setText(mContext.getString(R.string.取消订单));
                    tvText2.setText(mContext.getString(R.string.立即付款));
                    break;
                case 2:
                    tv_text.setVisibility(View.GONE);
                    tvText2.setVisibility(View.GONE);


                    break;
                case 3:
                    tv_text.setVisibility(View.GONE);
                    tvText2.setVisibility(View.VISIBLE);
                    tvText2.setText(mContext.getString(R.string.确认收货));
                    break;
                case 4:
                    tv_text.setVisibility(View.VISIBLE);
                    tvText2.setVisibility(View.GONE);
                    tv_text.setText(mContext.getString(R.string.删除订单));

                    break;
                case 5:
                    tv_text.setVisibility(View.VISIBLE);
                    tvText2.setVisibility(View.GONE);
                    tv_text.setText(mContext.getString(R.string.删除订单));

                    break;
                case 6:
                    tv_text.setVisibility(View.GONE);
                    tvText2.setVisibility(View.VISIBLE);
                    tvText2.setText(mContext.getString(R.string.删除订单));

                    break;
                case 7:
                    tv_text.setVisibility(View.GONE);
                    tvText2.setVisibility(View.VISIBLE);
                    tvText2.setText(mContext.getString(R.string.删除订单));
                    break;
            }
            // Both listeners are replaced on every bind and capture this row's orderType and
            // order, so a recycled view never acts on the order it showed before. Each click
            // switch handles exactly the types for which the switch above made that button
            // visible.
            tv_text.setOnClickListener(v -> {
                switch (orderType) {
                    case 1:
                        //取消订单
                        qxdd(order.getOrder_id());
                        break;
                    case 4:
                        //删除订单
                        scdd(order.getOrder_id(), order);

                        break;
                    case 5:
                        //删除订单
                        scdd(order.getOrder_id(), order);

                        break;
                }
            });
            tvText2.setOnClickListener(v -> {
                switch (orderType) {
                    case 1:
                        //立即支付
                        JSONObject obj = new JSONObject();
                        // The payment dialog receives the order as a JSON string holding the fixed
                        // types value, the order number, and the order total under sum_true_total.
                        obj.put("types", "2");
                        obj.put("order_sn", order.getOrder_sn());
                        obj.put("sum_true_total", order.getTotal());
                        PayDialog dialog = new PayDialog(mContext, 1f, Gravity.BOTTOM, obj.toJSONString());
                        dialog.setFullScreenWidth();
                        dialog.show();
                        break;
                    case 3:
                        //确认收货
                        qrsh(order.getOrder_id());

                        break;
                    case 6:
                        //删除订单
                        scdd(order.getOrder_id(), order);

                        break;
                    case 7:
                        //删除订单
                        scdd(order.getOrder_id(), order);

                        break;
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The goods list is looked up through the holder rather than the bound field. Each bind
        // gives it a new vertical layout manager and a new DDLBSonAdapter, so goods from a
        // previously shown order never carry over.
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置列表布局为列表形式
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        DDLBSonAdapter goodsAdapter = new DDLBSonAdapter();
        recyclerview.setAdapter(goodsAdapter);

        List<ApiDDLB.InfodataBean> infodata = order.getInfodata();
        // With null or empty infodata the new adapter stays empty and the row shows no goods.
        if (!RxDataTool.isEmpty(infodata)) {
            goodsAdapter.setNewData(infodata);

        }
        // Tapping any goods line opens the detail screen for the whole order; the tapped goods
        // position is not passed on.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ActivityDDXQ.class);
                intent.putExtra("order_id", order.getOrder_id());
                mContext.startActivity(intent);
            }

        });
    }

    /**
     * 删除订单
     */
    private void scdd(String order_id, final ApiDDLB order) {
        Map<String, String> mp = new HashMap<>();
        mp.put("order_id", order_id);
        // Posts the order id to the delete endpoint. Failures are ignored, for this request and
        // for the two below, so the list stays unchanged on error.
        HttpHelper.obtain().post(mContext, HttpUrl.DELORDER, mp, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The order is looked up when the reply arrives, so quick deletes or a list that
                // changed meanwhile still remove the right row; a reloaded list no longer holds it.
                int index = getData().indexOf(order);
                if (index >= 0) remove(index);

            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    /**
     * 取消订单
     */
    private void qxdd(String order_id) {
        // Cancelling does not edit the row itself; on success the host reloads the list through
        // mOnRefresh, which must already be set.
        Map<String, String> mp = new HashMap<>();
        mp.put("order_id", order_id);
        HttpHelper.obtain().post(mContext, HttpUrl.UNORDER, mp, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                mOnRefresh.onRefresh();
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    /**
     * 确认收货
     */
    private void qrsh(String order_id) {
        Map<String, String> mp = new HashMap<>();
        mp.put("order_id", order_id);
        // Same flow as cancelling but against the confirm-receipt endpoint, so the new order state
        // appears only after the host reloads.
        HttpHelper.obtain().post(mContext, HttpUrl.SUCCORDER, mp, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                mOnRefresh.onRefresh();
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    /**
     * Implemented by the owning screen so it can fetch the orders again after a server-side state
     * change.
     */
    public interface OnRefresh {
        void onRefresh();
    }

    public void setOnRefresh(OnRefresh refresh) {
        mOnRefresh = refresh;
    }
}
