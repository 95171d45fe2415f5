/*
 * Builds each request with the token header and the cleaned parameters, then send() shows an
 * optional loading dialog and runs the call. The raw body goes to onSuccess(String) and any
 * transport error to onFailed. GET puts the parameters in the query string, while POST sends them
 * as form fields. The dialog is created only for an Activity that is not finishing, and both
 * callback paths dismiss it before reporting.
 */
package com.example.fox.net;

import android.app.Activity;
import android.content.Context;

import com.example.fox.dialog.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The loader HttpHelper hands every request to: a form request through OkHttpUtils with the
 * stored token in the "token" header. Null maps and null values are sent as nothing. While
 * isShowProgress a LoadingDialog covers the screen. Callbacks arrive on the main thread.
 * Nothing is cached, whatever isCache says.
 */
public class OkHttpLoader implements IHttpLoader {

    @Override
    public void get(Context context, String url, Map<String, String> params, boolean isShowProgress, boolean isCache, IHttpCallback httpCallback) {
        // HttpUrl here is okhttp3's; a malformed url throws before any request is made or dialog
        // shown.
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : clean(params).entrySet()) {
            // addQueryParameter encodes each key and value, e.g. vals "a b" is sent as vals=a%20b.
            query.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(context, new RequestCall(new Request.Builder().url(query.build())
                .header("token", Cofig.getToken()).build()), isShowProgress, httpCallback);
    }

    @Override
    public void post(Context context, String url, Map<String, String> params, boolean isShowProgress, boolean isCache, IHttpCallback httpCallback) {
        send(context, OkHttpUtils.post().url(url).params(clean(params))
                .addHeader("token", Cofig.getToken()).build(), isShowProgress, httpCallback);
    }

    /**
     * Copies into a new map and drops entries with null values, so {types=null, page=1} sends only
     * page=1; the caller's map is left untouched.
     */
    private static Map<String, String> clean(Map<String, String> params) {
        Map<String, String> sent = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    sent.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return sent;
    }

    private void send(Context context, RequestCall call, boolean isShowProgress, final IHttpCallback httpCallback) {
        // A dialog needs a live Activity window. A non-Activity context or a finishing Activity
        // gets no dialog, and the request still runs.
        final LoadingDialog loading = isShowProgress && context instanceof Activity
                && !((Activity) context).isFinishing() ? new LoadingDialog(context) : null;
        if (loading != null) {
            loading.show();
        }
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismiss(loading);
                // Some exceptions carry no message; toString gives at least the exception's class.
                httpCallback.onFailed(e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                dismiss(loading);
                // The body goes on unparsed; HttpCallback decides success from the reply's code.
                httpCallback.onSuccess(response);
            }
        });
    }

    private static void dismiss(LoadingDialog loading) {
        // isShowing skips a dialog that is already gone. dismiss can still throw
        // IllegalArgumentException once its window is removed, and that is swallowed.
        if (loading != null && loading.isShowing()) {
            try {
                loading.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the screen under it has gone already
            }
        }
    }
}
