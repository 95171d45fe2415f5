/*
 * Assigns XHSPLBAdapter's seven annotated view fields from a row's root view and clears them again
 * on unbind. ButterKnife.bind in XHSPLBAdapter.convert creates one of these on every call, so the
 * fields are rewritten each time a row is bound.
 */
package com.example.fox.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;

public class XHSPLBAdapter_ViewBinding implements Unbinder {
    private XHSPLBAdapter target;

    @UiThread
    public XHSPLBAdapter_ViewBinding(XHSPLBAdapter target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, so the row layout
        // item_xh_splb must hold every one of these ids with matching view types.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvZkbl = Utils.findRequiredViewAsType(source, R.id.tv_zkbl, "field 'tvZkbl'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
        target.tvXhs = Utils.findRequiredViewAsType(source, R.id.tv_xhs, "field 'tvXhs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XHSPLBAdapter target = this.target;
        // A second unbind on the same instance throws, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvCost = null;
        target.tvZkbl = null;
        target.delete = null;
        target.tvXhs = null;
    }
}
