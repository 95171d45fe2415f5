/*
 * Sets up process-wide services when the application starts: a static context, logging, HTTP
 * clients, image loading, push registration and the app language. onCreate runs these steps in
 * order. It ends by reading the saved language, applying Chinese or Korean and writing the
 * matching code back. attachBaseContext runs before onCreate and routes the base context through
 * LanguagesManager.
 */
package com.example.fox;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.example.fox.net.Cofig;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.OkHttpLoader;
import com.example.fox.tools.DataUtils;
import com.example.fox.tools.PreferencesManager;
import com.example.fox.tools.image.ImageLoader;
import com.hjq.language.LanguagesManager;
import com.hjq.umeng.UmengClient;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.vondear.rxtool.RxTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication  extends Application {

    /**
     * Set to the application itself in onCreate, so other code can read a context that lives as
     * long as the process.
     */
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        RxTool.init(MyApplication.this);
        // The adapter answers false for every priority and tag, so nothing logged through Logger
        // is printed.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return  false;
            }
        });
        //初始化okhttp
        OkHttpClient client =new OkHttpClient.Builder()
                .connectTimeout(20000L,TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .writeTimeout(20000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(client);

        HttpHelper.init(new OkHttpLoader());
        ImageLoader.init(MyApplication.this);
        UmengClient.init(this);

        UmengClient.mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is saved under the key "deviceToken"; a failure only writes a log
                // line.
                PreferencesManager.getInstance().putString("deviceToken",deviceToken);
                Log.i("lmg","注册成功：deviceToken：-------->  " + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.i("lmg","注册失败：-------->  " + "s:" + s + "," + "s1:" + s1);

            }
        });
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {

            }
        };
        UmengClient.mPushAgent.setNotificationClickHandler(notificationClickHandler);

        LanguagesManager.init(this);
        // An empty value selects Chinese. Otherwise the value, passed through
        // DataUtils.dataIsEmpty, is compared with "zh", and anything else, for example "en",
        // selects Korean and is rewritten as "ko".
        String languages = PreferencesManager.getInstance().getString(Cofig.LANGUAGES);
        if(languages .isEmpty()){
            LanguagesManager.setAppLanguage(mContext, Locale.CHINESE);
            PreferencesManager.getInstance().putString(Cofig.LANGUAGES,"zh");
        }else {
            if("zh".equals(DataUtils.dataIsEmpty(languages))){
                LanguagesManager.setAppLanguage(mContext, Locale.CHINESE);
                PreferencesManager.getInstance().putString(Cofig.LANGUAGES,"zh");
            }else {
                LanguagesManager.setAppLanguage(mContext, Locale.KOREAN);
                PreferencesManager.getInstance().putString(Cofig.LANGUAGES,"ko");
            }

        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguagesManager.attach(base));

    }
}
