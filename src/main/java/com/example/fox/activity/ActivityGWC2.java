/*
 * Shows the shopping cart as groups (ApiGWC), each holding cart lines (CartsBean), loaded from the
 * server by data() into FuAdapter2. Chosen flags live on the adapter's row objects. The select-all
 * box, the group callback and the line callback keep group flags in step with their lines, then
 * UpdateRecyclerView redraws and calulate rebuilds the total shown on the pay button. Count
 * changes are applied in memory first and undone on failure. Deletions take lines out locally,
 * send their ids to the server, then reload through data(). The text_bj toggle switches between
 * the checkout panel and the delete panel.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.fox.R;
import com.example.fox.adapter.FuAdapter2;
import com.example.fox.adapter.GridAdapter2;
import com.example.fox.bean.ApiGWC;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.Arith;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityGWC2 extends ActivityBase {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.del_goods)
    TextView delGoods;

    @BindView(R.id.share_info)
    LinearLayout shareInfo;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.text_gwc)
    TextView textGwc;//购物车
    @BindView(R.id.text_bj)
    TextView textBj;//编辑
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private boolean flag = false;

    FuAdapter2 fuAdapter;
    /**
     * Holds the list parsed by the latest data() call; the rest of the class reads rows through
     * fuAdapter.getData() rather than this field.
     */
    List<ApiGWC> cartList;

    /**
     * Rebuilt from zero on each calulate call, so it only reflects lines chosen at that moment.
     */
    private double mtotalPrice = 0.00;

    /**
     * This holds the most recent instance for outside access. It is reassigned on every initView
     * and cleared when that instance is destroyed.
     */
    public static ActivityGWC2 instance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gwc;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Binding must come first: every listener set below dereferences bound fields such as
        // ivBack and goPay.
        ButterKnife.bind(this);
        instance = this;
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The spinner is stopped and the cart reloaded one second after the pull; the
                // no-argument Handler posts to this thread's looper, the main thread here.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        data();
                    }

                }, 1000); // 1秒后刷新

            }
        });
        goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ids() ends every id with a comma, so an empty string means no line is chosen.
                if (RxDataTool.isEmpty(ids())) {
                    RxToast.showToast(getString(R.string.请选择需要购买的商品));
                } else {
                    Intent i = new Intent(mContext, ActivityQRDD.class);
                    // The trailing comma is cut off, so "12,15," is passed as "12,15"; ids() gives
                    // the same string on each of its three calls because nothing changes in
                    // between.
                    i.putExtra("ids", ids().substring(0, ids().length() - 1));
                    i.putExtra("types", "1");
                    startActivity(i);
                }
            }
        });
        // Runs after the pay listener is set and needs the bound views; it also starts the first
        // load.
        initCartList();
    }

    boolean editing = false;//编辑状态

    private boolean checkCarts() {
        for (int g = 0; g < cartList.size(); g++) {
            List<ApiGWC.CartsBean> carts = cartList.get(g).getCarts();
            for (int c = 0; c < carts.size(); c++) {
                ApiGWC.CartsBean cart = carts.get(c);
                if (cart.isChoosed()) {
                }
            }
        }
        return true;
    }

    /**
     * 购物车列表
     */
    private void data() {
        // On failure nothing changes, so the previously shown list and total stay on screen.
        HttpHelper.obtain().post(mContext, HttpUrl.CARTLIST, null, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                cartList = JSON.parseArray(baseBean.getData(), ApiGWC.class);
                fuAdapter.setNewData(cartList);
                // A non-empty cart shows the footer, the edit button and the select-all box; an
                // empty one hides all three.
                if (cartList.size() != 0) {
                    ll.setVisibility(View.VISIBLE);
                    textBj.setVisibility(View.VISIBLE);
                    allCheckBox.setVisibility(View.VISIBLE);
                } else {
                    ll.setVisibility(View.GONE);
                    textBj.setVisibility(View.GONE);
                    allCheckBox.setVisibility(View.GONE);
                }
                // The total is recomputed for the reloaded rows, none of which is chosen.
                calulate();

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void initCartList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 600 off-screen row views attached to this list before they go to the pool,
        // so scrolled-away rows are not rebound.
        mRecyclerView.setItemViewCacheSize(600);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        fuAdapter = new FuAdapter2();
        mRecyclerView.setAdapter(fuAdapter);

        // Swipe or button deletes from the inner GridAdapter2 arrive here with group and line
        // positions and go to Delete.
        fuAdapter.onDelete(new FuAdapter2.Delete() {
            @Override
            public void onDeleteListener(GridAdapter2 adapter, int groupPosition, int childPosition) {
                Delete(groupPosition, childPosition);
            }
        });
        fuAdapter.onIncreaseDecrease(new FuAdapter2.IncreaseDecrease() {//商品增减数量 后台处理
            @Override
            public void doIncrease(int groupPosition, int childPosition, View showCountView) {
                // The group is captured so the success callback can hand the same object back to
                // setData at the same position.
                final ApiGWC apiGWC = fuAdapter.getData().get(groupPosition);
                ApiGWC.CartsBean cartsBean = fuAdapter.getData().get(groupPosition).getCarts().get(childPosition);
                // The old count is kept for rollback: with "3", the row shows "4" at once, and a
                // failed request sets it back to "3".
                Integer num = Integer.parseInt(cartsBean.getNum());
                // The count is changed in memory before the request is sent, and rolled back if the
                // request fails. getNum() must parse as an integer, or parseInt throws.
                cartsBean.setNum(String.valueOf(num + 1));

                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("cart_id", cartsBean.getCart_id() + "");
                // Both quantity callbacks post to ADDSUBCART: doIncrease sends type "1" and
                // doDecrease sends type "2".
                stringMap.put("type", "1");

                HttpHelper.obtain().post(mContext, HttpUrl.ADDSUBCART, stringMap, true, true, new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean rm) {
                        // This re-sets the same group object whose child count was already changed
                        // above, so the row redraws with the new number; the total follows.
                        fuAdapter.setData(groupPosition, apiGWC);
                        calulate();
                    }

                    @Override
                    public void onFailed(String msg) {
                        cartsBean.setNum(String.valueOf(num));
                    }
                });

            }

            @Override
            public void doDecrease(int groupPosition, int childPosition, View showCountView) {
                final ApiGWC apiGWC = fuAdapter.getData().get(groupPosition);
                // Mirrors doIncrease: subtract one locally, post, redraw and re-total on success,
                // restore the old count on failure.
                ApiGWC.CartsBean cartsBean = fuAdapter.getData().get(groupPosition).getCarts().get(childPosition);
                Integer num = Integer.parseInt(cartsBean.getNum());
                cartsBean.setNum(String.valueOf(num - 1));

                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("cart_id", cartsBean.getCart_id() + "");
                stringMap.put("type", "2");

                HttpHelper.obtain().post(mContext, HttpUrl.ADDSUBCART, stringMap, true, true, new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean rm) {
                        fuAdapter.setData(groupPosition, apiGWC);
                        calulate();
                    }

                    @Override
                    public void onFailed(String msg) {
                        cartsBean.setNum(String.valueOf(num));
                    }
                });
            }

            @Override
            public void doUpdate(int groupPosition, int childPosition, View showCountView) {

            }
        });
        // 设置全选&全不选
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checking sets every group and every line chosen.
                if (isChecked) {
                    // 全选
                    for (int g = 0; g < fuAdapter.getData().size(); g++) {
                        if (!fuAdapter.getData().get(g).isChoosed()) {
                            fuAdapter.getData().get(g).setChoosed(true);
                        }
                        for (int c = 0; c < fuAdapter.getData().get(g).getCarts().size(); c++) {
                            if (!fuAdapter.getData().get(g).getCarts().get(c).isChoosed()) {
                                fuAdapter.getData().get(g).getCarts().get(c).setChoosed(true);
                            }
                        }
                    }
                } else {
                    // 全不选
                    if (allSelect() == fuAdapter.getData().size()) {
                        for (int g = 0; g < fuAdapter.getData().size(); g++) {
                            if (fuAdapter.getData().get(g).isChoosed()) {
                                fuAdapter.getData().get(g).setChoosed(false);
                            }
                            for (int c = 0; c < fuAdapter.getData().get(g).getCarts().size(); c++) {
                                if (fuAdapter.getData().get(g).getCarts().get(c).isChoosed()) {
                                    fuAdapter.getData().get(g).getCarts().get(c).setChoosed(false);
                                }
                            }
                        }
                    }
                }
                UpdateRecyclerView();
            }
        });
        // 设置点击监听
        fuAdapter.setCallBack(new FuAdapter2.allCheck() {

            @Override
            public void OnCheckListener(boolean isCheck, int groupPosition) {
                // The group flag is set before counting so allSelect includes this change.
                fuAdapter.getData().get(groupPosition).setChoosed(isCheck); // 更改组件状态
                // 如果全选
                if (allSelect() == fuAdapter.getData().size()) {
                    allCheckBox.setChecked(true);
                } else {
                    allCheckBox.setChecked(false);
                }
                if (isCheck) {// 如果选中父控件时,让子控件也全选
                    for (int c = 0; c < fuAdapter.getData().get(groupPosition).getCarts().size(); c++) {
                        if (!fuAdapter.getData().get(groupPosition).getCarts().get(c).isChoosed()) {
                            fuAdapter.getData().get(groupPosition).getCarts().get(c).setChoosed(true);// 更改状态
                        }
                    }
                } else {// 如果取消父控件选中，让子控件也全不选
                    // 仅当子项全部选中时才全部取消
                    if (allChildSelect(groupPosition) == fuAdapter.getData().get(groupPosition).getCarts().size()) {
                        for (int c = 0; c < fuAdapter.getData().get(groupPosition).getCarts().size(); c++) {
                            if (fuAdapter.getData().get(groupPosition).getCarts().get(c).isChoosed()) {
                                fuAdapter.getData().get(groupPosition).getCarts().get(c).setChoosed(false);// 更改状态
                            }
                        }
                    }
                }
                UpdateRecyclerView();
            }

            @Override
            public void OnItemCheckListener(boolean isCheck, int groupPosition, int childPosition) {
                // The line flag is set first, then the group flag is derived from it: three of
                // three chosen makes the group chosen, two of three clears it.
                fuAdapter.getData().get(groupPosition).getCarts().get(childPosition).setChoosed(isCheck);
                if (allChildSelect(groupPosition) == fuAdapter.getData().get(groupPosition).getCarts().size()) {
                    fuAdapter.getData().get(groupPosition).setChoosed(true); // 所有子控件全选的时候 父控件选中
                } else {
                    fuAdapter.getData().get(groupPosition).setChoosed(false);// 否则父控件不选中
                }
                UpdateRecyclerView();

            }
        });
        data();

    }

    /**
     * 计算金额
     */
    public void calulate() {
        mtotalPrice = 0.00;
        // Reads rows from the adapter, so the total follows whatever the adapter currently holds,
        // including local removals.
        for (int g = 0; g < fuAdapter.getData().size(); g++) {
            List<ApiGWC.CartsBean> carts = fuAdapter.getData().get(g).getCarts();
            for (int c = 0; c < carts.size(); c++) {
                ApiGWC.CartsBean cart = carts.get(c);
                // 累加选中商品的单价乘以数量
                if (cart.isChoosed()) {
                    // This adds each chosen line's unit price times its count, rounded to 2 places
                    // by Arith.mul. For example, 12.5 × 3 gives 37.5. The sum is shown to the cent.
                    mtotalPrice += Arith.mul(Double.parseDouble("" + cart.getTrueprice()), Double.parseDouble(cart.getNum()), 2);
                }
            }
        }
        // The total is always shown with two decimals, so 37.5 appears as 37.50.
        goPay.setText(getString(R.string.共) + "￥" + String.format("%.2f", mtotalPrice) + getString(R.string.立即结算));//刷新界面
    }


    /**
     * 刷新RecyclerView并重新计算金额
     */
    private void UpdateRecyclerView() {
        // Posting runs the refresh after the current callback returns, so notifyDataSetChanged is
        // not called while the list may still be binding rows.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                fuAdapter.notifyDataSetChanged();
                calulate();
            }
        });
    }

    /**
     * 选中的组数
     *
     * @return 被选中的组个数
     */
    private int allSelect() {
        // Callers compare this with the group count to mean "every group chosen"; with no groups
        // both are zero and the test holds.
        int i = 0;// 判断有多少条选中
        for (int g = 0; g < fuAdapter.getData().size(); g++) {
            if (fuAdapter.getData().get(g).isChoosed())
                i++;
        }
        return i;
    }

    /**
     * 计算某组件中子项全选个数
     *
     * @param groupPosition 组件标号
     * @return 该组件中子项全选个数
     */
    private int allChildSelect(int groupPosition) {
        // Compared with the group's line count; a group with no lines counts as fully chosen.
        int j = 0;// 判断组件中有多少条目被选中
        for (int i = 0; i < fuAdapter.getData().get(groupPosition).getCarts().size(); i++) {
            if (fuAdapter.getData().get(groupPosition).getCarts().get(i).isChoosed())
                j++;
        }
        return j;
    }

    @OnClick({R.id.text_gwc, R.id.text_bj, R.id.del_goods})
    public void onViewClicked(View view) {
        // text_gwc is routed here by the binding but has no case, so its click does nothing.
        switch (view.getId()) {

            case R.id.text_bj://编辑和完成
                // editing toggles edit mode. When it is true the delete panel (shareInfo) is shown;
                // when it is false the checkout panel (orderInfo) is shown.
                if (editing) {
                    textBj.setText(getString(R.string.编辑));
                    shareInfo.setVisibility(View.GONE);
                    orderInfo.setVisibility(View.VISIBLE);
                    editing = !editing;
                } else {
                    textBj.setText(getString(R.string.完成));
                    shareInfo.setVisibility(View.VISIBLE);
                    orderInfo.setVisibility(View.GONE);
                    editing = !editing;
                }
                break;

            case R.id.del_goods://顶部删除
                // Same check as the pay button: an empty id string means nothing is chosen.
                if (RxDataTool.isEmpty(ids())) {
                    RxToast.showToast(getString(R.string.请选择需要删除的商品));
                } else {
                    doDelete();
                }
                break;
        }
    }

    /**
     * 购物车id，选中的商品id，每个后面带逗号
     */
    private String ids() {
        // Chosen lines with ids 12 and 15 give "12,15,", one comma after each id.
        String ids = "";
        for (int g = 0; g < fuAdapter.getData().size(); g++) {
            List<ApiGWC.CartsBean> carts = fuAdapter.getData().get(g).getCarts();
            for (int c = 0; c < carts.size(); c++) {
                if (carts.get(c).isChoosed()) {
                    ids += carts.get(c).getCart_id() + ",";
                }
            }
        }
        return ids;
    }

    /**
     * 删除
     */
    private void doDelete() {
        // Precondition: at least one line is chosen, as onViewClicked checks, because the
        // trailing-comma cut below calls substring(0, -1) on an empty string and throws.
        String ids = "";
        List<ApiGWC> toBeDeleteGroups = new ArrayList<ApiGWC>(); // 待删除的组元素
        for (int i = 0; i < fuAdapter.getData().size(); i++) {

            // 如果组元素是处于被选中状态，则将其放入待删除的数组中
            if (fuAdapter.getData().get(i).isChoosed()) {
                // Chosen groups are only queued here; they leave the adapter list after the server
                // confirms the delete.
                toBeDeleteGroups.add(fuAdapter.getData().get(i));
            }

            List<ApiGWC.CartsBean> toBeDeleteChilds = new ArrayList<ApiGWC.CartsBean>(); // 待删除的子元素
            List<ApiGWC.CartsBean> childList = fuAdapter.getData().get(i).getCarts();
            for (int j = 0; j < childList.size(); j++) {

                if (childList.get(j).isChoosed()) {
                    toBeDeleteChilds.add(childList.get(j));
                    ids += childList.get(j).getCart_id() + ",";
                }
            }
            // Chosen lines leave their group's list right away, before the request is sent.
            childList.removeAll(toBeDeleteChilds); // 从母体中移除

        }
        shanchu(ids.substring(0, ids.length() - 1), toBeDeleteGroups);
    }

    /**
     * 子项删除
     *
     * @param groupPosition 组位置
     * @param childPosition 子项位置
     */
    private void Delete(int groupPosition, int childPosition) {
        // Removes the single line at the given positions. Its group is always queued, so on
        // success the whole group leaves the local list until data() brings back whatever the
        // server still holds.
        String cart_id = "";
        List<ApiGWC> toBeDeleteGroups = new ArrayList<ApiGWC>(); // 待删除的组元素
        for (int i = 0; i < fuAdapter.getData().size(); i++) {
            ApiGWC group = fuAdapter.getData().get(i);
            // 所在的组放入待删除的数组中
            if (groupPosition == i) {
                toBeDeleteGroups.add(group);
            }

            List<ApiGWC.CartsBean> toBeDeleteChilds = new ArrayList<ApiGWC.CartsBean>(); // 待删除的子元素
            List<ApiGWC.CartsBean> childList = fuAdapter.getData().get(i).getCarts();
            for (int j = 0; j < childList.size(); j++) {
                // Only one pair of positions matches; if none does, cart_id stays empty and an
                // empty id is sent.
                if (groupPosition == i && childPosition == j) {
                    toBeDeleteChilds.add(childList.get(j));
                    cart_id = childList.get(j).getCart_id();
                }
            }
            childList.removeAll(toBeDeleteChilds); // 从母体中移除

        }
        Logger.d(cart_id);
        shanchu(cart_id, toBeDeleteGroups);
    }

    /**
     * 根据id删除相对应的购物车
     *
     * @param id               逗号分隔的购物车id
     * @param toBeDeleteGroups 待删除的组元素
     */
    private void shanchu(String id, List<ApiGWC> toBeDeleteGroups) {
        Map<String, String> params = new HashMap<>();
        // One comma-separated string carries every id to delete.
        params.put("ids", id + "");

        HttpHelper.obtain().post(mContext, HttpUrl.DELCART, params, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean rm) {
                // The queued groups are dropped and the list re-set before the redraw; data() then
                // replaces it with the server's cart.
                fuAdapter.getData().removeAll(toBeDeleteGroups);
                fuAdapter.setNewData(fuAdapter.getData());
                UpdateRecyclerView();
                data();
            }

            @Override
            public void onFailed(String msg) {
                // The lines were taken out before the request; the server's cart puts back what
                // it kept.
                data();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only clears the shared reference if it still points here, since a newer instance may
        // already have replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
