/*
 * Connects ActivityDDXQ's fields to views in its layout and routes taps on three of them to
 * onViewClicked. The constructor looks up each field's view under the given source. For tv_dd,
 * tv_dd2 and ll_dp it also keeps the view and sets a listener that forwards the click. unbind then
 * nulls every field on the activity and removes those listeners, and it may be called only once.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityDDXQ_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private ActivityDDXQ target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View tvDdView;
  private View tvDd2View;
  private View llDpView;

  @UiThread
  public ActivityDDXQ_ViewBinding(ActivityDDXQ target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDDXQ_ViewBinding(final ActivityDDXQ target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDddz = Utils.findRequiredViewAsType(source, R.id.tv_dddz, "field 'tvDddz'", TextView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvDdsj = Utils.findRequiredViewAsType(source, R.id.tv_ddsj, "field 'tvDdsj'", TextView.class);
    target.tvDdzt = Utils.findRequiredViewAsType(source, R.id.tv_ddzt, "field 'tvDdzt'", TextView.class);
    target.tvDddp = Utils.findRequiredViewAsType(source, R.id.tv_dddp, "field 'tvDddp'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvDdjg = Utils.findRequiredViewAsType(source, R.id.tv_ddjg, "field 'tvDdjg'", TextView.class);
    target.tvDdyh = Utils.findRequiredViewAsType(source, R.id.tv_ddyh, "field 'tvDdyh'", TextView.class);
    // One lookup serves both the field cast and the click listener for this id.
    view = Utils.findRequiredView(source, R.id.tv_dd, "field 'tvDd' and method 'onViewClicked'");
    target.tvDd = Utils.castView(view, R.id.tv_dd, "field 'tvDd'", TextView.class);
    tvDdView = view;
    // DebouncingOnClickListener ignores clicks that follow one it has just passed on until it
    // re-enables itself, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dd2, "field 'tvDd2' and method 'onViewClicked'");
    target.tvDd2 = Utils.castView(view, R.id.tv_dd2, "field 'tvDd2'", TextView.class);
    tvDd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp, "field 'llDp' and method 'onViewClicked'");
    target.llDp = Utils.castView(view, R.id.ll_dp, "field 'llDp'", LinearLayout.class);
    llDpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDDXQ target = this.target;
    // A second unbind throws here instead of touching an activity it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvName = null;
    target.tvDddz = null;
    target.tvDdbh = null;
    target.tvDdsj = null;
    target.tvDdzt = null;
    target.tvDddp = null;
    target.mRecyclerView = null;
    target.tvDdjg = null;
    target.tvDdyh = null;
    target.tvDd = null;
    target.tvDd2 = null;
    target.llDp = null;
    target.tvYf = null;

    // Listeners are removed through the kept view references, because the target's fields were
    // nulled above.
    tvDdView.setOnClickListener(null);
    tvDdView = null;
    tvDd2View.setOnClickListener(null);
    tvDd2View = null;
    llDpView.setOnClickListener(null);
    llDpView = null;
  }
}
