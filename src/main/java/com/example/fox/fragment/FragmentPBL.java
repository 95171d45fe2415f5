/*
 * Shows one shop's goods in a two-column staggered grid, with pull-to-refresh and paged load-more.
 * newInstance stores the type and shop id as arguments, and initEvent binds the views and reads
 * those arguments back. onLazyLoad uses the bound views to build the adapter and listeners, then
 * starts the first refresh. Every request sends shop_id, types and the current page. The page and
 * isRefresh fields, set by the refresh or load-more listener, decide in setData whether results
 * replace or extend the list. Tapping an item opens the goods detail screen with that item's goods
 * id.
 */
package com.example.fox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.activity.ActivitySPXQ;
import com.example.fox.adapter.AdapterSYSPLB;
import com.example.fox.bean.ApiSY;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

public class FragmentPBL extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    AdapterSYSPLB mAdapter;

    /**
     * page is advanced on load-more and reset to 1 on refresh, and sent with each request.
     */
    int page = 1;
    /**
     * A response with fewer items than this is taken as the last page. For example, 7 items ends
     * load-more, while 10 lets it ask again.
     */
    int PAGE_SIZE = 10;
    /**
     * The request callbacks read this field when the response arrives, not when the request was
     * sent.
     */
    boolean isRefresh = true;
    String shop_id;
    String types;

    /**
     * Both values travel in the fragment's arguments Bundle under the keys "types" and "shop_id",
     * which initEvent reads back.
     */
    public static FragmentPBL newInstance(String type, String shop_id) {
        FragmentPBL fragmentPBL = new FragmentPBL();
        Bundle bundle = new Bundle();
        bundle.putString("types", type);
        bundle.putString("shop_id", shop_id);
        fragmentPBL.setArguments(bundle);
        return fragmentPBL;
    }

    @Override
    public void onLazyLoad() {
        initAdapter();
        // Deferred to the UI thread's queue, so the spinner and first request start after the
        // listeners above are installed.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                data();
            }
        });
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        // Without arguments, shop_id and types stay null and are sent as null values in the
        // request map.
        if (getArguments()!= null){
            shop_id = getArguments().getString("shop_id");
            types = getArguments().getString("types");
        }

    }

    private void data() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shop_id);
        map.put("types", types);
        map.put("page", page + "");
        Logger.d(shop_id);
        HttpHelper.obtain().post(mContext, HttpUrl.SHOPGOODS, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean doc) {
                List<ApiSY> list = JSON.parseArray(doc.getData(), ApiSY.class);
                setData(isRefresh, list);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new AdapterSYSPLB();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                // Turning load-more off here, and back on only in setData or setDataFail, keeps a
                // load-more from interleaving with the refresh.
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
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
                // The page is advanced before the request, and setDataFail steps it back on
                // failure. For example, if page 3 fails it returns to 2, and the next load-more
                // asks for 3 again.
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

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiSY item = (ApiSY) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                intent.putExtra("goods_id", item.getGoods_id());
                startActivity(intent);
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiSY> list) {

        // A null list counts as zero items, so it is treated like an empty page.
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            // After a refresh, load-more comes back only if the first page had items, so an empty
            // shop never asks for page 2.
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }

        // For example, a refresh returning 4 items calls loadMoreEnd(true), while a load-more
        // returning 10 calls loadMoreComplete and allows one more request.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean isRefresh) {
        // A failed refresh keeps the old items, stops the spinner and turns load-more back on,
        // since onRefresh turned it off.
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // This undoes the page++ from onLoadMoreRequested, so a retry asks for the same page.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_dp;
    }
}
