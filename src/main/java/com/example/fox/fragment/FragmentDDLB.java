/*
 * Shows one order state's list with pull to refresh and paged load more. refresh() resets to page
 * 1, then data() posts ORDERLIST, and setData either replaces or appends the reply. page and
 * isRefresh are shared by the load-more listener, data() and its callback, which reads them when
 * the reply arrives. Visibility drives the reloads rather than onLazyLoad: onResume reloads when
 * the tab is the visible one, and setUserVisibleHint does once initEvent has built the adapter.
 */
package com.example.fox.fragment;

import android.os.Bundle;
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
import com.example.fox.adapter.DDLBAdapter;
import com.example.fox.bean.ApiDDLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of my orders: ORDERLIST for one state ("" all, "1" unpaid, "2" to ship, "3" to
 * receive, "4" to review), ten a page. It reloads from the first page whenever it comes on
 * screen and after an order action, so every tab shows the orders' current state.
 */
public class FragmentDDLB extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    DDLBAdapter mAdapter;
    /**
     * The page sent to the server, counting from 1; load more raises it before its request and a
     * failed load more lowers it again.
     */
    int page = 1;
    int PAGE_SIZE = 10;
    /**
     * True while the pending request replaces the list, false while it appends; the callback reads
     * it at reply time.
     */
    boolean isRefresh = true;
    /**
     * Stays "" (all orders) when the fragment has no arguments.
     */
    String types = "";

    /**
     * The state travels in the arguments, so it survives the fragment being recreated.
     */
    public static FragmentDDLB newInstance(String type) {
        FragmentDDLB fragment = new FragmentDDLB();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.fragment_dp;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            types = getArguments().getString("type");
        }
        mAdapter = new DDLBAdapter();
        // An order action in a row reloads the whole list, so the row's new state comes from the
        // server.
        mAdapter.setOnRefresh(new DDLBAdapter.OnRefresh() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                isRefresh = false;
                // The request runs 500 ms later through a Handler on the current thread's looper.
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
    }

    /**
     * Left empty because onResume and setUserVisibleHint reload on every visit, not only the
     * first.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tab the user sees reloads on resume; other ViewPager pages wait for
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initEvent, when mAdapter is still null. isResumed leaves the
        // earlier case to onResume.
        if (isVisibleToUser && isResumed() && mAdapter != null) {
            refresh();
        }
    }

    private void refresh() {
        page = 1;
        isRefresh = true;
        // Load more is off during a refresh, so scrolling cannot start a page request alongside
        // page 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        data();
    }

    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page + "");
        HttpHelper.obtain().post(mContext, HttpUrl.ORDERLIST, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                // data is parsed a second time, as a list of orders; setData treats a null list as
                // size 0.
                setData(isRefresh, JSON.parseArray(model.getData(), ApiDDLB.class));
            }

            @Override
            public void onFailed(String msg) {
                // A failed refresh keeps the old list and only stops the spinner. A failed load
                // more steps page back, so a retry asks for the same page.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiDDLB> data) {
        // For example, a refresh with 7 orders replaces the list, enables load more, and since 7 <
        // 10 ends loading with the end view hidden. A later page of 3 is appended and shows the
        // end view. A full page of 10 leaves load more ready for the next page.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty first page turns load more off.
            mAdapter.setEnableLoadMore(size > 0);
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
