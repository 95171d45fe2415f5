/*
 * Binds the title bar, RecyclerView, SwipeRefreshLayout and search EditText of an ActivityWDZJ to
 * its fields by id under a root view; the one-argument form uses the window's decor view. A
 * missing view or wrong type fails at once, naming the field. unbind nulls those four fields and
 * clears the target, so it works once and throws IllegalStateException after that.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityWDZJ_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. The double-unbind check reads this null.
   */
  private ActivityWDZJ target;

  @UiThread
  public ActivityWDZJ_ViewBinding(ActivityWDZJ target) {
    // The activity's content must already be set, since the views are searched for under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDZJ_ViewBinding(ActivityWDZJ target, View source) {
    this.target = target;

    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWDZJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.etSs = null;
  }
}
