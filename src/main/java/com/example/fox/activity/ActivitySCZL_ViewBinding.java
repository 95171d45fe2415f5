/*
 * Binds an ActivitySCZL's ten view fields from a view tree. Clicks on five views (the three
 * images, submit and the agreement text) are routed to the activity's onViewClicked, which tells
 * them apart by view id. The listeners are ButterKnife DebouncingOnClickListener instances. Those
 * five views are also kept here so unbind can detach their listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivitySCZL_ViewBinding implements Unbinder {
  private ActivitySCZL target;

  /**
   * These keep the clickable views themselves, apart from the activity's fields, so unbind can
   * still remove their listeners after the activity's fields are nulled.
   */
  private View ivZmView;

  private View ivYyzzView;

  private View tvYhxyView;

  private View tvSubmitView;

  private View ivFmView;

  @UiThread
  public ActivitySCZL_ViewBinding(ActivitySCZL target) {
    // With no explicit source, lookups start at the window's decor view, which holds the content
    // set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySCZL_ViewBinding(final ActivitySCZL target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSfzh = Utils.findRequiredViewAsType(source, R.id.et_sfzh, "field 'etSfzh'", EditText.class);
    // The view is looked up untyped so it can take a listener, then cast for the field. A missing
    // id or wrong type throws, and the message includes the description given here.
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'ivYyzz' and method 'onViewClicked'");
    target.ivYyzz = Utils.castView(view, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    ivYyzzView = view;
    // The clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'onViewClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    ivZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'onViewClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    ivFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flZm = Utils.findRequiredViewAsType(source, R.id.fl_zm, "field 'flZm'", FrameLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    tvYhxyView = view;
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
    ActivitySCZL target = this.target;
    // The target is cleared before any other work, so a repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.etName = null;
    target.etSfzh = null;
    target.ivYyzz = null;
    target.ivZm = null;
    target.ivFm = null;
    target.tvSubmit = null;
    target.flZm = null;
    target.checkbox = null;
    target.tvYhxy = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // holds through the captured final target.
    ivYyzzView.setOnClickListener(null);
    ivYyzzView = null;
    ivZmView.setOnClickListener(null);
    ivZmView = null;
    ivFmView.setOnClickListener(null);
    ivFmView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
  }
}
