package com.example.fox.tools;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.view.RxToast;

/**
 * WeChat sign-in and web page sharing. Without the WeChat app a toast says so and nothing is sent.
 */
public class WxShareAndLoginUtils {

    /** The app id registered with WeChat (the same one PayDialog uses). */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private WxShareAndLoginUtils() {
    }

    /** Asks WeChat to sign the user in (scope snsapi_userinfo); the answer goes to WXEntryActivity. */
    public static void WxLogin(Context context) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /**
     * Shares a web page link.
     *
     * @param scene 0 to a chat ({@link SendMessageToWX.Req#WXSceneSession}), 1 to Moments
     *              ({@link SendMessageToWX.Req#WXSceneTimeline})
     */
    public static void WxUrlShare(Context context, String url, String title, String desc, int scene) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** A registered handle, or null (after a toast) when WeChat is not installed. */
    private static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            RxToast.showToast("您还未安装微信客户端");
            return null;
        }
        api.registerApp(WX_APP_ID);
        return api;
    }
}
