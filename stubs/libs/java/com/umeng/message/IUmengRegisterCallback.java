/* Plain stand-in for Umeng push's IUmengRegisterCallback (com.umeng.message): the push service is not rebuilt. */
package com.umeng.message;

/** Result of {@link PushAgent#register}. */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
