/*
 * Connects ShareDialog's three fields to the views in its layout and sends their clicks to
 * onViewClicked. Unbinding clears those fields and the click handlers.
 */
package com.example.fox.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View llWxView;
  private View llWxpyqView;
  private View tvDismissView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Without a view given, the lookup starts at the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    // The debouncing wrapper drops a second click that arrives within the same frame, so one quick
    // double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxpyq, "field 'llWxpyq' and method 'onViewClicked'");
    target.llWxpyq = Utils.castView(view, R.id.ll_wxpyq, "field 'llWxpyq'", LinearLayout.class);
    llWxpyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onViewClicked'");
    target.tvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    tvDismissView = view;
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
    ShareDialog target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWx = null;
    target.llWxpyq = null;
    target.tvDismiss = null;

    // The views are kept so their click handlers can be removed here and do not keep the dialog
    // reachable.
    llWxView.setOnClickListener(null);
    llWxView = null;
    llWxpyqView.setOnClickListener(null);
    llWxpyqView = null;
    tvDismissView.setOnClickListener(null);
    tvDismissView = null;
  }
}
