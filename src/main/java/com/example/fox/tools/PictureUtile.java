package com.example.fox.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector to pick one picture (gallery or camera), compressed. The choice comes back
 * to the activity's onActivityResult with request code {@link PictureConfig#CHOOSE_REQUEST} (188);
 * read it with PictureSelector.obtainMultipleResult(data) and use getCompressPath().
 */
public class PictureUtile {

    private PictureUtile() {
    }

    /** Picks a new head picture; selectList is the current choice, shown as already selected. */
    public static void getHead(Activity activity, List<LocalMedia> selectList) {
        onePicture(activity).selectionData(selectList).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** Picks a picture of an identity paper or licence. */
    public static void getId(Activity activity) {
        onePicture(activity).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** The selector for one compressed picture, from the gallery or the camera. */
    private static PictureSelectionModel onePicture(Activity activity) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(true)
                .isCompress(true);
    }

    /** Shows the selector's pictures with Glide. */
    private static final class GlideEngine implements ImageEngine {

        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /** Preview: a long picture goes into longImageView when that one is shown. */
        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                              final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
            if (callback != null) {
                callback.onShowLoading();
            }
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                        longImageView.setImage(ImageSource.cachedBitmap(resource));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }
    }
}
