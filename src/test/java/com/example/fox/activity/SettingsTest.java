/*
 * Tests the settings screen, logout, password change, language switching and the agreement pages.
 * Each activity is built directly with Robolectric or reached from a logged-in main screen through
 * ProfileTest's helpers. State carries over between steps through the account and through stored
 * preferences: logout empties the token, a password change persists for later logins, and the
 * language choice is stored under Cofig.LANGUAGES. open builds MainActivity from a given intent,
 * so a restart intent can be replayed, and tab reads a bottom radio button's label to show which
 * language is in effect.
 */
package com.example.fox.activity;

import static com.example.fox.activity.AccountsTest.toastAfterTap;
import static com.example.fox.activity.AccountsTest.type;
import static com.example.fox.activity.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fox.AppTestBase;
import com.example.fox.MyApplication;
import com.example.fox.R;
import com.example.fox.fragment.FragmentSY;
import com.example.fox.net.Cofig;
import com.example.fox.tools.PreferencesManager;
import com.hjq.language.LanguagesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/** Settings, logout, change password, language, and the agreement pages. */
public class SettingsTest extends AppTestBase {

    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String tab(MainActivity main, int id) {
        return ((RadioButton) main.findViewById(id)).getText().toString();
    }

    /**
     * Types the old password, then the new one twice, and submits. The screen finishing marks
     * success; a refused change leaves it open, as changePasswordChecksFieldsAndNeedsTheOldOne
     * shows.
     */
    private static void changePassword(String old, String password) {
        ActivityXGMM screen = Robolectric.buildActivity(ActivityXGMM.class).setup().get();
        type(screen, R.id.et_jmm, old);
        type(screen, R.id.et_xmm, password);
        type(screen, R.id.et_qr_xmm, password);
        click(screen.findViewById(R.id.tv_submit));
        waitFor(screen::isFinishing);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLogoutDropsTheToken() {
        ActivityController<MainActivity> main = ProfileTest.logInMain();
        // Menu row 6, the last of the six, opens the settings screen.
        click(ProfileTest.row(ProfileTest.mineList(main.get()), 6));
        ActivitySetting setting = next(main.get(), ActivitySetting.class);
        RecyclerView rows = setting.findViewById(R.id.recyclerview);
        Class<?>[] opens = {ActivityXGMM.class, ActivityYYSZ.class, ActivitySJHD.class, ActivitySJHD.class};
        // Rows 2 and 3 both open ActivitySJHD and differ only by the string type extra, "2" or
        // "3". The agreement test shows these two types as 用户协议 and 隐私协议. Rows 0 and 1 pass no
        // type.
        String[] types = {null, null, "2", "3"};
        for (int i = 0; i < opens.length; i++) {
            click(ProfileTest.row(rows, i));
            Intent intent = shadowOf(setting).getNextStartedActivity();
            assertEquals(opens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }
        // The token is kept so it can be restored after logout and used to start the app again.
        String token = Cofig.getToken();
        // Row 4 is logout. It first asks for confirmation in a dialog, and after it succeeds the
        // stored token is empty.
        click(ProfileTest.row(rows, 4));
        ProfileTest.tap(ShadowDialog.getLatestDialog(), "确认");
        waitForToast("退出成功");
        assertEquals("", Cofig.getToken());
        waitForNext(setting, ActivityLogin.class);

        // The server has dropped the old token: a start that still had it goes to login.
        putPreference(Cofig.TOKEN, token);
        putPreference(Cofig.FIRST, "1");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        // Idling the main looper for three seconds lets the start screen's delayed step run before
        // the test checks where it went.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForNext(start, ActivityLogin.class);
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        MainActivityTest.logIn();
        // The change persists on the account, so the old password is refused afterwards and the
        // new one logs in.
        changePassword("123456", "654321");
        AccountsTest.loginRefused("13800000001", "123456");
        ActivityLogin login = AccountsTest.loginScreen();
        AccountsTest.logIn(login, "13800000001", "654321");
        waitForNext(login, MainActivity.class);
    }

    @Test
    public void changePasswordChecksFieldsAndNeedsTheOldOne() {
        MainActivityTest.logIn();
        ActivityXGMM screen = Robolectric.buildActivity(ActivityXGMM.class).setup().get();
        View submit = screen.findViewById(R.id.tv_submit);
        // Fields are checked in this order, and each check stops at its toast, so filling one
        // field at a time reaches the next message.
        toastAfterTap(submit, "请输入旧密码");
        type(screen, R.id.et_jmm, "111111");
        toastAfterTap(submit, "请设置新密码");
        type(screen, R.id.et_xmm, "654321");
        toastAfterTap(submit, "请再次输入密码");
        type(screen, R.id.et_qr_xmm, "654320");
        toastAfterTap(submit, "两次输入密码不一致");
        type(screen, R.id.et_qr_xmm, "654321");
        click(submit);
        waitForToast("旧密码错误");
        // A wrong old password keeps the screen open and leaves the password unchanged, so 654321
        // is refused and 123456 still works.
        assertTrue(!screen.isFinishing());
        AccountsTest.loginRefused("13800000001", "654321");
        ActivityLogin login = AccountsTest.loginScreen();
        AccountsTest.logIn(login, "13800000001", "123456");
        waitForNext(login, MainActivity.class);
    }

    @Test
    public void languageSettingSwitchesTextsAndIsReadAtTheNextStart() {
        MainActivity main = MainActivityTest.logIn();
        assertEquals("我的", tab(main, R.id.rb_wd));
        ActivityYYSZ language = Robolectric.buildActivity(ActivityYYSZ.class).setup().get();
        // Choosing Korean stores ko and finishes the current main screen. It starts a new one
        // whose int extra main is 4, and the rebuilt screen comes up with rb_wd checked.
        click(language.findViewById(R.id.tv_hw));
        assertEquals("ko", PreferencesManager.getInstance().getString(Cofig.LANGUAGES));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(4, restart.getIntExtra("main", 0));
        MainActivity korean = open(restart);
        assertEquals("마이", tab(korean, R.id.rb_wd));
        assertTrue(((RadioButton) korean.findViewById(R.id.rb_wd)).isChecked());

        // The next start begins in the built-in language; MyApplication applies the stored choice.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        LanguagesManager.setAppLanguage(app, Locale.CHINESE);
        assertEquals("我的", tab(open(new Intent()), R.id.rb_wd));
        app.onCreate();
        assertEquals("마이", tab(open(new Intent()), R.id.rb_wd));

        // Choosing Chinese stores zh and starts another main screen. The intent consumed here is
        // the second one this screen started, because the first was taken above.
        click(language.findViewById(R.id.tv_zw));
        assertEquals("zh", PreferencesManager.getInstance().getString(Cofig.LANGUAGES));
        assertEquals("我的", tab(open(shadowOf(language).getNextStartedActivity()), R.id.rb_wd));
    }

    @Test
    public void homeAndMineTabTogglesSwitchLanguage() {
        MainActivity main = MainActivityTest.logIn();
        // The language toggle is on the home fragment's view, so the loop looks for that fragment
        // among the attached ones.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentSY) {
                click(fragment.getView().findViewById(R.id.iv_Language));
            }
        }
        assertEquals("ko", PreferencesManager.getInstance().getString(Cofig.LANGUAGES));
        assertTrue(main.isFinishing());
        MainActivity korean = open(shadowOf(main).getNextStartedActivity());
        assertEquals("홈", tab(korean, R.id.rb_sy));

        // The mine tab's toggle turns the stored ko back into zh and restarts the main screen on
        // the mine tab.
        click(ProfileTest.mineList(korean).findViewById(R.id.iv_Language));
        assertEquals("zh", PreferencesManager.getInstance().getString(Cofig.LANGUAGES));
        assertTrue(korean.isFinishing());
        MainActivity chinese = open(shadowOf(korean).getNextStartedActivity());
        assertEquals("我的", tab(chinese, R.id.rb_wd));
        assertTrue(((RadioButton) chinese.findViewById(R.id.rb_wd)).isChecked());
    }

    @Test
    public void agreementPagesShowTheirTitleAndText() {
        // Each row holds the type extra, the expected title and a text expected in tv_infos. A
        // null type sends no extra, and a null title skips the title check. Only type 0 is
        // expected to show the passed shopinfos text.
        String[][] pages = {{"1", "商家入驻条款", "营业执照"}, {"2", "用户协议", "妥善保管"},
                {"3", "隐私协议", "不会向第三方出售"}, {"0", "商家详情", "老店新开"}, {null, null, "满99元"}};
        for (String[] page : pages) {
            // Every intent carries the same shopinfos, so only the screen's handling of type
            // decides whether that text is shown.
            Intent intent = new Intent().putExtra("shopinfos", "<p>老店新开</p>");
            if (page[0] != null) {
                intent.putExtra("type", page[0]);
            }
            ActivitySJHD screen = Robolectric.buildActivity(ActivitySJHD.class, intent).setup().get();
            View root = screen.getWindow().getDecorView();
            if (page[1] != null) {
                assertEquals(page[1], screen.rxTitle.getTvTitle().getText().toString());
            }
            // The body text may arrive later, so the test waits and matches a substring rather
            // than the whole rendered text.
            waitFor(() -> text(root, R.id.tv_infos).contains(page[2]));
        }
    }
}
