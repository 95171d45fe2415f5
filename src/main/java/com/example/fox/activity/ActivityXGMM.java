/*
 * Collects an old password, a new one and a confirmation, checks them when submit is tapped, and
 * posts the old and new values to the password-change endpoint. The screen closes on success. Each
 * field must be non-empty, checked in order with a toast for the first failure only, and the two
 * new entries must match exactly.
 */
package com.example.fox.activity;

import android.graphics.Typeface;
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
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.Map;

public class ActivityXGMM extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_jmm)
    EditText etJmm;
    @BindView(R.id.et_xmm)
    EditText etXmm;
    @BindView(R.id.et_qr_xmm)
    EditText etQrXmm;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xgmm;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (RxDataTool.isEmpty(etJmm.getText().toString())) {
            RxToast.showToast(getString(R.string.请输入旧密码));
            return;
        }
        if (RxDataTool.isEmpty(etXmm.getText().toString())) {
            RxToast.showToast(getString(R.string._设置新密码));
            return;
        }
        if (RxDataTool.isEmpty(etQrXmm.getText().toString())) {
            RxToast.showToast(getString(R.string.请再次输入密码));
            return;
        }
        // This is an exact, case-sensitive comparison. For example, "abc1" and "abc1 " differ by
        // the trailing space and are rejected.
        if (!etXmm.getText().toString().equals(etQrXmm.getText().toString())) {
            RxToast.showToast(getString(R.string.两次输入密码不一致));
            return;
        }
        upuserpassword();
    }

    private void upuserpassword() {
        Map<String, String> map = new HashMap<>();
        // The confirmation is not sent; it only guards against a mistyped new password. Whether
        // the old password is correct is decided by the server.
        map.put("password", etJmm.getText().toString());
        map.put("newpassword", etXmm.getText().toString());
        HttpHelper.obtain().post(mContext, HttpUrl.UPUSERPASSWORD, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // On failure the screen stays open and the entries are kept.
                finish();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
