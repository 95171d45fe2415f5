/*
 * Shows a filter dialog for one category. It has a grid of subcategory labels, a grid of price
 * bands with low and high price fields, and an expandable list of attribute groups whose selected
 * values are read on confirm. The first request fills both grids and preselects the first
 * subcategory. Choosing a subcategory, either in the grid or through the nested ListDialogFLPLSX,
 * stores its id in threecate_id, and updata() refetches the attribute groups and swaps in a new
 * adapter. Confirm gathers the picked attributes, the subcategory id and both price fields and
 * hands them to the listener set with setOnClickListener().
 */
package com.example.fox.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.fox.R;
import com.example.fox.adapter.ExpandableItemAdapterCWLYLB;
import com.example.fox.adapter.LableAdapter3;
import com.example.fox.bean.ApiFLSX;
import com.example.fox.bean.BaseBean;
import com.example.fox.bean.Level0Item;
import com.example.fox.bean.Level1Item;
import com.example.fox.bean.TestBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.DataUtils;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListDialogFLSX extends RxDialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    /**
     * Tapping this area opens the nested subcategory picker in onViewClicked().
     */
    @BindView(R.id.fl_pl)
    FrameLayout flPl;
    /**
     * etDj and etGj hold the low and high price. A tapped price band fills them, the user can also
     * type into them, and confirm sends their text as it is.
     */
    @BindView(R.id.et_dj)
    EditText etDj;
    @BindView(R.id.et_gj)
    EditText etGj;
    @BindView(R.id.rv_jg)
    RecyclerView rvJg;
    @BindView(R.id.rv_pl)
    RecyclerView rvPl;

    private ListDialogFLSX.OnClickListener mOnClickListener;
    LableAdapter3 lableAdapter;
    /**
     * Holds no groups until the attribute request succeeds, so confirming before that sends no
     * attributes.
     */
    ExpandableItemAdapterCWLYLB adapter = new ExpandableItemAdapterCWLYLB(new ArrayList<>());
    ApiFLSX apiFLSX;
    /**
     * Subcategories from the last data() response. The grid's labels are built from this list in
     * the same order, so a grid position is also an index here.
     */
    List<ApiFLSX.ListsBean> lists;
    String cate_id;
    /**
     * Starts as an empty string, not null, so a confirm before any subcategory is known sends an
     * empty id.
     */
    String threecate_id = "";
    LableAdapter3 adapterjg;

    public ListDialogFLSX(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
        initview();
    }

    public ListDialogFLSX(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    /**
     * Only this constructor sets cate_id. It has to be set before initview(), which starts the
     * request that reads it.
     */
    public ListDialogFLSX(Context context,String  cate_id) {
        super(context);
        this.cate_id = cate_id;
        initview();
    }

    public ListDialogFLSX(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }


    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_dialog_fl_sx, null);
        ButterKnife.bind(this, view);

        // This list gets its layout manager here, but its adapter only arrives when updata()
        // succeeds.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both label grids lay out three labels per row.
        rvPl.setLayoutManager(new GridLayoutManager(mContext, 3));
        lableAdapter = new LableAdapter3();
        rvPl.setAdapter(lableAdapter);

        rvJg.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapterjg = new LableAdapter3();
        rvJg.setAdapter(adapterjg);
        // Single choice: the tapped label is selected and all others are cleared. Its id is then
        // taken from lists at the same position, and the attribute groups are refetched for it.
        lableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TestBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                lableAdapter.notifyDataSetChanged();
                threecate_id = lists.get(position).getThreecate_id();
                updata();
            }
        });

        adapterjg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TestBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        // Tapping a selected price clears both fields. Otherwise the label is
                        // split on "-", so "10-50" fills low 10 and high 50. A label with no second
                        // part (an open top band) leaves the high field empty.
                        if (data.get(i).isSelected()) {
                            etDj.setText("");
                            etGj.setText("");
                            data.get(i).setSelected(false);
                        } else {
                            List<String> list = DataUtils.mList(data.get(position).getName(), "-");
                            etDj.setText(list.get(0));
                            etGj.setText(list.size() > 1 ? list.get(1) : "");
                            data.get(i).setSelected(true);
                        }
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                // Redraws the whole grid, because a tap can change the flags of two labels at
                // once.
                adapterjg.notifyDataSetChanged();
            }
        });
        data();
        setContentView(view);
        Window window = getWindow();
        if (window != null) { /**设置窗口弹出动画*/
            window.setWindowAnimations(R.style.AnimTopRight);
            window.setDimAmount(0.3f);
        }
    }

    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", cate_id);
        HttpHelper.obtain().post(mContext, HttpUrl.CATESEACH, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Price labels and category labels are filled from one response. The first
                // category is preselected and its attributes are fetched right away; with no
                // categories nothing is fetched.
                apiFLSX = JSON.parseObject(bean.getData(), ApiFLSX.class);
                List<ApiFLSX.PriceBean> price = apiFLSX.getPrice();
                List<TestBean> priceLabels = new ArrayList<>();
                for (int i = 0; i < price.size(); i++) {
                    // Each price band becomes a label named by getVlaue(), with getPid() as its
                    // second value.
                    priceLabels.add(new TestBean(price.get(i).getVlaue(), price.get(i).getPid()));
                }
                adapterjg.setNewData(priceLabels);
                lists = apiFLSX.getLists();
                List<TestBean> testBeans = new ArrayList<>();
                for (int i = 0; i < lists.size(); i++) {
                    // Only index 0 is built selected, which matches the threecate_id set just
                    // below.
                    if (i == 0) {
                        testBeans.add(new TestBean(lists.get(i).getName(), lists.get(i).getThreecate_id(), true));
                    } else {
                        testBeans.add(new TestBean(lists.get(i).getName(), lists.get(i).getThreecate_id(), false));
                    }

                }
                lableAdapter.setNewData(testBeans);
                if (lists.size() != 0) {
                    threecate_id = lists.get(0).getThreecate_id();
                    updata();
                }

            }

            @Override
            public void onFailed(String desc) {

            }
        });
    }

    /**
     * Fetches the attribute groups for the current threecate_id. On success it builds a fresh list
     * and a new adapter and puts the adapter both in the field and in mRecyclerView, so confirm
     * always reads the latest groups. Values picked under the previous adapter are not carried
     * over.
     */
    private void updata() {
        Map<String, String> map = new HashMap<>();
        map.put("threecate_id", threecate_id);
        HttpHelper.obtain().post(mContext, HttpUrl.SEACHDESC, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                List<ApiFLSX.ListsBean.DesclistBean> desclistBeans = JSON.parseArray(bean.getData(), ApiFLSX.ListsBean.DesclistBean.class);

                ArrayList<MultiItemEntity> res = new ArrayList<>();

                for (int i = 0; i < desclistBeans.size(); i++) {
                    ApiFLSX.ListsBean.DesclistBean desclistBean = desclistBeans.get(i);
                    Level0Item group = new Level0Item(desclistBean.getName(), desclistBean.getDesc_id());
                    // This loop runs once, giving each group exactly one child. Confirm relies on
                    // that when it reads the group from the row just above each child row.
                    for (int j = 0; j < 1; j++) {
                        List<ApiFLSX.ListsBean.DesclistBean.ValsBean> vals = desclistBean.getVals();
                        List<TestBean> testBeans = new ArrayList<>();
                        for (int k = 0; k < vals.size(); k++) {
                            testBeans.add(new TestBean(vals.get(k).getValue(), vals.get(k).getValue_id()));
                        }
                        Level1Item level1Item = new Level1Item(testBeans);
                        level1Item.setExpanded(true);
                        group.addSubItem(level1Item);
                    }
                    res.add(group);
                }

                adapter = new ExpandableItemAdapterCWLYLB(res);

                mRecyclerView.setAdapter(adapter);
                // Expanding every group places each child row right after its group, as the toggle
                // handler and confirm expect.
                adapter.expandAll();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                        switch (item.getItemType()) {
                            case ExpandableItemAdapterCWLYLB.TYPE_LEVEL_0:
                                Level0Item group = (Level0Item) item;
                                // Tapping a group flips the expanded flag on it and on its child
                                // at position + 1, then writes both back so they redraw. Rows are
                                // not removed, only the flags change.
                                if (group.isExpanded()) {
                                    group.setExpanded(false);
                                    List<Level1Item> data = adapter.getData();
                                    Level1Item level1Item = data.get(position + 1);
                                    level1Item.setExpanded(false);
                                    adapter.setData(position, group);
                                    adapter.setData(position + 1, level1Item);
                                } else {
                                    group.setExpanded(true);
                                    List<Level1Item> data = adapter.getData();
                                    Level1Item level1Item = data.get(position + 1);
                                    level1Item.setExpanded(true);
                                    adapter.setData(position, group);
                                    adapter.setData(position + 1, level1Item);
                                }
                                break;
                            case ExpandableItemAdapterCWLYLB.TYPE_LEVEL_1:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailed(String desc) {

            }
        });

    }


    @OnClick({R.id.tv_cancle, R.id.tv_confirm, R.id.fl_pl, R.id.tv_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Walks the flat rows. For each child row, the group is the row just above it.
                // Each selected value is stored under that group's subTitle, so a later selected
                // value in the same group overwrites an earlier one.
                List<MultiItemEntity> data = adapter.getData();
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getItemType() == ExpandableItemAdapterCWLYLB.TYPE_LEVEL_1) {
                        Level0Item group = (Level0Item) data.get(i - 1);
                        Level1Item level1Item = (Level1Item) data.get(i);
                        List<TestBean> list = level1Item.list;
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).isSelected()) {
                                jsonObject.put(group.subTitle, list.get(j).getAge());
                            }
                        }
                    }
                }
                // flatten the selected attributes into "key:value,key:value"
                String attrs = jsonObject.toJSONString();
                // Example: {"5":"17","8":"22"} loses its braces here and its quotes on the next
                // line, giving 5:17,8:22. With nothing selected the object is {}, and the result
                // is an empty string.
                attrs = attrs.replaceAll("[{}]", "");
                attrs = attrs.replace("\"", "");


                // The price fields are sent even when empty. The dialog stays open here; closing
                // it is left to the listener.
                mOnClickListener.onSureClick(threecate_id, attrs,etDj.getText().toString(),etGj.getText().toString());
                break;
            case R.id.tv_dismiss:
                dismiss();
                break;
            case R.id.fl_pl:
                // Opens the subcategory picker for the same cate_id. The listener is set after
                // show(), which works because it is only read when the picker's confirm is tapped.
                // On a pick the picker closes, the id goes into this dialog's threecate_id
                // (qualified, since the parameter has the same name), and the attribute groups are
                // refetched.
                ListDialogFLPLSX categoryDialog = new ListDialogFLPLSX(mContext,cate_id);
                categoryDialog.setFullScreen();
                categoryDialog.show();
                categoryDialog.setOnClickListener(new ListDialogFLPLSX.OnClickListener() {
                    @Override
                    public void onSureClick(String threecate_id) {
                        categoryDialog.dismiss();
                        ListDialogFLSX.this.threecate_id = threecate_id;
                        updata();
                    }
                });

                break;
        }
    }

    public interface OnClickListener {

        /**
         * attrs is the flattened key:value string built on confirm. lowPrice and highPrice are the
         * raw text of the two price fields and may be empty.
         */
        void onSureClick(String threecate_id, String attrs, String lowPrice, String highPrice);
    }

    public void setOnClickListener(ListDialogFLSX.OnClickListener listener) {
        this.mOnClickListener = listener;
    }
}
