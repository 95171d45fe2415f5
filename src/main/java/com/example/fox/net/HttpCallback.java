package com.example.fox.net;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns a reply body into T (the type argument of the anonymous subclass) with fastjson. Every
 * well-formed body reaches onSuccess(T), whatever its code, since callers branch on the code
 * themselves; a body that does not parse goes to onFailed. The anonymous subclasses call their
 * enclosing class's methods unqualified, so this class declares no other names.
 */
public abstract class HttpCallback<T> implements IHttpCallback {

    @Override
    public void onSuccess(String result) {
        T parsed;
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            parsed = JSON.parseObject(result, type);
        } catch (RuntimeException e) {
            onFailed("无法解析的回复: " + e.getMessage());
            return;
        }
        if (parsed == null) {
            onFailed("空回复");
            return;
        }
        onSuccess(parsed);
    }

    public abstract void onSuccess(T result);
}
