/*
 * Shows one trend item, looked up by the "trends_id" intent extra, with its title, time, like
 * count, HTML body and either an image or a video thumbnail. initView stores the id, wires the
 * title bar and share dialog, then calls data(), whose reply fills jsonObject and the views.
 * jsonObject is the shared state: the share buttons, the video frame and the like toggle all read
 * it. They do nothing while it is null, that is before the first successful load or after a failed
 * one. addcancel writes the new like flag back into jsonObject, so the next tap toggles from the
 * updated value.
 */
package com.example.fox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.ShareDialog;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.DataUtils;
import com.example.fox.tools.WxShareAndLoginUtils;
import com.example.fox.tools.image.ImageLoader;
import com.example.mylibrary.MImageGetter;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.Map;

public class ActivityCDXQ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.tv_time)
    TextView tvTime;


    /**
     * Parsed data of the last successful TRENDSINFO reply; null until then.
     */
    JSONObject jsonObject;
    String trends_id;

    @Override
    protected void initView() {
        ButterKnife.bind(ActivityCDXQ.this);
        rxTitle.setLeftFinish(ActivityCDXQ.this);
        trends_id = getIntent().getStringExtra("trends_id");
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Both share choices pass the item's h5url, title and desc; the last argument is 0 for
        // onWXClick and 1 for onWXPYQClick.
        rxTitle.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog shareDialog =new ShareDialog(mContext);
                shareDialog.show();
                shareDialog.setOnClickListener(new ShareDialog.OnClickListener() {
                    @Override
                    public void onWXClick() {
                        if (jsonObject == null) return;
                        WxShareAndLoginUtils.WxUrlShare(mContext,jsonObject.getString("h5url"),jsonObject.getString("title"),jsonObject.getString("desc"),0);
                    }

                    @Override
                    public void onWXPYQClick() {
                        if (jsonObject == null) return;
                        WxShareAndLoginUtils.WxUrlShare(mContext,jsonObject.getString("h5url"),jsonObject.getString("title"),jsonObject.getString("desc"),1);
                    }
                });
            }
        });
        data();
    }

    /**
     * Posts trends_id to HttpUrl.TRENDSINFO; on failure nothing is shown and jsonObject stays
     * null.
     */
    private void data() {
        Map<String,String> paramsmap =new HashMap<>();
        paramsmap.put("trends_id",trends_id);
        HttpHelper.obtain().post(mContext, HttpUrl.TRENDSINFO, paramsmap, false, true,
                new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        jsonObject=  JSON.parseObject(model.getData());
                        // The count text is the server's "count" followed by a string resource. An
                        // islike of "1" picks the filled icon and the hong colour; any other value
                        // picks the plain icon and black.
                        tvDz.setText(jsonObject.getString("count")+getString(R.string.人喜欢));
                        DataUtils.setCompoundDrawa(mContext,tvDz,1,jsonObject.getString("islike").equals("1")?R.mipmap.icon_xxxs:R.mipmap.icon_xxx);
                        tvDz.setTextColor(getResources().getColor(jsonObject.getString("islike").equals("1")?R.color.hong:R.color.black));
                        tvTitle.setText(jsonObject.getString("title"));
                        tvTime.setText(jsonObject.getString("times"));

                        // The body is HTML from "infos"; the MImageGetter built on tvContent is
                        // the image getter for its img tags.
                        tvContent.setText(Html.fromHtml(jsonObject.getString("infos"), new MImageGetter(tvContent,mContext), null));

                        // A types value of "2" marks a video: imgurl goes into ivVideo and the
                        // clickable frame is shown. Every other value shows imgurl as a plain
                        // image.
                        if(jsonObject.getString("types").equals("2")){
                            ImageLoader.with(mContext).load(jsonObject.getString("imgurl")).into(ivVideo);
                            flVideo.setVisibility(View.VISIBLE);
                        }else {
                            ImageLoader.with(mContext).load(jsonObject.getString("imgurl")).into(ivImg);
                            ivImg.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });
    }


    /**
     * 喜欢添加取消
     */
    private void addcancel(String islike) {
        Map<String,String> paramsmap =new HashMap<>();
        paramsmap.put("trends_id",trends_id);
        paramsmap.put("islike",islike);
        HttpHelper.obtain().post(mContext, HttpUrl.ADDCANCEL, paramsmap, false, true,
                new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // Storing the sent value makes the next tap send the opposite one. With
                        // islike "1", a tap sends "2", this stores "2" and shows the plain black
                        // icon, and the following tap sends "1".
                        jsonObject.put("islike",islike);
                        DataUtils.setCompoundDrawa(mContext,tvDz,1,islike.equals("1")?R.mipmap.icon_xxxs:R.mipmap.icon_xxx);
                        tvDz.setTextColor(getResources().getColor(islike.equals("1")?R.color.hong:R.color.black));
                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cdxq;
    }

    @Override
    protected void initData() {

    }

    /**
     * A tap on the frame plays videourl full screen, and a tap on tv_dz toggles the like; both
     * return early until jsonObject is loaded.
     */
    @OnClick({R.id.fl_video, R.id.tv_dz})
    public void onViewClicked(View view) {
        if (jsonObject == null) return;
        switch (view.getId()) {
            case R.id.fl_video:
                JzvdStd.startFullscreenDirectly(mContext, JzvdStd.class,jsonObject.getString("videourl"), "");
                break;
            case R.id.tv_dz:
                // Sends "2" when the item is liked and "1" otherwise, toggling the state.
                addcancel(jsonObject.getString("islike").equals("1")?"2":"1");
                break;
        }
    }

    /**
     * This empty handler is also bound to tv_dz. The binding calls it just before
     * onViewClicked(View) on every tap, and it adds nothing to that tap.
     */
    @OnClick(R.id.tv_dz)
    public void onViewClicked() {
    }
}
