/* Stand-in for OkHttp-utils' OkHttpUtils (com.zhy.http.okhttp): written from this app's callers. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: keeps one OkHttpClient (set by {@link #initClient}) and hands out request builders.
 * Callbacks are delivered on the main thread through {@link #getDelivery()}.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mClient;
    private final Handler mDelivery;

    private OkHttpUtils(OkHttpClient client) {
        mClient = client != null ? client : new OkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /** Keeps the given client for all later requests (a null client means a default one). */
    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            sInstance = new OkHttpUtils(client);
        }
        return sInstance;
    }

    /** The shared instance; a default client is made if initClient was never called. */
    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils(null);
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /** Handler on the main looper used to deliver results. */
    public Handler getDelivery() {
        return mDelivery;
    }

    /** Starts a POST request: form-urlencoded, or multipart when files are added. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
