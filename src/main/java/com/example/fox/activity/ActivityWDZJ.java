/*
 * Lists goods from the MYUSERSGOODS endpoint in a two-column, pull-to-refresh grid, filtered by
 * the text in a search box. The first page loads after layout, triggered from initView, and again
 * on each pull and each edit of the box; load-more fetches the following pages. The fields page,
 * isRefresh and vals hold the state shared by these triggers and by data(), whose callbacks pass
 * results to setData or setDataFail. Tapping an item opens ActivitySPXQ with its goods id.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.adapter.AdapterSYSPLB;
import com.example.fox.bean.ApiSY;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityWDZJ extends ActivityBase {

    @BindView(R.id.et_ss)
    EditText etSs;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initAdapter, which runs before the first fetch is posted.
     */
    AdapterSYSPLB mAdapter;

    @Override
    protected void initData() {

    }

    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initAdapter();
        // Posted so the spinner shows once the layout is attached. The first fetch uses page 1 and
        // an empty vals.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                data();
            }
        });
        // Only afterTextChanged acts; TextWatcher requires the other two callbacks to be present.
        etSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each keystroke sends a request at once; only replies for the current text are
                // shown.
                vals = editable.toString();
                page = 1;
                isRefresh = true;
                data();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wdzj;
    }

    int page = 1;
    int PAGE_SIZE = 10;
    boolean isRefresh = true;
    /**
     * The search text sent with every request. It stays empty until the box is edited, and
     * onSuccess compares against it.
     */
    String vals = "";

    /**
     * Both values are sent as strings; for example, page 2 with the text "ab" sends page=2 and
     * vals=ab.
     */
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("vals", vals);
        HttpHelper.obtain().post(mContext, HttpUrl.MYUSERSGOODS, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                // onFailed has no search-text check, so a failure for an earlier text still runs
                // setDataFail.
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean result) {
                // A reply for an earlier search text is dropped.
                if (!vals.equals(map.get("vals"))) return;
                // The reply's data string is parsed as a JSON array of ApiSY.
                List<ApiSY> beans = JSON.parseArray(result.getData(), ApiSY.class);
                setData(isRefresh, beans);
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
                // Load-more stays off until the refreshed page lands. setData turns it back on
                // only when page one has items, and setDataFail always turns it back on.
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
                // page advances before the request and is restored if it fails.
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
        // Two columns laid out vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Only the goods id is passed to the detail screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiSY bean = (ApiSY)adapter.getItem(position);
                Intent intent = new Intent(mContext,ActivitySPXQ.class);
                intent.putExtra("goods_id",bean.getGoods_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Refresh replaces the list with whatever came back, including null or empty; load-more
     * appends only when there are items. With PAGE_SIZE 10, a first page of 4 calls
     * loadMoreEnd(true) and a later page of 4 calls loadMoreEnd(false). A full page of 10 calls
     * loadMoreComplete.
     */
    private void setData(boolean isRefresh, List<ApiSY> data) {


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
     * A failed refresh keeps the shown list and stops the spinner. A failed load-more returns page
     * to the last loaded number, for example from 3 back to 2, and shows the adapter's failure
     * footer.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
