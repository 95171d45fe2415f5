/*
 * Binds FragmentYHJ to its layout with ButterKnife: the constructor finds the RecyclerView and
 * SwipeRefreshLayout in source by id and throws if either is missing or of another type, and
 * unbind clears both fields again.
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

public class FragmentYHJ_ViewBinding implements Unbinder {
  private FragmentYHJ target;

  @UiThread
  public FragmentYHJ_ViewBinding(FragmentYHJ target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentYHJ target = this.target;
    // Because target is cleared first, unbind works once and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
