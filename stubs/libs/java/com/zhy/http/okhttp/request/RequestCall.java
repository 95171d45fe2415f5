/* Stand-in for OkHttp-utils' RequestCall (com.zhy.http.okhttp): written from this app's callers. */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. {@link #execute(Callback)} enqueues it on the shared OkHttpClient; the body is
 * parsed on the network thread, and onResponse / onError run on the main thread with id 0.
 * A non-2xx status goes to onError.
 */
public class RequestCall {

    /**
     * Every callback gets id 0 in this stub, whereas the library passes the id set on the request
     * builder with id(int).
     */
    private static final int ID = 0;

    private final Request mRequest;
    private Call mCall;

    public RequestCall(Request request) {
        mRequest = request;
    }

    public Request getRequest() {
        return mRequest;
    }

    /** The okhttp3 Call once execute has run, else null. */
    public Call getCall() {
        return mCall;
    }

    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Unlike the library, this stub calls no onBefore or onAfter hook around the request; the
     * Callback here has neither.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        mCall = utils.getOkHttpClient().newCall(mRequest);
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(utils, call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(utils, call, new IOException("Canceled!"), callback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(utils, call,
                                new IOException("request failed, response's code is: " + response.code()),
                                callback);
                        return;
                    }
                    final T result = callback != null ? callback.parseNetworkResponse(response, ID) : null;
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResponse(result, ID);
                            }
                        }
                    });
                } catch (Exception e) {
                    deliverError(utils, call, e, callback);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static <T> void deliverError(OkHttpUtils utils, final Call call, final Exception e,
                                         final Callback<T> callback) {
        if (callback == null) {
            return;
        }
        utils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
            }
        });
    }
}
