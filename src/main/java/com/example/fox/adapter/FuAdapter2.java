/*
 * Builds the same shop row as FuAdapter but on GridAdapter2, and keeps no cart logic of its own.
 * Shop checks, entry checks, deletes and quantity changes are all forwarded to outer listeners
 * together with the shop's row position. The owner registers those listeners through setCallBack,
 * onDelete and onIncreaseDecrease before the list is shown, because the delete and quantity paths
 * call theirs without a null check. Each forwarded call pairs the shop position with the entry
 * index i reported by the nested grid.
 */
package com.example.fox.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.activity.ActivityDP;
import com.example.fox.bean.ApiGWC;

import java.util.List;

public class FuAdapter2 extends BaseQuickAdapter<ApiGWC, BaseViewHolder> {

    /**
     * Receives both shop-level and entry-level check events; it is optional, since both paths test
     * it for null.
     */
    private allCheck mCallBack;
    /**
     * Must be set before any delete is triggered, because it is called directly.
     */
    private Delete mDelete;
    /**
     * Must be set before any quantity change is triggered, because it is called directly.
     */
    private IncreaseDecrease mIncreaseDecrease;

    public FuAdapter2() {
        super(R.layout.gwc_item_fu);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiGWC item) {
        // Captured at bind time, so every forwarded event carries the row's place as of its last
        // bind.
        final int position = helper.getAdapterPosition();
        TextView store_name = helper.getView(R.id.store_name);
        store_name.setText(item.getName());
        store_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!item.getShop_id().equals("0")) {
                    Intent intent = new Intent(mContext, ActivityDP.class);
                    intent.putExtra("shop_id", item.getShop_id());
                    mContext.startActivity(intent);
                }
            }
        });
        CheckBox store_checkBox = helper.getView(R.id.store_checkBox);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        List<ApiGWC.CartsBean> carts = item.getCarts();
        GridAdapter2 gridAdapter = new GridAdapter2();
        recyclerview.setAdapter(gridAdapter);
        gridAdapter.setNewData(carts);
        store_checkBox.setOnCheckedChangeListener(null);
        store_checkBox.setChecked(item.isChoosed());

        store_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mCallBack != null) {
                    mCallBack.OnCheckListener(isChecked, position);
                }
            }
        });

        gridAdapter.setCallBack(new GridAdapter2.allCheck() {
            @Override
            public void OnCheckListener(boolean isChecked, int i) {
                if (mCallBack != null) {
                    // Entry toggles go out as OnItemCheckListener with the shop position, leaving
                    // the owner to update the entry and the shop state.
                    mCallBack.OnItemCheckListener(isChecked, position, i);
                }
            }
        });


        gridAdapter.onDelete(new GridAdapter2.Delete() {
            @Override
            public void onDeleteListener(int i) {
                // Passes the nested adapter along, so the listener can change that grid directly
                // after deleting entry i.
                mDelete.onDeleteListener(gridAdapter, position, i);
            }
        });

        gridAdapter.onIncreaseDecrease(new GridAdapter2.IncreaseDecrease() {
            @Override
            public void doIncrease(int i, View view) {
                mIncreaseDecrease.doIncrease(position, i, view);
            }

            @Override
            public void doDecrease(int i, View view) {
                mIncreaseDecrease.doDecrease(position, i, view);
            }

            @Override
            public void doUpdate(int i, View view) {
                mIncreaseDecrease.doUpdate(position, i, view);
            }
        });

    }

    public void setCallBack(allCheck mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void onDelete(Delete mDelete) {
        this.mDelete = mDelete;
    }

    public void onIncreaseDecrease(IncreaseDecrease mIncreaseDecrease) {
        this.mIncreaseDecrease = mIncreaseDecrease;
    }


    /**
     * OnCheckListener carries shop toggles as (isChecked, shop position), and OnItemCheckListener
     * carries entry toggles as (isChecked, shop position, entry index).
     */
    public interface allCheck {
        void OnCheckListener(boolean isChecked, int i);

        void OnItemCheckListener(boolean isChecked, int position, int i);
    }


    public interface Delete {
        void onDeleteListener(GridAdapter2 gridAdapter, int position, int i);

    }

    /**
     * Each method receives the shop position, the entry index within that shop and the view that
     * was tapped.
     */
    public interface IncreaseDecrease {
        void doIncrease(int position, int i, View view);

        void doDecrease(int position, int i, View view);

        void doUpdate(int position, int i, View view);

    }

}
