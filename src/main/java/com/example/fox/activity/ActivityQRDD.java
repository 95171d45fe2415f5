/*
 * Shows an order confirmation screen and submits the order. initView reads types, ids, num and
 * descinfo from the launching Intent, and data() posts them to HttpUrl.BUY. The parsed ApiQRDD
 * then fills the address, freight, total and discount views and the item list. Tapping the coupon
 * row or the address row opens a picker for a result, which updates coupon_id, money or addre_id
 * and the shown text. The pay button calls sub(), which posts the same keys plus coupon_id and
 * addre_id to HttpUrl.SUBORDER and opens a PayDialog with the response. apiQRDD is set only once
 * the BUY request succeeds, and the coupon handler reads it.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.adapter.QRDDLBAdapter;
import com.example.fox.bean.ApiQRDD;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.PayDialog;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.Arith;
import com.example.fox.tools.PreferencesManager;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.Map;

public class ActivityQRDD extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dddz)
    TextView tvDddz;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_ddjg)
    TextView tvDdjg;
    @BindView(R.id.tv_ddyh)
    TextView tvDdyh;
    @BindView(R.id.tv_ljzf)
    TextView tvLjzf;
    @BindView(R.id.fl_yhj)
    FrameLayout flYhj;
    @BindView(R.id.fl_dz)
    FrameLayout flDz;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    /**
     * Assigned to the current activity in initView, so it always refers to the most recently
     * initialised instance.
     */
    public static ActivityQRDD instance;
    QRDDLBAdapter mAdapter;
    /**
     * Stays null until data() gets a successful response; the fl_yhj click reads getSum_total and
     * getSum_num from it.
     */
    ApiQRDD apiQRDD;

    /**
     * Request parameters copied from the Intent extras; num and descinfo are sent only when types
     * equals "2".
     */
    String types,ids,num,descinfo;
    /**
     * coupon_id and addre_id start empty, so sub() sends empty strings when no coupon or address
     * has been chosen; money holds the discount returned by the coupon picker.
     */
    String coupon_id="",addre_id="",money="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrdd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        instance=this;
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // data() and sub() both call types.equals, so the launching Intent must supply a "types"
        // extra.
        types=getIntent().getStringExtra("types");
        ids=getIntent().getStringExtra("ids");
        num=getIntent().getStringExtra("num");
        descinfo=getIntent().getStringExtra("descinfo");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new QRDDLBAdapter();
        recyclerview.setAdapter(mAdapter);

        Logger.d(types);
        Logger.d(ids);
        // Runs after the adapter is attached, so the setNewData call in the response handler has a
        // list to fill.
        data();
    }


    /**
     * Loads the order preview; the callback fills every summary view from one ApiQRDD parsed out
     * of result.getData().
     */
    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("ids",ids);
        // Only the "2" flow sends a quantity and description; other values send just types and
        // ids.
        if (types.equals("2")){
            map.put("num", num);
            map.put("descinfo", descinfo);
        }


        HttpHelper.obtain().post(mContext, HttpUrl.BUY, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                apiQRDD=JSON.parseObject(result.getData(),ApiQRDD.class);
                // With an address present, its id is kept in addre_id for sub(); otherwise tvAdd
                // shows the add-address prompt and addre_id stays empty.
                if (!RxDataTool.isEmpty(apiQRDD.getAddre())){

                    ApiQRDD.AddreBean addre=apiQRDD.getAddre();
                    addre_id=addre.getAddre_id();
                    // Name and mobile are separated by a fixed run of spaces, while city and
                    // address are joined with no separator.
                    tvName.setText(addre.getName()+"         "+addre.getMobile());
                    tvDddz.setText(addre.getCity()+addre.getAddre());
                }else {
                    tvAdd.setText(getString(R.string.点击添加收货地址));
                }

                tvYf.setText(apiQRDD.getSum_yf_total());
                tvDdjg.setText(getString(R.string.共计)+"￥"+apiQRDD.getSum_total());
                // The discount always starts at ¥0 because no coupon is chosen yet, and the piece
                // count follows in parentheses.
                tvDdyh.setText(getString(R.string.优惠)+"￥0"+"("+getString(R.string.共)+apiQRDD.getSum_num()+getString(R.string.件)+")");

                // Replaces the adapter's list with the items from the response.
                mAdapter.setNewData(apiQRDD.getDatas());

            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });

    }

    /**
     * Submits the order with the same keys as data() plus the chosen coupon and address ids.
     */
    private void sub() {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("ids",ids);
        map.put("coupon_id",coupon_id);
        map.put("addre_id",addre_id);
        if (types.equals("2")){
            map.put("num", num);
            map.put("descinfo", descinfo);
        }


        HttpHelper.obtain().post(mContext, HttpUrl.SUBORDER, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                JSONObject data = JSON.parseObject(result.getData());
                // The response's "types" key is overwritten with "1" whatever this screen's types
                // was, and the whole object is handed to PayDialog as a JSON string.
                data.put("types","1");
                PayDialog payDialog = new PayDialog(mContext, 1.0f, Gravity.BOTTOM,data.toJSONString());

                // Stores "pay" as "1" in preferences before the dialog is shown.
                PreferencesManager.getInstance().putString("pay", "1");
                payDialog.setFullScreenWidth();
                payDialog.show();
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    /**
     * Routes the three bound views: coupon picker, address picker and order submission.
     */
    @OnClick({R.id.fl_yhj, R.id.fl_dz, R.id.tv_ljzf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_yhj:
                if (apiQRDD == null) break;
                Intent intent = new Intent(mContext, ActivityKYYHJ.class);
                // The order total is passed as "total" to the coupon picker.
                intent.putExtra("total",apiQRDD.getSum_total());

                startActivityForResult(intent, new ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        // Only RESULT_OK changes anything, so backing out keeps the previous
                        // coupon and totals.
                        if (resultCode == RESULT_OK) {
                            coupon_id=data.getStringExtra("cou_id");
                            money=data.getStringExtra("money");
                            // The new total is sum_total minus money through Arith.sub; with
                            // sum_total "100" and money "20" the call is Arith.sub(100.0, 20.0).
                            // Both strings must parse as numbers, or Double.valueOf throws.
                            tvDdjg.setText(getString(R.string.共计)+"￥"+ Arith.sub(Double.valueOf(apiQRDD.getSum_total()),Double.valueOf(money)));
                            tvDdyh.setText(getString(R.string.优惠)+"￥"+money+"("+getString(R.string.共)+apiQRDD.getSum_num()+getString(R.string.件)+")");
                        }
                    }
                });
                break;
            case R.id.fl_dz:
                Intent intent1 = new Intent(mContext, ActivityWDDZ.class);
                intent1.putExtra("type", "1");
                startActivityForResult(intent1, new ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        if (resultCode == RESULT_OK) {
                            // The address picker returns one JSON string under "json", from which
                            // addre_id, name, mobile, city and addre are read.
                            String json=data.getStringExtra("json");
                            JSONObject addre=JSON.parseObject(json);
                            addre_id=addre.getString("addre_id");

                            tvName.setText(addre.getString("name")+"         "+addre.getString("mobile"));
                            tvDddz.setText(addre.getString("city")+addre.getString("addre"));
                            // Clears the add-address prompt now that an address is shown.
                            tvAdd.setText("");
                        }
                    }
                });
                break;
            case R.id.tv_ljzf:
                sub();
                break;
        }
    }

    /**
     * Bound to tv_ljzf alongside the View overload; the generated binding calls this one first and
     * then onViewClicked(View), and this one does nothing.
     */
    @OnClick(R.id.tv_ljzf)
    public void onViewClicked() {
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
