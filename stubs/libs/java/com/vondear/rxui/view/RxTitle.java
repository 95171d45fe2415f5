/* Stand-in for RxTool RxUI's RxTitle (com.vondear.rxui): written from this app's callers. */
package com.vondear.rxui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar built in code: a back arrow on the left, a centred single-line title and a right icon
 * that stays GONE until an icon is given. From XML it reads android:text (literal or string
 * resource) as the title and android:src as the right icon.
 */
public class RxTitle extends FrameLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private TextView mTvLeft;
    private TextView mTvTitle;
    private ImageView mIvRight;

    public RxTitle(Context context) {
        this(context, null);
    }

    public RxTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildViews();
        if (attrs != null) {
            readAttrs(attrs);
        }
    }

    private void buildViews() {
        Context ctx = getContext();
        int side = dp(48);

        mTvLeft = new TextView(ctx);
        mTvLeft.setText("\u2039");
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mTvLeft.setTextColor(Color.BLACK);
        mTvLeft.setGravity(Gravity.CENTER);
        mTvLeft.setContentDescription("back");
        mTvLeft.setClickable(true);
        addView(mTvLeft, new LayoutParams(side, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTvTitle = new TextView(ctx);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleLp.leftMargin = side;
        titleLp.rightMargin = side;
        addView(mTvTitle, titleLp);

        mIvRight = new ImageView(ctx);
        mIvRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pad = dp(12);
        mIvRight.setPadding(pad, pad, pad, pad);
        mIvRight.setVisibility(GONE);
        addView(mIvRight, new LayoutParams(side, side, Gravity.END | Gravity.CENTER_VERTICAL));

        setMinimumHeight(side);
    }

    private void readAttrs(AttributeSet attrs) {
        int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
        CharSequence title = null;
        if (textRes != 0) {
            try {
                title = getResources().getText(textRes);
            } catch (Resources.NotFoundException ignored) {
                title = null;
            }
        }
        if (title == null) {
            title = attrs.getAttributeValue(ANDROID_NS, "text");
        }
        if (title != null) {
            mTvTitle.setText(title);
        }
        int srcRes = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (srcRes != 0) {
            setRightIcon(srcRes);
        }
    }

    /** A click on the left arrow finishes the given activity. */
    public void setLeftFinish(final Activity activity) {
        mTvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /** Shows the right icon with the given drawable resource. */
    private void setRightIcon(int resId) {
        mIvRight.setImageResource(resId);
        mIvRight.setVisibility(VISIBLE);
    }

    /** Listener for the right icon (the icon only shows when android:src or setRightIcon gave one). */
    public void setRightIconOnClickListener(OnClickListener listener) {
        mIvRight.setOnClickListener(listener);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
