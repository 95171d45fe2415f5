package com.example.fox.net;

import android.content.Context;

import java.util.Map;

//接口类
public interface IHttpLoader {
    /**
     * Sends params to url. Each implementation decides what isShowProgress and isCache do and
     * which thread runs httpCallback.
     */
    void get(Context context, String url, Map<String, String> params, boolean isShowProgress,  boolean isCache, IHttpCallback httpCallback);
    void post(Context context, String url, Map<String, String> params, boolean isShowProgress, boolean isCache, IHttpCallback httpCallback);

}
