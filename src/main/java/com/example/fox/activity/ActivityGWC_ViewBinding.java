/*
 * Wires ActivityGWC's view fields to views found by id under a root view, and routes taps on three
 * of those views to the activity's onViewClicked. It keeps those three views in fields so that
 * unbind can detach their listeners. The constructor does every lookup at once and throws an
 * exception naming the field if an id is missing or its view has the wrong type. unbind reverses
 * all of this and may run only once.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class ActivityGWC_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards means the bindings are already cleared.
   */
  private ActivityGWC target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View delGoodsClickView;

  private View textGwcClickView;

  private View textBjClickView;

  @UiThread
  public ActivityGWC_ViewBinding(ActivityGWC target) {
    // With no root given, lookups search the whole window through its decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGWC_ViewBinding(final ActivityGWC target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    target.goPay = Utils.findRequiredViewAsType(source, R.id.go_pay, "field 'goPay'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the untyped view is also needed for the listener and for delGoodsClickView.
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onViewClicked'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    delGoodsClickView = view;
    // Each tap passes the clicked view to onViewClicked, so that method must tell the three
    // sources apart from the view it receives. The debouncing listener drops a repeat tap that
    // arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_gwc, "field 'textGwc' and method 'onViewClicked'");
    target.textGwc = Utils.castView(view, R.id.text_gwc, "field 'textGwc'", TextView.class);
    textGwcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bj, "field 'textBj' and method 'onViewClicked'");
    target.textBj = Utils.castView(view, R.id.text_bj, "field 'textBj'", TextView.class);
    textBjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups without listeners resume here, so these views need nothing extra in unbind
    // beyond nulling the field.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGWC target = this.target;
    // A second unbind call throws here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.allCheckBox = null;
    target.goPay = null;
    target.orderInfo = null;
    target.delGoods = null;
    target.shareInfo = null;
    target.llCart = null;
    target.textGwc = null;
    target.textBj = null;
    target.ll = null;
    target.swipeRefresh = null;
    target.ivBack = null;

    // Removing each listener releases the anonymous listener, which holds the activity, from a
    // view that may outlive it.
    delGoodsClickView.setOnClickListener(null);
    delGoodsClickView = null;
    textGwcClickView.setOnClickListener(null);
    textGwcClickView = null;
    textBjClickView.setOnClickListener(null);
    textBjClickView = null;
  }
}
