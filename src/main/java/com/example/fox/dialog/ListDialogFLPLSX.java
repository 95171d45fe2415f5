/*
 * Shows a full-screen pick list of subcategories under group headings, fetched from the server for
 * cate_id, and reports the entry the user picks once they confirm. Construction inflates the
 * layout, binds the views and starts the request. The success callback fills res with a two-level
 * list, and showGroups() attaches the adapter and its click handlers. The pick handler keeps the
 * chosen id in threecate_id, which the confirm button passes to the listener set through
 * setOnClickListener().
 */
package com.example.fox.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.fox.R;
import com.example.fox.adapter.ExpandableItemAdapter2;
import com.example.fox.adapter.LableAdapter3;
import com.example.fox.bean.ApiFLPLSX;
import com.example.fox.bean.BaseBean;
import com.example.fox.bean.Level0Item;
import com.example.fox.bean.Level1Item;
import com.example.fox.bean.TestBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListDialogFLPLSX extends RxDialog {



    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Set through setOnClickListener(). The confirm button calls it with whatever threecate_id
     * holds at that moment, which is null until an entry has been picked.
     */
    private ListDialogFLPLSX.OnClickListener mOnClickListener;


    List<ApiFLPLSX> apiFLPLSXES;
    LableAdapter3 lableAdapter;
    /**
     * Each Level0Item added here holds exactly one Level1Item child. After expandAll() a group at
     * row p therefore has its child at row p + 1, and both click handlers rely on that.
     */
    ArrayList<MultiItemEntity> res = new ArrayList<>();
    String cate_id;
    /**
     * Id of the entry last picked in the pick handler in showGroups(). Only the confirm button
     * reads it.
     */
    String threecate_id;

    /**
     * Only this constructor sets cate_id. The others leave it null when data() puts it in the
     * request map.
     */
    public ListDialogFLPLSX(Context context,String  cate_id) {
        super(context);
        this.cate_id = cate_id;
        // cate_id has to be assigned before this call, because initview() starts the request that
        // reads it.
        initview();
    }

    public ListDialogFLPLSX(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public ListDialogFLPLSX(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ListDialogFLPLSX(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
        initview();
    }

    private void initview(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_dialog_flpl_sx, null);
        // Views are bound before the request starts, so mRecyclerView is already set when the
        // response handler reaches showGroups().
        ButterKnife.bind(this, view);
        data();
        setContentView(view);
        Window window = getWindow();
        if  (window != null){ /**设置窗口弹出动画*/
            window.setWindowAnimations(R.style.AnimTopRight);
            // Dims what lies behind the dialog at 0.3 on the scale from 0.0 (no dimming) to 1.0
            // (black).
            window.setDimAmount(0.3f);
        }
    }

    /**
     * Builds one Level0Item per group with a single Level1Item child holding all its entries, then
     * hands the list to showGroups(); on failure nothing is shown.
     */
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id",cate_id);
        HttpHelper.obtain().post(mContext,  HttpUrl.SEACHALL, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                apiFLPLSXES = JSON.parseArray(bean.getData(), ApiFLPLSX.class);
                for (int i = 0; i < apiFLPLSXES.size(); i++) {
                    Level0Item group = new Level0Item(apiFLPLSXES.get(i).getName());
                    List<ApiFLPLSX.InfosBean> infos = apiFLPLSXES.get(i).getInfos();
                    List<TestBean> testBeans = new ArrayList<>();
                    for (int j = 0; j < infos.size(); j++) {
                        testBeans.add(new TestBean(infos.get(j).getName(), infos.get(j).getThreecate_id(),false));
                    }
                    Level1Item level1Item = new Level1Item(testBeans);
                    level1Item.setExpanded(true);
                    group.addSubItem(level1Item);
                    res.add(group);
                }
                showGroups();
            }

            @Override
            public void onFailed(String desc) {

            }
        });
    }


    /**
     * Attaches a new ExpandableItemAdapter2 over res and expands every group, so each child row
     * directly follows its group. It then installs two handlers: one toggles a group's expanded
     * flags, the other keeps a single pick across all groups.
     */
    private void showGroups() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ExpandableItemAdapter2 adapter = new ExpandableItemAdapter2(res);
        mRecyclerView.setAdapter(adapter);
        adapter.expandAll();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                switch (item.getItemType()) {
                    case ExpandableItemAdapter2.TYPE_LEVEL_0:
                        Level0Item group = (Level0Item) item;
                        // Tapping a group flips the expanded flag on the group and on its child at
                        // position + 1. Both rows are then written back with setData so they
                        // redraw. No rows are added or removed here; only the flags change.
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
                    // Taps on a child row do nothing here; picks inside a row arrive through
                    // onSureClick below.
                    case ExpandableItemAdapter2.TYPE_LEVEL_1:
                        break;
                }
            }
        });
        // grouppos is compared with row indexes of the flat list, so it is treated as the row of a
        // Level1Item, not as a group count. Example: groups A and B give rows [A, A-child, B,
        // B-child]. A pick of entry 2 in B's row arrives as grouppos 3 and childpos 2: entry 2 of
        // row 3 is selected and every entry in row 1 is cleared.
        adapter.setOnAddressPickerSure(new ExpandableItemAdapter2.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(TestBean testBean, int grouppos, int childpos) {
                List<MultiItemEntity> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getItemType()==ExpandableItemAdapter2.TYPE_LEVEL_1){
                        if (grouppos == i) {
                            Level1Item level1Item = (Level1Item) data.get(i);
                            List<TestBean> list = level1Item.list;
                            for (int j = 0; j < list.size(); j++) {
                                if (childpos==j){
                                    list.get(j).setSelected(true);
                                    // The picked entry's getAge() becomes threecate_id. Each entry
                                    // was built with an info's threecate_id as its second
                                    // argument.
                                    threecate_id=list.get(j).getAge();

                                }else {
                                    list.get(j).setSelected(false);
                                }
                            }
                            // Writing the row back rebinds it, so the changed selection flags
                            // show.
                            adapter.setData(grouppos, level1Item);

                        } else {
                            Level1Item level1Item = (Level1Item) data.get(i);
                            List<TestBean> list = level1Item.list;
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).setSelected(false);
                            }
                            adapter.setData(i, level1Item);
                        }


                    }
                }
            }
        });

    }

    /**
     * Cancel closes the dialog. Confirm only reports threecate_id and leaves closing the dialog to
     * the listener.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                mOnClickListener.onSureClick( threecate_id);
                break;
        }
    }


    public void setOnClickListener(ListDialogFLPLSX.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {

        void onSureClick(String threecate_id);
    }
}
