/*
 * Butter Knife binding that fills ListSXDialog's view fields by id from a view tree and nulls them
 * again in unbind. ButterKnife.bind(this, view) in the dialog reaches the two-argument
 * constructor. The one-argument form searches the window's decor view instead. No listeners are
 * attached here, so unbind only clears fields.
 */
package com.example.fox.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.example.mylibrary.AmountView;

public class ListSXDialog_ViewBinding implements Unbinder {
  private ListSXDialog target;

  @UiThread
  public ListSXDialog_ViewBinding(ListSXDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListSXDialog_ViewBinding(ListSXDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // class, so the bound layout must contain all ten ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.flGmsl = Utils.findRequiredViewAsType(source, R.id.fl_gmsl, "field 'flGmsl'", FrameLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSXDialog target = this.target;
    // A second call fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvMoney = null;
    target.tv_gg = null;
    target.mRecyclerView = null;
    target.tv_kc = null;
    target.mAmountView = null;
    target.tv_submit = null;
    target.ivFinish = null;
    target.flGmsl = null;
    target.fl = null;
  }
}
