/*
 * Binds FragmentDDLB's list and swipe layout by id when constructed, and sets both back to null in
 * unbind, which throws if called again.
 */
package com.example.fox.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fox.R;

/**
 * Butter Knife binding for FragmentDDLB; it holds the fragment only until unbind clears it.
 */
public class FragmentDDLB_ViewBinding implements Unbinder {
  private FragmentDDLB target;

  @UiThread
  public FragmentDDLB_ViewBinding(FragmentDDLB target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field's name in its
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDDLB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
