/*
 * Shows the shopping cart as shops, each holding cart items, and lets the user select items, see
 * the total, go to checkout or delete them. The list comes from the server through data() and is
 * parsed into ApiGWC groups, each with CartsBean items, and handed to fuAdapter. Selection is
 * stored as flags on those model objects inside fuAdapter.getData(). The select-all box, the
 * per-shop callback, the total and the id string all read or write those flags. Every selection
 * change ends in UpdateRecyclerView, which redraws the list and recomputes the total. initView
 * must run first, because it binds the views and creates the adapter that everything else uses.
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
import com.example.fox.adapter.FuAdapter;
import com.example.fox.adapter.GridAdapter;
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

/**
 * 1，页面展示
 * 2，添加删除商品
 * 3，选择复选框，计算总价
 */
public class ActivityGWC extends ActivityBase {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.text_gwc)
    TextView textGwc;
    @BindView(R.id.text_bj)
    TextView textBj;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.del_goods)
    TextView delGoods;
    @BindView(R.id.share_info)
    LinearLayout shareInfo;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initCartList. Its getData() list is what the selection, total, id and delete code
     * all work on.
     */
    FuAdapter fuAdapter;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Reset to zero and rebuilt from all selected items on every calulate call, so it never
     * carries over between calls.
     */
    private double mtotalPrice = 0.00;

    /**
     * Set in initView, so it points at the most recently created cart screen.
     */
    public static ActivityGWC instance;

    /**
     * Assigned only in data()'s success callback, so it is null until the first load returns.
     */
    List<ApiGWC> cartList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gwc;
    }

    @Override
    protected void initData() {


    }


    @Override
    protected void initView() {
        // Binding has to happen before any listener below touches the bound views.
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
                // Waits one second, then hides the spinner and reloads the cart from the server.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载数据。。。
                        swipeRefresh.setRefreshing(false);
                        data();
                    }
                }, 1 * 1000);
            }
        });


        goPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ids() returns the selected cart ids, each followed by a comma, or an empty
                // string when nothing is selected. For example, selecting carts 5 and 9 gives
                // "5,9,", and the substring below strips the final comma so "5,9" is sent.
                if (RxDataTool.isEmpty(ids())) {
                    RxToast.info("请选择需要购买的商品");
                } else {
                    Intent intent = new Intent(mContext, ActivityQRDD.class);
                    intent.putExtra("ids", ids().substring(0, ids().length() - 1));
                    // Passed to ActivityQRDD together with the ids.
                    intent.putExtra("types", "1");
                    startActivity(intent);
                }

            }
        });

        // Sets up the list and starts the first load, so the adapter exists before any click can
        // reach ids() or calulate().
        initCartList();

    }


    // 遍历所有店铺下的购物车项，结果不参与判断，始终返回true
    private boolean checkCartsChoosed() {
        // Reads from cartList, so this needs data() to have succeeded first.
        for (int i = 0; i < cartList.size(); i++) {// 遍历购物车中的所有店铺
            List<ApiGWC.CartsBean> carts = cartList.get(i).getCarts();
            for (int j = 0; j < carts.size(); j++) {// 遍历相应店铺下的所有购物车
                carts.get(j).isChoosed();
            }
        }

        return true;
    }

    /**
     * Edit-mode flag. When false, the order bar is shown; when true, the delete bar is shown. It
     * is flipped on each click of text_bj.
     */
    boolean editing = false;

    private void data() {
        // Sends no parameters. On success the response data is parsed as a list of ApiGWC and
        // becomes both cartList and the adapter's data.
        HttpHelper.obtain().post(mContext, HttpUrl.CARTLIST, null, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean body) {
                cartList = JSON.parseArray(body.getData(), ApiGWC.class);
                // The new list replaces the adapter data. With no shops, the bottom bar ll and the
                // edit button are hidden; otherwise both are shown.
                fuAdapter.setNewData(cartList);
                if (cartList.size() == 0) {
                    ll.setVisibility(View.GONE);
                    textBj.setVisibility(View.GONE);
                } else {
                    ll.setVisibility(View.VISIBLE);
                    textBj.setVisibility(View.VISIBLE);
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
        // Keeps up to 600 off-screen rows bound instead of recycling them.
        mRecyclerView.setItemViewCacheSize(600);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(pool);
        fuAdapter = new FuAdapter();
        mRecyclerView.setAdapter(fuAdapter);

        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                // Checking the box marks every shop and every item in it as selected.
                if (ischecked) {
                    for (int i = 0; i < fuAdapter.getData().size(); i++) {
                        //首先判断父类列表中的checkbox是否被选择，选择一律选中，没有选择的，有几个元素，选中几个元素
                        if (!fuAdapter.getData().get(i).isChoosed()) {
                            fuAdapter.getData().get(i).setChoosed(true);
                        }
                        //首先判断子类列表中的checkbox是否被选择，选择一律选中，没有选择的，有几个元素，选中几个元素
                        for (int j = 0; j < fuAdapter.getData().get(i).getCarts().size(); j++) {
                            if (!fuAdapter.getData().get(i).getCarts().get(j).isChoosed()) {
                                fuAdapter.getData().get(i).getCarts().get(j).setChoosed(true);
                            }
                        }
                    }
                } else {
                    //没有全部选择的情况有两种，一种是0个选中，一种选择了几个，但不是都选中。这里只处理全部都选中的情况
                    if (allSelect() == fuAdapter.getData().size()) {
                        for (int i = 0; i < fuAdapter.getData().size(); i++) {
                            //父类列表中已选中的checkbox一律取消选中
                            if (fuAdapter.getData().get(i).isChoosed()) {
                                fuAdapter.getData().get(i).setChoosed(false);
                            }
                            //子类列表中已选中的checkbox一律取消选中
                            for (int j = 0; j < fuAdapter.getData().get(i).getCarts().size(); j++) {
                                if (fuAdapter.getData().get(i).getCarts().get(j).isChoosed()) {
                                    fuAdapter.getData().get(i).getCarts().get(j).setChoosed(false);
                                }
                            }
                        }
                    }
                }

                UpdateRecyclerView();
            }


        });

        // The adapter reports a shop checkbox change with the new state and the shop's index in
        // getData().
        fuAdapter.setCallBack(new FuAdapter.allCheck() {
            @Override
            public void OnCheckListener(boolean isChecked, int groupPosition) {

                // 设置相应店铺的值
                ApiGWC shopDetail = fuAdapter.getData().get(groupPosition);
                shopDetail.setChoosed(isChecked);

                //这里来判断全选按钮，如果所有父项都被选中则全选按钮变成全部选中状态
                if (allSelect() == fuAdapter.getData().size()) {
                    allCheckBox.setChecked(true);
                } else {
                    allCheckBox.setChecked(false);
                }

                // Selecting a shop selects all of its items.
                if (isChecked) {//如果是选中该父类的页面刷新
                    for (int j = 0; j < fuAdapter.getData().get(groupPosition).getCarts().size(); j++) {
                        ApiGWC.CartsBean goodsDetail = fuAdapter.getData().get(groupPosition).getCarts().get(j);
                        if (!goodsDetail.isChoosed()) {
                            goodsDetail.setChoosed(true);
                        }
                    }
                } else {//如果是父列表来取消选中所有子类的状态
                    // Deselecting a shop clears its items only when all of them were selected. For
                    // example, in a shop with 3 items, 3 selected are all cleared, while 2
                    // selected are left as they are.
                    if (allChildSelect(groupPosition) == fuAdapter.getData().get(groupPosition).getCarts().size()) {
                        for (int j = 0; j < fuAdapter.getData().get(groupPosition).getCarts().size(); j++) {
                            ApiGWC.CartsBean goodsDetail = fuAdapter.getData().get(groupPosition).getCarts().get(j);
                            if (goodsDetail.isChoosed()) {
                                goodsDetail.setChoosed(false);
                            }
                        }
                    }
                }

                UpdateRecyclerView();
            }
        });

        // The first load runs after the adapter and listeners are in place, so the returned data
        // is shown and selectable.
        data();
    }

    public void calulate() {
        mtotalPrice = 0.00;
        for (int i = 0; i < fuAdapter.getData().size(); i++) {
            List<ApiGWC.CartsBean> childList = fuAdapter.getData().get(i).getCarts();
            for (int j = 0; j < childList.size(); j++) {
                ApiGWC.CartsBean cart = childList.get(j);
                if (cart.isChoosed()) {
                    // Adds price times quantity for each selected item, passing 2 as Arith.mul's
                    // scale argument. The price is joined to "" so it can be parsed whatever type
                    // getTrueprice returns. A non-numeric value makes parseDouble throw
                    // NumberFormatException. For example, a price of 12.5 with num "3" adds 37.5.
                    mtotalPrice += Arith.mul(Double.parseDouble("" + cart.getTrueprice()), Double.parseDouble(cart.getNum()), 2);
                }
            }
        }

        Logger.d(mtotalPrice);
        // The label is built from two string resources placed around the currency sign and the
        // total.
        goPay.setText(getString(R.string.共) +
                "￥" +
                String.format("%.2f", mtotalPrice) +
                getString(R.string.立即结算));
    }

    /**
     * 刷新列表
     */
    private void UpdateRecyclerView() {
        // Posting defers the redraw and total until the current checkbox callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                fuAdapter.notifyDataSetChanged();
                calulate();
            }
        });

    }


    /**
     * 统计已选中的店铺数量，用于设置全选checkbox的标记
     */
    private int allSelect() {
        // Counts selected shops. Callers compare this with the shop count to decide the select-all
        // state.
        int number = 0;
        for (int i = 0; i < fuAdapter.getData().size(); i++) {
            if (fuAdapter.getData().get(i).isChoosed()) {
                number++;
            }
        }
        return number;
    }

    /**
     * Counts the selected items in one shop. The shop callback uses it to decide whether to clear
     * all of that shop's items.
     */
    private int allChildSelect(int groupPosition) {
        int number = 0;
        for (int i = 0; i < fuAdapter.getData().get(groupPosition).getCarts().size(); i++) {
            if (fuAdapter.getData().get(groupPosition).getCarts().get(i).isChoosed()) {
                number++;
            }
        }
        return number;
    }


    @OnClick({R.id.text_gwc, R.id.text_bj, R.id.del_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_bj:
                if (editing) {
                    textBj.setText("编辑");
                    shareInfo.setVisibility(View.GONE);
                    orderInfo.setVisibility(View.VISIBLE);
                    editing = !editing;


                } else {
                    textBj.setText("完成");
                    shareInfo.setVisibility(View.VISIBLE);
                    orderInfo.setVisibility(View.GONE);
                    editing = !editing;
                }
                break;
            case R.id.del_goods:

                // Deleting needs at least one selected item. That also means doDelete always finds
                // a non-empty id string to trim.
                if (RxDataTool.isEmpty(ids())) {
                    RxToast.info("请选择需要删除的商品");
                } else {
                    doDelete();
                }

                break;
        }
    }

    /**
     * 从所有数据中找出选中的数据，返回一个ids
     */
    private String ids() {
        String id = "";
        for (int i = 0; i < fuAdapter.getData().size(); i++) {
            List<ApiGWC.CartsBean> childList = fuAdapter.getData().get(i).getCarts();
            for (int j = 0; j < childList.size(); j++) {
                if (childList.get(j).isChoosed()) {
                    id += childList.get(j).getCart_id() + ",";
                }
            }
        }
        return id;
    }

    /**
     * 删除数据
     */
    private void doDelete() {
        // Shops whose flag is set are collected here but removed from the adapter data only in
        // shanchu's success callback.
        List<ApiGWC> toBeDeleteGroups = new ArrayList<>();//待删除的组元素列表
        String ids = "";
        for (int i = 0; i < fuAdapter.getData().size(); i++) {
            ApiGWC group = fuAdapter.getData().get(i);
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);

            }

            List<ApiGWC.CartsBean> childToBeDelete = new ArrayList<>();

            List<ApiGWC.CartsBean> childList = group.getCarts();
            for (int j = 0; j < childList.size(); j++) {
                if (childList.get(j).isChoosed()) {
                    childToBeDelete.add(childList.get(j));
                    ids += childList.get(j).getCart_id() + ",";

                }
            }

            // Selected items are removed from their shop's list right away, before the server
            // replies; a failed delete reloads the cart.
            childList.removeAll(childToBeDelete);


        }
        // Drops the trailing comma, so "5,9," is sent as "5,9".
        shanchu(ids.substring(0, ids.length() - 1), toBeDeleteGroups);


    }

    /**
     * 删除单条的数据
     *
     * @param groupPosition
     * @param childPosition
     */
    private void Delete(int groupPosition, int childPosition) {
        List<ApiGWC> toBeDeleteGroups = new ArrayList<>();//待删除的组元素列表
        String ids = "";
        for (int i = 0; i < fuAdapter.getData().size(); i++) {
            ApiGWC group = fuAdapter.getData().get(i);
            if (groupPosition == i) {
                toBeDeleteGroups.add(group);

            }

            List<ApiGWC.CartsBean> childToBeDelete = new ArrayList<>();

            List<ApiGWC.CartsBean> childList = group.getCarts();
            for (int j = 0; j < childList.size(); j++) {
                if (childPosition == j) {
                    childToBeDelete.add(childList.get(j));
                    // Unlike doDelete, ids is replaced rather than appended to, so a single id
                    // with no trailing comma goes to shanchu.
                    ids = childList.get(j).getCart_id();
                }
            }

            childList.removeAll(childToBeDelete);


        }

        Logger.d(ids);
        shanchu(ids,toBeDeleteGroups);


    }

    /**
     * 修改购物车商品数量，成功后刷新对应的数量显示
     */
    private void changeCartCount(ApiGWC.CartsBean item,
                                 int type, GridAdapter showCountView, int childPosition) {

        // Sends the cart id and the type code as strings. Only after the server accepts the change
        // does GridAdapter redraw the item's count at childPosition.
        Map<String, String> map = new HashMap<>();
        map.put("cart_id", item.getCart_id() + "");
        map.put("type", type + "");

        HttpHelper.obtain().post(mContext, HttpUrl.ADDSUBCART, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean body) {
                showCountView.setData(childPosition, item);
            }

            @Override
            public void onFailed(String msg) {
            }
        });

    }

    /**
     * 删除接口1条或者多条请求，注意这里在参数中传入了一个组数据列表，这里如果删除数据成功，则有该组数据及组下所有子类在fuAdapter.getData()
     * 中移除。
     *
     * @param ids
     * @param toBeDeleteGroups
     */
    private void shanchu(String ids, final List<ApiGWC> toBeDeleteGroups) {

        // The ids string holds one id or several ids separated by commas.
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids + "");

        HttpHelper.obtain().post(mContext, HttpUrl.DELCART, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean body) {
                // Removes the collected shops from the adapter data and hands the same list back
                // to the adapter. It then redraws and recalculates, and reloads from the server,
                // so the server's cart replaces the local copy.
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


    private void subcart(String cart_id, String descinfo) {

        // Sends the cart id and descinfo. On success the whole cart is reloaded, so the screen
        // shows the server's updated item rather than a local edit.
        Map<String, String> map = new HashMap<>();
        map.put("cart_id", cart_id);
        map.put("descinfo", descinfo);

        HttpHelper.obtain().post(mContext, HttpUrl.SUBCART, map, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean body) {

                data();
            }

            @Override
            public void onFailed(String msg) {

            }
        });


    }

}
