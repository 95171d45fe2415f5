/*
 * Unlike the activity bindings, there is only the two-argument constructor, so the caller passes
 * the row view to search. It sets twelve fields, exactly the twelve that unbind clears. No
 * listeners are attached here.
 */
package com.example.fox.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;

/**
 * Assigns the views of one item_shopcat_product row to GridAdapter's fields. Each view must exist
 * with the expected type, or the lookup throws.
 */
public class GridAdapter_ViewBinding implements Unbinder {
  private GridAdapter target;

  /**
   * All lookups search within source, the inflated row.
   */
  @UiThread
  public GridAdapter_ViewBinding(GridAdapter target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception thrown when the view is missing or has
    // another type.
    target.singleCheckBox = Utils.findRequiredViewAsType(source, R.id.single_checkBox, "field 'singleCheckBox'", CheckBox.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
    target.goodsData = Utils.findRequiredViewAsType(source, R.id.goods_data, "field 'goodsData'", LinearLayout.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_Num, "field 'goodsNum'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.increaseGoodsNum = Utils.findRequiredViewAsType(source, R.id.increase_goods_Num, "field 'increaseGoodsNum'", TextView.class);
    target.reduceGoodsNum = Utils.findRequiredViewAsType(source, R.id.reduce_goodsNum, "field 'reduceGoodsNum'", TextView.class);
    // The field name differs from the id; the message uses the field name.
    target.goodsIvImgXj = Utils.findRequiredViewAsType(source, R.id.iv_img_xj, "field 'goodsIvImgXj'", ImageView.class);
    target.goodsGg = Utils.findRequiredViewAsType(source, R.id.goods_gg, "field 'goodsGg'", TextView.class);
    // The message must match the field name as written, underscore included.
    target.ll_spxq = Utils.findRequiredViewAsType(source, R.id.ll_spxq, "field 'll_spxq'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the adapter holds no row views after unbind.
    target.singleCheckBox = null;
    target.goodsImage = null;
    target.goodsData = null;
    target.goodsNum = null;
    target.goodsPrice = null;
    target.goodsName = null;
    target.increaseGoodsNum = null;
    target.reduceGoodsNum = null;
    target.goodsIvImgXj = null;
    target.goodsGg = null;
    target.ll_spxq = null;
    target.tvDelete = null;
  }
}
