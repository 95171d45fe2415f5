/*
 * The screen runs in one of two modes, chosen in initView by whether "eval_id" is empty. Review
 * mode asks the server for the goods line to fill the header. Follow-up mode fills the header from
 * the passed JSON and makes no request. Both modes share show() for the header and the submit
 * handler. The handler posts the trimmed text with either info_id or eval_id and closes the screen
 * only when the server answers code "200".
 */
package com.example.fox.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.bean.ApiWDPJLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.image.ImageLoader;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a review of one bought goods line (extra "info_id", the line from EVALINFO, sent with
 * ADDEVAL), or a follow-up to one of my reviews (extras "eval_id" and "json", the review as
 * shown in my reviews, sent with ADDEVALTO).
 */
public class ActivitySPPJ extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Both are read once in initView from the intent; evalId decides the mode and infoId is used
     * only in review mode.
     */
    String infoId;
    String evalId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sppj;
    }

    @Override
    protected void initView() {
        // bind must run before any field below is touched; until then every bound view is null.
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        infoId = getIntent().getStringExtra("info_id");
        evalId = getIntent().getStringExtra("eval_id");
        // RxDataTool.isEmpty treats null and "" alike, so a screen started without "eval_id" is in
        // review mode.
        if (RxDataTool.isEmpty(evalId)) {
            rxTitle.setTitle(getString(R.string.评价));
            evalinfo();
        } else {
            rxTitle.setTitle(getString(R.string.追加));
            // Follow-up mode needs no request, because the header comes from the review that my
            // reviews already holds.
            ApiWDPJLB review = JSON.parseObject(getIntent().getStringExtra("json"), ApiWDPJLB.class);
            show(review.getName(), review.getDescinfo(), review.getImgurl());
        }
    }

    /**
     * Nothing to load here; the header request is started from initView once the mode is known.
     */
    @Override
    protected void initData() {

    }

    private void show(String name, String descinfo, String imgurl) {
        tvTitle.setText(name);
        tvGg.setText(descinfo);
        ImageLoader.with(mContext).load(imgurl).into(ivImg);
    }

    private void evalinfo() {
        Map<String, String> map = new HashMap<>();
        map.put("info_id", infoId);
        // The reply's data is the goods line as JSON text, read below by field name.
        HttpHelper.obtain().post(mContext, HttpUrl.EVALINFO, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // When the parse gives no object, the header stays as the layout drew it.
                JSONObject line = JSON.parseObject(bean.getData());
                if (line != null) {
                    show(line.getString("name"), line.getString("descinfo"), line.getString("imgurl"));
                }
            }

            // A failed load shows nothing here and leaves the header empty, but the review can
            // still be submitted.
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and only the
        // toast appears, with no request.
        String desc = etContent.getText().toString().trim();
        if (desc.isEmpty()) {
            RxToast.showToast(getString(R.string.请输入评价内容));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("desc", desc);
        String url;
        // This is the same test as in initView, so the endpoint always matches the mode the title
        // shows.
        if (RxDataTool.isEmpty(evalId)) {
            map.put("info_id", infoId);
            url = HttpUrl.ADDEVAL;
        } else {
            map.put("eval_id", evalId);
            url = HttpUrl.ADDEVALTO;
        }
        HttpHelper.obtain().post(mContext, url, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                RxToast.showToast(bean.getMsg());
                // The code is compared as text; any other code keeps the screen open with the
                // server's message shown, so the user can try again.
                if ("200".equals(bean.getCode())) {
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
