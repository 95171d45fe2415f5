/*
 * Reads goods_id from the launching Intent, posts it to the goods-info endpoint, and fills the
 * banner, prices, like state, first comment and shop row from the parsed ApiSPXQ once the reply
 * arrives. The same success callback stores goods, shop and a ListSXDialog built from the reply,
 * so those fields are null until a load succeeds, and the click handler checks them first. Buttons
 * that open the dialog record their action in specAction, and the dialog's confirm callback
 * branches on it. Tapping the like label calls likeuser with the opposite state, and the view is
 * redrawn only when that request succeeds.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.example.fox.R;
import com.example.fox.adapter.ImageNetAdapter2;
import com.example.fox.bean.ApiSPXQ;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.ListSXDialog;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.DataUtils;
import com.example.fox.tools.image.ImageLoader;
import com.example.mylibrary.MImageGetter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vondear.rxtool.view.RxToast;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitySPXQ extends ActivityBase {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_gwc)
    ImageView ivGwc;
    @BindView(R.id.yaoping_sousuo)
    FrameLayout yaopingSousuo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_yxh)
    TextView tvYxh;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_yx)
    TextView tvYx;
    @BindView(R.id.ll_yx)
    LinearLayout llYx;
    @BindView(R.id.tv_pjs)
    TextView tvPjs;
    @BindView(R.id.tv_ckqb)
    TextView tvCkqb;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_jrdp)
    TextView tvJrdp;
    @BindView(R.id.fl_dp)
    FrameLayout flDp;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.tv_jrgwc)
    TextView tvJrgwc;
    @BindView(R.id.tv_ljgm)
    TextView tvLjgm;
    @BindView(R.id.tv_zkbl)
    TextView tvZkbl;
    @BindView(R.id.tv_infos)
    TextView tvInfos;
    @BindView(R.id.ll_pjst)
    LinearLayout llPjst;
    @BindView(R.id.tv_sxkx)
    TextView tvSxkx;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    /**
     * listDialog, goods, shop and apiSPXQ are all assigned in data()'s success callback and stay
     * null until the first successful reply; likeuser later changes goods' islike value in place.
     */
    ListSXDialog listDialog;
    ApiSPXQ.GoodsBean goods;
    ApiSPXQ.ShopBean shop;
    ApiSPXQ apiSPXQ;

    /**
     * Read once in initView from the "goods_id" extra and sent unchanged in the info request and
     * the ActivityPJLB intent; a missing extra leaves it null.
     */
    private String goods_id;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_spxq;
    }

    /**
     * goods_id must be read before data() runs, because data() puts it into the request map;
     * reversing the two calls would send a null id.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        goods_id = getIntent().getStringExtra("goods_id");

        data();
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends a single POST carrying goods_id; all view filling happens inside the callback, so the
     * views keep their layout defaults until the reply arrives.
     */
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);
        HttpHelper.obtain().post(mContext, HttpUrl.GOODSINFO, map,true,true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // result.getData() is taken as a JSON string and parsed by fastjson into ApiSPXQ;
                // every later line reads goods, shop, comments and images from this one object.
                apiSPXQ = JSON.parseObject(result.getData(), ApiSPXQ.class);
                // One image list feeds both the banner pages and the full-screen preview, so the
                // tapped page position is the preview's start index; tapping the third page, for
                // example, opens the preview at index 2.
                banner.setAdapter(new ImageNetAdapter2(apiSPXQ.getImglist()))
                        .setIndicator(new CircleIndicator(mContext))
                        .setOnBannerListener((data, position) -> ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                .setIndex(position)
                                .setImageList(apiSPXQ.getImglist())
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .start()
                        );
                goods = apiSPXQ.getGoods();
                tvTitle.setText(goods.getName());
                // Trueprice is shown as the main price and price as the struck-through cost; both
                // are the raw strings with a yuan sign in front.
                tvPrice.setText("￥" + goods.getTrueprice());
                tvCost.setText("￥" + goods.getPrice());
                // Adds strike-through to the paint's other flags.
                tvCost.getPaint().setFlags(tvCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvYf.setText(apiSPXQ.getYfdesc());
                // The discount label joins zkbl, a percent sign and a string resource, for example
                // "85%" plus the resource text; it is hidden when iszk equals "1" and shown for
                // any other value.
                tvZkbl.setText(goods.getZkbl() + "%" + getString(R.string.折扣));
                tvZkbl.setVisibility(goods.getIszk().equals("1") ? View.GONE : View.VISIBLE);
                // infos is rendered as HTML; MImageGetter receives tvInfos and the context to load
                // embedded images, and no tag handler is passed.
                tvInfos.setText(Html.fromHtml(goods.getInfos(), new MImageGetter(tvInfos, mContext), null));
                tvSxkx.setText(goods.getDesctext());
                // islike "1" gets the filled icon, fixed text and black colour; any other value
                // gets the outline icon, likecount plus text, and white. likeuser repeats these
                // two branches after a toggle.
                if (goods.getIslike().equals("1")) {
                    DataUtils.setCompoundDrawa(mContext, tvYxh, 1, R.mipmap.icon_spxq_xh);
                    tvYxh.setText(getString(R.string.已喜欢));
                    tvYxh.setTextColor(getResources().getColor(R.color.black));
                } else {
                    DataUtils.setCompoundDrawa(mContext, tvYxh, 1, R.mipmap.icon_spxq_xhs);
                    tvYxh.setText(goods.getLikecount() + getString(R.string.人喜欢));
                    tvYxh.setTextColor(getResources().getColor(R.color.white));
                }
                tvYs.setText(getString(R.string.已售) + goods.getOrdernum());
                // commentnum is compared as a string: "3" shows "(3)" after the header and fills
                // the preview from the first comment entry, while "0" hides the preview block.
                tvPjs.setText(getString(R.string.宝贝评价) + "(" + apiSPXQ.getCommentnum() + ")");
                if (apiSPXQ.getCommentnum().equals("0")) {
                    llPjst.setVisibility(View.GONE);
                } else {
                    List<ApiSPXQ.CommentBean> comment = apiSPXQ.getComment();
                    ImageLoader.with(mContext).load(comment.get(0).getHeadimgurl()).circle().into(ivTx);
                    tvName.setText(comment.get(0).getNickname());
                    tvContent.setText(comment.get(0).getDesc());
                }
                shop = apiSPXQ.getShop();
                // A shop_id of "0" hides the shop row; any other id loads the circular shop image
                // and the shop name.
                if (!shop.getShop_id().equals("0")) {
                    ImageLoader.with(mContext).load(shop.getShopimg()).circle().into(ivAvatar);
                    tvDpName.setText(shop.getName());
                }else {
                    flDp.setVisibility(View.GONE);
                }
                // The dialog is created only after a successful load, so listDialog stays null
                // until then; clicks on ll_yx, tv_jrgwc or tv_ljgm that arrive earlier do nothing.
                listDialog = new ListSXDialog(mContext, 1, Gravity.BOTTOM, apiSPXQ);
                listDialog.setFullScreenWidth();


                // The goods_id parameter shadows the field, so the cart and order paths use the id
                // the dialog reports. Only case 0 dismisses here: case 1 dismisses in addcart's
                // success callback, and case 2 leaves the dialog open while the next screen
                // starts.
                listDialog.setOnAddressPickerSure(new ListSXDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String descinfo, String goods_id, long num, String textsx) {
                        // specAction is read when the dialog confirms, not on opening, so it holds
                        // whichever button last opened the dialog: 0 only updates the chosen-spec
                        // label, 1 adds to the cart, 2 opens the order screen.
                        switch (specAction) {
                            case 0:
                                tvYx.setText(getString(R.string.选择) + textsx);
                                listDialog.dismiss();
                                break;
                            case 1:
                                addcart(goods_id, descinfo,"" + num);
                                break;
                            case 2:
                                // The order screen receives ids, types "2", num and descinfo; num
                                // is a long turned into a string by concatenation, so 3 becomes
                                // "3".
                                Intent intent = new Intent(mContext, ActivityQRDD.class);
                                intent.putExtra("ids", goods_id);
                                intent.putExtra("types", "2");
                                intent.putExtra("num", "" + num);
                                intent.putExtra("descinfo", descinfo);
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Posts the id, quantity and descinfo to the add-cart endpoint; on success it toasts the
     * server message and closes the dialog. listDialog is non-null here because the only caller is
     * that dialog's confirm callback.
     */
    final void addcart(String goodsId, String descinfo,String num) {
        Map<String,String> map = new HashMap<>();
        map.put("goods_id",goodsId);
        map.put("num",num);
        map.put("descinfo",descinfo);
        HttpHelper.obtain().post(mContext, HttpUrl.ADDCART, map,true,true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                RxToast.showToast(result.getMsg());
                listDialog.dismiss();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * types, ids and islike are posted as given. The icon, text and goods' islike change only
     * after a successful reply, so a failed request leaves the old state; "1" marks liked, and
     * anything else stores "2".
     */
    private void likeuser(String types, String ids, String islike) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("ids", ids);
        map.put("islike", islike);
        HttpHelper.obtain().post(mContext, HttpUrl.LIKEUSER, map, true,true,new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (islike.equals("1")) {
                    DataUtils.setCompoundDrawa(mContext, tvYxh, 1, R.mipmap.icon_spxq_xh);
                    tvYxh.setText(getString(R.string.已喜欢));
                    tvYxh.setTextColor(getResources().getColor(R.color.black));
                    goods.setIslike("1");
                } else {
                    DataUtils.setCompoundDrawa(mContext, tvYxh, 1, R.mipmap.icon_spxq_xhs);
                    tvYxh.setText(goods.getLikecount() + getString(R.string.人喜欢));
                    tvYxh.setTextColor(getResources().getColor(R.color.white));
                    goods.setIslike("2");
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    /**
     * Starts at 0, is set to 0, 1 or 2 by the three dialog-opening buttons, and is read only by
     * the dialog's confirm listener.
     */
    int specAction = 0;


    /**
     * One handler serves all eight bound views; the binding class routes each view's click here,
     * and the switch chooses the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_gwc, R.id.ll_yx, R.id.tv_ckqb, R.id.fl_dp, R.id.tv_jrgwc, R.id.tv_ljgm, R.id.tv_yxh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_gwc:
                startActivity(ActivityGWC2.class);
                break;
            case R.id.ll_yx:
                if (listDialog == null) break;
                specAction = 0;
                listDialog.show();
                break;
            // The review list needs only goods_id, so this works even before the info request has
            // returned.
            case R.id.tv_ckqb:
                Intent intent = new Intent(mContext, ActivityPJLB.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
                break;
            case R.id.fl_dp:
                // shop is filled only on load; the row is hidden when the shop id is "0".
                if (shop == null) break;
                Intent intent1 = new Intent(mContext, ActivityDP.class);
                intent1.putExtra("shop_id", shop.getShop_id());
                startActivity(intent1);
                break;
            case R.id.tv_jrgwc:
                if (listDialog == null) break;
                specAction = 1;
                listDialog.show();
                break;
            case R.id.tv_ljgm:
                if (listDialog == null) break;
                specAction = 2;
                listDialog.show();
                break;
            case R.id.tv_yxh:
                // goods is set only after a successful load; a tap before then does nothing.
                if (goods == null) break;
                // Sends the opposite of the current state: islike "1" sends "2", and any other
                // value sends "1"; types is always "1".
                likeuser("1", goods.getGoods_id(), goods.getIslike().equals("1") ? "2" : "1");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
