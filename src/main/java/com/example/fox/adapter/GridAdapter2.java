package com.example.fox.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.activity.ActivitySPXQ;
import com.example.fox.bean.ApiGWC;
import com.example.fox.tools.image.ImageLoader;

/**
 * Cart lines of one shop inside FuAdapter2. It shows each line like GridAdapter does but keeps no
 * cart logic: check, delete and quantity taps are handed to the registered callbacks with the
 * line's index, and the owner (ActivityGWC2 through FuAdapter2) talks to the server.
 */
public class GridAdapter2 extends BaseQuickAdapter<ApiGWC.CartsBean, BaseViewHolder> {

    private allCheck mCallBack;
    private Delete mDelete;
    private IncreaseDecrease mIncreaseDecrease;

    public GridAdapter2() {
        super(R.layout.item_shopcat_product);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ApiGWC.CartsBean item) {
        final TextView goodsNum = helper.getView(R.id.goods_Num);
        helper.setText(R.id.goods_name, item.getName());
        helper.setText(R.id.goods_price, "\uffe5" + item.getTrueprice());
        helper.setText(R.id.goods_gg, item.getDescinfo());
        goodsNum.setText(item.getNum() + "");
        ImageLoader.with(mContext).load(item.getImgurl()).into(helper.getView(R.id.goods_image));

        // Tapping the goods opens its detail page.
        helper.getView(R.id.ll_spxq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                intent.putExtra("goods_id", item.getGoods_id());
                mContext.startActivity(intent);
            }
        });

        // The old listener is removed first, so restoring the state of a recycled row reports
        // nothing.
        CheckBox checkBox = helper.getView(R.id.single_checkBox);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChoosed());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                int i = helper.getAdapterPosition();
                if (mCallBack != null && i != RecyclerView.NO_POSITION) {
                    mCallBack.OnCheckListener(isChecked, i);
                }
            }
        });

        helper.getView(R.id.increase_goods_Num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = helper.getAdapterPosition();
                if (mIncreaseDecrease != null && i != RecyclerView.NO_POSITION) {
                    mIncreaseDecrease.doIncrease(i, goodsNum);
                }
            }
        });

        // A line never goes below one piece; deleting it is a separate action.
        helper.getView(R.id.reduce_goodsNum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = helper.getAdapterPosition();
                if (mIncreaseDecrease != null && i != RecyclerView.NO_POSITION && toInt(item.getNum()) > 1) {
                    mIncreaseDecrease.doDecrease(i, goodsNum);
                }
            }
        });

        goodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = helper.getAdapterPosition();
                if (mIncreaseDecrease != null && i != RecyclerView.NO_POSITION) {
                    mIncreaseDecrease.doUpdate(i, goodsNum);
                }
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = helper.getAdapterPosition();
                if (mDelete != null && i != RecyclerView.NO_POSITION) {
                    mDelete.onDeleteListener(i);
                }
            }
        });
    }

    /** The quantity arrives as text; anything unparsable counts as 0. */
    private static int toInt(String num) {
        try {
            return Integer.parseInt(num.trim());
        } catch (RuntimeException e) {
            return 0;
        }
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

    /** Reports a line's checkbox change as (isChecked, line index). */
    public interface allCheck {
        void OnCheckListener(boolean isChecked, int i);
    }

    /** Reports a tap on a line's delete with the line index. */
    public interface Delete {
        void onDeleteListener(int i);
    }

    /** Quantity taps with the line index and the view that shows the count. */
    public interface IncreaseDecrease {
        void doIncrease(int i, View view);

        void doDecrease(int i, View view);

        void doUpdate(int i, View view);
    }
}
