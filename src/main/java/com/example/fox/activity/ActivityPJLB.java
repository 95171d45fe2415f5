/*
 * Shows a paged list of reviews for the goods_id passed in the Intent, with a row of three filter
 * tags above it. data posts page, goods_id and types to HttpUrl.EAVLLIST and parses the reply into
 * ApiPJLB. It then rebuilds the tags with the returned counts and hands the list to setData, or
 * calls setDataFail on failure. The tag click, pull-to-refresh and load-more listeners change
 * page, types and isRefresh before calling data, and the callback reads those fields when the
 * reply arrives.
 */
package com.example.fox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.example.fox.adapter.AdapterSPPJLB;
import com.example.fox.bean.ApiPJLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.vondear.rxui.view.RxTitle;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPJLB extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;

    /**
     * Reset to 1 by refresh and tag clicks, incremented by load-more, and decremented when a
     * load-more request fails.
     */
    int page = 1;
    /**
     * Compared with the size of each reply to decide whether more pages exist; it is not sent with
     * the request.
     */
    int PAGE_SIZE = 10;
    /**
     * True replaces the adapter's list with the reply; false appends the reply.
     */
    boolean isRefresh = true;
    AdapterSPPJLB mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pjlb;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle(getString(R.string.评价));
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Callers must pass goods_id as an Intent extra; it is sent with every page request.
        goods_id=getIntent().getStringExtra("goods_id");
        mSwipeRefreshLayout.setEnabled(false);
        initAdapter();
        // Posted so that the spinner and the first request start after the layout is attached.
        // That first request uses page 1, types "0" and isRefresh true.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                data();
            }
        });
    }

    /**
     * Rebuilt after every response so the counts in the tag labels stay current; the tag of the
     * current types stays selected.
     */
    private void tag() {
        // The position of each label doubles as the types value sent to the server: index 0, 1 or
        // 2.
        List<String> tags = new ArrayList<>();
        tags.add(getString(R.string.全部));
        tags.add(getString(R.string.有图)+"("+apiPJLB.getTcount()+")");
        tags.add(getString(R.string.追加)+"("+apiPJLB.getZcount()+")");
        final TagAdapter tagAdapter=new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView res = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listsx_tv_pj, flowlayout, false);
                res.setText(s);
                return res;
            }

        };
        flowlayout.setAdapter(tagAdapter);
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the third tag, for example, sets types to "2" and page to 1, and
                // replaces the list with that filter's first page.
                tagAdapter.setSelectedList(new int[]{position});
                page = 1;
                types = position + "";
                isRefresh = true;
                data();
                return false;
            }
        });
        // Reselects the current filter on the rebuilt adapter; types only ever holds "0" or a tag
        // position, so the parse cannot fail.
        tagAdapter.setSelectedList(new int[]{Integer.parseInt(types)});
    }
    /**
     * Latest parsed reply; tag reads its tcount and zcount.
     */
    ApiPJLB apiPJLB;
    String goods_id = "",types="0";
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("goods_id", goods_id);
        map.put("types", types);
        // isRefresh is read when the reply arrives, so it reflects the most recent listener that
        // set it.
        HttpHelper.obtain().post(mContext, HttpUrl.EAVLLIST, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

                apiPJLB = JSON.parseObject(baseBean.getData(), ApiPJLB.class);
                List<ApiPJLB.InfolistBean> infolist = apiPJLB.getInfolist();
                // The tags are rebuilt before the list is updated, so the counts shown match the
                // same reply.
                tag();
                setData(isRefresh, infolist);
            }

            @Override
            public void onFailed(String errorMsg) {
                setDataFail(isRefresh);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new AdapterSPPJLB();
        //设置刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                // Load-more is switched off while the delayed refresh is pending, so the two
                // cannot run at once; setData or setDataFail switches it back on.
                mAdapter.setEnableLoadMore(false);
                // Waits 1000 ms before the request, while load-more waits 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        data();
                    }
                }, 1000);
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request and rolled back on failure, so a retry
                // after loadMoreFail asks for the same page.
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
        //点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiPJLB.InfolistBean> data) {
        // A null list counts as size 0, so setNewData clears the list and no load-more is enabled.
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
        // A short page ends paging. Page 1 with 4 items calls loadMoreEnd(true), while a later
        // page with 4 items calls loadMoreEnd(false). A full page of 10 calls loadMoreComplete so
        // scrolling can request the next page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * A failed refresh stops the spinner and re-enables load-more. A failed load-more marks the
     * footer as failed so the user can retry.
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
     * Posts user_id to HttpUrl.DELUSERSFANS and removes the adapter row at position only after the
     * request succeeds.
     */
    private void delusersfans(String user_id, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        HttpHelper.obtain().post(mContext, HttpUrl.DELUSERSFANS, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                mAdapter.remove(position);
            }


        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
