/*
 * This is the ButterKnife binder for FragmentXH. It looks up six @BindView views by id and type
 * and routes clicks on iv_gwc to onViewClicked. unbind clears those fields and the click listener,
 * and it may run only once.
 */
package com.example.fox.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class FragmentXH_ViewBinding implements Unbinder {
  private FragmentXH target;

  private View ivGwcView;

  @UiThread
  public FragmentXH_ViewBinding(final FragmentXH target, View source) {
    this.target = target;

    View view;
    target.rbXl = Utils.findRequiredViewAsType(source, R.id.rb_xl, "field 'rbXl'", RadioButton.class);
    target.rbXp = Utils.findRequiredViewAsType(source, R.id.rb_xp, "field 'rbXp'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // The cart view is both a field and a click target, so it is looked up once, cast for the
    // field, and kept in ivGwcView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_gwc, "field 'ivGwc' and method 'onViewClicked'");
    target.ivGwc = Utils.castView(view, R.id.iv_gwc, "field 'ivGwc'", ImageView.class);
    ivGwcView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentXH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbXl = null;
    target.rbXp = null;
    target.rg = null;
    target.flContainer = null;
    target.ivGwc = null;
    target.etSs = null;

    // Clearing the listener drops the anonymous class's reference to target along with the view
    // reference.
    ivGwcView.setOnClickListener(null);
    ivGwcView = null;
  }
}
