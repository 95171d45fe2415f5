/* Plain stand-in for Umeng push's UMessage (com.umeng.message): the push service is not rebuilt. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** A push message: title, text, custom payload and extra key/values. */
public class UMessage {

    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }

    public UMessage(String title, String text, String custom, Map<String, String> extra) {
        this.title = title;
        this.text = text;
        this.custom = custom;
        if (extra != null) {
            this.extra.putAll(extra);
        }
    }
}
