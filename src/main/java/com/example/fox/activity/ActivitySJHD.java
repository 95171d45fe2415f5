/*
 * Shows rich text in tvInfos, taking it from a source chosen by the "type" intent extra. With no
 * type, it fetches HttpUrl.ACTONE and shows its "infos". Type "0" shows the "shopinfos" extra
 * directly under the 商家详情 title. Any other type picks a title from a three-entry array and posts
 * the type to HttpUrl.TYPELIST, then shows its "data". All HTML is rendered with Html.fromHtml and
 * an MImageGetter tied to tvInfos.
 */
package com.example.fox.activity;

import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.mylibrary.MImageGetter;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.Map;

public class ActivitySJHD extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_infos)
    TextView tvInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sjhd;
    }

    /**
     * Read once in initView. typelist later sends it to the server unchanged.
     */
    String type;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        type = getIntent().getStringExtra("type");
        String shopinfos = getIntent().getStringExtra("shopinfos");

        if (RxDataTool.isEmpty(type)) {
            actone();
        } else {
            if ("0".equals(type)) {
                rxTitle.setTitle(getString(R.string.商家详情));
                tvInfos.setText(
                        Html.fromHtml(shopinfos,
                                new MImageGetter(tvInfos, mContext), null)
                );
            } else {
                // The index is the type minus one, so "1", "2" and "3" pick the three titles. "1",
                // which ActivitySCZL sends, picks 商家入驻条款. A non-numeric type makes Integer.valueOf
                // throw NumberFormatException.
                rxTitle.setTitle(
                        getString(
                                new int[]{R.string.商家入驻条款, R.string.用户协议, R.string.隐私协议}[Integer.valueOf(type) - 1]
                        )
                );
                typelist();
            }
        }
    }

    @Override
    protected void initData() {


    }

    private void actone() {
        // The request carries no parameters. The response data is JSON text whose "infos" field
        // holds the HTML.
        HttpHelper.obtain().post(mContext, HttpUrl.ACTONE, null, false, true, new HttpCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {

                JSONObject jsonObject = JSON.parseObject(baseBean.getData());
                tvInfos.setText(
                        Html.fromHtml(jsonObject.getString("infos"),
                                new MImageGetter(tvInfos, mContext), null)
                );
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void typelist() {
        Map<String, String> map = new HashMap<>();
        // The same type string that chose the title is sent as the "type" field, so the title and
        // the text come from the same choice.
        map.put("type", type);
        HttpHelper.obtain().post(mContext, HttpUrl.TYPELIST, map, false, true, new HttpCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {

                JSONObject jsonObject = JSON.parseObject(baseBean.getData());
                tvInfos.setText(
                        Html.fromHtml(jsonObject.getString("data"),
                                new MImageGetter(tvInfos, mContext), null)
                );

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

}
