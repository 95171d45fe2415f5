/*
 * Exercises the two cart screens against the logged-in user's three-shop cart: ActivityGWC2,
 * opened from the home tab's cart icon, and ActivityGWC, built directly. Shop rows live in
 * recyclerView and each row holds a nested recyclerview of lines, which line reaches by scrolling
 * both. After each tap, the helpers idle the main looper 20 ms so posted updates to totals and
 * rows land before reading. Totals are read from go_pay's text. Counts, deletes and spec changes
 * are confirmed by opening the cart again, since each open loads it from the server anew.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.AppTestBase;
import com.example.fox.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The cart (job 1 of issue 6) and the first cart version's shared rules. */
public class CartTest extends AppTestBase {

    /** Lets the main thread run what falls due within ms (posted redraws, layout passes). */
    static void later(long ms) {
        // idleFor moves the looper's clock forward and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The row at adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolling and the layout pass bind the row; off-screen positions have no view holder,
        // and the lookup would return null.
        list.scrollToPosition(position);
        later(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView shops(Activity cart) {
        return cart.findViewById(R.id.recyclerView);
    }

    /** Cart line `line` of shop row `shop`. */
    static View line(Activity cart, int shop, int line) {
        // The inner line list belongs to the shop row, so the shop is bound first.
        return row(row(shops(cart), shop).findViewById(R.id.recyclerview), line);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View view) {
        click(view);
        later(20);
    }

    /** Opens the cart from the home tab's cart icon and waits for its shops. */
    static ActivityGWC2 openCart(MainActivity main) {
        // The cart icon starts ActivityGWC2; rows exist only once its load has filled the adapter.
        click(main.findViewById(R.id.iv_gwc));
        ActivityGWC2 cart = waitForNext(main, ActivityGWC2.class);
        waitFor(() -> shops(cart).getAdapter().getItemCount() > 0);
        later(20);
        return cart;
    }

    /**
     * Taps a delete and waits for the cart reload it starts: shopCount rows, the first a new one
     * (a line's delete takes its shop out until then).
     */
    static void deleteAndAwaitReload(Activity cart, View delete, int shopCount) {
        // The data is copied before the click because the adapter's list is replaced; the reload
        // counts as done when the shop count matches and the first item is not contained in the
        // old list.
        List<?> before = new ArrayList<>(((BaseQuickAdapter<?, ?>) shops(cart).getAdapter()).getData());
        click(delete);
        waitFor(() -> shops(cart).getAdapter().getItemCount() == shopCount
                && !before.contains(((BaseQuickAdapter<?, ?>) shops(cart).getAdapter()).getData().get(0)));
        later(20);
    }

    static String total(Activity cart) {
        return ((TextView) cart.findViewById(R.id.go_pay)).getText().toString();
    }

    @Test
    public void cartFromHomeTotalsCountsDeletesAndChecksOut() {
        MainActivity main = MainActivityTest.logIn();
        ActivityGWC2 cart = openCart(main);
        assertEquals(3, shops(cart).getAdapter().getItemCount());
        View shop = row(shops(cart), 0);
        assertEquals("狐狸家居旗舰店", text(shop, R.id.store_name));
        View first = line(cart, 0, 0);
        assertEquals("经典餐具 A", text(first, R.id.goods_name));
        // Prices show two decimals; the spec text is each value followed by two spaces.
        assertEquals("￥19.90", text(first, R.id.goods_price));
        assertEquals("黑色  1.5米  ", text(first, R.id.goods_gg));

        click(shop.findViewById(R.id.store_name));
        Intent shopPage = shadowOf(cart).getNextStartedActivity();
        assertEquals(ActivityDP.class.getName(), shopPage.getComponent().getClassName());
        // Tapping a shop's name opens ActivityDP with that shop's id.
        assertEquals("1", shopPage.getStringExtra("shop_id"));

        click(cart.findViewById(R.id.go_pay));
        // Checking out with nothing ticked is refused.
        waitForToast("请选择需要购买的商品");
        tap(line(cart, 0, 0).findViewById(R.id.single_checkBox));
        assertEquals("共￥19.90立即结算", total(cart));
        tap(row(shops(cart), 0).findViewById(R.id.store_checkBox));
        // The shop box ticks its second line too: 35.74 − 19.90 = 15.84, which is 2 × 7.92 for
        // that line.
        assertEquals("共￥35.74立即结算", total(cart));
        tap(line(cart, 0, 1).findViewById(R.id.increase_goods_Num));
        // Raising that line from 2 to 3 adds 7.92: 35.74 + 7.92 = 43.66, reached once the server
        // accepts the change.
        waitFor(() -> total(cart).equals("共￥43.66立即结算"));
        assertEquals("3", text(line(cart, 0, 1), R.id.goods_Num));
        tap(line(cart, 0, 0).findViewById(R.id.reduce_goodsNum));
        // Reducing a count of 1 leaves it at 1.
        assertEquals("1", text(line(cart, 0, 0), R.id.goods_Num));

        ActivityGWC2 again = openCart(main);
        // The reopened cart shows the counts the server stored.
        assertEquals("3", text(line(again, 0, 1), R.id.goods_Num));
        assertEquals("1", text(line(again, 0, 0), R.id.goods_Num));
        click(again.findViewById(R.id.text_bj));
        // Edit mode relabels text_bj; deletion is done from that mode.
        assertEquals("完成", text(again.getWindow().getDecorView(), R.id.text_bj));
        tap(row(shops(again), 0).findViewById(R.id.store_checkBox));
        deleteAndAwaitReload(again, again.findViewById(R.id.del_goods), 2);
        // Deleting ticked shop 0 leaves two shops, with the former second shop now first.
        assertEquals("小鹿服饰", text(row(shops(again), 0), R.id.store_name));
        deleteAndAwaitReload(again, line(again, 0, 1).findViewById(R.id.tv_delete), 2);
        // A line's own delete also reloads; that shop keeps its row with one line.
        assertEquals(1, ((RecyclerView) row(shops(again), 0).findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        click(again.findViewById(R.id.text_bj));
        tap(again.findViewById(R.id.all_checkBox));
        // Leaving edit mode and ticking all gives the total of every line left.
        assertEquals("共￥197.01立即结算", total(again));
        click(again.findViewById(R.id.go_pay));
        Intent order = shadowOf(again).getNextStartedActivity();
        assertEquals(ActivityQRDD.class.getName(), order.getComponent().getClassName());
        // Checkout passes the chosen ids joined by commas, and types as "1".
        assertEquals("3,5", order.getStringExtra("ids"));
        assertEquals("1", order.getStringExtra("types"));
    }

    /** Deleting the ticked last shop: its recycled row is rebound without firing the old box's listener. */
    @Test
    public void deletingTheTickedLastShopKeepsTheOthers() {
        ActivityGWC2 cart = openCart(MainActivityTest.logIn());
        // Ticking the line also ticks its shop's box.
        tap(line(cart, 2, 0).findViewById(R.id.single_checkBox));
        assertTrue(((CheckBox) row(shops(cart), 2).findViewById(R.id.store_checkBox)).isChecked());
        click(cart.findViewById(R.id.text_bj));
        // The ticked third shop is deleted, leaving the first two in order.
        deleteAndAwaitReload(cart, cart.findViewById(R.id.del_goods), 2);
        assertEquals("狐狸家居旗舰店", text(row(shops(cart), 0), R.id.store_name));
        assertEquals("小鹿服饰", text(row(shops(cart), 1), R.id.store_name));
        tap(row(shops(cart), 0).findViewById(R.id.store_checkBox));
        // Ticking the first shop gives 35.74 alone, so nothing of the deleted shop stays in the
        // total.
        assertEquals("共￥35.74立即结算", total(cart));
    }

    /** ActivityGWC (nothing starts it) shares the cent rounding, the shop link and the count floor. */
    @Test
    public void firstCartVersionShowsCentsOpensShopAndKeepsCountAboveZero() {
        MainActivityTest.logIn();
        ActivityGWC cart = Robolectric.buildActivity(ActivityGWC.class).setup().get();
        waitFor(() -> shops(cart).getAdapter().getItemCount() == 3);
        tap(row(shops(cart), 0).findViewById(R.id.store_checkBox));
        // The same 35.74 as ActivityGWC2, rounded to cents.
        assertEquals("共￥35.74立即结算", total(cart));
        click(row(shops(cart), 1).findViewById(R.id.store_name));
        // Shop row 1's name opens its shop with id "2".
        assertEquals("2", shadowOf(cart).getNextStartedActivity().getStringExtra("shop_id"));

        click(line(cart, 0, 0).findViewById(R.id.reduce_goodsNum));
        // At count 1, reduce only toasts; the count and the total stay the same.
        waitForToast("数量不能少于1");
        assertEquals("1", text(line(cart, 0, 0), R.id.goods_Num));
        assertEquals("共￥35.74立即结算", total(cart));
    }

    /** ActivityGWC through GridAdapter: +/- and the total, a row's delete, and a new spec chosen in ListXGGGDialog. */
    @Test
    public void firstCartVersionCountsDeletesAndChangesLineSpec() {
        MainActivityTest.logIn();
        ActivityGWC cart = Robolectric.buildActivity(ActivityGWC.class).setup().get();
        waitFor(() -> shops(cart).getAdapter().getItemCount() == 3);
        later(20);
        tap(row(shops(cart), 0).findViewById(R.id.store_checkBox));
        tap(line(cart, 0, 1).findViewById(R.id.increase_goods_Num));
        waitFor(() -> total(cart).equals("共￥43.66立即结算"));

        assertEquals("黑色  1.5米  ", text(line(cart, 0, 0), R.id.goods_gg));
        click(line(cart, 0, 0).findViewById(R.id.goods_gg));
        Dialog specs = ShadowDialog.getLatestDialog();
        RecyclerView groups = specs.findViewById(R.id.recyclerview);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        later(20);
        ViewGroup colours = row(groups, 0).findViewById(R.id.flowlayout);
        ViewGroup sizes = row(groups, 1).findViewById(R.id.flowlayout);
        // Expects the second colour with the first size, in goods_gg's format of each value
        // followed by two spaces.
        String chosen = tag(colours, 1) + "  " + tag(sizes, 0) + "  ";
        click(colours.getChildAt(1));
        click(specs.findViewById(R.id.tv_submit));
        // The new spec shows only after the server accepts it, hence the wait.
        waitFor(() -> chosen.equals(text(line(cart, 0, 0), R.id.goods_gg)));

        click(line(cart, 0, 1).findViewById(R.id.tv_delete));
        waitFor(() -> ((RecyclerView) row(shops(cart), 0).findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        // A fresh screen proves the spec change and the delete were stored.
        ActivityGWC reopened = Robolectric.buildActivity(ActivityGWC.class).setup().get();
        waitFor(() -> shops(reopened).getAdapter().getItemCount() == 3);
        later(20);
        assertEquals(chosen, text(line(reopened, 0, 0), R.id.goods_gg));
        assertEquals(1, ((RecyclerView) row(shops(reopened), 0).findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** The text of a tag in a spec row's flow layout. */
    private static String tag(ViewGroup flow, int index) {
        // A tag is either a TextView itself or a group whose first child is the TextView.
        View tag = flow.getChildAt(index);
        return (tag instanceof TextView ? (TextView) tag : (TextView) ((ViewGroup) tag).getChildAt(0)).getText().toString();
    }

    /** A pull-to-refresh that finds the cart emptied elsewhere clears the rows and the total of both cart screens. */
    @Test
    public void refreshOfACartEmptiedElsewhereClearsRowsAndTotal() throws Exception {
        MainActivity main = MainActivityTest.logIn();
        ActivityGWC2 cart = openCart(main);
        // Both screens start with ticked rows, so a zero total shows the refresh cleared them.
        tap(cart.findViewById(R.id.all_checkBox));
        ActivityGWC first = Robolectric.buildActivity(ActivityGWC.class).setup().get();
        waitFor(() -> shops(first).getAdapter().getItemCount() == 3);
        tap(row(shops(first), 0).findViewById(R.id.store_checkBox));
        ActivityGWC2 other = openCart(main);
        click(other.findViewById(R.id.text_bj));
        tap(other.findViewById(R.id.all_checkBox));
        // A third screen empties the whole cart, which the two earlier screens do not know yet.
        click(other.findViewById(R.id.del_goods));
        waitFor(() -> shops(other).getAdapter().getItemCount() == 0);
        // The refresh listener is private to SwipeRefreshLayout; reflection fires onRefresh
        // without simulating a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (Activity screen : new Activity[] {cart, first}) {
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipeRefresh))).onRefresh();
        }
        // Lets the refresh's delayed work run before waiting for empty lists.
        later(1000);
        waitFor(() -> shops(cart).getAdapter().getItemCount() == 0 && shops(first).getAdapter().getItemCount() == 0);
        assertEquals("共￥0.00立即结算", total(cart));
        assertEquals("共￥0.00立即结算", total(first));
    }
}
