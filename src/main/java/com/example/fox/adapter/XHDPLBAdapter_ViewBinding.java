/*
 * Connects four row views of an XHDPLBAdapter to its fields and later detaches them: the
 * constructor looks each view up by id in the given root view and stores it on the target, and
 * unbind clears both the target reference and those fields.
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

public class XHDPLBAdapter_ViewBinding implements Unbinder {
    private XHDPLBAdapter target;

    @UiThread
    public XHDPLBAdapter_ViewBinding(XHDPLBAdapter target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class, so the
        // root view must contain all four ids with matching view types.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJrdp = Utils.findRequiredViewAsType(source, R.id.tv_jrdp, "field 'tvJrdp'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XHDPLBAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvJrdp = null;
        target.delete = null;
    }
}
