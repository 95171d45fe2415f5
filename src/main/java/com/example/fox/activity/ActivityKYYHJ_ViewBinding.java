/*
 * Assigns ActivityKYYHJ's four view fields from views found by id under a root view, and throws an
 * exception naming the field if a view is missing or of the wrong type. unbind clears those fields
 * again and may run only once.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityKYYHJ_ViewBinding implements Unbinder {
  private ActivityKYYHJ target;

  @UiThread
  public ActivityKYYHJ_ViewBinding(ActivityKYYHJ target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityKYYHJ_ViewBinding(ActivityKYYHJ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityKYYHJ target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvMs = null;
  }
}
