/*
 * Connects ActivitySPXQ's annotated fields to views looked up by id, hooks eight of those views to
 * its onViewClicked handler, and undoes all of it in unbind. ButterKnife's Utils throws when a
 * required id is missing or has the wrong type, and the message names the field. Clickable views
 * are also kept in private fields so unbind can detach their listeners. unbind may run only once,
 * because it nulls target and refuses a second call.
 */
package com.example.fox.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public class ActivitySPXQ_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private ActivitySPXQ target;

    /**
     * Stored separately from the target's fields so their listeners can still be removed in unbind
     * after those fields are nulled.
     */
    private View backClickView;
    private View gwcClickView;
    private View yxhClickView;
    private View llYxClickView;
    private View ckqbClickView;
    private View flDpClickView;
    private View jrgwcClickView;
    private View ljgmClickView;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set
     * before this runs; otherwise the required lookups throw.
     */
    @UiThread
    public ActivitySPXQ_ViewBinding(ActivitySPXQ target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * For each clickable id the view is found once, cast to the field's type, stored for unbind,
     * and given a listener; other ids are found and cast in a single call.
     */
    @UiThread
    public ActivitySPXQ_ViewBinding(final ActivitySPXQ target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // findRequiredView followed by castView keeps the raw View for the listener and the stored
        // reference; the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backClickView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks and forwards the rest through
        // doClick. Every listener here calls the same onViewClicked, so the activity tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gwc, "field 'ivGwc' and method 'onViewClicked'");
        target.ivGwc = Utils.castView(view, R.id.iv_gwc, "field 'ivGwc'", ImageView.class);
        this.gwcClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // No listener is attached here, so the view is looked up and cast in one step and only the
        // target field keeps it.
        target.yaopingSousuo = Utils.findRequiredViewAsType(source, R.id.yaoping_sousuo, "field 'yaopingSousuo'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yxh, "field 'tvYxh' and method 'onViewClicked'");
        target.tvYxh = Utils.castView(view, R.id.tv_yxh, "field 'tvYxh'", TextView.class);
        this.yxhClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
        target.tvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tvYx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yx, "field 'llYx' and method 'onViewClicked'");
        target.llYx = Utils.castView(view, R.id.ll_yx, "field 'llYx'", LinearLayout.class);
        this.llYxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPjs = Utils.findRequiredViewAsType(source, R.id.tv_pjs, "field 'tvPjs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ckqb, "field 'tvCkqb' and method 'onViewClicked'");
        target.tvCkqb = Utils.castView(view, R.id.tv_ckqb, "field 'tvCkqb'", TextView.class);
        this.ckqbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
        target.tvJrdp = Utils.findRequiredViewAsType(source, R.id.tv_jrdp, "field 'tvJrdp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_dp, "field 'flDp' and method 'onViewClicked'");
        target.flDp = Utils.castView(view, R.id.fl_dp, "field 'flDp'", FrameLayout.class);
        this.flDpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_jrgwc, "field 'tvJrgwc' and method 'onViewClicked'");
        target.tvJrgwc = Utils.castView(view, R.id.tv_jrgwc, "field 'tvJrgwc'", TextView.class);
        this.jrgwcClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ljgm, "field 'tvLjgm' and method 'onViewClicked'");
        target.tvLjgm = Utils.castView(view, R.id.tv_ljgm, "field 'tvLjgm'", TextView.class);
        this.ljgmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvZkbl = Utils.findRequiredViewAsType(source, R.id.tv_zkbl, "field 'tvZkbl'", TextView.class);
        target.tvInfos = Utils.findRequiredViewAsType(source, R.id.tv_infos, "field 'tvInfos'", TextView.class);
        target.llPjst = Utils.findRequiredViewAsType(source, R.id.ll_pjst, "field 'llPjst'", LinearLayout.class);
        target.tvSxkx = Utils.findRequiredViewAsType(source, R.id.tv_sxkx, "field 'tvSxkx'", TextView.class);
        target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySPXQ target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the cleanup makes any repeated call hit the exception above
        // instead of running the cleanup twice.
        this.target = null;

        // After this, any later use of a bound field in ActivitySPXQ, such as in a network
        // callback, sees null.
        target.banner = null;
        target.ivBack = null;
        target.ivGwc = null;
        target.yaopingSousuo = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appbar = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvCost = null;
        target.tvYxh = null;
        target.tvYs = null;
        target.tvYx = null;
        target.llYx = null;
        target.tvPjs = null;
        target.tvCkqb = null;
        target.tvContent = null;
        target.llPj = null;
        target.ivAvatar = null;
        target.tvDpName = null;
        target.tvJrdp = null;
        target.flDp = null;
        target.ivTx = null;
        target.tvName = null;
        target.mainContent = null;
        target.tvJrgwc = null;
        target.tvLjgm = null;
        target.tvZkbl = null;
        target.tvInfos = null;
        target.llPjst = null;
        target.tvSxkx = null;
        target.tvYf = null;

        // Each listener is removed before the stored view is released, so the views stop holding
        // the anonymous listeners that reference the activity.
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
        this.gwcClickView.setOnClickListener(null);
        this.gwcClickView = null;
        this.yxhClickView.setOnClickListener(null);
        this.yxhClickView = null;
        this.llYxClickView.setOnClickListener(null);
        this.llYxClickView = null;
        this.ckqbClickView.setOnClickListener(null);
        this.ckqbClickView = null;
        this.flDpClickView.setOnClickListener(null);
        this.flDpClickView = null;
        this.jrgwcClickView.setOnClickListener(null);
        this.jrgwcClickView = null;
        this.ljgmClickView.setOnClickListener(null);
        this.ljgmClickView = null;
    }
}
