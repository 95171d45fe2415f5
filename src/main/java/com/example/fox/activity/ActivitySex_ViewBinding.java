/*
 * Wires an ActivitySex's view fields and clicks to its layout, and undoes that wiring in unbind.
 * The constructor fills each field on the target by id. For the two choice frames and the submit
 * text it also keeps the view and installs a listener that forwards the click to
 * target.onViewClicked. unbind may run once, leaving the target's fields null and the three
 * listeners removed.
 */
package com.example.fox.activity;

import android.view.View;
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

public class ActivitySex_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to detect a second call.
   */
  private ActivitySex target;

  /**
   * Held only so unbind can detach the listener after the target's own field is cleared.
   */
  private View flGirlClickView;

  private View flBoyClickView;

  private View tvSubmitClickView;

  @UiThread
  public ActivitySex_ViewBinding(ActivitySex target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySex_ViewBinding(final ActivitySex target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // FrameLayout; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.fl_girl, "field 'flGirl' and method 'onViewClicked'");
    target.flGirl = Utils.castView(view, R.id.fl_girl, "field 'flGirl'", FrameLayout.class);
    flGirlClickView = view;
    // The debouncing listener drops a click that arrives before the previous one is reset on the
    // next frame, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_boy, "field 'flBoy' and method 'onViewClicked'");
    target.flBoy = Utils.castView(view, R.id.fl_boy, "field 'flBoy'", FrameLayout.class);
    flBoyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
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
    ActivitySex target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivGirl = null;
    target.tvGirl = null;
    target.flGirl = null;
    target.ivBoy = null;
    target.tvBoy = null;
    target.flBoy = null;
    target.tvSubmit = null;

    // Removing the listeners drops their reference to the target, so these views no longer hold
    // the activity.
    flGirlClickView.setOnClickListener(null);
    flGirlClickView = null;
    flBoyClickView.setOnClickListener(null);
    flBoyClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
