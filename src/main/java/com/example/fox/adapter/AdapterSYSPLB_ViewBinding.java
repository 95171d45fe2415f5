/*
 * Connects an AdapterSYSPLB to one row's views. The constructor looks up five required views by id
 * and stores them in the adapter's fields, and unbind clears them again.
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

public class AdapterSYSPLB_ViewBinding implements Unbinder {
  private AdapterSYSPLB target;

  @UiThread
  public AdapterSYSPLB_ViewBinding(AdapterSYSPLB target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.ivXx = Utils.findRequiredViewAsType(source, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'tvXh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSYSPLB target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivXx = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvXh = null;
  }
}
