/*
 * Looks up every view field of an ActivityWDDD by id and clears them again in unbind. Each lookup
 * throws if the id is missing or the view has another type, so the layout must contain all ten
 * ids. No listeners are attached here, so unbind only has to null fields.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.google.android.material.tabs.TabLayout;
import com.vondear.rxui.view.RxTitle;

public class ActivityWDDD_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as used.
   */
  private ActivityWDDD target;

  @UiThread
  public ActivityWDDD_ViewBinding(ActivityWDDD target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWDDD_ViewBinding(ActivityWDDD target, View source) {
    this.target = target;

    // Order of lookups does not matter; any single failure aborts the constructor before later
    // fields are set.
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'rxTitle'", RxTitle.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rbQb = Utils.findRequiredViewAsType(source, R.id.rb_qb, "field 'rbQb'", RadioButton.class);
    target.rbDfk = Utils.findRequiredViewAsType(source, R.id.rb_dfk, "field 'rbDfk'", RadioButton.class);
    target.rbDfh = Utils.findRequiredViewAsType(source, R.id.rb_dfh, "field 'rbDfh'", RadioButton.class);
    target.rbDsh = Utils.findRequiredViewAsType(source, R.id.rb_dsh, "field 'rbDsh'", RadioButton.class);
    target.rbDpj = Utils.findRequiredViewAsType(source, R.id.rb_dpj, "field 'rbDpj'", RadioButton.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.slidingViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWDDD target = this.target;
    // Calling unbind twice throws rather than clearing fields of a target already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbinding.
    target.rxTitle = null;
    target.flContainer = null;
    target.rg = null;
    target.rbQb = null;
    target.rbDfk = null;
    target.rbDfh = null;
    target.rbDsh = null;
    target.rbDpj = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
