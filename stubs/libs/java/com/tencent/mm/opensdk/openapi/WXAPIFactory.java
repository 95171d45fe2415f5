/* Plain stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk): the WeChat service is not rebuilt. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Makes IWXAPI handles. A handle checks with the PackageManager whether the WeChat app
 * ("com.tencent.mm") is installed; when it is not, registerApp and sendReq return false and log.
 * Even when it is installed, this stand-in has no channel to it, so requests are never delivered.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context, appId);
    }

    private static final class LocalWXAPI implements IWXAPI {

        private static final String TAG = "WXAPI";
        private static final String WECHAT_PACKAGE = "com.tencent.mm";

        private final Context mContext;
        private String mAppId;

        LocalWXAPI(Context context, String appId) {
            Context app = context != null ? context.getApplicationContext() : null;
            mContext = app != null ? app : context;
            mAppId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            mAppId = appId;
            boolean installed = isWXAppInstalled();
            if (!installed) {
                Log.w(TAG, "registerApp(" + appId + "): WeChat is not installed");
            }
            return installed;
        }

        @Override
        public boolean isWXAppInstalled() {
            if (mContext == null) {
                return false;
            }
            try {
                mContext.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String what = req == null ? "null request" : req.getClass().getName() + " (type " + req.getType() + ")";
            if (!isWXAppInstalled()) {
                Log.w(TAG, "sendReq " + what + " for app " + mAppId + ": WeChat is not installed, not sent");
                return false;
            }
            Log.w(TAG, "sendReq " + what + " for app " + mAppId + ": the stand-in cannot reach WeChat, not sent");
            return false;
        }
    }
}
