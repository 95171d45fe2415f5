/*
 * Looks up the password form's views under a root view and assigns them to ActivityXGMM's fields.
 * It wires tv_submit to the no-argument onViewClicked, and unbind reverses all of this. A missing
 * view or a view of the wrong type fails with the quoted field description.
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
import com.vondear.rxui.view.RxTitle;

public class ActivityXGMM_ViewBinding implements Unbinder {
  private ActivityXGMM target;

  private View tvSubmitView;

  @UiThread
  public ActivityXGMM_ViewBinding(ActivityXGMM target) {
    // The decor view root covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXGMM_ViewBinding(final ActivityXGMM target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.etJmm = Utils.findRequiredViewAsType(source, R.id.et_jmm, "field 'etJmm'", EditText.class);
    target.etXmm = Utils.findRequiredViewAsType(source, R.id.et_xmm, "field 'etXmm'", EditText.class);
    target.etQrXmm = Utils.findRequiredViewAsType(source, R.id.et_qr_xmm, "field 'etQrXmm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    tvSubmitView = view;
    // Rapid repeat taps are filtered before they reach onViewClicked, which limits duplicate
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXGMM target = this.target;
    // The first call nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.etJmm = null;
    target.etXmm = null;
    target.etQrXmm = null;
    target.tvSubmit = null;

    // Detaching the listener releases its reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
