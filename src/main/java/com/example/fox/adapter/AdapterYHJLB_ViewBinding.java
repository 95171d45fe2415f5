/*
 * Connects an AdapterYHJLB to one row's views. The constructor finds six required views by id, fl
 * among them, and stores them in the adapter's fields, and unbind clears them.
 */
package com.example.fox.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;

public class AdapterYHJLB_ViewBinding implements Unbinder {
  private AdapterYHJLB target;

  @UiThread
  public AdapterYHJLB_ViewBinding(AdapterYHJLB target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field in quotes.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvKy = Utils.findRequiredViewAsType(source, R.id.tv_ky, "field 'tvKy'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterYHJLB target = this.target;
    // Clearing target on the first unbind makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvMs = null;
    target.tvKy = null;
    target.tvSj = null;
    target.tvSy = null;
    target.fl = null;
  }
}
