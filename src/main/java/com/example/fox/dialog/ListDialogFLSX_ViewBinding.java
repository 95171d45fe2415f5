/*
 * Connects the views of a ListDialogFLSX dialog to its fields. Clicks on four of those views go to
 * the dialog's single onViewClicked handler. The constructor looks up each required view by id in
 * the source tree and stores it in the target's field. For each clickable view it also keeps its
 * own reference, so unbind can detach the listener later.
 */
package com.example.fox.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;

public class ListDialogFLSX_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled. unbind nulls this reference, which is how a repeated unbind is
   * detected.
   */
  private ListDialogFLSX target;

  /**
   * Kept only so unbind can remove the click listener, as are the next three view fields.
   */
  private View tvCancleView;

  private View tvConfirmView;

  private View tvDismissView;

  private View flPlView;

  @UiThread
  public ListDialogFLSX_ViewBinding(ListDialogFLSX target) {
    // Searches the dialog window's decor view, so the dialog's window must already hold its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListDialogFLSX_ViewBinding(final ListDialogFLSX target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a layout without it fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // The debouncing listener ignores a quick repeat click. All four clickable views forward to
    // the same onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onViewClicked'");
    target.tvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    tvDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvPl, rvJg, etDj and etGj are plain fields with no listener, so unbind keeps no separate
    // reference for them.
    target.rvPl = Utils.findRequiredViewAsType(source, R.id.rv_pl, "field 'rvPl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_pl, "field 'flPl' and method 'onViewClicked'");
    target.flPl = Utils.castView(view, R.id.fl_pl, "field 'flPl'", FrameLayout.class);
    flPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvJg = Utils.findRequiredViewAsType(source, R.id.rv_jg, "field 'rvJg'", RecyclerView.class);
    target.etDj = Utils.findRequiredViewAsType(source, R.id.et_dj, "field 'etDj'", EditText.class);
    target.etGj = Utils.findRequiredViewAsType(source, R.id.et_gj, "field 'etGj'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialogFLSX target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvDismiss = null;
    target.rvPl = null;
    target.flPl = null;
    target.rvJg = null;
    target.etDj = null;
    target.etGj = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the dialog.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDismissView.setOnClickListener(null);
    tvDismissView = null;
    flPlView.setOnClickListener(null);
    flPlView = null;
  }
}
