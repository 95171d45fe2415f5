package com.example.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of Html.fromHtml text with Glide. Each &lt;img&gt; first gets an empty
 * placeholder; when its picture arrives it is scaled to the TextView's width and the text is set
 * again so the TextView lays out the new size.
 */
public class MImageGetter implements Html.ImageGetter {

    private final TextView mTextView;
    private final Context mContext;

    public MImageGetter(TextView textView, Context context) {
        mTextView = textView;
        mContext = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable placeholder = new UrlDrawable();
        placeholder.setBounds(0, 0, 0, 0);
        Glide.with(mContext).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                if (maxWidth > 0 && width > 0) {
                    height = (int) ((long) height * maxWidth / width);
                    width = maxWidth;
                }
                resource.setBounds(0, 0, width, height);
                placeholder.setBounds(0, 0, width, height);
                placeholder.mDrawable = resource;
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholderDrawable) {
                // Glide takes the picture back; stop drawing it.
                placeholder.mDrawable = null;
            }
        });
        return placeholder;
    }

    /** Draws the loaded picture once there is one, nothing before. */
    private static final class UrlDrawable extends Drawable {

        Drawable mDrawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (mDrawable != null) {
                mDrawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (mDrawable != null) {
                mDrawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
