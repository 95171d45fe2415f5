/*
 * Shows a category's goods in a two-column staggered grid, with pull-to-refresh, paged load-more
 * and a filter dialog. initView reads cate_id from the intent, wires the adapter and triggers the
 * first page load. data() and updata() both post to the server and pass the parsed list to
 * setData, or call setDataFail on error. The fields page and isRefresh are shared state: every
 * refresh, load-more and filter sets them before a request, and the callbacks read isRefresh to
 * decide whether to replace or append. The filter button only opens the dialog once the category's
 * first page has returned items.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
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
import com.example.fox.bean.ApiSY;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.ListDialogFLSX;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityFLSX extends ActivityBase {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    AdapterSYSPLB mAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page to request next; it starts at 1, is reset to 1 on refresh or filter, and is stepped by
     * load-more.
     */
    int page = 1;
    /**
     * Only a local threshold: a reply shorter than this is taken as the last page. It is never
     * sent to the server.
     */
    int PAGE_SIZE = 10;
    /**
     * True when the next reply should replace the list, false when it should be appended.
     */
    boolean isRefresh = true;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    ListDialogFLSX filterDialog;
    String cate_id;
    /**
     * First page of the unfiltered category, kept so the filter button can tell whether there is
     * anything to filter. Filter results never overwrite it, because updata's callback declares
     * its own local list.
     */
    List<ApiSY> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flsx;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        cate_id = getIntent().getStringExtra("cate_id");
        Logger.d(cate_id);
        initAdapter();
        // Posting to the swipe layout runs after it has been laid out, so the refresh spinner is
        // visible while the first page loads.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                data();
            }
        });

        // Built once with the category id. Confirming it resets paging to a fresh first page
        // before the filtered request, so setData replaces the grid rather than appending.
        filterDialog = new ListDialogFLSX(mContext, cate_id);
        filterDialog.setFullScreen();
        filterDialog.setOnClickListener(new ListDialogFLSX.OnClickListener() {
            @Override
            public void onSureClick(String threeCateId, String descInfo, String strMoney, String endMoney) {

                page = 1;
                isRefresh = true;
                filterDialog.dismiss();

                updata(threeCateId, descInfo, strMoney, endMoney);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_ss, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ss:
                startActivity(ActivitySearch.class);
                break;
            case R.id.tv_sx:
                // null means the first page has not arrived or failed; an empty list means the
                // category returned no goods.
                if (list == null || list.size() == 0) {
                    RxToast.showToast(getString(R.string.该分类没有商品_不可进行筛选));
                } else {
                    filterDialog.show();
                }
                break;
        }
    }

    private void data() {
        Map<String, String> map = new HashMap<>();
        // Map values are strings, so the page goes as text, e.g. "2" on the first load-more.
        map.put("page", page + "");
        map.put("cate_id", cate_id);
        HttpHelper.obtain().post(mContext, HttpUrl.CATEGOODSLIST, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // bean.getData() carries a JSON array that is parsed into ApiSY items.
                List<ApiSY> beans = JSON.parseArray(bean.getData(), ApiSY.class);
                // The first page tells whether the category has goods to filter.
                if (isRefresh) list = beans;
                setData(isRefresh, beans);
            }
        });
    }

    /**
     * Sends only the filter values; no page number goes with it, so the reply is the whole filtered
     * list and load-more stays off until a refresh shows the category again.
     */
    private void updata(String threeCateId, String descInfo, String strMoney, String endMoney) {
        Map<String, String> map = new HashMap<>();

        map.put("threecate_id", threeCateId);
        map.put("descinfo", descInfo);
        map.put("strmoney", strMoney);
        map.put("endmoney", endMoney);
        HttpHelper.obtain().post(mContext, HttpUrl.SEACHVALUE, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {
                setDataFail(isRefresh);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                List<ApiSY> list = JSON.parseArray(bean.getData(), ApiSY.class);

                setData(isRefresh, list);
                // Comes after setData because setData turns load-more back on whenever the
                // filtered list is non-empty.
                mAdapter.setEnableLoadMore(false);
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
                // Load-more is off while the refresh is pending, so scrolling to the bottom cannot
                // advance page during the one-second delay; setData or setDataFail turns it back
                // on.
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
                // The page is advanced before the request; a failed load-more steps it back, so
                // the retry asks for the same page.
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


        // Two columns stacked vertically, with each item keeping its own height.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because setData only feeds the adapter lists parsed as ApiSY.
                ApiSY apiSY = (ApiSY) adapter.getItem(position);

                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                intent.putExtra("goods_id", apiSY.getGoods_id());
                startActivity(intent);
            }
        });
    }

    private void setData(boolean isFresh, List<ApiSY> list) {
        // A null reply counts as empty: it clears the grid on refresh and adds nothing on
        // load-more.
        int size = list == null ? 0 : list.size();
        if (isFresh) {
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
        // With PAGE_SIZE 10, a first page of 7 calls loadMoreEnd(true) and a third page of 4 calls
        // loadMoreEnd(false), which shows the end footer. A full page of 10 calls
        // loadMoreComplete, so another load-more can trigger.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isFresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    private void setDataFail(boolean isFresh) {
        // A failed refresh leaves the old items on screen and re-enables the load-more that the
        // refresh had turned off.
        if (isFresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            page--;
            mAdapter.loadMoreFail();
        }
    }


}
