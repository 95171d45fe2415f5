/*
 * Holds the preference keys the app stores values under, and builds server addresses and session
 * values from PreferencesManager. The server root is the BASEURL preference when it is non-empty,
 * and a fixed test host otherwise. Token and user id come back as an empty string rather than null
 * when nothing is stored.
 */
package com.example.fox.net;

import com.alibaba.fastjson.JSON;
import com.example.fox.tools.PreferencesManager;
import com.vondear.rxtool.RxDataTool;

public class Cofig {
    public static String DISTRICT = "DISTRICT";
    public static String TOKEN = "TOKEN";
    public static String FIRST = "FIRST";
    public static String LANGUAGES = "LANGUAGES";
    public static String P = "life";
    public static String USERID = "USERID";
    public static String ISONELOGIN = "ISONELOGIN";
    public static final String USERS_SN = "USERS_SN";
    public static final String JSON_2 = "JSON";
    public static final String USER = "USER";
    public static final String SEARCH = "SEARCH";
    public static final String IM_ID = "IM_ID";


    public static String url(String path) {
        String baseurl = "https://test.example/";
        String value = PreferencesManager.getInstance().getString("BASEURL");
        if (RxDataTool.isEmpty(value)) {
            return baseurl + P + "/api/app.php?c=" + path;
        } else {
            return value + P + "/api/app.php?c=" + path;
        }
    }

    public static String cdns() {
        String baseurl = "https://test.example/";
        String value = PreferencesManager.getInstance().getString("BASEURL");
        if (RxDataTool.isEmpty(value)) {
            return baseurl;
        } else {
            return value;
        }
    }

    /**
     * Callers can append the result without a null check.
     */
    public static String getToken() {
        String value = PreferencesManager.getInstance().getString(TOKEN);
        if (RxDataTool.isEmpty(value)) {
            return "";
        }
        return value;
    }

    public static String getUserID() {
        String value = PreferencesManager.getInstance().getString(USERID);
        if (RxDataTool.isEmpty(value)) {
            return "";
        }
        return value;
    }

    /**
     * USER is stored as a JSON object. This returns "" when nothing is stored, otherwise field key
     * of that object. Malformed JSON makes parseObject throw.
     */
    public static String getUser(String key) {
        String value = PreferencesManager.getInstance().getString(USER);
        if (RxDataTool.isEmpty(value)) {
            return "";
        }
        return JSON.parseObject(value).getString(key);
    }

}
