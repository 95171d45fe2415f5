/*
 * Shows a paged list of coupons fetched from HttpUrl.COUPONLIST and lets the user claim one by
 * tapping it. The first page is requested from a runnable posted in initView, and later pages come
 * from the adapter's load-more callback. Each trigger sets the page and isRefresh fields, which
 * setData or setDataFail reads when the response arrives. Tapping an item whose istrue is "1"
 * posts its cou_id to HttpUrl.ADDCOUPONUSER. On success the item is marked "2" and its row
 * redrawn, so a second tap sends no request.
 */
package com.example.fox.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.adapter.AdapterYHJLB;
import com.example.fox.bean.ApiYHJLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领取优惠券
 */
public class ActivityLQYHJ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    AdapterYHJLB mAdapter;

    /**
     * The page to request next: it starts at 1, a refresh resets it to 1, and load-more raises it.
     */
    int page = 1;
    /**
     * A response with fewer items than this ends paging.
     */
    int PAGE_SIZE = 10;
    /**
     * Tells the response handlers whether to replace the list or append to it.
     */
    boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lqyhj;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The pull gesture is off, so the spinner appears only when it is set programmatically for
        // the first load.
        mSwipeRefreshLayout.setEnabled(false);
        initAdapter();
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                data();
            }
        });
    }

    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // isRefresh is read from the field when the response arrives.
        HttpHelper.obtain().post(mContext, HttpUrl.COUPONLIST, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                List<ApiYHJLB> list = JSON.parseArray(bean.getData(), ApiYHJLB.class);
                setData(isRefresh, list);
            }
        });
    }

    //添加用户领取优惠券
    private void addcouponuser(final ApiYHJLB item, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("cou_id", item.getCou_id());
        HttpHelper.obtain().post(mContext, HttpUrl.ADDCOUPONUSER, map, true, true, new HttpCallback<BaseBean>() {
            // A failed claim is ignored, so the item keeps istrue "1" and can be tapped again.
            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The item is changed in place and passed back at the same position, so only that
                // row is redrawn with its claimed state. The server's message becomes the toast
                // text.
                item.setIstrue("2");
                mAdapter.setData(position, item);
                RxToast.showToast(bean.getMsg());
            }
        });
    }

    private void initAdapter() {
        mAdapter = new AdapterYHJLB(1);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and blocks load-more until setData re-enables it
                // for a non-empty first page.
                page = 1;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        data();
                    }
                }, 1000);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request and lowered again on failure, so a retry asks
                // for the same page.
                page++;
                isRefresh = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        data();
                    }
                }, 500);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiYHJLB item = (ApiYHJLB) adapter.getItem(position);
                // Only "1" starts a claim. Any other value, including the "2" set after a
                // successful claim, makes the tap do nothing.
                if (item.getIstrue().equals("1")) {
                    addcouponuser(item, position);
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiYHJLB> data) {
        // With PAGE_SIZE 10, a first page of 10 items replaces the list and leaves load-more open.
        // A first page of 7 items ends paging with the footer hidden, since isRefresh is the gone
        // flag. An appended page of 0 items adds nothing and ends paging with the footer shown.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0)
                mAdapter.setEnableLoadMore(true);
        } else {
// 没有数据，不显示
            if (size > 0)
                mAdapter.addData(data);
        }
        if (size < PAGE_SIZE)
            mAdapter.loadMoreEnd(isRefresh);
        else
            mAdapter.loadMoreComplete();
    }

    /**
     * A failed first load stops the spinner and re-enables load-more. A failed append moves page
     * back by one and shows the footer's failed state, so a retry asks for the same page.
     */
    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void initData() {

    }
}
