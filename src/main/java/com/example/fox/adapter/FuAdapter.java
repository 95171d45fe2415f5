/*
 * Binds one shop per cart row: the shop name, a shop checkbox and a nested GridAdapter listing
 * that shop's CartsBean entries. Toggling the shop checkbox is passed outward through allCheck
 * with the row position. Toggling an entry is handled here: it updates the entry, recomputes
 * whether every entry of the shop is chosen, redraws the list and calls
 * ActivityGWC.instance.calulate(). chosenEntryCount reads getData() at the position captured during
 * bind, so the data must not shift between binding and a click.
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
import com.example.fox.activity.ActivityGWC;
import com.example.fox.bean.ApiGWC;
import com.orhanobut.logger.Logger;

import java.util.List;

public class FuAdapter extends BaseQuickAdapter<ApiGWC, BaseViewHolder> {

    /**
     * Optional listener; shop checks go unreported while it is null.
     */
    private allCheck mCallBack;

    public FuAdapter() {
        super(R.layout.gwc_item_fu);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiGWC item) {
        // Captured once per bind and used by every listener below.
        final int position = helper.getAdapterPosition();
        TextView store_name = helper.getView(R.id.store_name);
        store_name.setText(item.getName());
        store_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A shop id of "0" opens nothing; any other id opens ActivityDP with that id as
                // "shop_id".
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
        GridAdapter gridAdapter = new GridAdapter();
        recyclerview.setAdapter(gridAdapter);
        gridAdapter.setNewData(carts);
        store_checkBox.setOnCheckedChangeListener(null);
        store_checkBox.setChecked(item.isChoosed());

        store_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mCallBack != null) {
                    // Only reports the new state; the shop's entries are not changed here.
                    mCallBack.OnCheckListener(isChecked, position);
                }
            }
        });

        gridAdapter.setCallBack(new GridAdapter.allCheck() {
            @Override
            public void OnCheckListener(boolean isChecked, int i) {
                Logger.d(position);
                item.getCarts().get(i).setChoosed(isChecked);
                // The shop is chosen only when every entry is. With 3 entries of which 2 are
                // chosen, 2 ≠ 3, so the shop is unchecked.
                if (chosenEntryCount(position) == item.getCarts().size()) {
                    item.setChoosed(true);
                } else {
                    item.setChoosed(false);
                }
                notifyDataSetChanged();
                ActivityGWC.instance.calulate();
            }
        });
    }

    public void setCallBack(allCheck mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface allCheck {
        void OnCheckListener(boolean isChecked, int i);
    }

    /**
     * Counts the chosen entries of the shop at index shopPosition by walking its carts list; an
     * empty list gives 0.
     */
    private int chosenEntryCount(int shopPosition) {
        int count = 0;
        for (int i = 0; i < getData().get(shopPosition).getCarts().size(); i++) {
            if (getData().get(shopPosition).getCarts().get(i).isChoosed()) {
                count++;
            }
        }
        return count;
    }
}
