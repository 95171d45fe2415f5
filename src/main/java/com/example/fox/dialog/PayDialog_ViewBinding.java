/*
 * Connects PayDialog's annotated fields and its onViewClicked handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id, casts it to
 * the field's type and stores it in the dialog. The four clickable views also get a debouncing
 * listener that forwards to onViewClicked. They are kept in this object as well, so unbind can
 * remove those listeners after clearing the dialog's fields.
 */
package com.example.fox.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View ivDismissView;

  private View llWxView;

  private View llZfbView;

  private View tvSubmitView;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // Without an explicit root, lookups run against the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message built from the description string, when the id is
    // absent. castView throws likewise when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    ivDismissView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a fast double tap on submit
    // does not start pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivCheckboxWx = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_wx, "field 'ivCheckboxWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCheckboxZfb = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_zfb, "field 'ivCheckboxZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDismiss = Utils.findRequiredViewAsType(source, R.id.ll_dismiss, "field 'llDismiss'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // target is nulled first, so a second unbind throws here and each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.ivCheckboxWx = null;
    target.llWx = null;
    target.ivCheckboxZfb = null;
    target.llZfb = null;
    target.tvSubmit = null;
    target.llDismiss = null;

    // Listeners are removed through the views stored in this binding, because the dialog fields
    // that also held them were nulled above.
    ivDismissView.setOnClickListener(null);
    ivDismissView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
