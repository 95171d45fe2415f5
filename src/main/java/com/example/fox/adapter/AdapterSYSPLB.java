/*
 * Lists ApiSY items with name, yuan price and an image whose height comes from the item, and with
 * type 1 each row also gets a like icon. A tap posts the opposite like flag, and only a successful
 * reply flips the item's flag and rebinds all rows.
 */
package com.example.fox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiSY;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.image.ImageLoader;
import com.vondear.rxtool.RxImageTool;

import java.util.HashMap;
import java.util.Map;

public class AdapterSYSPLB extends BaseQuickAdapter<ApiSY, BaseViewHolder> {


    /**
     * These fields are rebound in every convert, so they point at the views of the row bound most
     * recently.
     */
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_xx)
    ImageView ivXx;


    @BindView(R.id.tv_xh)
    TextView tvXh;
    /**
     * The no-argument constructor leaves this at 0, and only 1 shows the like icon and wires its
     * tap.
     */
    private int type = 0;


    public AdapterSYSPLB() {
        super(R.layout.item_splb);

    }

    public AdapterSYSPLB(int type) {
        super(R.layout.item_splb);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ApiSY item) {
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText(item.getName());
        tvPrice.setText("￥" + item.getTrueprice());


        ViewGroup.LayoutParams layoutParams = ivAvatar.getLayoutParams();
        // The height text is read as dp and turned into pixels, e.g. "150" at density 2 gives
        // about 300 px; null or non-numeric text throws.
        layoutParams.height = RxImageTool.dp2px(Float.valueOf(item.getHeight()));
        ivAvatar.setLayoutParams(layoutParams);

        ImageLoader.with(mContext).load(item.getImgurl()).into(ivAvatar);


        //ids	商品id
        //islike	1喜欢 2 取消喜欢
        if (type == 1) {
            ivXx.setVisibility(View.VISIBLE);
            ivXx.setImageResource(item.getIslike().equals("1") ? R.mipmap.icon_sy_xxs : R.mipmap.icon_sy_xx);
            ivXx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured item, not the shared fields, decides which goods the tap
                    // toggles.
                    likeuser(item);

                }
            });


        }
    }


    //喜欢/取消喜欢商品
    private void likeuser(ApiSY item) {
        Map<String, String> mh = new HashMap<>();
        mh.put("types", "1");
        mh.put("ids", item.getGoods_id());
        // A current "1" sends "2", and any other value sends "1".
        mh.put("islike", item.getIslike().equals("1") ? "2" : "1");
        HttpHelper.obtain().post(mContext, HttpUrl.LIKEUSER, mh, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Flips the local flag the same way the request did, then redraws every row so the
                // icon follows; a failure leaves the flag unchanged.
                item.setIslike(item.getIslike().equals("1") ? "2" : "1");
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }


}
