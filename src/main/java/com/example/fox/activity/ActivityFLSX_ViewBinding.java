/*
 * Connects an ActivityFLSX to its layout. The constructor finds the recycler view, the swipe
 * layout and three clickable views in the source view, casts each to its field type and stores it
 * on the activity. The back, ss and sx views get debouncing click listeners that forward to
 * onViewClicked. They are also kept here so unbind can detach them. unbind clears every bound
 * field once and throws IllegalStateException on a second call.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class ActivityFLSX_ViewBinding implements Unbinder {
  private ActivityFLSX target;

  private View backView;

  private View ssView;

  private View sxView;

  @UiThread
  public ActivityFLSX_ViewBinding(ActivityFLSX target) {
    // Uses the window's decor view, so it only finds the views once the activity's content has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFLSX_ViewBinding(final ActivityFLSX target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched widget type throws IllegalStateException naming the field, so
    // the layout and the field types must agree.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ss, "field 'tvSs' and method 'onViewClicked'");
    target.tvSs = Utils.castView(view, R.id.tv_ss, "field 'tvSs'", TextView.class);
    ssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    sxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFLSX target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.ivBack = null;
    target.tvSs = null;
    target.tvSx = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    ssView.setOnClickListener(null);
    ssView = null;
    sxView.setOnClickListener(null);
    sxView = null;
  }
}
