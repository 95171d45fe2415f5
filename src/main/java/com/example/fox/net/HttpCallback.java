package com.example.fox.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vondear.rxtool.view.RxToast;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns a reply body into T (the type argument of the anonymous subclass) with fastjson. A reply
 * with code "200" or "202" (not logged in, which ActivityStart and YSXYDialog branch on) reaches
 * onSuccess(T); any other code is a refusal: its msg is shown as a toast and goes to onFailed. A
 * body that does not parse goes to onFailed. The anonymous subclasses call their enclosing
 * class's methods unqualified, so this class declares no other names.
 */
public abstract class HttpCallback<T> implements IHttpCallback {

    @Override
    public void onSuccess(String result) {
        JSONObject reply;
        T parsed;
        try {
            reply = JSON.parseObject(result);
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            parsed = reply == null ? null : reply.toJavaObject(type);
        } catch (RuntimeException e) {
            onFailed("无法解析的回复: " + e.getMessage());
            return;
        }
        if (parsed == null) {
            onFailed("空回复");
            return;
        }
        String code = reply.getString("code");
        if (!"200".equals(code) && !"202".equals(code)) {
            String msg = reply.getString("msg");
            RxToast.showToast(msg);
            onFailed(msg);
            return;
        }
        onSuccess(parsed);
    }

    public abstract void onSuccess(T result);
}
