/* Stand-in for RxTool RxUI's RxDialog (com.vondear.rxui): written from this app's callers. */
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base dialog of the app's sheets: no title, transparent window background, and the context kept
 * in {@link #mContext}. The (Context, float, int) form sets the window alpha and gravity
 * (callers pass 1f and Gravity.BOTTOM for a bottom sheet).
 */
public class RxDialog extends Dialog {

    protected Context mContext;

    public RxDialog(Context context) {
        super(context);
        init(context);
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /** @param alpha window alpha (0..1); @param gravity window gravity, e.g. Gravity.BOTTOM. */
    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        init(context);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
    }

    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Window fills the screen: width and height MATCH_PARENT, no decor padding. */
    public void setFullScreen() {
        resize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /** Window spans the screen width: width MATCH_PARENT, height WRAP_CONTENT, no decor padding. */
    public void setFullScreenWidth() {
        resize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void resize(int width, int height) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }
}
