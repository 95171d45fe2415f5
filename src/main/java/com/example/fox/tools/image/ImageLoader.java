/*
 * Builds one Glide request per call chain. with() picks the context and makes a new builder,
 * load() and circle() record settings on it, and into() sends the request. with() swaps a
 * finishing or destroyed activity for the application context kept by init(), but only once init()
 * has run; otherwise it uses the given context as it is.
 */
package com.example.fox.tools.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Loads pictures through Glide: ImageLoader.with(context).load(url).circle().into(imageView),
 * circle() before or after load(). A screen that is already gone loads through the application
 * context given to init.
 */
public final class ImageLoader {
    private static Context sApplication;

    private final Context mContext;
    private String mUrl;
    private boolean mCircle;

    private ImageLoader(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        // Only the application context is stored, so the static field never holds an activity.
        sApplication = context.getApplicationContext();
    }

    public static ImageLoader with(Context context) {
        boolean gone = context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
        return new ImageLoader(gone && sApplication != null ? sApplication : context);
    }

    public ImageLoader load(String url) {
        mUrl = url;
        return this;
    }

    public ImageLoader circle() {
        mCircle = true;
        return this;
    }

    public void into(ImageView imageView) {
        RequestBuilder<Drawable> request = Glide.with(mContext).load(mUrl);
        if (mCircle) {
            // When circle() was called, the picture is cropped to a circle.
            request = request.apply(RequestOptions.circleCropTransform());
        }
        request.into(imageView);
    }
}
