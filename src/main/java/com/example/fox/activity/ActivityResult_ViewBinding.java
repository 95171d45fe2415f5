/*
 * Finds the recycler view and swipe-refresh layout of an ActivityResult in a view tree and stores
 * them in the activity's fields. unbind clears those fields again, and it may run only once,
 * because a second call finds the stored target already null and throws.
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

public class ActivityResult_ViewBinding implements Unbinder {
  private ActivityResult target;

  @UiThread
  public ActivityResult_ViewBinding(ActivityResult target) {
    // With no explicit source, lookups start at the window's decor view, so the activity's layout
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityResult_ViewBinding(ActivityResult target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind stops at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
