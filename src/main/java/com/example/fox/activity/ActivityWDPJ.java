/*
 * Shows a paged list from the EVALLIST endpoint in a pull-to-refresh RecyclerView, ten items per
 * page. initView binds the views and wires the adapter. onResume and pull-to-refresh reload page
 * one, and the adapter's load-more callback fetches the next page. The shared fields page and
 * isRefresh carry the request's mode from those triggers to data(), whose callback passes the
 * parsed list to setData or a failure to setDataFail. Tapping a child view of a row opens
 * ActivitySPPJ with that item's id and its JSON.
 */
package com.example.fox.activity;

import android.content.Intent;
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
import com.example.fox.adapter.AdapterWDPJLB;
import com.example.fox.bean.ApiWDPJLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityWDPJ extends ActivityBase {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initAdapter, which initView runs. The refresh and load-more paths expect it to
     * exist by then.
     */
    AdapterWDPJLB mAdapter;

    @Override
    protected void initData() {

    }

    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    @Override
    protected void initView() {
        // Binding must come before any use of rxTitle or the other bound views below.
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle(getString(R.string.我的评价));
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lb;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Posting waits until the layout is attached so the refresh spinner can show; running it
        // from onResume reloads from the first page, as a refresh, each time the screen returns.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                page = 1;
                isRefresh = true;
                data();
            }
        });
    }

    /**
     * page is 1-based and is sent as the request's page number. isRefresh tells setData whether to
     * replace the list (true) or append to it (false). Both fields are read when the reply
     * arrives, not when the request is sent.
     */
    int page = 1;
    /**
     * A reply shorter than this is treated as the last page. The value itself is never sent to the
     * server.
     */
    int PAGE_SIZE = 10;
    boolean isRefresh = true;

    /**
     * Sends the current page as a string form field; for example, page 3 is sent as "3".
     */
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        HttpHelper.obtain().post(mContext, HttpUrl.EVALLIST, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean result) {

                // The reply's data string is parsed as a JSON array of ApiWDPJLB.
                List<ApiWDPJLB> beans = JSON.parseArray(result.getData(), ApiWDPJLB.class);
                setData(isRefresh, beans);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new AdapterWDPJLB();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                // Load-more is switched off while the refresh runs. setData turns it back on when
                // page one has items, and setDataFail always turns it back on.
                mAdapter.setEnableLoadMore(false);

                // The fetch starts one second later, and the spinner keeps showing until the reply
                // is handled.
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
                // page advances before the request; on failure it is rolled back, so a retry
                // asks for the failed page again.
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
        // Only child views that the adapter registers as clickable trigger this. The row's own
        // click listener below does nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApiWDPJLB bean = (ApiWDPJLB)adapter.getItem(position);
                Intent intent = new Intent(mContext,ActivitySPPJ.class);
                intent.putExtra("eval_id",bean.getEval_id());
                // The whole item is passed along as a fastjson string, next to its id.
                intent.putExtra("json", JSON.toJSONString(bean));

                startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * On refresh the list is replaced, even by a null or empty result; on load-more only a
     * non-empty page is appended. A size below PAGE_SIZE ends paging: 7 items on page 1 calls
     * loadMoreEnd(true), while 7 on page 3 calls loadMoreEnd(false). Exactly 10 items calls
     * loadMoreComplete, so another page can be requested.
     */
    private void setData(boolean isRefresh, List<ApiWDPJLB> data) {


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
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    /**
     * A failed refresh keeps the current list and stops the spinner. A failed load-more undoes the
     * increment made in onLoadMoreRequested and puts the adapter's footer into its failed state.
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


}
