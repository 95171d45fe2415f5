/* Stand-in for OkHttp-utils' Callback (com.zhy.http.okhttp): written from this app's callers. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result handler for {@link com.zhy.http.okhttp.request.RequestCall#execute}.
 * parseNetworkResponse runs on the network thread (only for 2xx responses); onResponse and onError
 * run on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
