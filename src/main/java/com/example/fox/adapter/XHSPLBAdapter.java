/*
 * Fills each row of a list of ApiXHSPLB items: for every row it binds the annotated fields to that
 * row's views, then writes a name, two prices, a percentage, a like count and an image into them.
 * The fields are shared by all rows and point at whichever row convert handled last, so they are
 * only valid inside convert.
 */
package com.example.fox.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiXHSPLB;
import com.example.fox.tools.image.ImageLoader;

/**
 * 喜欢商品列表Adapter
 */
public class XHSPLBAdapter extends BaseQuickAdapter<ApiXHSPLB, BaseViewHolder> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_zkbl)
    TextView tvZkbl;
    @BindView(R.id.delete)
    Button delete;
    @BindView(R.id.tv_xhs)
    TextView tvXhs;

    public XHSPLBAdapter() {
        super(R.layout.item_xh_splb);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ApiXHSPLB item) {
        ButterKnife.bind(this, helper.itemView);
        // Clicks on delete and fl are passed to the adapter's child-click listener rather than
        // handled in this class.
        helper.addOnClickListener(R.id.delete, R.id.fl);
        tvName.setText(item.getName());
        tvPrice.setText("￥" + item.getTrueprice());
        tvCost.setText("￥" + item.getPrice());
        // The strike-through marks the original price; the view's other paint flags are kept.
        tvCost.getPaint().setFlags(tvCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvZkbl.setText(item.getZkbl() + "%" + mContext.getString(R.string.折扣));
        tvXhs.setText(item.getLikecount() + mContext.getString(R.string.人喜欢));
        // iszk must be non-null here, since equals is called on it; "1" hides the percentage, and
        // any other value, such as "0", shows it.
        tvZkbl.setVisibility(item.getIszk().equals("1") ? View.GONE : View.VISIBLE);

        ImageLoader.with(mContext).load(item.getImgurl()).into(ivAvatar);
    }
}
