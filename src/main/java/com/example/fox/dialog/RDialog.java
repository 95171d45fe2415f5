package com.example.fox.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.vondear.rxui.view.dialog.RxDialog;

/**
 * Base of the app's own plain dialogs (LoadingDialog): an RxDialog under the app's name.
 */
public class RDialog extends RxDialog {

    public RDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public RDialog(Context context) {
        super(context);
    }

    public RDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
    }
}
