/*
 * Binds ActivityGWC2's fields to views for ButterKnife. The constructor looks up each view by id
 * under a root view, casts it to the field's type and stores it on the activity. Three views
 * (del_goods, text_gwc, text_bj) also get debouncing click listeners that forward to
 * onViewClicked. unbind clears every field and listener and may run only once.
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

public class ActivityGWC2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ActivityGWC2 target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View delGoodsClick;
  private View textGwcClick;
  private View textBjClick;

  @UiThread
  public ActivityGWC2_ViewBinding(ActivityGWC2 gwc) {
    // The window's decor view is the root, so lookups cover the whole activity layout.
    this(gwc, gwc.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGWC2_ViewBinding(final ActivityGWC2 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw, with the quoted field name in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    target.goPay = Utils.findRequiredViewAsType(source, R.id.go_pay, "field 'goPay'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onViewClicked'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    delGoodsClick = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    // text_gwc is wired to the same handler even though onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.text_gwc, "field 'textGwc' and method 'onViewClicked'");
    target.textGwc = Utils.castView(view, R.id.text_gwc, "field 'textGwc'", TextView.class);
    textGwcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bj, "field 'textBj' and method 'onViewClicked'");
    target.textBj = Utils.castView(view, R.id.text_bj, "field 'textBj'", TextView.class);
    textBjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGWC2 target = this.target;
    // A second call fails here instead of silently doing nothing.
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

    // Removing the listeners drops their hold on the activity through the captured target.
    delGoodsClick.setOnClickListener(null);
    delGoodsClick = null;
    textGwcClick.setOnClickListener(null);
    textGwcClick = null;
    textBjClick.setOnClickListener(null);
    textBjClick = null;
  }
}
