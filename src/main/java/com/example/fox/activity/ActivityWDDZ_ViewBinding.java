/*
 * Looks up the views of an ActivityWDDZ under a root view, stores them in its fields, and sends
 * clicks on the add text view through a debouncing listener to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. unbind later nulls every
 * field it set and detaches the click listener, and it can run only once.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityWDDZ_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here marks the bindings as cleared and makes a
   * second unbind throw.
   */
  private ActivityWDDZ target;

  /**
   * Kept apart from target.tvAdd so that unbind can still remove the click listener after the
   * activity's field has been nulled.
   */
  private View tvAddView;

  @UiThread
  public ActivityWDDZ_ViewBinding(ActivityWDDZ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDDZ_ViewBinding(final ActivityWDDZ target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Found as a plain View because the same view serves both the field and the click listener.
    // The description string names both, for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWDDZ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.rxTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
