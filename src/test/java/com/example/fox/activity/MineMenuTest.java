/*
 * Drives screens reached from the mine tab's menu: coupons by state with paging, adding, editing
 * and deleting addresses through a form and a region picker, and the merchant sign-up form with
 * its picture uploads. fromMineMenu finds a menu row by its label and hands back the started
 * intent, which each test turns into a live screen with Robolectric. While a form is open, its
 * list screen is paused and stopped, then restarted and resumed afterward, so the list reloads as
 * it does on return. Waiting relies on the helpers borrowed from LikesTabTest.
 */
package com.example.fox.activity;

import static com.example.fox.activity.LikesTabTest.await;
import static com.example.fox.activity.LikesTabTest.fragment;
import static com.example.fox.activity.LikesTabTest.row;
import static com.example.fox.activity.LikesTabTest.rowNow;
import static com.example.fox.activity.LikesTabTest.settle;
import static com.example.fox.activity.LikesTabTest.shows;
import static com.example.fox.activity.LikesTabTest.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.fragment.FragmentWD;
import com.example.fox.net.HttpUrl;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The mine tab's menu screens: my coupons, my addresses, the merchant sign-up. */
public class MineMenuTest extends AppTestBase {

    /**
     * JUnit makes a fresh folder for each test and removes it afterward; the sign-up test writes
     * its picture file there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Taps the mine tab's menu row with that name and answers the screen it starts. */
    static Intent fromMineMenu(MainActivity main, int name) {
        click(main.findViewById(R.id.rb_wd));
        RecyclerView menu = fragment(main.getSupportFragmentManager(), FragmentWD.class).getView().findViewById(R.id.recyclerview);
        // Position 0 is skipped and the loop has no bound, so a label that never shows up ends
        // with row's await timing out on a position past the end.
        for (int i = 1; ; i++) {
            View row = row(menu, i);
            if (main.getString(name).equals(text(row, R.id.tv_name))) {
                click(row);
                // The tap's started intent is returned rather than a screen, so the caller builds
                // the activity with whatever lifecycle it needs.
                return shadowOf(main).getNextStartedActivity();
            }
        }
    }

    private static View shownPage(ActivityWDYHJ screen) {
        // The first visible fragment is the coupon page on show; with none visible the test fails.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no coupon page shown");
    }

    /** Taps the coupon tab and waits for its rows: "name state" each. */
    private static void assertCoupons(ActivityWDYHJ screen, int tab, String... expected) {
        // The page is looked up after the tap, and the wait also needs the spinner off, so rows
        // left from an earlier tab cannot pass before the reload ends; with no expected rows it
        // waits for an empty list.
        click(screen.findViewById(tab));
        RecyclerView list = shownPage(screen).findViewById(R.id.recyclerview);
        SwipeRefreshLayout swipe = shownPage(screen).findViewById(R.id.swipeLayout);
        await(() -> !swipe.isRefreshing() && asList(expected).equals(coupons(list)));
    }

    private static List<String> coupons(RecyclerView list) {
        // Each row becomes "name state", e.g. name 新人券 and state 未使用 give "新人券 未使用"; a null from
        // either column means a row is not laid out yet.
        List<String> names = LikesTabTest.texts(list, R.id.tv_ky);
        List<String> states = LikesTabTest.texts(list, R.id.tv_sy);
        if (names == null || states == null) {
            return null;
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            rows.add(names.get(i) + " " + states.get(i));
        }
        return rows;
    }

    /**
     * Counts the adapter's data rather than laid-out rows, so the count holds before rows are
     * drawn.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void couponTabsShowTheHeldCouponsByState() {
        MainActivity main = MainActivityTest.logIn();
        // recreated (a rotation), the screen shows one page, not a restored one beside a new one
        ActivityWDYHJ screen = Robolectric.buildActivity(ActivityWDYHJ.class, fromMineMenu(main, R.string.我的优惠券)).setup().recreate().get();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        // The tabs are all, unused, used and expired; this account holds one unused and one
        // expired coupon, so the used tab is empty.
        assertCoupons(screen, R.id.rb_qb, "新人券 未使用", "秋季券 已过期");
        assertCoupons(screen, R.id.rb_wsy, "新人券 未使用");
        assertCoupons(screen, R.id.rb_ysh);
        assertCoupons(screen, R.id.rb_ygq, "秋季券 已过期");
    }

    @Test
    public void couponStateFollowsUseBeforeEndTimeAndLoadMoreBringsTheNextPage() {
        // The second sample account logs in and is sent to ActivitySex rather than the main
        // screen, so the coupon screen is built directly, without an intent.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_pswd)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        waitForNext(login, ActivitySex.class);
        ActivityWDYHJ screen = Robolectric.buildActivity(ActivityWDYHJ.class).setup().get();
        RecyclerView all = shownPage(screen).findViewById(R.id.recyclerview);
        // Ten rows is the first page; scrolling to position 10 reaches the end and brings the next
        // page, 12 rows in all.
        await(() -> rows(all) == 10);
        all.scrollToPosition(10);
        await(() -> rows(all) >= 12);
        // After settle the count must still be 12, so the first page was not appended a second
        // time.
        settle();
        assertEquals("the first page came again", 12, rows(all));

        // The 12 coupons split into 3 used, 1 unused and 8 expired, 3 + 1 + 8 = 12; the expired
        // tab is only counted.
        assertCoupons(screen, R.id.rb_ysh, "新人券 已使用", "满200减40 已使用", "秋季券 已使用");
        assertCoupons(screen, R.id.rb_wsy, "满100减15 未使用");
        click(screen.findViewById(R.id.rb_ygq));
        RecyclerView expired = shownPage(screen).findViewById(R.id.recyclerview);
        await(() -> rows(expired) == 8);
    }

    /** Taps the row named name in the region picker. */
    private static void pick(Dialog picker, String name) {
        // Only the rows attached as children of the picker's list are searched, with no scrolling;
        // the tap happens inside the condition, so it lands as soon as the name shows up and await
        // stops there.
        RecyclerView list = picker.findViewById(R.id.rvList);
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.equals(text(list.getChildAt(i), R.id.itemTvTitle))) {
                    click(list.getChildAt(i));
                    return true;
                }
            }
            return false;
        });
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void addressIsAddedThroughTheFormChecksAndTheRegionPicker() {
        MainActivity main = MainActivityTest.logIn();
        ActivityController<ActivityWDDZ> list = Robolectric.buildActivity(ActivityWDDZ.class, fromMineMenu(main, R.string.我的地址)).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyclerview);
        // The account starts with two addresses.
        await(() -> shows(rows, R.id.tv_address, "浙江省 杭州市 西湖区 文三路 90 号 3 单元 501", "江苏省 南京市 玄武区 中山路 18 号"));
        click(list.get().findViewById(R.id.tv_add));
        ActivityXGDZ form = next(list.get(), ActivityXGDZ.class);
        // The list screen is paused and stopped as it would be under the form, so restarting and
        // resuming it later runs its reload on return.
        list.pause().stop();
        // A new address offers no delete button.
        assertEquals(View.GONE, form.findViewById(R.id.tv_delete).getVisibility());
        View save = form.findViewById(R.id.tv_save);
        // Save checks the fields in a fixed order, name, phone, region, then street, with one
        // toast per refusal.
        click(save);
        waitForToast("请输入姓名");
        type(form, R.id.et_name, "李四");
        click(save);
        waitForToast("请输入手机号");
        type(form, R.id.et_phone, "13900000000");
        click(save);
        waitForToast("请选择地址");

        click(form.findViewById(R.id.tv_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Picks a province and a city, then taps the first tab to go back to the province level
        // and picks another; with only a province chosen, tapping tvSure is refused.
        pick(picker, "江苏省");
        pick(picker, "南京市");
        TabLayout tabs = picker.findViewById(R.id.tlTabLayout);
        click(tabs.getTabAt(0).view);
        pick(picker, "浙江省");
        click(picker.findViewById(R.id.tvSure));
        waitForToast("地址还没有选完整哦");
        // A city and district complete the choice: the three tabs show it, tvSure closes the
        // dialog, and the form shows the three parts joined by spaces.
        pick(picker, "宁波市");
        pick(picker, "北仑区");
        assertEquals("浙江省 宁波市 北仑区", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        click(picker.findViewById(R.id.tvSure));
        assertFalse(picker.isShowing());
        assertEquals("浙江省 宁波市 北仑区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        click(save);
        waitForToast("请输入详细地址");
        // With the street filled in, save is accepted and the form finishes itself.
        type(form, R.id.et_xxdz, "明州路 1 号");
        click(save);
        await(form::isFinishing);

        // Back on the list, the reload shows the new address third, its contact name at position
        // 2.
        list.restart().resume();
        await(() -> shows(rows, R.id.tv_address, "浙江省 杭州市 西湖区 文三路 90 号 3 单元 501",
                "江苏省 南京市 玄武区 中山路 18 号", "浙江省 宁波市 北仑区 明州路 1 号"));
        assertEquals("李四", text(row(rows, 2), R.id.tv_name));
    }

    @Test
    public void addressIsEditedAndDeletedInItsFormAndDeletedBySwipe() {
        MainActivity main = MainActivityTest.logIn();
        ActivityController<ActivityWDDZ> list = Robolectric.buildActivity(ActivityWDDZ.class, fromMineMenu(main, R.string.我的地址)).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyclerview);
        await(() -> shows(rows, R.id.tv_name, "王小狐", "王小狐"));
        // iv_bj on row 1 opens that address's form; the fields fill only after a reply, so the
        // street is awaited before the region is read.
        click(row(rows, 1).findViewById(R.id.iv_bj));
        ActivityXGDZ form = next(list.get(), ActivityXGDZ.class);
        list.pause().stop();
        EditText street = form.findViewById(R.id.et_xxdz);
        await(() -> "中山路 18 号".equals(street.getText().toString()));
        assertEquals("江苏省 南京市 玄武区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        // Saving a changed street finishes the form, and the list shows the new street once it
        // resumes.
        street.setText("中山路 20 号");
        click(form.findViewById(R.id.tv_save));
        await(form::isFinishing);
        list.restart().resume();
        await(() -> shows(rows, R.id.tv_address, "浙江省 杭州市 西湖区 文三路 90 号 3 单元 501", "江苏省 南京市 玄武区 中山路 20 号"));

        click(row(rows, 0).findViewById(R.id.iv_bj));
        ActivityXGDZ first = next(list.get(), ActivityXGDZ.class);
        list.pause().stop();
        // The first address's form is loaded before delete is tapped; deleting finishes the form
        // and leaves one address on the list.
        await(() -> "王小狐".equals(((EditText) first.findViewById(R.id.et_name)).getText().toString()));
        click(first.findViewById(R.id.tv_delete));
        await(first::isFinishing);
        list.restart().resume();
        await(() -> shows(rows, R.id.tv_address, "江苏省 南京市 玄武区 中山路 20 号"));

        // The row's second child deletes the address from the row itself; the list empties, and
        // after a pause, resume and settle it must still be empty.
        click(((ViewGroup) row(rows, 0)).getChildAt(1));
        await(() -> shows(rows, R.id.tv_address));
        list.pause().resume();
        settle();
        assertTrue("the deleted address came back", shows(rows, R.id.tv_address));
    }

    /** Taps the picture slot, checks the picker was asked for, and answers it with png. */
    private static void pickPicture(ActivitySCZL form, int slot, File png) {
        try {
            Thread.sleep(850); // the picker ignores a second start within 800 ms
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // forget earlier screens, so the next one is what this tap started
        }
        click(form.findViewById(slot));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // The tap must start the picture selector for a result with request code 188.
        assertEquals(PictureSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(188, asked.requestCode);
        // The result carries one media item whose path and compressed path both name the given
        // file, delivered as RESULT_OK through PictureSelector's own result intent.
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressed(true);
        media.setCompressPath(png.getPath());
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(asList(media))));
        ImageView shown = form.findViewById(slot);
        // The slot shows a drawable once the form has taken in the picked file.
        await(() -> shown.getDrawable() != null);
    }

    @Test
    public void merchantSignUpChecksTheFormInOrderUploadsThreePicturesAndSubmits() throws IOException {
        File png = folder.newFile("id.png");
        // The file gets the bytes decoded from the base64 text and serves as the picture every
        // slot is answered with.
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT));
        MainActivity main = MainActivityTest.logIn();
        ActivitySJRZ intro = Robolectric.buildActivity(ActivitySJRZ.class, fromMineMenu(main, R.string.商家入驻)).setup().get();
        TextView text = intro.findViewById(R.id.tv_text);
        // The intro text arrives with a reply; its submit button opens the form.
        await(() -> text.getText().toString().startsWith("欢迎入驻！"));
        click(intro.findViewById(R.id.tv_submit));
        ActivitySCZL form = next(intro, ActivitySCZL.class);

        View submit = form.findViewById(R.id.tv_submit);
        // Submit checks each requirement in turn: contact name, contact phone typed into et_sfzh,
        // the front, back and licence pictures, then the terms box.
        click(submit);
        waitForToast("请输入联系人姓名");
        type(form, R.id.et_name, "张三");
        click(submit);
        waitForToast("请输入联系人电话");
        type(form, R.id.et_sfzh, "13900000000");
        click(submit);
        waitForToast("请上传身份证正面");
        pickPicture(form, R.id.iv_zm, png);
        click(submit);
        waitForToast("请上传身份证反面");
        pickPicture(form, R.id.iv_fm, png);
        click(submit);
        waitForToast("请上传营业执照");
        pickPicture(form, R.id.iv_yyzz, png);
        // The terms box starts ticked, as the test expects: the first tap clears it so submit is
        // refused, and the second ticks it again so submit succeeds.
        click(form.findViewById(R.id.checkbox));
        click(submit);
        waitForToast("请阅读并同意商家入驻条款");
        click(form.findViewById(R.id.checkbox));
        click(submit);
        waitForToast("提交成功，请等待审核");
    }

    @Test
    public void signUpIsRefusedWithoutEachPicture() {
        MainActivityTest.logIn();
        // Each pair is a picture field and the refusal message its blank value draws.
        String[][] pictures = {{"idcardy", "请上传身份证正面"}, {"idcardn", "请上传身份证反面"}, {"yycard", "请上传营业执照"}};
        for (String[] missing : pictures) {
            // The identity checks leave only the current pair's field empty and fill the other
            // two, so each post misses one picture; on the second pass, for example, only idcardn
            // is blank and the reply must be 201 with the back-of-card message.
            BaseBean reply = OrdersTest.post(HttpUrl.ADDSHOP, "name", "张三", "mobile", "13900000000",
                    "idcardy", missing == pictures[0] ? "" : "/files/idcardy.png",
                    "idcardn", missing == pictures[1] ? "" : "/files/idcardn.png",
                    "yycard", missing == pictures[2] ? "" : "/files/yycard.png");
            assertEquals("201 " + missing[1], reply.getCode() + " " + reply.getMsg());
        }
    }
}
