/*
 * Lists followed shops and keeps the search text in vals, shared by the refresh gesture, onResume
 * and outside calls of data. data() stores the text first and sends LIKESHOP only once initEvent
 * has created the adapter; each reply replaces the whole list. A row's buttons either open
 * ActivityDP with the shop's id or unfollow it through LIKEUSER, which removes the tapped row on
 * success.
 */
package com.example.fox.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.activity.ActivityDP;
import com.example.fox.adapter.XHDPLBAdapter;
import com.example.fox.bean.ApiXHDPLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.mylibrary.SwipeItemLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Followed-shops page of the likes tab: LIKESHOP filtered by vals, swipe a row to unfollow,
 * 进店 opens the shop. FragmentXH hands it the search text before the page is ever shown, so
 * data() only keeps the text until the list exists.
 */
public class FragmentDP extends BaseLazyLoadFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private XHDPLBAdapter mAdapter;
    /**
     * The last search text, "" until data gets another; every refresh and resume reuses it.
     */
    String vals = "";

    @Override
    protected int setView() {
        return R.layout.fragment_dp;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        mAdapter = new XHDPLBAdapter();
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                data(vals);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons need the row's shop_id, so the item is read before the switch.
                ApiXHDPLB item = (ApiXHDPLB) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_jrdp:
                        Intent intent = new Intent(mContext, ActivityDP.class);
                        intent.putExtra("shop_id", item.getShop_id());
                        startActivity(intent);
                        break;
                    case R.id.delete:
                        // position is taken at tap time; the row is removed only later, when the
                        // reply comes.
                        unfollow(item.getShop_id(), position);
                        break;
                }
            }
        });
    }

    /** Reloads on every return, so a shop followed on its page shows up here. */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the last search text, not an empty one.
        data(vals);
    }

    @Override
    public void onLazyLoad() {

    }

    public void data(String vals) {
        this.vals = vals;
        // Before initEvent there is no adapter to fill; the text is kept, and the first onResume
        // sends it.
        if (mAdapter == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("vals", vals);
        HttpHelper.obtain().post(mContext, HttpUrl.LIKESHOP, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                // Only the spinner stops; the shown list stays as it was.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseBean doc) {
                List<ApiXHDPLB> list = JSON.parseArray(doc.getData(), ApiXHDPLB.class);
                // Replaces rather than appends, as this list is not paged.
                mAdapter.setNewData(list);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** LIKEUSER types "2" (shop), islike "2" (no more); the row goes once the server agrees. */
    private void unfollow(String shopId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("types", "2");
        map.put("ids", shopId);
        map.put("islike", "2");
        // The loading dialog covers the screen while the unfollow is pending.
        HttpHelper.obtain().post(mContext, HttpUrl.LIKEUSER, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(BaseBean doc) {
                // Removes the tapped row without reloading the list.
                mAdapter.remove(position);
            }
        });
    }
}
