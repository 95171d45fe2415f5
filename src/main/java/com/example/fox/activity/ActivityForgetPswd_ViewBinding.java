/*
 * Connects an ActivityForgetPswd to its layout by looking up each required view id under a root
 * view and storing the result in the activity's matching field. Clicks on three of those views are
 * routed to the activity's onViewClicked. Those three views are also kept here, so unbind can
 * remove their listeners after it has cleared every field. The target is set to null during
 * unbind, so unbind can run only once per binding.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityForgetPswd_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that is how a second unbind call is detected and rejected.
   */
  private ActivityForgetPswd target;

  /**
   * Kept so unbind can detach the click listener; the activity's own tvYzm field is cleared
   * separately.
   */
  private View tvYzmView;

  private View tvNextView;

  private View tvSubmitView;

  @UiThread
  public ActivityForgetPswd_ViewBinding(ActivityForgetPswd target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityForgetPswd_ViewBinding(final ActivityForgetPswd target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not an RxTitle; the quoted text names
    // the field in that error.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.tvTzsjhm = Utils.findRequiredViewAsType(source, R.id.tv_tzsjhm, "field 'tvTzsjhm'", TextView.class);
    target.tvSzxmm = Utils.findRequiredViewAsType(source, R.id.tv_szxmm, "field 'tvSzxmm'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // Looked up untyped first so the same View both receives the click listener and is cast into
    // tvYzm.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Same handler as tvYzm; onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTzsjhm = Utils.findRequiredViewAsType(source, R.id.ll_tzsjhm, "field 'llTzsjhm'", LinearLayout.class);
    target.etPswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'etPswd'", EditText.class);
    target.etQrPswd = Utils.findRequiredViewAsType(source, R.id.et_qr_pswd, "field 'etQrPswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSzxmm = Utils.findRequiredViewAsType(source, R.id.ll_szxmm, "field 'llSzxmm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityForgetPswd target = this.target;
    // Reads target into a local before nulling the field, so the fields can still be cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvTzsjhm = null;
    target.tvSzxmm = null;
    target.etPhone = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.tvNext = null;
    target.llTzsjhm = null;
    target.etPswd = null;
    target.etQrPswd = null;
    target.tvSubmit = null;
    target.llSzxmm = null;

    // Uses the saved View references, because the activity fields pointing at the same views were
    // already nulled above.
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
