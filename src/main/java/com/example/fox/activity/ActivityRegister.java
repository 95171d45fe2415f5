/*
 * Registers a new account from a phone number, a verification code and a password that is entered
 * twice. The code button posts the phone to HttpUrl.SEND. On success it starts a 60-second
 * countdown that disables the button and shows the seconds left, then re-enables it. The register
 * button checks the fields in a fixed order and posts to HttpUrl.REGISTER. On success it toasts
 * the server message and closes the screen. The login link just closes the screen.
 */
package com.example.fox.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.DataUtils;
import com.example.fox.tools.PreferencesManager;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;
import java.util.Map;

public class ActivityRegister extends ActivityBase {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.et_pswd)
    EditText etPswd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_qr_pswd)
    EditText etQrPswd;

    /**
     * Set to false on every countdown tick and to true when the countdown finishes.
     */
    boolean ishqyzm=false;
    /**
     * 1 * 60 * 1000 = 60000 ms total, ticking every 1000 ms; leftTime 59999 shows "59 s", since
     * integer division truncates.
     */
    private CountDownTimer cdTimer = new CountDownTimer(1 * 60 * 1000, 1000) {

        @Override
        public void onTick(long leftTime) {

            ishqyzm=false;
            tvYzm.setText((leftTime / 1000) + " s");
            tvYzm.setEnabled(false);
            // The button is black while counting down and returns to the #7A63FF accent when it is
            // re-enabled.
            tvYzm.setTextColor(Color.parseColor("#000000"));
        }

        @Override
        public void onFinish() {
            ishqyzm=true;
            tvYzm.setEnabled(true);
            tvYzm.setText(getString(R.string.获取验证码));
            tvYzm.setTextColor(Color.parseColor("#7A63FF"));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        statusBarConfig(true);
        ButterKnife.bind(this);
        // Builds an HTML string so only the login part is coloured #7A63FF; Html.fromHtml turns it
        // into styled text.
        String loginLabel = getString(R.string.已有账号_) + "<font color=\"#7A63FF\">" + getString(R.string.立即登录) + "</font>";
        tvLogin.setText(Html.fromHtml(loginLabel));
    }

    private void register(){
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("code", etYzm.getText().toString());
        map.put("password", etPswd.getText().toString());
        // ismodel is always sent as "1"; equtoken carries the "deviceToken" stored in preferences,
        // passed through DataUtils.dataIsEmpty.
        map.put("ismodel", "1");
        map.put("equtoken", DataUtils.dataIsEmpty(PreferencesManager.getInstance().getString("deviceToken")));

        HttpHelper.obtain().post(mContext, HttpUrl.REGISTER, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                RxToast.showToast(result.getMsg());
                // The screen closes only on success; a failure leaves it open with the user's
                // input intact.
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });

    }

    /**
     * Sends the phone field as typed with no local check, and starts the countdown only after a
     * successful response, so a failed send leaves the button enabled.
     */
    private void yzm(){
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        HttpHelper.obtain().post(mContext, HttpUrl.SEND, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                RxToast.showToast(baseBean.getMsg());
                cdTimer.start();
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_yzm, R.id.tv_register, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                yzm();
                break;
            case R.id.tv_register:
                // The checks run in order and only the first failing one shows a toast. The
                // passwords must match exactly, so a filled password with an empty confirmation
                // fails the last check.
                if (RxDataTool.isEmpty(etPhone.getText().toString())){
                    RxToast.showToast(getString(R.string.请输入手机号));
                }else if (RxDataTool.isEmpty(etYzm.getText().toString())){
                    RxToast.showToast(getString(R.string.请输入验证码));
                }else if (RxDataTool.isEmpty(etPswd.getText().toString())){
                    RxToast.showToast(getString(R.string.请输入密码));
                }else if (!etPswd.getText().toString().equals(etQrPswd.getText().toString())){
                    RxToast.showToast(getString(R.string.两次输入密码不一致));
                }else {
                    register();
                }
                break;
            case R.id.tv_login:
                finish();
                break;
            default:
                // Only tv_yzm, tv_register and tv_login are bound to this handler, so any other id
                // throws.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    protected void onDestroy() {
        cdTimer.cancel();
        super.onDestroy();
    }
}
