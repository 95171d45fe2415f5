/*
 * Drives the shop screen ActivityDP under Robolectric with the shared helpers of BrowsingTestBase.
 * The first test opens it from the detail page of goods 1 and unfollows the shop. It confirms that
 * a newly built screen for the same shop shows the change, then checks the first ids of each of
 * the three goods orderings and that the shop-info and search buttons open their screens. The
 * second test makes the shop-info request fail and checks that follow and details then open
 * nothing.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fox.R;
import com.example.fox.fragment.FragmentPBL;
import com.example.fox.net.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;

public class ShopTest extends BrowsingTestBase {

    /**
     * Looked up anew after each tab click instead of reused, so the ids read are those of the list
     * the FragmentPBL shows now.
     */
    private static RecyclerView shownList(ActivityDP shop) {
        return fragment(shop, FragmentPBL.class).getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void shopPageFollowsListsItsGoodsThreeWaysAndShowsDetails() {
        MainActivityTest.logIn();
        ActivitySPXQ detail = GoodsDetailTest.detail("1");
        click(detail.findViewById(R.id.fl_dp));
        ActivityDP shop = next(detail, ActivityDP.class);
        waitFor(() -> text(shop, R.id.tv_name).equals("小鹿服饰"));
        assertEquals("已关注", text(shop, R.id.tv_gz));
        click(shop.findViewById(R.id.tv_gz));
        waitFor(() -> text(shop, R.id.tv_gz).equals("关注"));
        // Built straight from shop_id 2 rather than from the detail page; its matching name shows
        // it is the same shop, so its button text checks the follow state as loaded afresh.
        ActivityDP again = Robolectric.buildActivity(ActivityDP.class, new Intent().putExtra("shop_id", "2")).setup().get();
        waitFor(() -> text(again, R.id.tv_name).equals("小鹿服饰"));
        assertEquals("关注", text(again, R.id.tv_gz));

        RecyclerView all = shownList(shop);
        // The first page holds 10 rows, so of the shop's 12 goods, 2 arrive with the next page.
        waitFor(() -> ids(all).size() == 10);
        assertEquals(Arrays.asList("1", "2", "3"), ids(all).subList(0, 3));
        // load-more sends the next page: the shop's 12 goods, each once
        loadMore(all);
        assertEquals(12, new HashSet<>(ids(all)).size());
        assertEquals(12, ids(all).size());
        click(shop.findViewById(R.id.rb_xptj));
        RecyclerView newest = shownList(shop);
        waitFor(() -> ids(newest).size() == 10);
        assertEquals(Arrays.asList("27", "25", "4"), ids(newest).subList(0, 3));
        click(shop.findViewById(R.id.rb_xlzj));
        RecyclerView sales = shownList(shop);
        waitFor(() -> ids(sales).size() == 10);
        assertEquals(Arrays.asList("26", "5", "4"), ids(sales).subList(0, 3));

        click(shop.findViewById(R.id.tv_sjxq));
        ActivitySJHD details = next(shop, ActivitySJHD.class);
        assertEquals("0", details.getIntent().getStringExtra("type"));
        assertTrue(text(details, R.id.tv_infos).contains("小鹿服饰：原创女装与男装"));
        click(shop.findViewById(R.id.tv_ss));
        assertEquals(ActivitySearch.class.getName(), started(shop));
    }

    @Test
    public void followAndDetailsDoNothingWhenTheShopFailedToLoad() {
        MainActivityTest.logIn();
        refuseNext(HttpUrl.DPINFO);
        ActivityDP shop = Robolectric.buildActivity(ActivityDP.class, new Intent().putExtra("shop_id", "2")).setup().get();
        waitForToast("服务器繁忙");
        click(shop.findViewById(R.id.tv_gz));
        click(shop.findViewById(R.id.tv_sjxq));
        // Neither tap above started a screen, so the queue of started intents is still empty.
        assertNull(shadowOf(shop).getNextStartedActivity());
    }
}
