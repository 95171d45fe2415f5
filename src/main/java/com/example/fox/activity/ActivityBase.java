package com.example.fox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.language.LanguagesManager;

/**
 * Base of every screen: sets the layout, then initView and initData; mContext is the activity
 * itself. Screens start others through the helpers here, and startActivityForResult with a
 * callback answers the result to that callback instead of onActivityResult.
 */
public abstract class ActivityBase extends AppCompatActivity {

    protected Context mContext;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<ActivityCallback> mCallbacks = new SparseArray<>();
    private int mNextRequestCode = 0x7000;

    public interface ActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /** Loads the screen's data after initView; screens with nothing to load leave it empty. */
    protected void initData() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguagesManager.attach(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityFinish(Class<? extends Activity> cls) {
        startActivity(cls);
        finish();
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        int requestCode = mNextRequestCode++;
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ActivityCallback callback = mCallbacks.get(requestCode);
        if (callback != null) {
            mCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Runs r on the main thread after delayMillis, unless this screen is destroyed first. */
    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    /** Status bar icons dark (for light screens) or light. */
    protected void statusBarConfig(boolean darkFont) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Status bar in the colour of the given title bar, with dark icons. */
    protected void statusBarConfig(int titleBarId) {
        statusBarConfig(true);
        View titleBar = findViewById(titleBarId);
        Drawable background = titleBar == null ? null : titleBar.getBackground();
        if (background instanceof ColorDrawable) {
            getWindow().setStatusBarColor(((ColorDrawable) background).getColor());
        }
    }
}
