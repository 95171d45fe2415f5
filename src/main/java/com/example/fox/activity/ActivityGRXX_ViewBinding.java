/*
 * Connects an ActivityGRXX to its layout by looking up nine required view ids under a root view
 * and storing each in the activity's matching field. Clicks on four of those views, the head, sex
 * and phone frames and the submit button, all go to the single onViewClicked, which tells them
 * apart by view id. The four clickable views are also kept here, so unbind can remove their
 * listeners after it has cleared every field. unbind sets the target to null and throws if it is
 * called again.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityGRXX_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what turns a repeated unbind into an IllegalStateException.
   */
  private ActivityGRXX target;

  private View flHeadView;

  private View flSexView;

  private View flPhoneView;

  private View tvSubmitView;

  @UiThread
  public ActivityGRXX_ViewBinding(ActivityGRXX target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGRXX_ViewBinding(final ActivityGRXX target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    // Fails with an error naming ivHead if the id is absent or the view is not an
    // AppCompatImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    // Found untyped so the same View gets the listener, is cast into flHead and is saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.fl_head, "field 'flHead' and method 'onViewClicked'");
    target.flHead = Utils.castView(view, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    flHeadView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.fl_sex, "field 'flSex' and method 'onViewClicked'");
    target.flSex = Utils.castView(view, R.id.fl_sex, "field 'flSex'", FrameLayout.class);
    flSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    // flPhone clicks also reach onViewClicked; what happens then depends on that method's switch.
    view = Utils.findRequiredView(source, R.id.fl_phone, "field 'flPhone' and method 'onViewClicked'");
    target.flPhone = Utils.castView(view, R.id.fl_phone, "field 'flPhone'", FrameLayout.class);
    flPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    ActivityGRXX target = this.target;
    // Checked before anything is cleared, so a second call throws without touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.ivHead = null;
    target.flHead = null;
    target.etName = null;
    target.tvSex = null;
    target.flSex = null;
    target.tvPhone = null;
    target.flPhone = null;
    target.tvSubmit = null;

    // Uses the saved View references, because the activity fields pointing at these views were
    // nulled above.
    flHeadView.setOnClickListener(null);
    flHeadView = null;
    flSexView.setOnClickListener(null);
    flSexView = null;
    flPhoneView.setOnClickListener(null);
    flPhoneView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
