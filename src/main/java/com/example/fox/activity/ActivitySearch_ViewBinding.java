/*
 * Attaches ActivitySearch's annotated view fields by finding each id under a root view and casting
 * it to the field's type. It also sends taps on tv_finish to onViewClicked. The constructor must
 * run before the activity touches these fields, and unbind() reverses every assignment. Only one
 * unbind() is allowed per binding.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class ActivitySearch_ViewBinding implements Unbinder {
  private ActivitySearch target;

  /**
   * Holds the tv_finish view so unbind() can remove its click listener later.
   */
  private View tvFinishView;

  @UiThread
  public ActivitySearch_ViewBinding(ActivitySearch target) {
    // Uses the window's decor view as root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearch_ViewBinding(final ActivitySearch target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails right away, with a message naming the field, if the id is
    // missing or the view is the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the tvFinish field and the click binding, which is why the message
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvSsls = Utils.findRequiredViewAsType(source, R.id.rv_ssls, "field 'rvSsls'", RecyclerView.class);
    target.llSsll = Utils.findRequiredViewAsType(source, R.id.ll_ssll, "field 'llSsll'", LinearLayout.class);
    target.rvRmss = Utils.findRequiredViewAsType(source, R.id.rv_rmss, "field 'rvRmss'", RecyclerView.class);
    target.llRmss = Utils.findRequiredViewAsType(source, R.id.ll_rmss, "field 'llRmss'", LinearLayout.class);
    target.llSsjm = Utils.findRequiredViewAsType(source, R.id.ll_ssjm, "field 'llSsjm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearch target = this.target;
    // A second call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.etSearch = null;
    target.tvFinish = null;
    target.rvSsls = null;
    target.llSsll = null;
    target.rvRmss = null;
    target.llRmss = null;
    target.llSsjm = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
