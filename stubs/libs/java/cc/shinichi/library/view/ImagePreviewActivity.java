/* Stand-in for BigImageViewer's ImagePreviewActivity (cc.shinichi.library): written from this app's callers. */
package cc.shinichi.library.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen black preview: a ViewPager of images loaded with Glide, starting at the given index,
 * with an "n/total" counter. A tap finishes; with drag-close enabled, a vertical drag past a
 * quarter of the height (down, or also up when up-drag is enabled) finishes too.
 * Extras: {@link #EXTRA_IMAGES} (String list), {@link #EXTRA_INDEX}, {@link #EXTRA_DRAG_CLOSE},
 * {@link #EXTRA_UP_DRAG_CLOSE}.
 */
public class ImagePreviewActivity extends FragmentActivity {

    public static final String EXTRA_IMAGES = "cc.shinichi.library.images";
    public static final String EXTRA_INDEX = "cc.shinichi.library.index";
    public static final String EXTRA_DRAG_CLOSE = "cc.shinichi.library.dragClose";
    public static final String EXTRA_UP_DRAG_CLOSE = "cc.shinichi.library.upDragClose";

    private ArrayList<String> mImages = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView mTvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images != null) {
            mImages = images;
        }
        if (mImages.isEmpty()) {
            finish();
            return;
        }
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(EXTRA_INDEX, index);
        }
        index = Math.max(0, Math.min(index, mImages.size() - 1));
        boolean dragClose = getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false);
        boolean upDragClose = getIntent().getBooleanExtra(EXTRA_UP_DRAG_CLOSE, false);

        DragCloseLayout root = new DragCloseLayout(this, dragClose, dragClose && upDragClose);
        root.setBackgroundColor(Color.BLACK);

        mViewPager = new ViewPager(this);
        mViewPager.setAdapter(new ImagesAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        root.addView(mViewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTvIndicator = new TextView(this);
        mTvIndicator.setTextColor(Color.WHITE);
        mTvIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorLp.topMargin = dp(24);
        root.addView(mTvIndicator, indicatorLp);

        setContentView(root);
        mViewPager.setCurrentItem(index, false);
        updateIndicator(index);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewPager != null) {
            outState.putInt(EXTRA_INDEX, mViewPager.getCurrentItem());
        }
    }

    /** The page shown now. */
    public int getCurrentIndex() {
        return mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }

    private void updateIndicator(int position) {
        mTvIndicator.setText((position + 1) + "/" + mImages.size());
        mTvIndicator.setVisibility(mImages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private final class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page here is a plain ImageView scaled to fit and filled by Glide, with no zoom,
            // unlike BigImageViewer's preview, whose pages use a SubsamplingScaleImageView for
            // large images and support pinch zoom.
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setContentDescription((position + 1) + "/" + mImages.size());
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(iv, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(ImagePreviewActivity.this).load(mImages.get(position)).into(iv);
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Takes over clearly vertical drags (the ViewPager keeps horizontal ones), moves its children
     * with the finger and finishes the activity when released far enough; otherwise springs back.
     */
    private final class DragCloseLayout extends FrameLayout {

        private final boolean mDownEnabled;
        private final boolean mUpEnabled;
        private final int mTouchSlop;
        private float mStartX;
        private float mStartY;
        private boolean mDragging;

        DragCloseLayout(Context context, boolean downEnabled, boolean upEnabled) {
            super(context);
            mDownEnabled = downEnabled;
            mUpEnabled = upEnabled;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mDownEnabled) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mStartX = ev.getRawX();
                    mStartY = ev.getRawY();
                    mDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getRawX() - mStartX;
                    float dy = ev.getRawY() - mStartY;
                    boolean vertical = Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) * 2;
                    if (vertical && (dy > 0 || mUpEnabled)) {
                        mDragging = true;
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!mDragging) {
                return super.onTouchEvent(ev);
            }
            float dy = ev.getRawY() - mStartY;
            if (!mUpEnabled && dy < 0) {
                dy = 0;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mViewPager.setTranslationY(dy);
                    float fade = getHeight() > 0 ? Math.min(1f, Math.abs(dy) / getHeight()) : 0f;
                    getBackground().setAlpha((int) (255 * (1f - fade)));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && getHeight() > 0 && Math.abs(dy) > getHeight() / 4f) {
                        finish();
                    } else {
                        mViewPager.animate().translationY(0).setDuration(150).start();
                        getBackground().setAlpha(255);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
