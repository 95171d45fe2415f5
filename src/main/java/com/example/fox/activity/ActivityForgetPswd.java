/*
 * Runs a two-step form that either resets a password or, when an openid arrives in the intent,
 * binds a phone number to that external login. Step one asks for a phone number and an SMS code.
 * tv_yzm requests the code and starts a 60-second countdown on the button, while tv_next only
 * checks that both fields are non-empty before swapping to the password panel. Step two checks
 * that the two passwords match, then calls forget() or bindlogin() depending on whether openid is
 * empty. The code is checked only by the server, in that final request, not at the step switch.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.Cofig;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.DataUtils;
import com.example.fox.tools.PreferencesManager;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.Map;

public class ActivityForgetPswd extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_tzsjhm)
    TextView tvTzsjhm;
    @BindView(R.id.tv_szxmm)
    TextView tvSzxmm;
    @BindView(R.id.ll_tzsjhm)
    LinearLayout llTzsjhm;
    @BindView(R.id.ll_szxmm)
    LinearLayout llSzxmm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_pswd)
    EditText etPswd;
    @BindView(R.id.et_qr_pswd)
    EditText etQrPswd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set false on every countdown tick and true when the countdown ends.
     */
    boolean ishqyzm = false;
    /**
     * openid decides the mode for the whole screen: empty means password reset, anything else
     * means phone binding. Both values stay as received from the intent.
     */
    String openid, unionid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pswd;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);

        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        // The title picks between the two modes using the same test that submit uses later.
        if (RxDataTool.isEmpty(openid)) {
            rxTitle.setTitle(getString(R.string.忘记密码));
        } else {
            rxTitle.setTitle(getString(R.string.绑定手机号));
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_yzm, R.id.tv_next, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                yzm();
                break;
            case R.id.tv_next:
                if (RxDataTool.isEmpty(etPhone.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入手机号));
                } else if (RxDataTool.isEmpty(etYzm.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入验证码));
                } else {
                    // Hiding step one keeps the entered phone and code in their fields, and the
                    // final request reads them from there.
                    llTzsjhm.setVisibility(View.GONE);
                    llSzxmm.setVisibility(View.VISIBLE);

                    // The step labels swap colours so the second step appears current.
                    tvTzsjhm.setTextColor(getResources().getColor(R.color.black));
                    tvSzxmm.setTextColor(getResources().getColor(R.color.zhuti));
                }
                break;
            case R.id.tv_submit:
                if (RxDataTool.isEmpty(etPswd.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入新密码));
                } else if (RxDataTool.isEmpty(etQrPswd.getText().toString())) {
                    RxToast.showToast(getString(R.string.请再次输入密码));
                } else if (!etPswd.getText().toString().equals(etQrPswd.getText().toString())) {
                    RxToast.showToast(getString(R.string.两次输入密码不一致));
                } else {
                    if (RxDataTool.isEmpty(openid)) {
                        forget();
                    } else {
                        bindlogin();
                    }
                }
                break;
        }
    }

    private void yzm() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        // The countdown only starts on success, so the button stays enabled after a failed send.
        HttpHelper.obtain().post(mContext, HttpUrl.SEND, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                RxToast.showToast(bean.getMsg());
                // cdTimer is initialised as a field, so it already exists before any click can
                // reach this callback.
                cdTimer.start();
            }
        });
    }

    private void forget() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("code", etYzm.getText().toString());
        map.put("password", etPswd.getText().toString());
        HttpHelper.obtain().post(mContext, HttpUrl.FORGET, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                RxToast.showToast(bean.getMsg());
                // After a successful reset, the screen closes.
                finish();
            }
        });
    }

    private void bindlogin() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("code", etYzm.getText().toString());
        map.put("password", etPswd.getText().toString());
        map.put("openid", openid);
        map.put("unionid", unionid);
        // ismodel and equtoken are sent only in binding mode; equtoken is built from the device
        // token stored in preferences.
        map.put("ismodel", "1");
        map.put("equtoken", DataUtils.dataIsEmpty(PreferencesManager.getInstance().getString("deviceToken")));
        HttpHelper.obtain().post(mContext, HttpUrl.BINDLOGIN, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                JSONObject jsonObject = JSON.parseObject(bean.getData());
                // The new session token is stored under Cofig.TOKEN before navigating, so the next
                // screen can read it.
                PreferencesManager.getInstance().putString(Cofig.TOKEN, jsonObject.getString("token"));
                // An isonelogin of "1" opens ActivitySex; any other value opens MainActivity.
                if (jsonObject.getString("isonelogin").equals("1")) {
                    startActivity(new Intent(mContext, ActivitySex.class));
                } else {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
            }
        });
    }

    /**
     * Counts down 60 seconds in 1-second ticks. onTick shows whole seconds left, e.g. 42,300 ms
     * left shows "42 s", and keeps the button disabled until onFinish re-enables it and restores
     * its label and colour.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ishqyzm = false;
            tvYzm.setText(millisUntilFinished / 1000 + " s");

            tvYzm.setEnabled(false);
            tvYzm.setTextColor(Color.parseColor("#000000"));
        }

        @Override
        public void onFinish() {
            ishqyzm = true;
            tvYzm.setEnabled(true);
            tvYzm.setText(getString(R.string.获取验证码));
            tvYzm.setTextColor(Color.parseColor("#7A63FF"));
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating tvYzm after the activity is destroyed.
        cdTimer.cancel();
        super.onDestroy();
    }
}
