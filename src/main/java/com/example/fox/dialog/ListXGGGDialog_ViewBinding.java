/*
 * Butter Knife binding for ListXGGGDialog. The constructor looks up nine views by id in the given
 * tree and stores them in the dialog's fields, and unbind sets the same fields back to null.
 * ButterKnife.bind(this, view) in the dialog reaches the two-argument constructor. The
 * one-argument form searches the window's decor view instead.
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

public class ListXGGGDialog_ViewBinding implements Unbinder {
  private ListXGGGDialog target;

  @UiThread
  public ListXGGGDialog_ViewBinding(ListXGGGDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListXGGGDialog_ViewBinding(ListXGGGDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the field description when the id is absent
    // or the view has another type, so the layout must contain all nine.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.flGmsl = Utils.findRequiredViewAsType(source, R.id.fl_gmsl, "field 'flGmsl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListXGGGDialog target = this.target;
    // A repeated unbind fails here because the first one cleared target.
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
  }
}
