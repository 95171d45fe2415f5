package com.example.fox.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small helpers the screens share.
 */
public class DataUtils {

    /** The value, or "" for null or the text "null". */
    public static String dataIsEmpty(String value) {
        return value == null || "null".equals(value) ? "" : value;
    }

    /** The parts of value between separators ("10-50" with "-" gives [10, 50]). */
    public static List<String> mList(String value, String separator) {
        return new ArrayList<>(Arrays.asList(value.split(java.util.regex.Pattern.quote(separator))));
    }

    /** The folder of a file path. */
    public static String getFileUri(String path) {
        String parent = new File(path).getParent();
        return parent == null ? "" : parent;
    }

    /** The name of a file path. */
    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * Puts the drawable resId beside textView's text: above it for position 1, left of it for
     * position 3 (Gravity.LEFT).
     */
    public static void setCompoundDrawa(Context context, TextView textView, int position, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        if (position == 1) {
            textView.setCompoundDrawables(null, drawable, null, null);
        } else {
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
