/*
 * Covers the order screens: the mine tab's order entries open the tabbed order list, each order
 * state shows its buttons in the list and on the detail screen, and those buttons, reviews and
 * follow-ups move orders between states. Screens are built with Robolectric and read through
 * helpers that scroll rows into place, read texts and encode the two action buttons as
 * "first|second". post calls the server through the app's own HttpHelper, so refusals can be
 * checked without a screen; other classes reuse it. After an action a screen is reopened, or a
 * paused list resumed, to read the state the server now holds.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.example.fox.adapter.DDLBAdapter;
import com.example.fox.bean.ApiDDLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.PayDialog;
import com.example.fox.fragment.FragmentWD;
import com.example.fox.net.IHttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My orders, the order detail and its actions, reviews and follow-ups, against the stand-in server. */
public class OrdersTest extends AppTestBase {

    /** The buttons each ordertype shows, as "tv_text|tv_text2" ("-" for a hidden one). */
    private static final String[] BUTTONS = {"", "取消订单|立即付款", "-|-", "-|确认收货", "删除订单|-", "删除订单|-", "-|删除订单"};

    /** The mine tab's list (its header holds the order entries, its rows the menu). */
    private static RecyclerView mineTab(MainActivity main) {
        // The tab is tapped first so its fragment exists; the first FragmentWD found gives the
        // list, and with none the test fails.
        click(main.findViewById(R.id.rb_wd));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentWD) {
                return fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no mine tab");
    }

    static RecyclerView list(ActivityWDDD screen) {
        // The current page is the fragment at the pager's current item, read through the screen's
        // fragments and mViewPager fields.
        return screen.fragments.get(screen.mViewPager.getCurrentItem()).getView().findViewById(R.id.recyclerview);
    }

    static List<ApiDDLB> rows(ActivityWDDD screen) {
        return ((DDLBAdapter) list(screen).getAdapter()).getData();
    }

    /** Taps the tab; its list reloads and then holds count orders. */
    static void select(ActivityWDDD screen, int tab, int count) {
        // Selecting the tab makes its page current, so rows reads that page; the wait uses that
        // page's spinner, so the count is checked only after its reload.
        screen.mTabLayout.getTabAt(tab).select();
        SwipeRefreshLayout swipe = screen.fragments.get(tab).getView().findViewById(R.id.swipeLayout);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(count, rows(screen).size());
    }

    /** The view of row position of list, scrolled into place. */
    static View row(RecyclerView list, int position) {
        // Unlike LikesTabTest.row, this does not wait: a single idle after the scroll must lay the
        // row out, or the test fails.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches from the decor view, so views anywhere in the window are found.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A row's own total (the goods lines have a tv_money too). */
    private static String total(View row) {
        // Reads tv_money from the parent of tv_yh_money, which is the row's own summary; a search
        // from the whole row could hit a goods line's tv_money first.
        return text((View) row.findViewById(R.id.tv_yh_money).getParent(), R.id.tv_money);
    }

    private static String buttons(View parent, int first, int second) {
        View a = parent.findViewById(first);
        View b = parent.findViewById(second);
        // A button that is not VISIBLE, gone or invisible, reads as "-"; a row showing only 确认收货
        // as its second button gives "-|确认收货".
        return (a.getVisibility() == View.VISIBLE ? text(parent, first) : "-") + "|"
                + (b.getVisibility() == View.VISIBLE ? text(parent, second) : "-");
    }

    /** The detail screen as a row's goods line opens it, once ORDERINFO has filled it. */
    private static ActivityDDXQ detail(String orderId) {
        ActivityDDXQ detail = Robolectric.buildActivity(ActivityDDXQ.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        // An empty order number means the ORDERINFO reply has not been applied yet.
        waitFor(() -> text(detail, R.id.tv_ddbh).length() > 0);
        return detail;
    }

    private static void submit(ActivitySPPJ screen, String text) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        click(screen.findViewById(R.id.tv_submit));
    }

    /** Reviews goods line infoId on the screen a line's tv_pj opens. */
    private static void review(String infoId, String text) {
        ActivitySPPJ screen = Robolectric.buildActivity(ActivitySPPJ.class,
                new Intent().putExtra("info_id", infoId)).setup().get();
        submit(screen, text);
        // A review screen finishes itself once the review is accepted, so finishing marks success.
        waitFor(screen::isFinishing);
    }

    /** Posts through the app's own HttpHelper and answers the reply as it came, refusals included. */
    static BaseBean post(String url, String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        // Arguments pair up as key, value, key, value; an odd count makes the last key read past
        // the end of the array.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // A one-element array lets the callback hand the reply back, and the wait ends once it is
        // set.
        BaseBean[] reply = new BaseBean[1];
        HttpHelper.obtain().post(RuntimeEnvironment.getApplication(), url, map, false, true, new IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A refusal still arrives here as a parsed reply with its code and message; only a
                // failed request reaches onFailed, which fails the test.
                reply[0] = JSON.parseObject(result, BaseBean.class);
            }

            @Override
            public void onFailed(String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void mineHeaderOpensMyOrdersOnItsTabAndEachTabListsItsStateWithItsButtons() {
        MainActivity main = MainActivityTest.logIn();
        View header = mineTab(main);
        // The entries sit in tab order, so each entry's index is the tab the screen must open on
        // and the order type listed there.
        int[] entries = {R.id.tv_dd, R.id.tv_dfk, R.id.tv_dfh, R.id.tv_dsh, R.id.tv_dpj};
        for (int type = 0; type < entries.length; type++) {
            click(header.findViewById(entries[type]));
            ActivityWDDD screen = next(main, ActivityWDDD.class);
            assertEquals(type, screen.mTabLayout.getSelectedTabPosition());
            // The all tab holds five orders with row i of type i + 1, e.g. row 0 is type 1; every
            // other tab holds the single order of its type.
            int count = type == 0 ? 5 : 1;
            waitFor(() -> rows(screen).size() == count);
            for (int i = 0; i < count; i++) {
                ApiDDLB order = rows(screen).get(i);
                assertEquals(type == 0 ? String.valueOf(i + 1) : String.valueOf(type), order.getOrdertype());
                // The buttons shown must match BUTTONS at the row's own order type.
                assertEquals(BUTTONS[Integer.parseInt(order.getOrdertype())], buttons(row(list(screen), i), R.id.tv_text, R.id.tv_text2));
            }
            // For the to-review order, the row's shop, state, total and goods lines are checked,
            // and tv_yh_money is gone.
            if (type == 4) {
                View row = row(list(screen), 0);
                assertEquals("小鹿服饰", text(row, R.id.tv_ddbl));
                assertEquals("待评价", text(row, R.id.tv_state));
                assertEquals("共计￥396.00", total(row));
                assertEquals(View.GONE, row.findViewById(R.id.tv_yh_money).getVisibility());
                RecyclerView goods = row.findViewById(R.id.recyclerview);
                assertEquals("经典T恤 A", text(row(goods, 0), R.id.tv_title));
                assertEquals("X1", text(row(goods, 1), R.id.tv_number));
            }
        }
    }

    @Test
    public void rowAndDetailActionsShowTheNewStateInTheListAndTabs() {
        MainActivity main = MainActivityTest.logIn();
        click(mineTab(main).findViewById(R.id.tv_dfk));
        // The screen is built from the started intent with its controller kept, so it can be
        // paused and resumed later.
        ActivityController<ActivityWDDD> controller = Robolectric.buildActivity(ActivityWDDD.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ActivityWDDD screen = controller.get();
        waitFor(() -> rows(screen).size() == 1);
        // The second button on the pending order opens PayDialog with the order's price;
        // dismissing it leaves the order pending.
        click(row(list(screen), 0).findViewById(R.id.tv_text2));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());
        assertEquals("￥47.90", text(pay.getWindow().getDecorView(), R.id.tv_price));
        pay.dismiss();
        select(screen, 0, 5);
        assertEquals("待付款", text(row(list(screen), 0), R.id.tv_state));
        // Cancelling on the all tab turns the first order into type 6, cancelled, with only delete
        // as its second button; deleting it leaves four rows.
        click(row(list(screen), 0).findViewById(R.id.tv_text));
        waitFor(() -> "6".equals(rows(screen).get(0).getOrdertype()));
        assertEquals("已取消", text(row(list(screen), 0), R.id.tv_state));
        assertEquals(BUTTONS[6], buttons(row(list(screen), 0), R.id.tv_text, R.id.tv_text2));
        click(row(list(screen), 0).findViewById(R.id.tv_text2));
        waitFor(() -> rows(screen).size() == 4);
        // The pay tab is now empty and the to-receive tab holds one order; confirming it empties
        // that tab, so to-review holds 2, all holds 4, and row 1 is now type 4.
        select(screen, 1, 0);
        select(screen, 3, 1);
        click(row(list(screen), 0).findViewById(R.id.tv_text2));
        waitFor(() -> rows(screen).isEmpty());
        select(screen, 4, 2);
        select(screen, 0, 4);
        assertEquals("4", rows(screen).get(1).getOrdertype());
        // delete order 4 from its detail: back on the list the rows below move up
        click(row((RecyclerView) row(list(screen), 2).findViewById(R.id.recyclerview), 0));
        // Row 2's first goods line opens order 4's detail, where tv_dd deletes the order and
        // finishes the screen.
        ActivityDDXQ detail = next(screen, ActivityDDXQ.class);
        waitFor(() -> text(detail, R.id.tv_ddbh).length() > 0);
        click(detail.findViewById(R.id.tv_dd));
        waitFor(detail::isFinishing);
        // Pause and resume make the list reload; orders 2, 3 and 5 remain, so position 2 now holds
        // order 5 with its own total.
        controller.pause().resume();
        waitFor(() -> rows(screen).size() == 3);
        assertEquals("共计￥43.91", total(row(list(screen), 2)));
    }

    @Test
    public void rowOpensOrderDetailWithItsFieldsGoodsAndShop() {
        MainActivity main = MainActivityTest.logIn();
        click(mineTab(main).findViewById(R.id.tv_dpj));
        ActivityWDDD screen = next(main, ActivityWDDD.class);
        waitFor(() -> rows(screen).size() == 1);
        click(row((RecyclerView) row(list(screen), 0).findViewById(R.id.recyclerview), 0));
        ActivityDDXQ detail = next(screen, ActivityDDXQ.class);
        waitFor(() -> text(detail, R.id.tv_ddbh).length() > 0);
        // The detail shows receiver, address, number, time, state, shop, freight and totals, with
        // the to-review buttons from BUTTONS[4].
        assertEquals("王小狐         13800000001", text(detail, R.id.tv_name));
        assertEquals("浙江省 杭州市 西湖区文三路 90 号 3 单元 501", text(detail, R.id.tv_dddz));
        assertEquals("订单编号：2026111020100004", text(detail, R.id.tv_ddbh));
        assertEquals("订单创建时间：2026-11-10 20:10:00", text(detail, R.id.tv_ddsj));
        assertTrue(text(detail, R.id.tv_ddzt).endsWith("待评价"));
        assertEquals("小鹿服饰", text(detail, R.id.tv_dddp));
        assertEquals("8.00", text(detail, R.id.tv_yf));
        assertEquals("共计￥396.0", text(detail, R.id.tv_ddjg));
        assertEquals("优惠￥0(共2件)", text(detail, R.id.tv_ddyh));
        assertEquals(BUTTONS[4], buttons(detail.getWindow().getDecorView(), R.id.tv_dd, R.id.tv_dd2));
        RecyclerView goods = detail.findViewById(R.id.recyclerview);
        assertEquals("新款夹克 B", text(row(goods, 1), R.id.tv_title));
        assertEquals("黑色  M  ", text(row(goods, 1), R.id.tv_gg));
        click(row(goods, 1));
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivitySPXQ.class.getName(), started.getComponent().getClassName());
        assertEquals("8", started.getStringExtra("goods_id"));
        click(detail.findViewById(R.id.ll_dp));
        started = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityDP.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("shop_id"));
    }

    @Test
    public void detailOffersEachStateItsActionsAndTheyMoveTheOrder() {
        MainActivityTest.logIn();
        for (int order = 1; order <= 5; order++) {
            ActivityDDXQ detail = detail(String.valueOf(order));
            // Detail buttons for orders 1 to 5 follow BUTTONS by order number, and only order 4's
            // goods line shows tv_pj.
            assertEquals(BUTTONS[order], buttons(detail.getWindow().getDecorView(), R.id.tv_dd, R.id.tv_dd2));
            View pj = row(detail.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_pj);
            assertEquals(order == 4, pj.getVisibility() == View.VISIBLE);
        }
        // On pending order 1 the second button opens PayDialog, and the "pay" preference then
        // holds "2".
        ActivityDDXQ detail = detail("1");
        click(detail.findViewById(R.id.tv_dd2));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());
        assertEquals("￥47.90", text(pay.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("2", PreferencesManager.getInstance().getString("pay"));
        pay.dismiss();
        // A fresh detail opened after the dismissal still says pending; tv_dd on the first screen
        // cancels the order and finishes it.
        assertTrue(text(detail("1"), R.id.tv_ddzt).endsWith("待付款"));
        click(detail.findViewById(R.id.tv_dd));
        waitFor(detail::isFinishing);
        // Reopened, order 1 is cancelled with only delete, and deleting finishes the screen again.
        ActivityDDXQ cancelled = detail("1");
        assertTrue(text(cancelled, R.id.tv_ddzt).endsWith("已取消"));
        assertEquals(BUTTONS[6], buttons(cancelled.getWindow().getDecorView(), R.id.tv_dd, R.id.tv_dd2));
        click(cancelled.findViewById(R.id.tv_dd2));
        waitFor(cancelled::isFinishing);
        // Confirming receipt moves order 3 to review, and tv_dd deletes finished order 5.
        ActivityDDXQ received = detail("3");
        click(received.findViewById(R.id.tv_dd2));
        waitFor(received::isFinishing);
        assertTrue(text(detail("3"), R.id.tv_ddzt).endsWith("待评价"));
        ActivityDDXQ finished = detail("5");
        click(finished.findViewById(R.id.tv_dd));
        waitFor(finished::isFinishing);
        // The type-1 list is now empty, and the all list holds three orders, 2, 3 and 4, as 1 and
        // 5 were deleted.
        assertEquals("[]", post(HttpUrl.ORDERLIST, "types", "1", "page", "1").getData());
        assertEquals(3, JSON.parseArray(post(HttpUrl.ORDERLIST, "types", "", "page", "1").getData()).size());
    }

    @Test
    public void serverRefusesActionsTheOrderStateOrItsOwnerDoesNotAllow() {
        MainActivityTest.logIn();
        // Each pair is an endpoint and an order it must refuse with code 201: confirm on orders
        // not awaiting receipt, cancel on orders past payment, delete on orders 1 to 3, and both
        // ORDERINFO and SUCCORDER on order 6.
        String[][] refused = {{HttpUrl.SUCCORDER, "1"}, {HttpUrl.SUCCORDER, "4"}, {HttpUrl.UNORDER, "2"},
                {HttpUrl.UNORDER, "3"}, {HttpUrl.DELORDER, "1"}, {HttpUrl.DELORDER, "2"}, {HttpUrl.DELORDER, "3"},
                {HttpUrl.ORDERINFO, "6"}, {HttpUrl.SUCCORDER, "6"}};
        for (String[] call : refused) {
            assertEquals(call[0] + " " + call[1], "201", post(call[0], "order_id", call[1]).getCode());
        }
        assertEquals("201", post(HttpUrl.EVALINFO, "info_id", "7").getCode());
        assertEquals("经典帐篷 A", JSON.parseObject(post(HttpUrl.EVALINFO, "info_id", "3").getData()).getString("name"));
        // After the refusals every order still has its state.
        for (int order = 1; order <= 5; order++) {
            assertEquals("订单状态：" + new String[]{"待付款", "待发货", "待收货", "待评价", "已完成"}[order - 1],
                    text(detail(String.valueOf(order)), R.id.tv_ddzt));
        }
    }

    @Test
    public void reviewingEachLineOfAnOrderToReviewFinishesItAndListsTheReviews() {
        MainActivityTest.logIn();
        ActivityDDXQ detail = detail("4");
        for (int line = 0; line < 2; line++) {
            // Each goods line of order 4 has its own tv_pj that opens the review screen for that
            // line.
            click(row(detail.findViewById(R.id.recyclerview), line).findViewById(R.id.tv_pj));
            ActivitySPPJ screen = next(detail, ActivitySPPJ.class);
            String name = line == 0 ? "经典T恤 A" : "新款夹克 B";
            waitFor(() -> name.equals(text(screen, R.id.tv_title)));
            if (line == 0) {
                assertEquals("白色  L  ", text(screen, R.id.tv_gg));
                // Content of only spaces is refused like empty content.
                submit(screen, "  ");
                waitForToast("请输入评价内容");
            }
            submit(screen, "评价" + line);
            waitForToast("评价成功");
            waitFor(screen::isFinishing);
            // The detail is reopened after each review: one reviewed line leaves the order waiting
            // for review, and both lines finish it.
            detail = detail("4");
            assertTrue(text(detail, R.id.tv_ddzt).endsWith(line == 0 ? "待评价" : "已完成"));
        }
        assertEquals(View.GONE, row(detail.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_pj).getVisibility());
        // My reviews lists both, newest first, so row 0 is the second line's goods and row 1 holds
        // the first review.
        ActivityWDPJ reviews = Robolectric.buildActivity(ActivityWDPJ.class).setup().get();
        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        waitFor(() -> reviews.mAdapter.getData().size() == 2);
        assertEquals("新款夹克 B", text(row(list, 0), R.id.tv_name));
        assertEquals("评价0", text(row(list, 1), R.id.tv_content));

        ActivitySPXQ goods = GoodsDetailTest.detail("3");
        click(goods.findViewById(R.id.tv_ckqb));
        RecyclerView goodsReviews = next(goods, ActivityPJLB.class).findViewById(R.id.recyclerview);
        waitFor(() -> goodsReviews.getAdapter().getItemCount() > 0);
        assertEquals("小狐", text(row(goodsReviews, 0), R.id.tv_name));
        assertEquals("评价0", text(row(goodsReviews, 0), R.id.tv_content));
    }

    @Test
    public void myReviewsShowAReviewWithoutEmptyBlocksAndTakeOneFollowUp() {
        MainActivity main = MainActivityTest.logIn();
        review("4", "很舒服");
        click(row(mineTab(main), 1));
        ActivityController<ActivityWDPJ> controller = Robolectric.buildActivity(ActivityWDPJ.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ActivityWDPJ reviews = controller.get();
        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        waitFor(() -> reviews.mAdapter.getData().size() == 1);
        View row = row(list, 0);
        assertEquals("经典T恤 A", text(row, R.id.tv_name));
        assertEquals("￥89.00", text(row, R.id.tv_price));
        assertEquals("很舒服", text(row, R.id.tv_content));
        assertTrue(text(row, R.id.tv_time).endsWith("   白色  L  "));
        // ll_zjpj_content and ll_dphf stay gone while the review has nothing for them to show.
        assertEquals(View.GONE, row.findViewById(R.id.ll_zjpj_content).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_dphf).getVisibility());
        // Two taps start two follow-up screens before either submits; the first is accepted, and
        // the second is refused and left open.
        click(row.findViewById(R.id.tv_zjpj));
        click(row.findViewById(R.id.tv_zjpj));
        ActivitySPPJ followUp = next(reviews, ActivitySPPJ.class);
        ActivitySPPJ again = next(reviews, ActivitySPPJ.class);
        assertEquals("经典T恤 A", text(followUp, R.id.tv_title));
        submit(followUp, "洗过不掉色");
        waitFor(followUp::isFinishing);
        submit(again, "再追加");
        waitForToast("已追加过评价");
        assertFalse(again.isFinishing());
        // Pause and resume reload the list; the row then shows the follow-up and hides its button.
        controller.pause().resume();
        waitFor(() -> "洗过不掉色".equals(reviews.mAdapter.getData().get(0).getDescto()));
        row = row(list, 0);
        assertEquals("洗过不掉色", text(row, R.id.tv_zjpj_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_zjpj_content).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_zjpj).getVisibility());
    }

    /** A follow-up on page 2: the return reloads from page 1 as a refresh; each row shows only its own pictures. */
    @Test
    public void returnFromAFollowUpOnPage2ShowsEachReviewOnceWithItsOwnPictures() {
        ActivityLogin login = AccountsTest.loginScreen();
        AccountsTest.logIn(login, "13800000002", "123456");
        // peek leaves the started intent queued; here the login only has to have started some
        // screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<ActivityWDPJ> controller = Robolectric.buildActivity(ActivityWDPJ.class).setup();
        ActivityWDPJ reviews = controller.get();
        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        // Page one holds ten reviews; after the load more, 13.
        waitFor(() -> reviews.mAdapter.getData().size() == 10);
        BrowsingTestBase.loadMoreAfterARefusal(list, HttpUrl.EVALLIST);
        waitFor(() -> reviews.mAdapter.getData().size() == 13);
        int last = 12;
        // Walks back from row 12 to the last review whose iseval is "1", so the follow-up is made
        // beyond the first ten rows.
        while (!"1".equals(reviews.mAdapter.getData().get(last).getIseval())) {
            last--;
        }
        click(row(list, last).findViewById(R.id.tv_zjpj));
        ActivitySPPJ followUp = next(reviews, ActivitySPPJ.class);
        submit(followUp, "追加一句");
        waitFor(followUp::isFinishing);
        // On return the list reloads from page 1 as a refresh that replaces rows, so 10 remain,
        // not 13 or 23; loading more brings back 13 with the follow-up on the same row.
        controller.pause().resume();
        SwipeRefreshLayout spinner = reviews.findViewById(R.id.swipeLayout);
        waitFor(() -> !spinner.isRefreshing());
        assertEquals(10, reviews.mAdapter.getData().size());
        BrowsingTestBase.loadMore(list);
        waitFor(() -> reviews.mAdapter.getData().size() == 13);
        assertEquals("追加一句", reviews.mAdapter.getData().get(last).getDescto());
        // Each row's two picture lists must match its own data, so a reused row keeps none of
        // another review's pictures.
        for (int i = 0; i < 13; i++) {
            View shown = row(list, i);
            assertEquals(reviews.mAdapter.getData().get(i).getImglist().size(),
                    ((RecyclerView) shown.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
            assertEquals(reviews.mAdapter.getData().get(i).getImglistto().size(),
                    ((RecyclerView) shown.findViewById(R.id.rv_zj)).getAdapter().getItemCount());
        }
    }

    @Test
    public void reviewIsRefusedForAReviewedLineAndForAnOrderNotToReview() {
        MainActivityTest.logIn();
        ActivitySPPJ first = Robolectric.buildActivity(ActivitySPPJ.class, new Intent().putExtra("info_id", "5")).setup().get();
        ActivitySPPJ second = Robolectric.buildActivity(ActivitySPPJ.class, new Intent().putExtra("info_id", "5")).setup().get();
        submit(first, "好");
        waitFor(first::isFinishing);
        submit(second, "再评");
        waitForToast("该商品已评价");
        assertFalse(second.isFinishing());
        for (String infoId : new String[]{"3", "6"}) {
            ActivitySPPJ screen = Robolectric.buildActivity(ActivitySPPJ.class, new Intent().putExtra("info_id", infoId)).setup().get();
            submit(screen, "不该收下");
            waitForToast("该订单不可评价");
            assertFalse(screen.isFinishing());
        }
        // Order 4 is still waiting for review after all of these.
        assertTrue(text(detail("4"), R.id.tv_ddzt).endsWith("待评价"));
    }

    @Test
    public void detailButtonsDoNothingWhenTheDetailFailedToLoad() {
        MainActivityTest.logIn();
        // With ORDERINFO refused via refuseNext, the detail shows the busy toast and has nothing
        // loaded.
        refuseNext(HttpUrl.ORDERINFO);
        ActivityDDXQ detail = Robolectric.buildActivity(ActivityDDXQ.class, new Intent().putExtra("order_id", "1")).setup().get();
        waitForToast("服务器繁忙");
        // Taps on the shop block and both buttons must then start no screen.
        for (int id : new int[] {R.id.ll_dp, R.id.tv_dd, R.id.tv_dd2}) {
            click(detail.findViewById(id));
        }
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
