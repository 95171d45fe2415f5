/* Plain stand-in for the WeChat open SDK's SendAuth (com.tencent.mm.opensdk): the WeChat service is not rebuilt. */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** WeChat sign-in. */
public final class SendAuth {

    private SendAuth() {
    }

    /** Sign-in request: scope (e.g. "snsapi_userinfo") and a state echoed back. */
    public static class Req extends BaseReq {

        public static final int TYPE = 1;

        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
