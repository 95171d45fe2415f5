/* Plain stand-in for Umeng push's PushAgent (com.umeng.message): the push service is not rebuilt. */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;

/**
 * Local push agent. No server is contacted: {@link #register} answers asynchronously on the main
 * thread with a device token made here (44 random hex characters from SecureRandom), the same
 * token for the whole process. The click handler is only kept; no notification ever arrives.
 */
public class PushAgent {

    private static final String TAG = "PushAgent";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private static PushAgent sInstance;
    private static String sDeviceToken;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler mClickHandler;

    private PushAgent() {
    }

    /** The process-wide agent (the context is not needed by the stand-in). */
    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Hands the device token to callback.onSuccess on the main thread, after the current message. */
    public void register(final IUmengRegisterCallback callback) {
        final String token = getRegistrationId();
        Log.i(TAG, "push stand-in: local device token issued, no push server contacted");
        if (callback == null) {
            return;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    /** The process-wide device token (made on first use). */
    public String getRegistrationId() {
        synchronized (PushAgent.class) {
            if (sDeviceToken == null) {
                SecureRandom random = new SecureRandom();
                StringBuilder sb = new StringBuilder(44);
                for (int i = 0; i < 44; i++) {
                    sb.append(HEX[random.nextInt(16)]);
                }
                sDeviceToken = sb.toString();
            }
            return sDeviceToken;
        }
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mClickHandler;
    }
}
