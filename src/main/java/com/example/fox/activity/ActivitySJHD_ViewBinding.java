/*
 * Finds an ActivitySJHD's title bar and text view in a view tree and stores them in the activity's
 * fields. unbind nulls them and may run only once, because the stored target is cleared on the
 * first call.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySJHD_ViewBinding implements Unbinder {
  private ActivitySJHD target;

  @UiThread
  public ActivitySJHD_ViewBinding(ActivitySJHD target) {
    // With no explicit source, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySJHD_ViewBinding(ActivitySJHD target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvInfos = Utils.findRequiredViewAsType(source, R.id.tv_infos, "field 'tvInfos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySJHD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw at the check above.
    this.target = null;

    target.rxTitle = null;
    target.tvInfos = null;
  }
}
