/*
 * Connects ListDialogFLPLSX to its inflated views. It looks up the title, the list and both
 * buttons by id, stores them in the dialog's fields, and routes taps on cancel and confirm to
 * onViewClicked(). unbind() undoes this once, clearing the fields and both click listeners; a
 * second call throws.
 */
package com.example.fox.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class ListDialogFLPLSX_ViewBinding implements Unbinder {
  private ListDialogFLPLSX target;

  private View cancleView;
  private View confirmView;

  @UiThread
  public ListDialogFLPLSX_ViewBinding(ListDialogFLPLSX dialog) {
    // Searches from the window's decor view, so the dialog's content must already be set for the
    // required lookups to succeed.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ListDialogFLPLSX_ViewBinding(final ListDialogFLPLSX target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancleView = view;
    // The debouncing listener drops further taps until the main thread re-enables clicks, so a
    // double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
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
    ListDialogFLPLSX target = this.target;
    // target is set to null just below, so this check makes a second unbind() fail at once instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvCancle = null;
    target.tvConfirm = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
