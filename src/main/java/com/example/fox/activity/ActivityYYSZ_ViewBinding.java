/*
 * Looks up ActivityYYSZ's title and its two language options under a root view and stores them in
 * its fields. Clicks on either option go to onViewClicked with the clicked view, so it can switch
 * on the id. unbind clears both the fields and the listeners.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityYYSZ_ViewBinding implements Unbinder {
  private ActivityYYSZ target;

  private View tvZwView;

  private View tvHwView;

  @UiThread
  public ActivityYYSZ_ViewBinding(ActivityYYSZ target) {
    // The decor view root covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYYSZ_ViewBinding(final ActivityYYSZ target, View source) {
    this.target = target;

    // Each option's raw view is kept in its own field, so unbind can detach its listener later.
    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_zw, "field 'tvZw' and method 'onViewClicked'");
    target.tvZw = Utils.castView(view, R.id.tv_zw, "field 'tvZw'", TextView.class);
    tvZwView = view;
    // Repeat taps in quick succession are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hw, "field 'tvHw' and method 'onViewClicked'");
    target.tvHw = Utils.castView(view, R.id.tv_hw, "field 'tvHw'", TextView.class);
    tvHwView = view;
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
    ActivityYYSZ target = this.target;
    // The first call nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvZw = null;
    target.tvHw = null;

    // Removing the listeners drops their references back to the activity.
    tvZwView.setOnClickListener(null);
    tvZwView = null;
    tvHwView.setOnClickListener(null);
    tvHwView = null;
  }
}
