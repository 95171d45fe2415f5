/*
 * Runs a search screen with two modes, switched by showing either the tag panel llSsjm or the
 * result list mSwipeRefreshLayout. An empty search box shows the panel, whose two tag lists are
 * filled from HttpUrl.SEACHLIST by seachlist(). Typed text or a tapped tag goes into vals, and
 * data() posts it to HttpUrl.GETSEACH. setData() or setDataFail() then updates the two-column
 * result grid. The isRefresh flag, shared by the pull-to-refresh and load-more listeners, decides
 * whether a response replaces or extends the list. initAdapter() creates mAdapter, which both
 * result handlers dereference, so it must run before any search response arrives.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.adapter.AdapterSYSPLB;
import com.example.fox.adapter.LableSearchAdapter;
import com.example.fox.bean.ApiSSYM;
import com.example.fox.bean.ApiSY;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.vondear.rxtool.RxDataTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitySearch extends ActivityBase {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rv_ssls)
    RecyclerView rvSsls;
    @BindView(R.id.ll_ssll)
    LinearLayout llSsll;
    @BindView(R.id.rv_rmss)
    RecyclerView rvRmss;
    @BindView(R.id.ll_rmss)
    LinearLayout llRmss;
    @BindView(R.id.ll_ssjm)
    LinearLayout llSsjm;

    /**
     * Reset to 1 on pull-to-refresh and incremented on each load-more request.
     */
    int page = 1;
    /**
     * A response shorter than this, e.g. 7 items, makes setData treat the list as finished.
     */
    int PAGE_SIZE = 10;
    AdapterSYSPLB mAdapter;
    /**
     * Set by the refresh and load-more listeners and by each new query, and read only when
     * data()'s callback fires, so the value at response time decides between replace and append.
     */
    boolean isRefresh = true;
    LableSearchAdapter sslsAdapter;
    LableSearchAdapter rmssAdapter;


    /**
     * Current query: written by the text watcher and both tag click handlers, and read by data().
     */
    String vals = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        statusBarConfig(R.id.rx_title);
        ButterKnife.bind(this);

        //搜索历史
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        // Row direction with wrapping and start alignment lets the tags flow left to right onto as
        // many lines as needed.
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvSsls.setLayoutManager(manager);
        sslsAdapter = new LableSearchAdapter();
        rvSsls.setAdapter(sslsAdapter);
        sslsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // Hides the tag panel before querying, so the result list is what the user sees when
              // the response arrives.
              llSsjm.setVisibility(View.GONE);
              mSwipeRefreshLayout.setVisibility(View.VISIBLE);
              // The cast holds because seachlist() fills this adapter with plain strings.
              vals = (String)adapter.getItem(position);
              page = 1; isRefresh = true;
              data();
            }
        });

        //热门搜索
        FlexboxLayoutManager rmssmanager = new FlexboxLayoutManager(mContext);
        rmssmanager.setFlexDirection(FlexDirection.ROW);
        rmssmanager.setFlexWrap(FlexWrap.WRAP);
        rmssmanager.setJustifyContent(JustifyContent.FLEX_START);
        rvRmss.setLayoutManager(rmssmanager);
        rmssAdapter = new LableSearchAdapter();
        rvRmss.setAdapter(rmssAdapter);
        rmssAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same flow as the first tag list: the tapped string becomes the query.
                llSsjm.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                vals = (String)adapter.getItem(position);
                page = 1; isRefresh = true;
                data();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field returns to the tag panel and requests both tag lists again.
                if (RxDataTool.isEmpty(s.toString())){
                    llSsjm.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    seachlist();
                }else {
                    // Every non-empty edit sends its own request, so typing "abc" posts "a", "ab"
                    // and "abc" in turn; only the reply for the current text is shown.
                    llSsjm.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    vals = s.toString();
                    page = 1; isRefresh = true;
                    data();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    // Creates mAdapter here, before seachlist() and before any text change can lead to setData().
    initAdapter();

        seachlist();

    }


    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts with no parameters, then copies each item's getVals() string into two lists, one for
     * the first panel and one for the second. A failure is ignored, so the panels keep whatever
     * they showed before.
     */
    private void seachlist(){
        HttpHelper.obtain().post(mContext, HttpUrl.SEACHLIST, null, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(BaseBean result) {
                ApiSSYM apiSSYM = JSON.parseObject(result.getData(),ApiSSYM.class);

                List<ApiSSYM.LslistBean> lslist = apiSSYM.getLslist();
                List<ApiSSYM.RlistBean> rlist = apiSSYM.getRlist();
                List<String> historyTags = new ArrayList<>();
                List<String> hotTags = new ArrayList<>();

                for (int i = 0; i < lslist.size(); i++) {
                    historyTags.add(lslist.get(i).getVals());
                }

                for (int i = 0; i < rlist.size(); i++) {
                    hotTags.add(rlist.get(i).getVals());
                }

                // setNewData replaces the whole list, so repeated calls never pile up duplicate
                // tags.
                sslsAdapter.setNewData(historyTags);
                rmssAdapter.setNewData(hotTags);
            }
        });
    }

    /**
     * Sends vals and page, and parses the response data as an array of ApiSY.
     */
    private void data(){
        Map<String,String> map =new HashMap<>();
        map.put("vals", vals);
        map.put("page", page + "");
        HttpHelper.obtain().post(mContext, HttpUrl.GETSEACH, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                // Uses the isRefresh value current when the response arrives, not the one from
                // when the request was sent.
                setDataFail(isRefresh);
            }
            @Override
            public void onSuccess(BaseBean result) {
                // A reply for an earlier search text is dropped.
                if (!vals.equals(map.get("vals"))) return;
                setData(isRefresh, JSON.parseArray(result.getData(),ApiSY.class));
            }
        });
    }

    /**
     * Example: a refresh returning 10 items replaces the list, stops the spinner, re-enables
     * load-more and calls loadMoreComplete. A refresh returning 3 ends loading with the "no more"
     * footer hidden. A load-more returning 0 adds nothing and shows that footer. A null list
     * counts as size 0.
     */
    private void setData(boolean isRefresh, List<ApiSY> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                // Load-more is re-enabled here only when items came back; the refresh listener had
                // turned it off.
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
     * A failed refresh re-enables load-more, which the refresh listener disabled, and stops the
     * spinner. A failed load-more only marks the footer as failed and leaves the current items in
     * place.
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

    private void initAdapter() {
        mAdapter = new AdapterSYSPLB();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                // Disabling load-more while a refresh is pending keeps a scroll from starting a
                // second, appending request at the same time.
                mAdapter.setEnableLoadMore(false);
                // The request fires after 1000 ms on the thread that handled the swipe.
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
                // Marks the next response as an append, then requests after a 500 ms delay.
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

        // Two columns in a vertical staggered grid, so cells of different heights pack together.
        StaggeredGridLayoutManager mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);

        //item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail activity with the tapped item's goods id under the key
                // "goods_id".
                ApiSY apiSY = (ApiSY) adapter.getItem(position);
                Intent intent = new Intent(mContext,ActivitySPXQ.class);
                intent.putExtra("goods_id",apiSY.getGoods_id());
                startActivity(intent);
            }
        });
    }
}
