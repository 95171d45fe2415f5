/*
 * Binds ActivityRegister's fields and click handlers. The constructor finds each required view
 * under source, casts it and assigns it to the activity. The three clickable views get debouncing
 * listeners that call onViewClicked(View). unbind clears the fields and listeners and refuses to
 * run twice.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class ActivityRegister_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check at the top of unbind depends on it.
   */
  private ActivityRegister target;

  /**
   * References kept only so unbind can remove the click listeners.
   */
  private View tvYzmView;
  private View tvRegisterView;
  private View tvLoginView;

  @UiThread
  public ActivityRegister_ViewBinding(ActivityRegister target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegister_ViewBinding(final ActivityRegister target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // tv_yzm is both a field and a click target, so it is fetched once with findRequiredView and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    // Rapid repeat taps are dropped by the debouncing listener, which limits repeated code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'etPswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQrPswd = Utils.findRequiredViewAsType(source, R.id.et_qr_pswd, "field 'etQrPswd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegister target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.etPswd = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.etQrPswd = null;

    // Removing the listeners drops their references to the activity.
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
