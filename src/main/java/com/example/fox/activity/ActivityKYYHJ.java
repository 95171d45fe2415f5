/*
 * Lets the user pick one coupon from a paged list fetched from HttpUrl.GETBUYCOUPON, sending the
 * caller's total extra and the page number. It returns the picked coupon's cou_id and money as an
 * OK result, then finishes. The pull gesture is turned off, so the first page is requested from
 * the runnable posted in initView, and later pages come from the adapter's load-more callback.
 * Each trigger sets the shared page and isRefresh fields and then calls data. When the response
 * arrives, setData or setDataFail reads those fields to replace the list, append to it or roll the
 * page back.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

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
import com.example.fox.tools.DataUtils;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可用优惠券
 */
public class ActivityKYYHJ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    AdapterYHJLB mAdapter;

    /**
     * The page to request next. It starts at 1 and is reset to 1 by a refresh.
     */
    int page = 1;
    /**
     * The expected page size: any response with fewer items is taken as the last page.
     */
    int PAGE_SIZE = 10;
    /**
     * True while the pending response should replace the list, false while it should be appended.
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
        rxTitle.setTitle(getString(R.string.选择优惠券));
        mSwipeRefreshLayout.setEnabled(false);
        tvMs.setVisibility(View.GONE);
        initAdapter();
        // Posted to the view so that the spinner is started and the first request sent only after
        // the view is attached.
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
        map.put("total", DataUtils.dataIsEmpty(getIntent().getStringExtra("total")));
        map.put("page", "" + page);
        // Both callbacks read the isRefresh field when the response arrives, not a copy taken when
        // the request was sent.
        HttpHelper.obtain().post(mContext, HttpUrl.GETBUYCOUPON, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // bean.getData() is parsed as a JSON array of ApiYHJLB. setData counts a null list
                // as zero items.
                List<ApiYHJLB> list = JSON.parseArray(bean.getData(), ApiYHJLB.class);
                setData(isRefresh, list);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new AdapterYHJLB(2);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                // Load-more stays off while a refresh runs; setData turns it back on only if the
                // new first page has items.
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
                // Raised before the request and lowered again by setDataFail. For example, after a
                // failed fetch of page 3 the counter returns to 2, so the next load-more asks for
                // page 3 again.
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
                // The result carries the cou_id and money of the tapped row back to the activity
                // that started this one.
                ApiYHJLB itemAt = (ApiYHJLB) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("cou_id", itemAt.getCou_id());
                intent.putExtra("money", itemAt.getMoney());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiYHJLB> data) {
        // Example with PAGE_SIZE 10: a refresh returning 10 items replaces the list and calls
        // loadMoreComplete, so reaching the end asks for page 2. A refresh returning 4 items calls
        // loadMoreEnd(true). An appended page of 0 items adds nothing and calls
        // loadMoreEnd(false).
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0)
                mAdapter.setEnableLoadMore(true);
        } else {
            if (size > 0)
                mAdapter.addData(data);
        }
        // isRefresh is passed as loadMoreEnd's gone flag, so a short first page hides the end
        // footer while a short later page shows it.
        if (size < PAGE_SIZE)
            mAdapter.loadMoreEnd(isRefresh);
        else
            mAdapter.loadMoreComplete();
    }

    /**
     * A failed refresh stops the spinner and re-enables load-more so paging can still start. A
     * failed append rolls the page counter back and puts the footer into its failed state.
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

    /**
     * Posts user_id to HttpUrl.DELUSERSFANS and, on success, removes the row at the position the
     * caller gives. A failure leaves the list unchanged.
     */
    private void delusersfans(String user_id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        HttpHelper.obtain().post(mContext, HttpUrl.DELUSERSFANS, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccess(BaseBean bean) {
                mAdapter.remove(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }
}
