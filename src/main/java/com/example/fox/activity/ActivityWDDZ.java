/*
 * Address list screen with pull-to-refresh and paged loading into a WDDZLBAdapter. Every onResume
 * posts the current page to ADDRELIST. The response is parsed into ApiWDDZ rows, which setData
 * either replaces or appends according to isRefresh. Row children edit or delete an address. When
 * the screen was opened with a non-empty "type" extra, tapping a row returns that address to the
 * caller as JSON.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.example.fox.adapter.WDDZLBAdapter;
import com.example.fox.bean.ApiWDDZ;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.mylibrary.SwipeItemLayout;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的地址
 */
public class ActivityWDDZ extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page sent with each request; refresh resets it to 0 and each load-more adds 1.
     */
    int page=0;
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    int PAGE_SIZE = 20;
    private WDDZLBAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wddz;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        initAdapter();
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initData() {

    }

    /**
     *
     * 是否刷新加载
     * */
    boolean isRefresh = true;
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every return to this screen, so changes made in an
        // opened ActivityXGDZ are shown after coming back.
        page = 0;
        isRefresh = true;
        data();
    }

    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page",""+page);
        HttpHelper.obtain().post(mContext, HttpUrl.ADDRELIST, map, false, true, new HttpCallback<BaseBean>() {

            @Override
            public void onFailed(String message) {
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                setData(isRefresh, JSON.parseArray(baseBean.getData(), ApiWDDZ.class));
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
       startActivity(ActivityXGDZ.class);
    }

    private void initAdapter() {
        mAdapter = new WDDZLBAdapter();
        // The swipe touch listener lets rows slide open to expose their delete child.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // Load-more is disabled while the refresh is pending so a page request cannot run
                // alongside it. setData turns it back on when rows arrive, and setDataFail always
                // does.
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
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApiWDDZ address = (ApiWDDZ) adapter.getItem(position);
               switch (view.getId()){
                   case R.id.delete:
                       // The row is removed from the list only after the server reports success.
                       addredel(address.getAddre_id(),position);
                       break;
                   case R.id.iv_bj:
                       Intent intent = new Intent(mContext,ActivityXGDZ.class);
                       intent.putExtra("addre_id",address.getAddre_id());
                       startActivity(intent);
                       break;
                   case R.id.ll:
                       // Only when a "type" extra was supplied does a row tap act as a picker: the
                       // address goes back under "json" with RESULT_OK and the screen closes.
                       // Otherwise the tap does nothing.
                       if (!RxDataTool.isEmpty(getIntent().getStringExtra("type"))){
                           Intent intent1 = new Intent();
                           intent1.putExtra("json", JSON.toJSONString(address));
                           setResult(RESULT_OK,intent1);
                           finish();
                       }
                       break;
               }
            }
        });
    }

    private void setData(boolean isRefresh, List<ApiWDDZ> data) {
        // Example: a refresh returning 7 rows replaces the list, enables load-more, and then,
        // since 7 < 20, calls loadMoreEnd(true). A load-more returning 20 rows appends them and
        // calls loadMoreComplete so another page can be requested. A null list counts as 0 rows.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0)
                mAdapter.setEnableLoadMore(true);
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
        // A failed refresh stops the spinner and re-enables load-more; a failed page shows the
        // adapter's load-more failure state.
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            page--;
            mAdapter.loadMoreFail();
        }

    }

    /**
     *
     *地址删除
     * */
    private void addredel(String addre_id, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("addre_id", addre_id);
        HttpHelper.obtain().post(mContext, HttpUrl.ADDREDEL, params, true, true, new HttpCallback<BaseBean>() {
            // A failed delete leaves the row in place and shows nothing.
            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The row is found again by its id, as rows may have moved since the tap.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getAddre_id().equals(addre_id)) {
                        mAdapter.remove(i);
                        break;
                    }
                }
            }
        });
    }
}
