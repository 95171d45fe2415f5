/* Plain stand-in for Umeng push's UmengNotificationClickHandler (com.umeng.message): the push service is not rebuilt. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Handler for taps on push notifications; the default custom action does nothing. */
public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
        // No default action for custom messages.
    }
}
