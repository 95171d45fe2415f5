/* Stand-in for OkHttp-utils' StringCallback (com.zhy.http.okhttp): written from this app's callers. */
package com.zhy.http.okhttp.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Callback that reads the whole response body as a String (empty string when there is no body). */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        ResponseBody body = response.body();
        return body != null ? body.string() : "";
    }
}
