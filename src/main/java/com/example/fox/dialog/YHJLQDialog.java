/*
 * Shows a dialog whose image is loaded from a server URL. Tapping the image closes the dialog and
 * opens ActivityLQYHJ, and either of two close views only closes it. The image request starts
 * while the dialog is being built, so the picture fills in whenever the reply arrives.
 */
package com.example.fox.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.activity.ActivityLQYHJ;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.image.ImageLoader;
import com.vondear.rxui.view.dialog.RxDialog;

public class YHJLQDialog extends RxDialog {
    LinearLayout ll_dismiss;
    ImageView iv_img;
    ImageView iv_dismiss;

    public YHJLQDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public YHJLQDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public YHJLQDialog(Context context) {
        super(context);
        initview();
    }

    public YHJLQDialog(Context context, float heightScale, int gravity) {
        super(context, heightScale, gravity);
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.yhjlq_dialog, null);
        ll_dismiss = view.findViewById(R.id.ll_dismiss);
        iv_img = view.findViewById(R.id.iv_img);
        iv_dismiss = view.findViewById(R.id.iv_dismiss);
        // Both the outer area and the close icon only dismiss.
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then starts the activity from the dialog's context.
                dismiss();
                mContext.startActivity(new Intent(mContext, ActivityLQYHJ.class));
            }
        });
        // The request is asynchronous; the image view already exists from findViewById, so it is
        // ready when the callback fires.
        oneimgurl();
        setContentView(view);
    }

    private void oneimgurl() {
        HttpHelper.obtain().post(mContext, HttpUrl.ONEIMGURL, null, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The data is expected to be a JSON object string holding an "imgurl" key. If the
                // request fails or the reply has no data (a "202" reply), the image view is left as it is.
                JSONObject jsonObject = JSON.parseObject(bean.getData());
                if (jsonObject != null)
                    ImageLoader.with(mContext).load(jsonObject.getString("imgurl")).into(iv_img);
            }

            // A failed request is ignored, leaving the image view as inflated.
            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
