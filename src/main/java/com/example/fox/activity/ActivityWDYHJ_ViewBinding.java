/*
 * Assigns the container, the radio group, its four buttons and the title bar of an ActivityWDYHJ
 * from a root view by id, checking each for presence and type. unbind later nulls all seven fields
 * and drops the target, so a repeated call throws IllegalStateException. The one-argument
 * constructor takes the root from the activity's window.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.vondear.rxui.view.RxTitle;

public class ActivityWDYHJ_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind.
   */
  private ActivityWDYHJ target;

  @UiThread
  public ActivityWDYHJ_ViewBinding(ActivityWDYHJ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDYHJ_ViewBinding(ActivityWDYHJ target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rbQb = Utils.findRequiredViewAsType(source, R.id.rb_qb, "field 'rbQb'", RadioButton.class);
    target.rbWsy = Utils.findRequiredViewAsType(source, R.id.rb_wsy, "field 'rbWsy'", RadioButton.class);
    target.rbYsh = Utils.findRequiredViewAsType(source, R.id.rb_ysh, "field 'rbYsh'", RadioButton.class);
    target.rbYgq = Utils.findRequiredViewAsType(source, R.id.rb_ygq, "field 'rbYgq'", RadioButton.class);
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWDYHJ target = this.target;
    // Refuses a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rg = null;
    target.rbQb = null;
    target.rbWsy = null;
    target.rbYsh = null;
    target.rbYgq = null;
    target.rxTitle = null;
  }
}
