/*
 * Shows a paged list of the user's coupons of one type, given by the "type" argument, in a
 * pull-to-refresh list with load-more. data() posts the type and current page to MYCOUPON and
 * hands the parsed items to setData, or to setDataFail on failure. Both read isRefresh to decide
 * whether the reply replaces the list or extends it. page and isRefresh are shared state, set by
 * the refresh and load-more listeners before each delayed call to data().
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
import com.example.fox.adapter.AdapterYHJLB;
import com.example.fox.bean.ApiYHJLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentYHJ extends BaseLazyLoadFragment{
    AdapterYHJLB mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout ;
    /**
     * Page sent with each request, from 1; refresh resets it and each load-more adds 1.
     */
    int page = 1;
    /**
     * A reply with fewer items than this is taken as the last page.
     */
    int PAGE_SIZE = 10;
    /**
     * Starts true so the first load from initEvent replaces the list the way a refresh does.
     */
    boolean isRefresh = true;
    /**
     * The coupon type is sent as "types"; it stays empty when no arguments are set.
     */
    String types = "";


    /**
     * Factory that stores the type in the arguments, where initEvent reads it back.
     */
    public static FragmentYHJ newInstance(String type) {

        FragmentYHJ fragment = new FragmentYHJ();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this,view);
        if (getArguments() != null) {
            types = getArguments().getString("type");
        }
        initAdapter();
        // Posting to the layout defers the spinner and the first request until the view is
        // attached, so the refreshing indicator can appear.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                data();
            }
        });
    }
    @Override
    public void onLazyLoad() {

    }
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page + "");
        HttpHelper.obtain().post(mContext, HttpUrl.MYCOUPON, map, false, true,  new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                // The data field is a JSON array string parsed into ApiYHJLB items. isRefresh is
                // read when the reply arrives, so it reflects whichever listener fired last.
                List<ApiYHJLB> data = JSON.parseArray(model.getData(),ApiYHJLB.class);
                setData(isRefresh,data);
            }
            @Override
            public void onFailed(String msg) {
                setDataFail(isRefresh);
            }

        });
    }

    private void initAdapter() {
        mAdapter = new AdapterYHJLB();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        data();
                    }
                },1000);
            }
        });


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more asks for the next page after a half-second delay, and the reply
                // is appended rather than replacing the list.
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

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
    /**
     * With PAGE_SIZE 10, a refresh returning 7 items replaces the list, stops the spinner, enables
     * load-more and then calls loadMoreEnd(true), since 7 < 10. A load-more returning 10 items
     * appends them and calls loadMoreComplete, so another page can be requested.
     */
    private void setData(boolean isRefresh, List<ApiYHJLB> data) {
        // A null reply counts as zero items. On refresh, setNewData still receives null and
        // load-more is not re-enabled.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }
    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            // A failed refresh re-enables load-more, which onRefresh switched off, and stops the
            // spinner; page stays at 1.
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // On a load-more failure the adapter shows its failed state so the user can try again;
            // page is stepped back so the retry asks for the same page.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_dp;
    }

}
