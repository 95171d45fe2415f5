/*
 * Fills DDXQLBAdapter's six view fields from one detail row, including the evaluate button tv_pj,
 * and sets them back to null on unbind. A binding happens once per convert through
 * ButterKnife.bind. Every lookup is required, so a row layout without one of these ids, or with a
 * view of a different class, throws while binding.
 */
package com.example.fox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;

public class DDXQLBAdapter_ViewBinding implements Unbinder {
  private DDXQLBAdapter target;

  @UiThread
  public DDXQLBAdapter_ViewBinding(DDXQLBAdapter target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDXQLBAdapter target = this.target;
    // Clearing target first makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvGg = null;
    target.tvNumber = null;
    target.tvPj = null;
  }
}
