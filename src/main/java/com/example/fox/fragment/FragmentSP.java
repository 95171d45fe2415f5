/*
 * Shows a paged, pull-to-refresh vertical list of goods filtered by a vals string, whose rows can
 * be swiped to reveal a delete button. initEvent binds the views and installs the adapter, the
 * swipe handler and the listeners. Each onResume restarts from page 0 with the last vals, and the
 * refresh and load-more listeners set page and isRefresh before calling data(). setData replaces
 * or appends results and decides whether more pages remain, while setDataFail steps back a failed
 * load-more. A tap on a row's fl view opens the goods detail screen. Its delete button posts types
 * "1" and islike "2" for that goods id and removes the row on success.
 */
package com.example.fox.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.activity.ActivitySPXQ;
import com.example.fox.activity.ActivityWDZJ;
import com.example.fox.adapter.XHSPLBAdapter;
import com.example.fox.bean.ApiXHSPLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.mylibrary.SwipeItemLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSP extends BaseLazyLoadFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_wdzj)
    TextView tvWdzj;
    private XHSPLBAdapter mAdapter;

    /**
     * Pages count from 0 in this list, and both onResume and pull-to-refresh reset the page to 0.
     */
    int page = 0;
    /**
     * A response with fewer than 20 items is treated as the last page in setData.
     */
    int PAGE_SIZE = 20;
    boolean isRefresh = true;
    /**
     * This holds the last filter passed to data(), so refresh, load-more and onResume reuse it. It
     * starts empty.
     */
    String vals = "";

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        initAdapter();

    }

    /**
     * Reloads from the first page every time the fragment resumes, so items changed in other
     * screens show up, using the current vals.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Posted to the UI thread's queue, so the spinner is set and the request is sent after
        // onResume returns.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                page = 0;
                isRefresh = true;
                data(vals);
            }
        });
    }



    @Override
    public void onLazyLoad() {

    }

    @Override
    protected int setView() {
        return R.layout.fragment_sp;
    }

    @OnClick(R.id.tv_wdzj)
    public void onViewClicked() {
        startActivity(ActivityWDZJ.class);
    }

    /**
     * The method is public and uses page and isRefresh as they stand. Only onResume and the
     * listeners reset them before a call.
     */
    public void data(String vals) {
        // The filter is stored before the request so later reloads repeat it.
        this.vals = vals;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("vals", this.vals);
        HttpHelper.obtain().post(mContext, HttpUrl.LIKEGOODS, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean doc) {
                List<ApiXHSPLB> list = JSON.parseArray(doc.getData(), ApiXHSPLB.class);
                setData(isRefresh, list);
            }
        });
    }


    private void initAdapter() {
        mAdapter = new XHSPLBAdapter();
        // 添加侧滑勾子
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        // 设置管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 0 and to refresh mode makes setData replace the list instead
                // of appending.
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        data(vals);
                    }
                }, 1000);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and setDataFail steps it back if the
                // request fails.
                page++;
                isRefresh = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        data(vals);
                    }
                }, 500);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read at tap time so its goods id matches the row that was touched.
                ApiXHSPLB item = (ApiXHSPLB) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.fl:
                        Intent intent = new Intent(mContext, ActivitySPXQ.class);
                        intent.putExtra("goods_id", item.getGoods_id());
                        startActivity(intent);
                        break;
                    // For the delete button, types "1" and islike "2" are sent along with the
                    // row's goods id.
                    case R.id.delete:
                        // 侧滑删除里面的删除按钮点击，请求成功后删除列表中的这一项。
                        likeuser("1",item.getGoods_id(),"2",position);
                        break;
                }
            }
        });

    }

    private void setData(boolean isRefresh, List<ApiXHSPLB> list) {

        // A null list counts as zero items, so a refresh then clears the list and load-more stays
        // off.
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }

        // For example, 12 items on a load-more is under 20, so load-more ends. A full 20 items
        // allows another request.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // This steps back the page that onLoadMoreRequested advanced, so the next load-more
            // asks for the same page.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 提交商品的喜欢状态，成功后移除列表中对应的项
     */
    private void likeuser(String types,String ids,String islike,final int position) {
        // The position parameter is not used to remove the row; removal goes by goods id in
        // onSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("ids", ids);
        map.put("islike", islike);
        // On failure nothing happens, so the row stays. On success the row is found again by its
        // goods id, as rows may have moved since the tap.
        HttpHelper.obtain().post(mContext, HttpUrl.LIKEUSER, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(BaseBean doc) {
                // Only the first row with a matching goods id is removed. If no row matches, for
                // example after a refresh dropped it, the list is left as it is.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getGoods_id().equals(ids)) {
                        mAdapter.remove(i);
                        break;
                    }
                }
            }
        });
    }

}
