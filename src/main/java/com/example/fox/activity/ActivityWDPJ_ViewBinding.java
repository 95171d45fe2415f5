/*
 * Finds the title bar, RecyclerView and SwipeRefreshLayout of an ActivityWDPJ by id under a root
 * view and assigns them to its fields, failing with the quoted field name if a view is missing or
 * of another type. The one-argument form uses the window's decor view. unbind nulls those fields
 * and clears the target, so a second call throws.
 */
package com.example.fox.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityWDPJ_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. Whether it is null is the only record of whether the bindings have been
   * cleared.
   */
  private ActivityWDPJ target;

  @UiThread
  public ActivityWDPJ_ViewBinding(ActivityWDPJ target) {
    // The activity's content must already be set, since the views are looked up under its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDPJ_ViewBinding(ActivityWDPJ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWDPJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
