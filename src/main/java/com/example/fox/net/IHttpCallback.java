/*
 * Receives the outcome of a request, either the response body as text or a failure message.
 */
package com.example.fox.net;

//回调接口
public interface IHttpCallback
{
    void onSuccess(String result);
    void onFailed(String msg);
}
