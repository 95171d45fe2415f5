/*
 * Connects FragmentSY to its inflated layout. The constructor finds each view by id, casts it and
 * stores it in the fragment's fields, then wires three header views to onViewClicked. unbind
 * reverses all of this and may be called only once.
 */
package com.example.fox.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.youth.banner.Banner;

public class FragmentSY_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FragmentSY target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View ivLanguageView;

  private View ivGwcView;

  private View tvSsView;

  @UiThread
  public FragmentSY_ViewBinding(final FragmentSY target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rbTj = Utils.findRequiredViewAsType(source, R.id.rb_tj, "field 'rbTj'", RadioButton.class);
    target.rbXl = Utils.findRequiredViewAsType(source, R.id.rb_xl, "field 'rbXl'", RadioButton.class);
    target.rbXp = Utils.findRequiredViewAsType(source, R.id.rb_xp, "field 'rbXp'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_Language, "field 'ivLanguage' and method 'onViewClicked'");
    target.ivLanguage = Utils.castView(view, R.id.iv_Language, "field 'ivLanguage'", ImageView.class);
    ivLanguageView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the rest to the fragment's
    // shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gwc, "field 'ivGwc' and method 'onViewClicked'");
    target.ivGwc = Utils.castView(view, R.id.iv_gwc, "field 'ivGwc'", ImageView.class);
    ivGwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ss, "field 'tvSs' and method 'onViewClicked'");
    target.tvSs = Utils.castView(view, R.id.tv_ss, "field 'tvSs'", TextView.class);
    tvSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSY target = this.target;
    // A second call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment holds no views after unbinding.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.banner = null;
    target.rbTj = null;
    target.rbXl = null;
    target.rbXp = null;
    target.rg = null;
    target.ivLanguage = null;
    target.ivGwc = null;
    target.tvSs = null;

    // Listeners are removed so these views stop calling into the fragment.
    ivLanguageView.setOnClickListener(null);
    ivLanguageView = null;
    ivGwcView.setOnClickListener(null);
    ivGwcView = null;
    tvSsView.setOnClickListener(null);
    tvSsView = null;
  }
}
