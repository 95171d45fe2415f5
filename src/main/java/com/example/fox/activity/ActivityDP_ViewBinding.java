/*
 * Connects an ActivityDP instance to its layout. The constructor looks up each required view in
 * the source view, casts it to the field's widget type and stores it on the activity. Four of
 * those views (back, ss, gz, sjxq) get click listeners that all forward to the activity's single
 * onViewClicked. Those four are also kept here so unbind can detach their listeners. unbind works
 * once, after which the activity's bound fields and this binder's view references are all null.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class ActivityDP_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how a second unbind
   * call is detected.
   */
  private ActivityDP target;

  /**
   * Held only so unbind can remove the click listener from the back view; the other three view
   * fields serve the same purpose for their own views.
   */
  private View backView;

  private View ssView;

  private View gzView;

  private View sjxqView;

  @UiThread
  public ActivityDP_ViewBinding(ActivityDP target) {
    // Binds against the window's decor view, so the required-view lookups only succeed once the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDP_ViewBinding(final ActivityDP target, View source) {
    this.target = target;

    View view;
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // findRequiredView throws IllegalStateException naming the field if the id is absent from the
    // source; castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that follows another before the main thread has moved
    // on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ss, "field 'tvSs' and method 'onViewClicked'");
    target.tvSs = Utils.castView(view, R.id.tv_ss, "field 'tvSs'", TextView.class);
    ssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tvGz' and method 'onViewClicked'");
    target.tvGz = Utils.castView(view, R.id.tv_gz, "field 'tvGz'", TextView.class);
    gzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbQbbb = Utils.findRequiredViewAsType(source, R.id.rb_qbbb, "field 'rbQbbb'", RadioButton.class);
    target.rbXptj = Utils.findRequiredViewAsType(source, R.id.rb_xptj, "field 'rbXptj'", RadioButton.class);
    target.rbXlzj = Utils.findRequiredViewAsType(source, R.id.rb_xlzj, "field 'rbXlzj'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_sjxq, "field 'tvSjxq' and method 'onViewClicked'");
    target.tvSjxq = Utils.castView(view, R.id.tv_sjxq, "field 'tvSjxq'", TextView.class);
    sjxqView = view;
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
    ActivityDP target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-null view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rg = null;
    target.ivBack = null;
    target.tvSs = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvGz = null;
    target.rbQbbb = null;
    target.rbXptj = null;
    target.rbXlzj = null;
    target.tvSjxq = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    ssView.setOnClickListener(null);
    ssView = null;
    gzView.setOnClickListener(null);
    gzView = null;
    sjxqView.setOnClickListener(null);
    sjxqView = null;
  }
}
