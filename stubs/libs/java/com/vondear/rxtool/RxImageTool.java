/* Stand-in for RxTool's RxImageTool (com.vondear.rxtool): written from this app's callers. */
package com.vondear.rxtool;

/** Unit conversion against the display metrics of RxTool's context. */
public final class RxImageTool {

    private RxImageTool() {
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        float density = RxTool.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
