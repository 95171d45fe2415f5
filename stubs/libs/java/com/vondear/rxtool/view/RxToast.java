/* Stand-in for RxTool's RxToast (com.vondear.rxtool): written from this app's callers. */
package com.vondear.rxtool.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

/** Short android.widget.Toast with RxTool's context, always shown from the main thread. */
public final class RxToast {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RxToast() {
    }

    public static void showToast(String text) {
        show(text);
    }

    /** Informational message; shown the same way as {@link #showToast}. */
    public static void info(String text) {
        show(text);
    }

    private static void show(String text) {
        final CharSequence message = text == null ? "" : text;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
