/*
 * Connects ActivityCDXQ's annotated fields and click methods to views found in a source view, and
 * undoes that in unbind. The constructor looks up each id, casts the view to the field type and
 * stores it. It also keeps the two clickable views so unbind can remove their listeners. unbind
 * clears target first, so a second call throws.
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

public class ActivityCDXQ_ViewBinding implements Unbinder {
  private ActivityCDXQ target;

  private View tvDzView;

  private View flVideoView;

  @UiThread
  public ActivityCDXQ_ViewBinding(ActivityCDXQ target) {
    // Uses the window's decor view as the source, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCDXQ_ViewBinding(final ActivityCDXQ target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed forms throw when an id is missing or has the wrong type, so a
    // layout mismatch fails at bind time.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_dz, "field 'tvDz', method 'onViewClicked', and method 'onViewClicked'");
    target.tvDz = Utils.castView(view, R.id.tv_dz, "field 'tvDz'", TextView.class);
    tvDzView = view;
    // Each tap on tv_dz first calls the empty onViewClicked() and then onViewClicked(View).
    // DebouncingOnClickListener ignores further clicks until the current one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'onViewClicked'");
    target.flVideo = Utils.castView(view, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    flVideoView = view;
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
    ActivityCDXQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvDz = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivImg = null;
    target.ivVideo = null;
    target.tvTime = null;
    target.flVideo = null;

    tvDzView.setOnClickListener(null);
    tvDzView = null;
    flVideoView.setOnClickListener(null);
    flVideoView = null;
  }
}
