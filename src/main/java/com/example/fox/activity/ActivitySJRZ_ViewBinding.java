/*
 * Finds an ActivitySJRZ's title bar and two text views in a view tree, and routes clicks on
 * tvSubmit to the activity's no-argument onViewClicked. The clicked view is also kept here so
 * unbind can detach its listener after nulling the activity's fields. unbind may run only once.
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

public class ActivitySJRZ_ViewBinding implements Unbinder {
  private ActivitySJRZ target;

  private View tvSubmitView;

  @UiThread
  public ActivitySJRZ_ViewBinding(ActivitySJRZ target) {
    // With no explicit source, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySJRZ_ViewBinding(final ActivitySJRZ target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySJRZ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvText = null;
    target.tvSubmit = null;

    // Detaching the listener drops its reference to the activity, held through the captured final
    // target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
