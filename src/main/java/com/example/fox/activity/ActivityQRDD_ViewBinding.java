/*
 * Binds ActivityQRDD's views and clicks in the ButterKnife style. The constructor looks up each
 * required view by id in source, casts it to the field's type and stores it on the activity. The
 * clickable views get debouncing listeners that forward to onViewClicked. unbind later nulls every
 * field, detaches the listeners and throws if it is called twice. The one-argument constructor
 * uses the window's decor view as the lookup root.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityQRDD_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private ActivityQRDD target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are already nulled.
   */
  private View tvLjzfView;
  private View flYhjView;
  private View flDzView;

  @UiThread
  public ActivityQRDD_ViewBinding(ActivityQRDD target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityQRDD_ViewBinding(final ActivityQRDD target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife reports if the view is missing or has the wrong
    // type.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDddz = Utils.findRequiredViewAsType(source, R.id.tv_dddz, "field 'tvDddz'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvDdjg = Utils.findRequiredViewAsType(source, R.id.tv_ddjg, "field 'tvDdjg'", TextView.class);
    target.tvDdyh = Utils.findRequiredViewAsType(source, R.id.tv_ddyh, "field 'tvDdyh'", TextView.class);
    // The description names two methods because two @OnClick annotations target tv_ljzf.
    view = Utils.findRequiredView(source, R.id.tv_ljzf, "field 'tvLjzf', method 'onViewClicked', and method 'onViewClicked'");
    target.tvLjzf = Utils.castView(view, R.id.tv_ljzf, "field 'tvLjzf'", TextView.class);
    tvLjzfView = view;
    // A DebouncingOnClickListener drops clicks that come in rapid succession. Each accepted tap
    // runs the no-argument onViewClicked first and then the View overload, which calls sub().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_yhj, "field 'flYhj' and method 'onViewClicked'");
    target.flYhj = Utils.castView(view, R.id.fl_yhj, "field 'flYhj'", FrameLayout.class);
    flYhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dz, "field 'flDz' and method 'onViewClicked'");
    target.flDz = Utils.castView(view, R.id.fl_dz, "field 'flDz'", FrameLayout.class);
    flDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityQRDD target = this.target;
    // Guards against a double unbind, which would otherwise null the fields again and call
    // setOnClickListener on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvName = null;
    target.tvDddz = null;
    target.recyclerview = null;
    target.tvDdjg = null;
    target.tvDdyh = null;
    target.tvLjzf = null;
    target.flYhj = null;
    target.flDz = null;
    target.tvAdd = null;
    target.tvYf = null;

    // Detaching the listeners drops their references to the activity.
    tvLjzfView.setOnClickListener(null);
    tvLjzfView = null;
    flYhjView.setOnClickListener(null);
    flYhjView = null;
    flDzView.setOnClickListener(null);
    flDzView = null;
  }
}
