/*
 * Shows one order's details and lets the user act on it according to its status code. initView
 * reads order_id from the launching intent, sets up the goods list and calls data(). data() posts
 * that id to ORDERINFO, stores the parsed ApiDDXQ in apiDDXQ, and fills the labels, the list and
 * the two action buttons. onViewClicked then reads apiDDXQ's ordertype to decide whether a button
 * tap cancels, pays, confirms or deletes. The cancel, confirm and delete requests each close the
 * screen on success, while a goods row opens ActivitySPXQ and the shop row opens ActivityDP.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.adapter.DDXQLBAdapter;
import com.example.fox.bean.ApiDDXQ;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.PayDialog;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.Arith;
import com.example.fox.tools.PreferencesManager;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityDDXQ extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    /**
     * Set in initView to the latest created screen and cleared when that screen is destroyed.
     */
    public static ActivityDDXQ instance = null;

    /**
     * Read once in initView from the "order_id" extra and sent by data() unchanged, so a missing
     * extra leaves it null.
     */
    String order_id;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dddz)
    TextView tvDddz;
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;
    @BindView(R.id.tv_ddsj)
    TextView tvDdsj;
    @BindView(R.id.tv_ddzt)
    TextView tvDdzt;
    @BindView(R.id.tv_dddp)
    TextView tvDddp;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initView; its rows are the order's InfodataBean items, and its type is the order
     * status set in data().
     */
    DDXQLBAdapter mAdapter;
    @BindView(R.id.tv_ddjg)
    TextView tvDdjg;
    @BindView(R.id.tv_ddyh)
    TextView tvDdyh;
    @BindView(R.id.tv_dd)
    TextView tvDd;
    @BindView(R.id.tv_dd2)
    TextView tvDd2;
    @BindView(R.id.ll_dp)
    LinearLayout llDp;
    @BindView(R.id.tv_yf)
    TextView tvYf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ddxq;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        instance = this;
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        order_id = getIntent().getStringExtra("order_id");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DDXQLBAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // A row tap takes that row's goods_id to ActivitySPXQ; rows are only supplied by data(),
        // so the list has nothing to tap before the detail request succeeds.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiDDXQ.InfodataBean item = (ApiDDXQ.InfodataBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                intent.putExtra("goods_id", item.getGoods_id());
                startActivity(intent);
            }
        });

        // The detail request starts only after mAdapter exists, since its success callback hands
        // rows and the status code to mAdapter.
        data();
    }


    /**
     * apiDDXQ is null until the detail request succeeds, and a tap before that does nothing. A
     * non-numeric ordertype throws here, because, unlike in data(), parseInt is not wrapped.
     */
    @OnClick({R.id.ll_dp, R.id.tv_dd, R.id.tv_dd2})
    public void onViewClicked(View view) {
        if (apiDDXQ == null) return;
        switch (view.getId()) {
            case R.id.ll_dp:
                // A shop_id of "0" leaves the tap without effect; any other value is handed to
                // ActivityDP as "shop_id".
                if (apiDDXQ.getShop_id().equals("0"))
                    return;
                Intent intent = new Intent(mContext, ActivityDP.class);
                intent.putExtra("shop_id", apiDDXQ.getShop_id());
                startActivity(intent);
                break;
            case R.id.tv_dd:
                // tv_dd acts only for status 1, 4 and 5, the codes for which data() makes this
                // button visible; other codes do nothing.
                switch (Integer.parseInt(apiDDXQ.getOrdertype())) {
                    case 1://取消订单
                        qxdd(apiDDXQ.getOrder_id());
                        break;
                    case 4://删除
                        scdd(apiDDXQ.getOrder_id());
                        break;
                    case 5://删除
                        scdd(apiDDXQ.getOrder_id());
                        break;
                }
                break;
            case R.id.tv_dd2:
                // tv_dd2 acts for status 1, 3, 6 and 7, the codes data() shows it for; code 2
                // hides both buttons, so neither tap can reach here with it.
                switch (Integer.parseInt(apiDDXQ.getOrdertype())) {
                    case 1://立即付款
                        // The pay dialog receives a JSON string with types "2", the order number
                        // and the order's total as sum_true_total.
                        JSONObject params = new JSONObject();
                        params.put("types", "2");
                        params.put("order_sn", apiDDXQ.getOrder_sn());
                        params.put("sum_true_total", apiDDXQ.getTotal());
                        PayDialog payDialog = new PayDialog(mContext, 1f, Gravity.BOTTOM, params.toJSONString());
                        payDialog.setFullScreenWidth();
                        // Written before show() so the value is already stored when the dialog
                        // appears.
                        PreferencesManager.getInstance().putString("pay", "2");
                        payDialog.show();
                        break;
                    case 3://确认收货
                        qrsh(apiDDXQ.getOrder_id());
                        break;
                    case 6://删除
                        scdd(apiDDXQ.getOrder_id());
                        break;
                    case 7://删除
                        scdd(apiDDXQ.getOrder_id());
                        break;
                }
                break;
        }
    }

    /**
     * Posts the order id to UNORDER and closes this screen on success; onFailed is empty, so on
     * failure the screen stays as it was and nothing is reloaded.
     */
    private void qxdd(String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        HttpHelper.obtain().post(mContext, HttpUrl.UNORDER, params, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                finish();
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    /**
     * Same shape as qxdd but posts to SUCCORDER, and its fourth post argument is true where qxdd
     * and scdd pass false.
     */
    private void qrsh(String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        HttpHelper.obtain().post(mContext, HttpUrl.SUCCORDER, params, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                finish();
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    /**
     * Posts to DELORDER; statuses 4, 5, 6 and 7 all end here, from whichever button shows the
     * delete label.
     */
    private void scdd(String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        HttpHelper.obtain().post(mContext, HttpUrl.DELORDER, params, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                finish();
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }


    ApiDDXQ apiDDXQ;

    /**
     * Each success replaces apiDDXQ and redraws every label, the list and the button pair; a
     * failure leaves the views as they are and apiDDXQ unchanged, which is null on the first load.
     */
    private void data() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        HttpHelper.obtain().post(mContext, HttpUrl.ORDERINFO, params, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                apiDDXQ = JSON.parseObject(baseBean.getData(), ApiDDXQ.class);
                // Name and phone are joined by a fixed run of spaces, while city and address on
                // the next line are joined with no separator.
                tvName.setText(apiDDXQ.getAddrename() + "         " + apiDDXQ.getAddremobile());
                tvDddz.setText(apiDDXQ.getAddrecity() + apiDDXQ.getAddre());
                tvDddp.setText(apiDDXQ.getShopname());

                tvDdbh.setText(getString(R.string.订单编号)+apiDDXQ.getOrder_sn());
                tvDdsj.setText(getString(R.string.订单创建时间)+apiDDXQ.getAddtime());
                // Html.fromHtml renders the font tag, so the label prefix stays plain and only the
                // getOrdertypes() text is coloured.
                tvDdzt.setText(Html.fromHtml(getString(R.string.订单状态)+"：<font color=\"#F75B75\">"+ apiDDXQ.getOrdertypes()+"</font>"));
                tvYf.setText(apiDDXQ.getSum_yf_total());
                // total and shop_coupon are parsed with Double.valueOf outside the try below, so a
                // non-numeric value throws here; for example "100" and "10" reach Arith.sub as
                // 100.0 and 10.0.
                tvDdjg.setText(getString(R.string.共计) + "￥" + Arith.sub(Double.valueOf(apiDDXQ.getTotal()), Double.valueOf(apiDDXQ.getShop_coupon())));
                // Shows the coupon string as received, followed by the item count from getNumber()
                // in parentheses.
                tvDdyh.setText(getString(R.string.优惠) + "￥" + apiDDXQ.getShop_coupon() + "(" + getString(R.string.共) + apiDDXQ.getNumber() + getString(R.string.件)+")");

                List<ApiDDXQ.InfodataBean> infodata = apiDDXQ.getInfodata();
                // The adapter gets the status code before the new rows arrive.
                mAdapter.setType(Integer.parseInt(apiDDXQ.getOrdertype()));
                mAdapter.setNewData(infodata);

                try {
                    // Sets which buttons show per status: 1 shows both, 2 neither, 3 only tv_dd2,
                    // 4 and 5 only tv_dd, and 6 and 7 only tv_dd2. For example, status "3" hides
                    // tv_dd and labels tv_dd2, so a tap on it calls qrsh. Any other code leaves
                    // visibility as it was.
                    switch (Integer.parseInt(apiDDXQ.getOrdertype())) {
                        case 1:
                            tvDd.setVisibility(View.VISIBLE);
                            tvDd2.setVisibility(View.VISIBLE);
                            tvDd.setText(getString(R.string.取消订单));
                            tvDd2.setText(getString(R.string.立即付款));
                            break;
                        case 2:
                            tvDd.setVisibility(View.GONE);
                            tvDd2.setVisibility(View.GONE);
                            break;
                        case 3:
                            tvDd.setVisibility(View.GONE);
                            tvDd2.setVisibility(View.VISIBLE);
                            tvDd2.setText(getString(R.string.确认收货));
                            break;
                        case 4:
                            tvDd.setVisibility(View.VISIBLE);
                            tvDd2.setVisibility(View.GONE);
                            tvDd.setText(getString(R.string.删除订单));
                            break;
                        case 5:
                            tvDd.setVisibility(View.VISIBLE);
                            tvDd2.setVisibility(View.GONE);
                            tvDd.setText(getString(R.string.删除订单));
                            break;
                        case 6:
                            tvDd.setVisibility(View.GONE);
                            tvDd2.setVisibility(View.VISIBLE);
                            tvDd2.setText(getString(R.string.删除订单));
                            break;
                        case 7:
                            tvDd.setVisibility(View.GONE);
                            tvDd2.setVisibility(View.VISIBLE);
                            tvDd2.setText(getString(R.string.删除订单));
                            break;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this screen, so destroying an older screen does not
        // drop the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
