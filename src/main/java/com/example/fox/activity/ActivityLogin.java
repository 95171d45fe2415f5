/*
 * Collects a phone number and password, checks them on the login tap, and posts them to
 * HttpUrl.LOGIN. On a "200" reply it saves the returned token under Cofig.TOKEN and opens
 * ActivitySex or MainActivity, depending on the reply's sex field. onViewClicked receives clicks
 * from all five bound views and routes them to login, registration, password reset,
 * WxShareAndLoginUtils.WxLogin, or ActivitySJHD. The checkbox listener keeps the agreed flag
 * current for the login check. login and login_sf both build their request parameters in the
 * shared map field.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.LoadingDialog;
import com.example.fox.net.Cofig;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.DataUtils;
import com.example.fox.tools.PreferencesManager;
import com.example.fox.tools.WxShareAndLoginUtils;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;
import java.util.Map;

public class ActivityLogin extends ActivityBase {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pswd)
    EditText etPswd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pswd)
    TextView tvForgetPswd;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.statusBarConfig(true);
        // Fills the @BindView fields through ActivityLogin_ViewBinding; tvRegister and checkbox
        // are used on the next lines, so binding has to happen first.
        ButterKnife.bind(this);
        // The second half is wrapped in a font tag so that Html.fromHtml on the next line draws it
        // in #7A63FF while the first half keeps the default colour.
        String registerLabel = getString(R.string.还没有帐号_) + "<font color=\"#7A63FF\">" + getString(R.string.立即注册) + "</font>";
        tvRegister.setText(Html.fromHtml(registerLabel));
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // agreed starts as true, so login is allowed until the user actually unchecks the
                // box. The field and the checkbox's initial state are not synchronised by this
                // code.
                agreed = isChecked;
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shared by login and login_sf; each request replaces it with a new HashMap, so keys from one
     * request never leak into the other.
     */
    private Map<String, String> map;
    /**
     * Read only by the tv_login branch of onViewClicked and written only by the checkbox listener.
     */
    boolean agreed = true;
    /**
     * Sends mobile, password, a fixed ismodel of "1", and the stored deviceToken passed through
     * DataUtils.dataIsEmpty as equtoken.
     */
    private void login() {
        map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("password", etPswd.getText().toString());
        map.put("ismodel", "1");
        map.put("equtoken", DataUtils.dataIsEmpty(PreferencesManager.getInstance().getString("deviceToken")));
        HttpHelper.obtain().post(mContext, HttpUrl.LOGIN, map, true, false, new HttpCallback<BaseBean>() {

            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The code is compared as a string; any value other than "200" shows the server's
                // msg as a toast and stays on this screen.
                if (baseBean.getCode().equals("200")) {
                    // data is a JSON string; the token is saved before navigation so the next
                    // screen can read it from PreferencesManager.
                    JSONObject jsonobject = JSON.parseObject(baseBean.getData());
                    PreferencesManager.getInstance().putString(Cofig.TOKEN, jsonobject.getString("token"));
                    // A sex value of "0" sends the user to ActivitySex; every other value goes to
                    // MainActivity.
                    if (jsonobject.getString("sex").equals("0")) {
                        startActivityFinish(ActivitySex.class);
                    } else {
                        startActivityFinish(MainActivity.class);
                    }
                } else {
                    RxToast.showToast(baseBean.getMsg());
                }
            }
        });
    }
    /**
     * Posts types and openid to HttpUrl.ISLOGINS while a LoadingDialog is shown, then stores
     * token, user_id, users_sn (as IM_ID) and isonelogin from the reply; onFailed dismisses the
     * dialog.
     */
    private void login_sf(String types, String openid) {
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        map = new HashMap<>();
        map.put("types", types);
        map.put("openid", openid);
        HttpHelper.obtain().post(mContext, HttpUrl.ISLOGINS, map, true, true, new HttpCallback<BaseBean>() {

            @Override
            public void onFailed(String errorMsg) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                JSONObject userinfo = JSON.parseObject(baseBean.getData());
                PreferencesManager.getInstance().putString(Cofig.TOKEN, userinfo.getString("token"));
                PreferencesManager.getInstance().putString(Cofig.USERID, userinfo.getString("user_id"));
                PreferencesManager.getInstance().putString("IM_ID", userinfo.getString("users_sn"));
                PreferencesManager.getInstance().putString(Cofig.ISONELOGIN,userinfo.getString("isonelogin"));
            }
        });
    }

    /**
     * Invoked through the DebouncingOnClickListener instances that ActivityLogin_ViewBinding
     * attaches to these five ids.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forget_pswd,R.id.iv_wx,R.id.tv_yhxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Checks run in order and stop at the first failure. For example, an empty phone
                // with an unchecked box shows only the phone prompt, and login runs only when all
                // three pass.
                if (RxDataTool.isEmpty(etPhone.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入手机号));
                } else if (RxDataTool.isEmpty(etPswd.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入密码));
                } else if (!agreed){
                    RxToast.showToast(getString(R.string.请阅读并同意用户协议));
                } else {
                    login();
                }
                break;
            case R.id.tv_register:
                startActivity(ActivityRegister.class);
                break;
            case R.id.tv_forget_pswd:
                startActivity(ActivityForgetPswd.class);
                break;
            case R.id.iv_wx:
                WxShareAndLoginUtils.WxLogin(getApplicationContext());
                break;
            case R.id.tv_yhxy:
                // Opens ActivitySJHD with extra type "2".
                Intent intent= new Intent(mContext,ActivitySJHD.class);
                intent.putExtra("type","2");
                startActivity(intent);
                break;

        }
    }
}
