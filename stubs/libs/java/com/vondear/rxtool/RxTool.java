/* Stand-in for RxTool's RxTool (com.vondear.rxtool): written from this app's callers. */
package com.vondear.rxtool;

import android.annotation.SuppressLint;
import android.content.Context;

/** Keeps the application context for the other Rx helpers (RxToast, RxImageTool). */
public final class RxTool {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private RxTool() {
    }

    /** Stores the application context of the given context. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /** The context kept by {@link #init}; throws if init was never called. */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("RxTool.init(Context) has not been called");
        }
        return sContext;
    }
}
