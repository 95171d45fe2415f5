/* Plain stand-in for the app's Umeng push helper (com.hjq.umeng): the push service is not rebuilt. */
package com.hjq.umeng;

import android.app.Application;

import com.umeng.message.PushAgent;

/** Sets up the push agent once; the app reads {@link #mPushAgent} right after {@link #init}. */
public final class UmengClient {

    public static PushAgent mPushAgent;

    private UmengClient() {
    }

    public static void init(Application application) {
        mPushAgent = PushAgent.getInstance(application);
    }
}
