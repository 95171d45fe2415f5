/*
 * Builds a dialog whose content is an inflated loading layout. Each constructor hands its
 * arguments to RDialog and then calls initview, which finds the message text view and the image,
 * starts the loading animation on the image and installs the view as content. Callers reach the
 * message view through getTvTitle to set its text.
 */
package com.example.fox.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fox.R;

/**
 * loading动画
 */
public class LoadingDialog extends RDialog {
    private ImageView mImageView;
    private Animation mLoadingAnim;
    TextView tvTitle;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public LoadingDialog(Context context) {
        super(context);
        initview();
    }

    public LoadingDialog(Context context, float dim, int gravity) {
        super(context, dim, gravity);
        initview();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    /**
     * This needs mContext from the superclass constructor, so it runs after super. The animation
     * starts at construction, before the dialog is shown, and nothing here stops it.
     */
    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog,null);
        tvTitle=view.findViewById(R.id.text_loading_hit);
        mImageView = view.findViewById(R.id.image_loading);
        mLoadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        mImageView.startAnimation(mLoadingAnim);
        setContentView(view);
    }
}
