/* Plain stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk): the WeChat service is not rebuilt. */
package com.tencent.mm.opensdk.modelbase;

/** Base of the requests sent through IWXAPI.sendReq. */
public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
