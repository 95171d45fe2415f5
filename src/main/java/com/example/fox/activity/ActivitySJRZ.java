/*
 * Fetches text from HttpUrl.SHOPINFO once the views are bound, then renders the response's "data"
 * field as HTML in tvText, with images loaded through MImageGetter. Tapping tvSubmit opens
 * ActivitySCZL.
 */
package com.example.fox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.mylibrary.MImageGetter;
import com.vondear.rxui.view.RxTitle;

public class ActivitySJRZ extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sjrz;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The request is sent only after ButterKnife.bind, because its callback writes into
        // tvText.
        shopinfo();
    }

    @Override
    protected void initData() {


    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        startActivity(ActivitySCZL.class);
    }

    private void shopinfo() {
        // The request carries no parameters. The response data is JSON text whose "data" field
        // holds the HTML. The failure callback is empty, so tvText keeps its layout content.
        HttpHelper.obtain().post(mContext, HttpUrl.SHOPINFO, null, false, true, new HttpCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                JSONObject jsonObject = JSON.parseObject(baseBean.getData());
                tvText.setText(
                        Html.fromHtml(
                                jsonObject.getString("data"),
                                new MImageGetter(tvText, mContext)
                                , null)
                );
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
