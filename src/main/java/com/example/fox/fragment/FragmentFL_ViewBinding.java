/*
 * Butter Knife binding for FragmentFL. The constructor looks up the list and the refresh layout by
 * id and stores them in the fragment's fields; a missing view or a view of the wrong type fails
 * there.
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

public class FragmentFL_ViewBinding implements Unbinder {
  private FragmentFL target;

  @UiThread
  public FragmentFL_ViewBinding(FragmentFL target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFL target = this.target;
    // Unbinding is allowed only once, because the target is cleared right after this check. A
    // second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
