/*
 * Lets the user choose one of two options, kept in sex as "1" or "2", then submits that choice.
 * Tapping either frame stores its code and restyles both options so exactly one looks selected.
 * Submit posts sex to HttpUrl.EDITUSERSEX, and on success stores "show" as "1" and opens
 * MainActivity. Since sex starts as "2", submitting without a tap sends "2".
 */
package com.example.fox.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PreferencesManager;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.Map;

public class ActivitySex extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.fl_boy)
    FrameLayout flBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.fl_girl)
    FrameLayout flGirl;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    String sex = "2";//1男2女
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_boy, R.id.fl_girl, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Each branch sets the image and text color of both options, so a later tap fully replaces
        // the earlier highlight.
        switch (view.getId()) {
            case R.id.fl_boy:
                sex = "1";
                ivBoy.setImageResource(R.drawable.circle_zhuti_bk);
                ivGirl.setImageResource(R.drawable.circle_grey_bk);
                tvBoy.setTextColor(getResources().getColor(R.color.hong));
                tvGirl.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.fl_girl:
                sex = "2";
                ivGirl.setImageResource(R.drawable.circle_zhuti_bk);
                ivBoy.setImageResource(R.drawable.circle_grey_bk);
                tvGirl.setTextColor(getResources().getColor(R.color.hong));
                tvBoy.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_submit:
                editusersex();
                break;
        }
    }

    /**
     * A failed request is ignored: the user stays on this screen and the preference is not
     * written.
     */
    private void editusersex() {
        Map<String, String> map = new HashMap<>();
        map.put("sex", sex);
        HttpHelper.obtain().post(mContext, HttpUrl.EDITUSERSEX, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(BaseBean result) {
                Intent intent = new Intent(mContext, MainActivity.class);

                // The "show" flag is written before MainActivity is started.
                PreferencesManager.getInstance().putString("show","1");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
