/*
 * Runs the goods page ActivitySPXQ and what it starts. It checks the displayed fields, the image
 * preview, liking, the spec dialog ListSXDialog feeding the cart, the spec line and buy-now,
 * review filtering in ActivityPJLB, and a failed load. detail opens a page and waits until its
 * title is filled. specs opens the spec dialog from a given button and taps one value per spec
 * row. The main test reuses one dialog across the cart, spec-line and buy-now buttons, which shows
 * that earlier picks carry over between them.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fox.R;
import com.example.fox.dialog.ListSXDialog;
import com.example.fox.net.HttpUrl;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cc.shinichi.library.view.ImagePreviewActivity;

public class GoodsDetailTest extends BrowsingTestBase {

    /** The goods page of goods_id (opened from the home list and banner in HomeTabTest), loaded. */
    static ActivitySPXQ detail(String goodsId) {
        ActivitySPXQ detail = Robolectric.buildActivity(ActivitySPXQ.class, new Intent().putExtra("goods_id", goodsId)).setup().get();
        // An empty title means the goods reply has not been bound yet.
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        return detail;
    }

    /** Opens the spec dialog with button, picks value index of each spec, and submits. */
    private static Dialog specs(ActivitySPXQ detail, int button, int... picks) {
        // picks[i] is the child index inside the TagFlowLayout of spec row i. With no picks, the
        // dialog opens with whatever was chosen before.
        click(detail.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ListSXDialog && dialog.isShowing());
        RecyclerView groups = dialog.findViewById(R.id.recyclerview);
        for (int i = 0; i < picks.length; i++) {
            click(((TagFlowLayout) row(groups, i).findViewById(R.id.flowlayout)).getChildAt(picks[i]));
        }
        return dialog;
    }

    @Test
    public void goodsPageShowsTheGoodsLikesPreviewsAndAddsTheChosenSpec() {
        MainActivityTest.logIn();
        ActivitySPXQ detail = detail("1");
        assertEquals("经典连衣裙 A", text(detail, R.id.tv_title));
        assertEquals("￥39.90", text(detail, R.id.tv_price));
        // The discount label is hidden for goods without a discount, unlike goods 25 below.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_zkbl).getVisibility());
        assertEquals("快递：8.00元", text(detail, R.id.tv_yf));
        assertEquals("已售187", text(detail, R.id.tv_ys));
        assertTrue(text(detail, R.id.tv_infos).contains("连衣裙，品质保证。"));
        assertEquals("宝贝评价(12)", text(detail, R.id.tv_pjs));
        assertEquals("新用户", text(detail, R.id.tv_name));
        assertEquals("面料柔软，版型很好看。", text(detail, R.id.tv_content));
        assertEquals("小鹿服饰", text(detail, R.id.tv_dp_name));

        // Tapping banner image 1 opens the image preview at index 1. The preview receives the full
        // image list, in which entry 1 is the second goods image.
        tapBanner(detail.findViewById(R.id.banner), 1);
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));
        assertTrue(preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES).get(1).endsWith("/files/goods-1-2.png"));

        assertEquals("0人喜欢", text(detail, R.id.tv_yxh));
        click(detail.findViewById(R.id.tv_yxh));
        waitFor(() -> text(detail, R.id.tv_yxh).equals("已喜欢"));
        // A freshly built page also shows "已喜欢", so the like was stored by the server and not only
        // on this screen.
        assertEquals("已喜欢", text(detail("1"), R.id.tv_yxh));

        // Value index 1 is picked in both spec rows, which later reads as "红色  L  ".
        Dialog dialog = specs(detail, R.id.tv_jrgwc, 1, 1);
        click(((ViewGroup) dialog.findViewById(R.id.amount_view)).getChildAt(2));
        click(dialog.findViewById(R.id.tv_submit));
        waitForToast("加入购物车成功");
        assertFalse(dialog.isShowing());
        click(detail.findViewById(R.id.iv_gwc));
        ActivityGWC2 cart = waitForNext(detail, ActivityGWC2.class);
        waitFor(() -> CartTest.shops(cart).getAdapter().getItemCount() > 0);
        View added = null;
        // Every line of every shop is scanned because the cart may hold other goods. The last line
        // with the matching name is kept, and if none matches, added stays null and the later text
        // read fails.
        for (int shop = 0; shop < CartTest.shops(cart).getAdapter().getItemCount(); shop++) {
            RecyclerView lines = CartTest.row(CartTest.shops(cart), shop).findViewById(R.id.recyclerview);
            for (int line = 0; line < lines.getAdapter().getItemCount(); line++) {
                View row = CartTest.line(cart, shop, line);
                added = "经典连衣裙 A".equals(text(row, R.id.goods_name)) ? row : added;
            }
        }
        assertEquals("红色  L  ", text(added, R.id.goods_gg));
        assertEquals("2", text(added, R.id.goods_Num));
        RecyclerView footprints = Robolectric.buildActivity(ActivityWDZJ.class).setup().get().findViewById(R.id.recyclerview);
        waitFor(() -> footprints.getAdapter().getItemCount() > 0);
        // The footprint list shows the goods just viewed at row 0.
        assertEquals("经典连衣裙 A", text(CartTest.row(footprints, 0), R.id.tv_title));
        specs(detail, R.id.ll_yx);
        click(dialog.findViewById(R.id.tv_submit));
        assertEquals(detail.getString(R.string.选择) + "红色  L  ", text(detail, R.id.tv_yx));
        specs(detail, R.id.tv_ljgm);
        click(dialog.findViewById(R.id.tv_submit));
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityQRDD.class.getName(), buy.getComponent().getClassName());
        // Buy-now passes goods id 1, type "2", a quantity of 2 and the picked specs as descinfo.
        // This matches the buy-now preview in CheckoutTest.
        assertEquals(Arrays.asList("1", "2", "2", "1:1,2:13"), Arrays.asList(buy.getStringExtra("ids"),
                buy.getStringExtra("types"), buy.getStringExtra("num"), buy.getStringExtra("descinfo")));
    }

    @Test
    public void discountedGoodsWithoutReviewsShowTheLabelAndNoReviewStrip() {
        MainActivityTest.logIn();
        ActivitySPXQ detail = detail("25");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_zkbl).getVisibility());
        assertEquals("80%折扣", text(detail, R.id.tv_zkbl));
        assertEquals("快递：包邮", text(detail, R.id.tv_yf));
        assertEquals("宝贝评价(0)", text(detail, R.id.tv_pjs));
        // With zero reviews, the whole review strip ll_pjst is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pjst).getVisibility());
    }

    @Test
    public void reviewsFilterByTagKeepTheTappedTagAndPage() {
        MainActivityTest.logIn();
        ActivitySPXQ detail = detail("1");
        click(detail.findViewById(R.id.tv_ckqb));
        ActivityPJLB reviews = next(detail, ActivityPJLB.class);
        TagFlowLayout tags = reviews.findViewById(R.id.flowlayout);
        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        // The first page holds 10 reviews. The refused load-more is retried and brings the total
        // to the 12 counted on the goods page.
        waitFor(() -> items(list).size() == 10);
        assertEquals("有图(4)", tag(tags, 1).getText().toString());
        assertEquals("追加(3)", tag(tags, 2).getText().toString());
        loadMoreAfterARefusal(list, HttpUrl.EAVLLIST);
        assertEquals(12, items(list).size());

        click(tags.getChildAt(1));
        waitFor(() -> items(list).size() == 4);
        // The tapped tag becomes the only selected one, and the list reloads with only that tag's
        // 4 reviews.
        assertTrue(tags.getChildAt(1).isSelected());
        assertFalse(tags.getChildAt(0).isSelected());
        View first = row(list, 0);
        assertEquals("新用户", text(first, R.id.tv_name));
        assertEquals("2026-11-28 20:00:00   黑色  S  ", text(first, R.id.tv_time));
        assertEquals(2, items(first.findViewById(R.id.recyclerview)).size());
        assertEquals(View.GONE, first.findViewById(R.id.ll_zjpj).getVisibility());
        assertEquals("店铺回复：感谢亲的喜欢，欢迎再次光临！", text(first, R.id.tv_dphf_content));

        click(tags.getChildAt(2));
        waitFor(() -> items(list).size() == 3);
        assertTrue(tags.getChildAt(2).isSelected());
        first = row(list, 0);
        assertEquals("追加评价：穿了一周，没有起球，值得购买。", text(first, R.id.tv_zjpj_content));
        assertEquals(View.GONE, first.findViewById(R.id.tv_dphf_content).getVisibility());
    }

    private static TextView tag(TagFlowLayout tags, int index) {
        // Each flow-layout child wraps the TextView that holds the tag's label.
        return (TextView) ((ViewGroup) tags.getChildAt(index)).getChildAt(0);
    }

    @Test
    public void buttonsDoNothingWhenTheGoodsFailedToLoad() {
        MainActivityTest.logIn();
        refuseNext(HttpUrl.GOODSINFO);
        ActivitySPXQ detail = Robolectric.buildActivity(ActivitySPXQ.class, new Intent().putExtra("goods_id", "1")).setup().get();
        waitForToast("服务器繁忙");
        // A refused GOODSINFO leaves the page without goods data. None of these buttons may then
        // start an activity; dialogs are not checked here.
        for (int id : new int[] {R.id.ll_yx, R.id.tv_jrgwc, R.id.tv_ljgm, R.id.fl_dp, R.id.tv_yxh}) {
            click(detail.findViewById(id));
        }
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
