/*
 * Runs the home tab FragmentSY and the coupon promotion shown after login. The first test walks
 * the sort tabs, paging, the like icon, the banner and the header buttons. Because the list
 * reloads on each tab switch, its waits combine the row count, the leading ids and networkIdle, so
 * that a late reply cannot change rows after an assertion. The coupon tests set the "show"
 * preference before login so that YHJLQDialog opens. They use two ActivityLQYHJ screens to show
 * that the server refuses a second claim, and a one-off refused image reply to show that the
 * dialog stays open without an image.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fox.R;
import com.example.fox.bean.ApiSY;
import com.example.fox.dialog.YHJLQDialog;
import com.example.fox.fragment.FragmentSY;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.Reply;
import stubserver.StubServer;

public class HomeTabTest extends BrowsingTestBase {

    private static boolean liked(View card) {
        // A card counts as liked when its iv_xx drawable was created from icon_sy_xxs.
        return shadowOf(((ImageView) card.findViewById(R.id.iv_xx)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_sy_xxs;
    }

    @Test
    public void homeTabShowsBannerSortedTabsPagesAndKeepsALike() {
        MainActivity main = MainActivityTest.logIn();
        View home = fragment(main, FragmentSY.class).getView();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // recommended: the liked goods 3 and 8 first, then by sales
        // the first display loads the list twice: wait for both replies, so the rows stay the same
        waitFor(() -> ids(list).size() == 10 && networkIdle());
        // idle drains the tasks the second reply posted before the rows are read.
        idle();
        assertEquals(Arrays.asList("3", "8", "26", "24"), ids(list).subList(0, 4));
        assertTrue(liked(row(list, 0)));

        // Row 2 of the recommended list is goods 26. Its bean's islike becomes "1" once the like
        // request succeeds.
        ApiSY tapped = (ApiSY) items(list).get(2);
        click(row(list, 2).findViewById(R.id.iv_xx));
        waitFor(() -> "1".equals(tapped.getIslike()));
        click(home.findViewById(R.id.rb_xl));
        waitFor(() -> ids(list).get(0).equals("26") && ids(list).get(1).equals("24"));
        // a tab switch starts at page 1, so load-more brings page 2, not page 1 again; a refused try
        // is asked again
        loadMoreAfterARefusal(list, HttpUrl.TYPEGOODSLIST);
        // Twenty distinct ids among twenty rows show that page 2 holds no repeats of page 1.
        assertEquals(20, new HashSet<>(ids(list)).size());
        assertEquals(20, ids(list).size());
        click(home.findViewById(R.id.rb_xp));
        // the list is still scrolled to its end, so the footer may bring the new tab's page 2 at once
        waitFor(() -> ids(list).size() >= 10 && ids(list).subList(0, 3).equals(Arrays.asList("27", "25", "16")));
        // The new tab shows either just page 1 or pages 1 and 2 without duplicates, depending on
        // whether the footer fired.
        assertTrue(ids(list).size() == 10 || ids(list).size() == 20 && new HashSet<>(ids(list)).size() == 20);
        // the like was kept by the server: goods 26 now leads the recommended list
        click(home.findViewById(R.id.rb_tj));
        waitFor(() -> ids(list).subList(0, 3).equals(Arrays.asList("26", "3", "8")));
        assertTrue(liked(row(list, 0)));
        // Liking goods 26 moves it ahead of 3 and 8, and row 3 is the first unliked card.
        assertFalse(liked(row(list, 3)));

        tapBanner(home.findViewById(R.id.banner), 1);
        ActivitySPXQ detail = next(main, ActivitySPXQ.class);
        assertEquals("2", detail.getIntent().getStringExtra("goods_id"));
        click(home.findViewById(R.id.iv_gwc));
        assertEquals(ActivityGWC2.class.getName(), started(main));
        click(home.findViewById(R.id.tv_ss));
        assertEquals(ActivitySearch.class.getName(), started(main));
    }

    @Test
    public void couponPromotionShowsOnceAndClaimsCouponsTheServerRefusesTwice() {
        // With "show" at "1", login opens the promotion dialog and resets the preference to "0",
        // so the dialog is shown only once.
        putPreference("show", "1");
        MainActivity main = MainActivityTest.logIn();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YHJLQDialog && dialog.isShowing());
        assertEquals("0", PreferencesManager.getInstance().getString("show"));
        ImageView image = dialog.findViewById(R.id.iv_img);
        // Glide's view-target tag naming the promotion image shows that the image request was
        // made.
        waitFor(() -> String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("coupon-promotion.png"));
        click(image);
        assertFalse(dialog.isShowing());
        ActivityLQYHJ coupons = next(main, ActivityLQYHJ.class);
        // The second screen loads its states before any claim, so it still offers coupon 1 as
        // unclaimed when the first screen has already claimed it.
        ActivityLQYHJ other = Robolectric.buildActivity(ActivityLQYHJ.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        RecyclerView otherList = other.findViewById(R.id.recyclerview);
        // coupon 4 has ended; coupon 1 is held already
        waitFor(() -> items(list).size() == 3 && items(otherList).size() == 3);
        assertEquals(Arrays.asList("已领取", "未领取", "未领取"), states(list));

        click(row(list, 1));
        waitForToast("领取成功");
        assertEquals(Arrays.asList("已领取", "已领取", "未领取"), states(list));
        click(row(otherList, 1));
        waitForToast("您已领取过该优惠券");
        // A freshly built screen reflects the server's state after the claim.
        ActivityLQYHJ again = Robolectric.buildActivity(ActivityLQYHJ.class).setup().get();
        RecyclerView againList = again.findViewById(R.id.recyclerview);
        waitFor(() -> items(againList).size() == 3);
        assertEquals(Arrays.asList("已领取", "已领取", "未领取"), states(againList));
    }

    @Test
    public void couponPromotionStaysOpenWhenTheImageReplyHasNoData() {
        putPreference("show", "1");
        String path = HttpUrl.ONEIMGURL.substring(HttpUrl.BASE.length());
        StubServer.Endpoint image = server.endpoint(path);
        refuseNext(HttpUrl.ONEIMGURL, Reply.notLoggedIn());
        MainActivityTest.logIn();
        // the reply was sent, and read, once the route is back and no call is running
        waitFor(() -> server.endpoint(path) == image && networkIdle());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YHJLQDialog && dialog.isShowing());
        // Without image data, no Glide target is set, yet the dialog stays showing.
        assertNull(dialog.findViewById(R.id.iv_img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    private static List<String> states(RecyclerView list) {
        // Only the first three rows are read, so the list must have at least three bound rows.
        return Arrays.asList(text(row(list, 0), R.id.tv_sy), text(row(list, 1), R.id.tv_sy), text(row(list, 2), R.id.tv_sy));
    }
}
