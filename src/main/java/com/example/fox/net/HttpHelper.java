/*
 * Forwards get and post to the IHttpLoader most recently passed to init, through one shared
 * instance that is created on the first obtain call. init must run before any request, because
 * both methods call the stored loader directly and a null loader throws.
 */
package com.example.fox.net;

import android.content.Context;

import java.util.Map;

public class HttpHelper implements IHttpLoader
{
    /**
     * Static, so a later init call swaps the loader for every holder of the instance.
     */
    private static IHttpLoader mHttpLoader;
    private HttpHelper() {}

    public static void init(IHttpLoader httpLoader)
    {
        mHttpLoader = httpLoader;
    }

    public static HttpHelper obtain()
    {
        return HttpHelperHolder.INSTANCE;
    }

    static class HttpHelperHolder
    {
        private static HttpHelper INSTANCE = new HttpHelper();
    }


    @Override
    public void get(Context context, String url, Map<String, String> params,  boolean isShowProgress, boolean isCache, IHttpCallback httpCallback) {
        mHttpLoader.get(context,url,params, isShowProgress, isCache,httpCallback);
    }

    @Override
    public void post(Context context, String url, Map<String, String> params,  boolean isShowProgress, boolean isCache, IHttpCallback httpCallback) {
        mHttpLoader.post(context,url,params, isShowProgress, isCache,httpCallback);
    }
}
