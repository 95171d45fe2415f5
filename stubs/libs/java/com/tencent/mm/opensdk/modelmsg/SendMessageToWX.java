/* Plain stand-in for the WeChat open SDK's SendMessageToWX (com.tencent.mm.opensdk): the WeChat service is not rebuilt. */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Sharing a message to WeChat. */
public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    /** Share request: the message and the target scene (chat or Moments). */
    public static class Req extends BaseReq {

        public static final int TYPE = 2;
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
