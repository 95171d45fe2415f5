/* Stand-in for BigImageViewer's ImagePreview (cc.shinichi.library): written from this app's callers. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Fluent launcher of the full-screen image preview. Collect the settings, then {@link #start()}
 * opens {@link ImagePreviewActivity} with the list and index in the Intent extras. The settings
 * are cleared after start so the context is not kept.
 */
public final class ImagePreview {

    private static final String TAG = "ImagePreview";
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context mContext;
    private int mIndex;
    private final ArrayList<String> mImageList = new ArrayList<>();
    private boolean mEnableDragClose;
    private boolean mEnableUpDragClose;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        mImageList.clear();
        if (imageList != null) {
            mImageList.addAll(imageList);
        }
        return this;
    }

    /** Dragging the picture down closes the preview. */
    public ImagePreview setEnableDragClose(boolean enable) {
        mEnableDragClose = enable;
        return this;
    }

    /** Dragging the picture up closes the preview too (with drag-close enabled). */
    public ImagePreview setEnableUpDragClose(boolean enable) {
        mEnableUpDragClose = enable;
        return this;
    }

    /** Opens the preview; does nothing (and logs) without a context or without images. */
    public void start() {
        Context context = mContext;
        if (context == null) {
            Log.w(TAG, "start() without setContext(): nothing shown");
            reset();
            return;
        }
        if (mImageList.isEmpty()) {
            Log.w(TAG, "start() with an empty image list: nothing shown");
            reset();
            return;
        }
        int index = Math.max(0, Math.min(mIndex, mImageList.size() - 1));
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(mImageList));
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, index);
        intent.putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, mEnableDragClose);
        intent.putExtra(ImagePreviewActivity.EXTRA_UP_DRAG_CLOSE, mEnableUpDragClose);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        reset();
        context.startActivity(intent);
    }

    private void reset() {
        mContext = null;
        mIndex = 0;
        mImageList.clear();
        mEnableDragClose = false;
        mEnableUpDragClose = false;
    }
}
