/*
 * Binds ActivityLogin's view fields and click handler. The constructor finds each view under
 * source, casts it to the field's type, and stores it on the activity. For the five clickable ids
 * it also installs a DebouncingOnClickListener that forwards to onViewClicked. It keeps its own
 * references to those clickable views so that unbind can later remove their listeners. unbind
 * clears every field and listener, and it can succeed only once.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ActivityLogin target;

  /**
   * Held separately from the activity's fields because unbind nulls those fields first and still
   * needs these views to detach their listeners.
   */
  private View tvLoginView;
  private View tvRegisterView;
  private View tvForgetPswdView;
  private View ivWxView;
  private View tvYhxyView;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted description is used in that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'etPswd'", EditText.class);
    // Looked up once and then cast separately, because the same view serves both as the tvLogin
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // Debouncing drops rapid repeated taps, so one quick double tap on login does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pswd, "field 'tvForgetPswd' and method 'onViewClicked'");
    target.tvForgetPswd = Utils.castView(view, R.id.tv_forget_pswd, "field 'tvForgetPswd'", TextView.class);
    tvForgetPswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No click listener is set for the checkbox here; ActivityLogin sets its checked-change
    // listener in initView.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    tvYhxyView = view;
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
    ActivityLogin target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPswd = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvForgetPswd = null;
    target.ivWx = null;
    target.checkbox = null;
    target.tvYhxy = null;

    // Listeners are removed so the views no longer hold references to the activity through the
    // forwarding listeners.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPswdView.setOnClickListener(null);
    tvForgetPswdView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
  }
}
