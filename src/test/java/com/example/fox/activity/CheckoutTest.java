/*
 * Runs the order flow after the cart: the confirm screen ActivityQRDD, the coupon picker
 * ActivityKYYHJ, the address picker ActivityWDDZ, submission and the PayDialog. Pickers are
 * started for a result; picker rebuilds each one from the exact Intent the caller sent, and answer
 * hands its result back through Robolectric's receiveResult, so the two calls must be used in that
 * order around the user's tap. checkout and submitted chain these steps so later tests start from
 * a confirmed or submitted order. The other helpers read text, count adapter items or search a
 * view tree. Each of them polls with waitFor because every screen fills from server replies.
 */
package com.example.fox.activity;

import static com.example.fox.activity.CartTest.later;
import static com.example.fox.activity.CartTest.line;
import static com.example.fox.activity.CartTest.openCart;
import static com.example.fox.activity.CartTest.row;
import static com.example.fox.activity.CartTest.shops;
import static com.example.fox.activity.CartTest.tap;
import static com.example.fox.activity.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.example.fox.dialog.PayDialog;
import com.example.fox.net.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Confirming, choosing a coupon and an address, submitting and paying (jobs 2-6 of issue 6). */
public class CheckoutTest extends AppTestBase {

    static String text(Activity screen, int id) {
        // Looking from the decor view finds ids anywhere in the activity's window, not only in its
        // content layout.
        return CartTest.text(screen.getWindow().getDecorView(), id);
    }

    static int count(View list) {
        // The view must be a RecyclerView that already has an adapter; any other view fails the
        // cast or throws on the null adapter.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Whether a TextView under root shows text. */
    static boolean shows(View root, String text) {
        // The search is depth first and returns on the first TextView whose text equals the given
        // string. contentEquals compares the CharSequence, so styled or editable text still
        // matches. A view that is neither a TextView nor a ViewGroup ends the loop at once and
        // gives false.
        if (root instanceof TextView) {
            return text.contentEquals(((TextView) root).getText());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Logs in, ticks the first shop (19.90 + 2 × 7.92) and 179.10 of the second, and confirms. */
    static ActivityQRDD checkout(MainActivity main) {
        ActivityGWC2 cart = openCart(main);
        tap(row(shops(cart), 0).findViewById(R.id.store_checkBox));
        tap(line(cart, 1, 0).findViewById(R.id.single_checkBox));
        click(cart.findViewById(R.id.go_pay));
        // The confirm screen fills its groups from a server preview, so shown waits until that
        // list has rows.
        return shown(next(cart, ActivityQRDD.class));
    }

    static ActivityQRDD shown(ActivityQRDD order) {
        waitFor(() -> count(order.findViewById(R.id.recyclerview)) > 0);
        return order;
    }

    /** The picker caller started for a result, opened with that Intent. */
    static <T extends Activity> T picker(Activity caller, Class<T> cls) {
        // getNextStartedActivity removes the Intent from the queue, so each picker call consumes
        // one start. Building the picker from that same Intent passes on extras such as "total"
        // and "type" as the caller set them.
        Intent request = shadowOf(caller).getNextStartedActivity();
        assertEquals(cls.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(cls, request).setup().get();
    }

    /** Hands the finished picker's result back to its caller. */
    static void answer(Activity caller, Activity picker) {
        // The picker must have finished before its result code and data are read back.
        // receiveResult passes the original request Intent so the caller can match the request.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static ActivityKYYHJ coupons(Intent intent) {
        ActivityKYYHJ screen = Robolectric.buildActivity(ActivityKYYHJ.class, intent).setup().get();
        // The list counts are meaningful only once the first refresh has ended.
        waitFor(() -> !screen.mSwipeRefreshLayout.isRefreshing());
        later(20);
        return screen;
    }

    static ActivityKYYHJ coupons(String total) {
        // "total" is the order amount that the coupon threshold is checked against.
        return coupons(new Intent(RuntimeEnvironment.getApplication(), ActivityKYYHJ.class).putExtra("total", total));
    }

    /** Confirms with coupon 1 (￥5 from 30) and submits; answers the pay dialog SUBORDER opens. */
    static PayDialog submitted(MainActivity main) {
        ActivityQRDD order = checkout(main);
        click(order.findViewById(R.id.fl_yhj));
        ActivityKYYHJ coupons = picker(order, ActivityKYYHJ.class);
        waitFor(() -> count(coupons.mRecyclerView) == 1);
        later(20);
        click(row(coupons.mRecyclerView, 0));
        answer(order, coupons);
        click(order.findViewById(R.id.tv_ljzf));
        // Submission is asynchronous, so the wait lasts until the newest dialog is a PayDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void previewFromCartGroupsShopsWithFreightTotalAndDefaultAddress() {
        ActivityQRDD order = checkout(MainActivityTest.logIn());
        assertEquals("王小狐         13800000001", text(order, R.id.tv_name));
        assertEquals("浙江省 杭州市 西湖区文三路 90 号 3 单元 501", text(order, R.id.tv_dddz));
        // tv_add is empty because a default address exists; compare the add prompt in the next
        // test.
        assertEquals("", text(order, R.id.tv_add));
        assertEquals("8.00", text(order, R.id.tv_yf));
        assertEquals("共计￥222.84", text(order, R.id.tv_ddjg));
        assertEquals("优惠￥0(共4件)", text(order, R.id.tv_ddyh));
        RecyclerView groups = order.findViewById(R.id.recyclerview);
        assertEquals(2, count(groups));
        assertEquals(2, count(row(groups, 0).findViewById(R.id.recyclerview)));
        View shop = row(groups, 1);
        assertEquals("小鹿服饰", CartTest.text(shop, R.id.tv_ddbl));
        View line = row(shop.findViewById(R.id.recyclerview), 0);
        assertEquals("经典衬衫 A", CartTest.text(line, R.id.tv_title));
        assertEquals("￥179.10", CartTest.text(line, R.id.tv_money));
        assertEquals("白色  L  ", CartTest.text(line, R.id.tv_gg));
        assertEquals("X1", CartTest.text(line, R.id.tv_number));
    }

    /** Buy now (types "2") for a user without addresses: one shop, no freight, the add prompt; paying is refused. */
    @Test
    public void buyNowPreviewWithoutAddressAsksForOne() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_pswd)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        // The order screen is built only once login has started its next activity, so the request
        // sees a logged-in user.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityQRDD order = shown(Robolectric.buildActivity(ActivityQRDD.class,
                new Intent(login, ActivityQRDD.class).putExtra("ids", "5").putExtra("types", "2")
                        .putExtra("num", "2").putExtra("descinfo", "1:1,2:13")).setup().get());
        assertEquals("点击添加收货地址", text(order, R.id.tv_add));
        assertEquals("", text(order, R.id.tv_name));
        assertEquals("0.00", text(order, R.id.tv_yf));
        // Two items at 179.10 make 358.20, with 0.00 freight.
        assertEquals("共计￥358.20", text(order, R.id.tv_ddjg));
        assertEquals("优惠￥0(共2件)", text(order, R.id.tv_ddyh));
        RecyclerView groups = order.findViewById(R.id.recyclerview);
        assertEquals("红色  L  ", CartTest.text(row(row(groups, 0).findViewById(R.id.recyclerview), 0), R.id.tv_gg));
        // Without an address, paying is refused with a toast and the screen stays open.
        click(order.findViewById(R.id.tv_ljzf));
        waitForToast("请选择收货地址");
        assertFalse(order.isFinishing());
    }

    @Test
    public void choosingCouponLowersTotal() {
        ActivityQRDD order = checkout(MainActivityTest.logIn());
        click(order.findViewById(R.id.fl_yhj));
        ActivityKYYHJ coupons = picker(order, ActivityKYYHJ.class);
        // The picker receives the previewed total as a string.
        assertEquals("222.84", coupons.getIntent().getStringExtra("total"));
        waitFor(() -> count(coupons.mRecyclerView) == 1);
        View coupon = row(coupons.mRecyclerView, 0);
        assertEquals("￥5", CartTest.text(coupon, R.id.tv_price));
        assertEquals("满30可用", CartTest.text(coupon, R.id.tv_ms));
        assertEquals("新人券", CartTest.text(coupon, R.id.tv_ky));
        assertEquals("未使用", CartTest.text(coupon, R.id.tv_sy));
        click(coupon);
        answer(order, coupons);
        // 222.84 − 5 = 217.84. The discount line then shows 5.
        assertEquals("共计￥217.84", text(order, R.id.tv_ddjg));
        assertEquals("优惠￥5(共4件)", text(order, R.id.tv_ddyh));
    }

    /** GETBUYCOUPON: the threshold is reached at lastmoney, expired coupons never show, pages are sent. */
    @Test
    public void usableCouponsFollowThresholdExpiryAndPages() {
        MainActivityTest.logIn();
        // The threshold is 30 and it is inclusive: 29.99 shows no coupon and 30.00 shows one.
        assertEquals(0, count(coupons("29.99").mRecyclerView));
        assertEquals(1, count(coupons("30.00").mRecyclerView));
        // At 60 the list still holds only coupon id "1", so no other coupon qualifies at that
        // amount.
        ActivityKYYHJ both = coupons("60");
        assertEquals(1, both.mAdapter.getData().size());
        assertEquals("1", both.mAdapter.getData().get(0).getCou_id());
        both.mAdapter.loadMoreComplete(); // as after a full page: the footer asks for page 2
        later(600);
        // later runs inside the condition so that each poll lets the page-2 request and the
        // footer's redraw go forward before the tree is searched again.
        waitFor(() -> {
            later(20);
            return shows(both.mRecyclerView, "没有更多了");
        });
        // Page 2 added nothing, so the data size stays 1.
        assertEquals(1, both.mAdapter.getData().size());
    }

    @Test
    public void choosingAddressShowsIt() {
        ActivityQRDD order = checkout(MainActivityTest.logIn());
        click(order.findViewById(R.id.fl_dz));
        ActivityWDDZ addresses = picker(order, ActivityWDDZ.class);
        // The address list is opened with type "1" when it is started from the order screen.
        assertEquals("1", addresses.getIntent().getStringExtra("type"));
        RecyclerView list = addresses.findViewById(R.id.recyclerview);
        waitFor(() -> count(list) >= 2);
        // Tapping the ll of row 1 picks the second address, which the order screen then shows.
        click(row(list, 1).findViewById(R.id.ll));
        answer(order, addresses);
        assertEquals("王小狐         13800000001", text(order, R.id.tv_name));
        assertEquals("江苏省 南京市 玄武区中山路 18 号", text(order, R.id.tv_dddz));
    }

    /** SUBORDER: the pay dialog shows the amount; the bought lines leave the cart and the coupon is used. */
    @Test
    public void submittingOpensPayDialogEmptiesBoughtLinesAndUsesCoupon() {
        MainActivity main = MainActivityTest.logIn();
        PayDialog pay = submitted(main);
        assertTrue(pay.isShowing());
        // The pay dialog shows the coupon-adjusted 217.84 from choosingCouponLowersTotal.
        assertEquals("￥217.84", CartTest.text(pay.getWindow().getDecorView(), R.id.tv_price));

        ActivityGWC2 cart = openCart(main);
        // The bought lines are gone: the shop that was second now comes first with its one
        // remaining line. A 1000 total then finds no usable coupon because coupon 1 was used.
        assertEquals(2, count(shops(cart)));
        assertEquals("小鹿服饰", CartTest.text(row(shops(cart), 0), R.id.store_name));
        assertEquals("新款T恤 B", CartTest.text(line(cart, 0, 0), R.id.goods_name));
        assertEquals(1, count(row(shops(cart), 0).findViewById(R.id.recyclerview)));
        assertEquals(0, count(coupons("1000").mRecyclerView));
    }

    /** Neither Alipay (billing answers unpaid) nor WeChat (not installed) pays: the new orders stay 待付款 in My orders. */
    @Test
    public void payingLeavesTheOrdersUnpaidInMyOrders() {
        PayDialog pay = submitted(MainActivityTest.logIn());
        click(pay.findViewById(R.id.ll_zfb));
        // With ll_zfb chosen, the failure toast appears and the pay dialog closes.
        click(pay.findViewById(R.id.tv_submit));
        waitForToast("支付失败");
        assertFalse(pay.isShowing());

        // The order list is opened with type 1. The newest order in the selected list must show
        // the 待付款 state.
        ActivityWDDD orders = Robolectric.buildActivity(ActivityWDDD.class, new Intent().putExtra("type", 1)).setup().get();
        OrdersTest.select(orders, 1, 3);
        View newest = OrdersTest.row(OrdersTest.list(orders), 0);
        assertEquals("待付款", OrdersTest.text(newest, R.id.tv_state));
        // tv_text2 on an unpaid row reopens a PayDialog. Submitting it again only has to close the
        // dialog.
        click(newest.findViewById(R.id.tv_text2));
        PayDialog again = (PayDialog) ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.tv_submit));
        waitFor(() -> !again.isShowing());
        OrdersTest.select(orders, 0, 7);
        OrdersTest.select(orders, 1, 3);
    }

    @Test
    public void couponRowDoesNothingWhenThePreviewFailed() {
        MainActivityTest.logIn();
        // A refused BUY preview leaves no order data. Tapping fl_yhj then starts no activity,
        // which the null next-started Intent shows.
        refuseNext(HttpUrl.BUY);
        ActivityQRDD order = Robolectric.buildActivity(ActivityQRDD.class, new Intent().putExtra("ids", "5")
                .putExtra("types", "2").putExtra("num", "1").putExtra("descinfo", "1:1,2:13")).setup().get();
        waitForToast("服务器繁忙");
        click(order.findViewById(R.id.fl_yhj));
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
