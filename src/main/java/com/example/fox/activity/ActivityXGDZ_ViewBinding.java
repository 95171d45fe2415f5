/*
 * Connects ActivityXGDZ's views to its annotated fields and sends clicks on tv_address, tv_save
 * and tv_delete to onViewClicked. unbind undoes all of this. The constructor looks up each id
 * under the given root and casts it, and it fails with the quoted field description if a view is
 * missing or of the wrong type. The three clickable views are also kept here, so unbind can detach
 * their listeners after clearing the target's fields.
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

public class ActivityXGDZ_ViewBinding implements Unbinder {
  private ActivityXGDZ target;

  private View tvAddressView;

  private View tvSaveView;

  private View tvDeleteView;

  @UiThread
  public ActivityXGDZ_ViewBinding(ActivityXGDZ target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXGDZ_ViewBinding(final ActivityXGDZ target, View source) {
    this.target = target;

    // Reused for each clickable view. The raw view is stored before casting so its listener can be
    // attached now and removed later.
    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked. The
    // view is passed on so the switch can tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    ActivityXGDZ target = this.target;
    // target is nulled by the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etXxdz = null;
    target.tvSave = null;
    target.tvDelete = null;

    // Removing the listeners drops the references the anonymous classes hold to the activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
