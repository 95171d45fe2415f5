/*
 * Connects DDLBAdapter's @BindView fields to the views inside one row, and can clear them again.
 * ButterKnife.bind(this, itemView) in DDLBAdapter.convert creates one of these per call, so the
 * fields end up pointing into the latest row bound. Every lookup is required, so a layout lacking
 * any of these ids fails immediately with an exception naming the field.
 */
package com.example.fox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;

public class DDLBAdapter_ViewBinding implements Unbinder {
  private DDLBAdapter target;

  @UiThread
  public DDLBAdapter_ViewBinding(DDLBAdapter target, View source) {
    this.target = target;

    target.tvDdbl = Utils.findRequiredViewAsType(source, R.id.tv_ddbl, "field 'tvDdbl'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYhMoney = Utils.findRequiredViewAsType(source, R.id.tv_yh_money, "field 'tvYhMoney'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDLBAdapter target = this.target;
    // unbind works once; a second call throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDdbl = null;
    target.tv_state = null;
    target.recyclerview = null;
    target.tvMoney = null;
    target.tvYhMoney = null;
    target.tv_text = null;
    target.tvText2 = null;
  }
}
