/*
 * The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. The two-argument constructor does the lookups and wires the submit click, and
 * unbind clears all of it.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

/**
 * Assigns ActivitySPPJ's views to its fields and forwards the submit click to onViewClicked.
 */
public class ActivitySPPJ_ViewBinding implements Unbinder {
  private ActivitySPPJ target;

  /**
   * Kept only so unbind can drop the listener set on this view.
   */
  private View tvSubmitView;

  @UiThread
  public ActivitySPPJ_ViewBinding(ActivitySPPJ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySPPJ_ViewBinding(final ActivitySPPJ target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or has another type; the quoted field name goes into the
    // exception message.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // one double tap sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySPPJ target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvGg = null;
    target.etContent = null;

    // Removing the listener stops the submit view from holding the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
