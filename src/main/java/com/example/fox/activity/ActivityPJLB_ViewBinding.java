/*
 * Looks up the four views that ActivityPJLB declares with @BindView under the given root, by
 * default the window's decor view. It casts each view to its field's type and assigns it, and
 * findRequiredViewAsType throws if an id is missing. unbind nulls those fields and rejects a
 * second call. No click listeners are registered, so there is nothing to detach.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityPJLB_ViewBinding implements Unbinder {
  private ActivityPJLB target;

  @UiThread
  public ActivityPJLB_ViewBinding(ActivityPJLB target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPJLB_ViewBinding(ActivityPJLB target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPJLB target = this.target;
    // A second unbind call throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.flowlayout = null;
  }
}
