/*
 * Fills DDLBSonAdapter's five view fields from one goods row and sets them back to null on unbind.
 * DDLBSonAdapter.convert triggers a new binding for each row through ButterKnife.bind, which
 * leaves the fields on the last row bound. A missing id, or a view of another class, throws at
 * bind time with the field named in the message.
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

public class DDLBSonAdapter_ViewBinding implements Unbinder {
  private DDLBSonAdapter target;

  @UiThread
  public DDLBSonAdapter_ViewBinding(DDLBSonAdapter target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDLBSonAdapter target = this.target;
    // Guards against unbinding twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvGg = null;
    target.tvNumber = null;
  }
}
