/*
 * Butter Knife binding for FragmentSP. It fills the refresh layout, the list and the text view
 * from the inflated layout, and routes clicks on that text view to onViewClicked. unbind clears
 * the fields and the click listener, and may run only once.
 */
package com.example.fox.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class FragmentSP_ViewBinding implements Unbinder {
  private FragmentSP target;

  /**
   * The clicked view is kept so unbind can remove its listener even after the fragment's field is
   * nulled.
   */
  private View tvWdzjView;

  @UiThread
  public FragmentSP_ViewBinding(final FragmentSP target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wdzj, "field 'tvWdzj' and method 'onViewClicked'");
    target.tvWdzj = Utils.castView(view, R.id.tv_wdzj, "field 'tvWdzj'", TextView.class);
    tvWdzjView = view;
    // Butter Knife's debouncing listener drops a click that follows too closely after another, so
    // the screen cannot be opened twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSP target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvWdzj = null;

    // Removing the listener drops the view's reference to this binding and, through it, to the
    // fragment.
    tvWdzjView.setOnClickListener(null);
    tvWdzjView = null;
  }
}
