/*
 * Shows a share dialog with two share targets and a dismiss button, with views and clicks wired
 * through ButterKnife. Tapping a share target forwards to the caller's listener, while the dismiss
 * button closes the dialog itself.
 */
package com.example.fox.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fox.R;
import com.vondear.rxui.view.dialog.RxDialog;

/**
 * 分享
 */

public class ShareDialog extends RxDialog {
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_wxpyq)
    LinearLayout llWxpyq;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    private OnClickListener mOnClickListener;

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ShareDialog(Context context) {
        super(context);
        initview();
    }

    public ShareDialog(Context context, float heightScale, int gravity) {
        super(context, heightScale, gravity);
        initview();
    }

    /**
     * Binding happens before setContentView, against the inflated view itself.
     */
    private void initview() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
    }

    /**
     * Both share taps call the listener without a null check, so setOnClickListener must be called
     * before those rows can be tapped. Neither tap closes the dialog.
     */
    @OnClick({R.id.ll_wx, R.id.ll_wxpyq, R.id.tv_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                mOnClickListener.onWXClick();
                break;
            case R.id.ll_wxpyq:
                mOnClickListener.onWXPYQClick();
                break;
            case R.id.tv_dismiss:
                dismiss();
                break;
        }
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * One callback for each share target.
     */
    public interface OnClickListener {
        void onWXClick();

        void onWXPYQClick();
    }
}
