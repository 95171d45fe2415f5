/* Plain stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk): the WeChat service is not rebuilt. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Handle on the WeChat client, made by {@link WXAPIFactory}. */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
