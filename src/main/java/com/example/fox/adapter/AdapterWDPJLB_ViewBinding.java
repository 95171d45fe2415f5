/*
 * Connects an AdapterWDPJLB to one row's views. The constructor finds twelve required views by id,
 * including both picture grids and the two optional blocks, and writes them into the adapter's
 * fields. unbind sets the same twelve fields to null.
 */
package com.example.fox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;

public class AdapterWDPJLB_ViewBinding implements Unbinder {
  private AdapterWDPJLB target;

  @UiThread
  public AdapterWDPJLB_ViewBinding(AdapterWDPJLB target, View source) {
    this.target = target;

    // Every id must exist in the row layout with the stated type, or the lookup throws an error
    // naming the field in quotes. Adding a view field to the adapter needs a matching line here
    // and in unbind.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // recyclerview and rvZj are typed as RecyclerView so convert can give each its own layout
    // manager and adapter.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvZjpjContent = Utils.findRequiredViewAsType(source, R.id.tv_zjpj_content, "field 'tvZjpjContent'", TextView.class);
    target.llZjpjContent = Utils.findRequiredViewAsType(source, R.id.ll_zjpj_content, "field 'llZjpjContent'", LinearLayout.class);
    target.tvDphfContent = Utils.findRequiredViewAsType(source, R.id.tv_dphf_content, "field 'tvDphfContent'", TextView.class);
    target.llDphf = Utils.findRequiredViewAsType(source, R.id.ll_dphf, "field 'llDphf'", LinearLayout.class);
    target.tvZjpj = Utils.findRequiredViewAsType(source, R.id.tv_zjpj, "field 'tvZjpj'", TextView.class);
    target.rvZj = Utils.findRequiredViewAsType(source, R.id.rv_zj, "field 'rvZj'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterWDPJLB target = this.target;
    // Unbinding twice throws, since the first call drops the target reference before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.recyclerview = null;
    target.tvZjpjContent = null;
    target.llZjpjContent = null;
    target.tvDphfContent = null;
    target.llDphf = null;
    target.tvZjpj = null;
    target.rvZj = null;
  }
}
