/*
 * Shows a privacy dialog whose HTML content is fetched from the server when the dialog is
 * constructed. Its views are bound with ButterKnife, and the login text view is exposed so the
 * caller can attach its own handling.
 */
package com.example.fox.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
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
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialog;

/**
 * 隐私协议
 */

public class YSXYDialog extends RxDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    public YSXYDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public YSXYDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public YSXYDialog(Context context) {
        super(context);
        initview();
    }

    public YSXYDialog(Context context, float heightScale, int gravity) {
        super(context, heightScale, gravity);
        initview();
    }
    /**
     * This dialog sets no click handler on the login view; callers use this getter to wire it.
     */
    public TextView getTvLogin() {
        return tvLogin;
    }

    public void setTvLogin(TextView tvLogin) {
        this.tvLogin = tvLogin;
    }
    /**
     * The fetch starts on every construction, and its callback fills tvContent, which is already
     * bound.
     */
    private void initview() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.ysxy_dialog, null);
        ButterKnife.bind(this,inflate);
        HttpHelper.obtain().post(mContext, HttpUrl.YSZC, null, false, false, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                Logger.d(msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                Logger.d(bean.getMsg());
                // A "200" reply parses the data as a JSON object and renders its "data" value as
                // HTML. A "202" reply shows the server message as a toast. Any other code, or a
                // failed request, only logs.
                if (bean.getCode().equals("200")) {
                    JSONObject jsonObject = JSON.parseObject(bean.getData());
                    tvContent.setText(Html.fromHtml(jsonObject.getString("data")));
                }else if (bean.getCode().equals("202")) {
                    RxToast.showToast(bean.getMsg());
                }
            }
        });
        setContentView(inflate);
    }
}
