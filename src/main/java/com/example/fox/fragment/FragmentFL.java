/*
 * Loads a two-level category list from the server and shows it fully expanded in a vertical list.
 * initEvent binds the views, sets a linear layout and posts a first load that shows the spinner
 * before calling data(). A pull-to-refresh waits one second and then calls data() again. data()
 * sends a request with no parameters and stops the spinner whether it fails or succeeds. On
 * success it turns the response into top-level entries, each holding its sub-entries, and installs
 * a new adapter. onLazyLoad is empty, so all loading starts from initEvent and the refresh
 * gesture.
 */
package com.example.fox.fragment;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.fox.R;
import com.example.fox.adapter.ExpandableItemAdapter;
import com.example.fox.bean.ApiFL;
import com.example.fox.bean.BaseBean;
import com.example.fox.bean.FLLevel0Item;
import com.example.fox.bean.FLLevel1Item;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;

import java.util.ArrayList;
import java.util.List;

public class FragmentFL extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    public void onLazyLoad() {

    }

    @Override
    protected int setView() {
        return R.layout.fragment_fl;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Posting queues the spinner and the first request on the UI thread, so they run after
        // initEvent has returned rather than during view setup.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                data();
            }
        });
        // The gesture has already shown the spinner, so the delayed data() call only has to clear
        // it when the response arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        data();
                    }
                }, 1000);
            }
        });
    }

    private void data() {
        HttpHelper.obtain().post(mContext, HttpUrl.CATELIST, null, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                // On failure only the spinner is stopped, and the adapter that is already set, if
                // any, keeps its items.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseBean doc) {
                mSwipeRefreshLayout.setRefreshing(false);
                // The response's data string is parsed by fastjson as a JSON array of category
                // objects.
                List<ApiFL> list = JSON.parseArray(doc.getData(),ApiFL.class);
                List<MultiItemEntity> res = new ArrayList<>();
                for (int i= 0;i<list.size();i++){
                    ApiFL apiFL = list.get(i);
                    // Each category becomes one level-0 entry, and each element of its infolist
                    // becomes a level-1 sub-item. For example, two categories with 3 and 0
                    // children give res two entries and three sub-items in all.
                    FLLevel0Item entity = new FLLevel0Item(apiFL.getCate_id(),apiFL.getName(),apiFL.getImgurl());
                    for (int j = 0;j<apiFL.getInfolist().size();j++){
                        List<ApiFL.InfolistBean> infolist = apiFL.getInfolist();
                        entity.addSubItem(new FLLevel1Item(infolist.get(j).getCate_id(),infolist.get(j).getName()));
                    }
                    res.add(entity);
                }
                // Every response builds a new adapter, so a refresh replaces the whole list
                // instead of merging into it. expandAll runs after the adapter is attached, so
                // every sub-item is visible at once.
                ExpandableItemAdapter expandableItemAdapter = new ExpandableItemAdapter(res);
                mRecyclerView.setAdapter(expandableItemAdapter);
                expandableItemAdapter.expandAll();
            }
        });
    }
}
