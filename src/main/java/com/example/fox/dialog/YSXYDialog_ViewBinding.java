/*
 * Binds the agreement dialog's title, content and login text views when constructed, and clears
 * them in unbind, which may run only once.
 */
package com.example.fox.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;

/**
 * Assigns the agreement dialog's views to its fields. Each view must exist with the expected
 * type, or the lookup throws.
 */
public class YSXYDialog_ViewBinding implements Unbinder {
  private YSXYDialog target;

  @UiThread
  public YSXYDialog_ViewBinding(YSXYDialog target, View source) {
    this.target = target;

    // Each view is looked up by id in source; the quoted field name appears in the exception when
    // the view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YSXYDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvLogin = null;
  }
}
