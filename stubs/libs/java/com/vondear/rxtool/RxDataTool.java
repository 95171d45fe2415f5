/* Stand-in for RxTool's RxDataTool (com.vondear.rxtool): written from this app's callers. */
package com.vondear.rxtool;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Emptiness check used by the app for form fields, prefs, ids and beans. */
public final class RxDataTool {

    private RxDataTool() {
    }

    /**
     * True for: null; a CharSequence that is empty, only whitespace, or the text "null";
     * an empty Collection or Map; an array of length 0. Any other object is not empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            String s = obj.toString().trim();
            return s.isEmpty() || "null".equalsIgnoreCase(s);
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }
}
