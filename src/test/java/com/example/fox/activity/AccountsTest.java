/*
 * Drives the account screens end to end under Robolectric: registering, logging in, resetting a
 * password, binding a phone after a WeChat login, the WeChat button with no WeChat installed, and
 * the first-login sex choice. A static block tees System.out into OUT, so sendCode can pick the
 * six-digit SMS code the server prints and type it back. The other helpers type into fields, tap,
 * and wait for a toast or the next started activity. In the tests, 13800000001 logs in with
 * 123456, 13800000002 is led to the sex screen, and 13900000009 starts out unregistered.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.example.fox.net.Cofig;
import com.example.fox.tools.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Register, log in, reset the password, bind WeChat, WeChat login, first-login sex. */
public class AccountsTest extends AppTestBase {
    /** What the stand-in server prints (its SMS gateway output among it). */
    private static final StringBuffer OUT = new StringBuffer();

    static {
        // The real console is kept so that all output still appears there; the replacement stream
        // forwards each byte to it.
        PrintStream console = System.out;
        // Autoflush pushes each println through write at once, so OUT already holds a line when
        // sendCode polls for it.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                console.write(b, off, len);
                // Each chunk is decoded as UTF-8 on its own; StringBuffer's synchronized appends
                // keep reads in sendCode from seeing a half-written append.
                OUT.append(new String(b, off, len, StandardCharsets.UTF_8));
            }
        }, true));
    }

    /**
     * The cast requires id to name an EditText on that activity; any other view type throws
     * ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static ActivityLogin loginScreen() {
        // setup() runs create, start and resume and makes the activity visible, so its views can
        // be tapped straight away.
        return Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    /**
     * The login answer arrives asynchronously, so callers follow this with waitForToast or
     * waitForNext.
     */
    static void logIn(ActivityLogin login, String mobile, String password) {
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pswd, password);
        click(login.findViewById(R.id.tv_login));
    }

    /** Taps tv_yzm on a screen with et_phone/et_yzm and types the code the server then printed. */
    static String sendCode(Activity screen, String mobile) {
        type(screen, R.id.et_phone, mobile);
        // Only output printed after this point is searched, so a code sent earlier to the same
        // number can't be picked up.
        int from = OUT.length();
        // Clears the record of shown toasts so an older toast can't be taken as this tap's
        // confirmation.
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_yzm));
        waitForToast("验证码已发送");
        // Takes the first six-digit run after the tag and the mobile, skipping non-digits in
        // between; for example "[stub-sms] 13900000009 code 482913" yields 482913.
        Matcher sent = Pattern.compile("\\[stub-sms] " + mobile + "\\D*(\\d{6})").matcher("");
        // Each poll points the matcher at the fresh tail of OUT; group(1) then comes from the find
        // that succeeded.
        waitFor(() -> sent.reset(OUT.substring(from)).find());
        String code = sent.group(1);
        type(screen, R.id.et_yzm, code);
        return code;
    }

    /** Logging in with these details fails with the server's message. */
    static void loginRefused(String mobile, String password) {
        // A fresh login screen keeps the caller's screens untouched; having no started activity
        // shows that the login did not go through.
        ActivityLogin login = loginScreen();
        logIn(login, mobile, password);
        waitForToast("手机号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * The assertion is synchronous, so the toast must be raised during the click itself, before
     * any request can be made.
     */
    static void toastAfterTap(View view, String text) {
        ShadowToast.reset();
        click(view);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithSmsCodeThenLogInAsNewUser() {
        ActivityLogin login = loginScreen();
        click(login.findViewById(R.id.tv_register));
        ActivityRegister register = next(login, ActivityRegister.class);
        sendCode(register, "13900000009");
        type(register, R.id.et_pswd, "abc123");
        type(register, R.id.et_qr_pswd, "abc123");
        click(register.findViewById(R.id.tv_register));
        waitForToast("注册成功");
        // Register closes itself on success and the login screen underneath is reused; a first
        // login leads to the sex screen.
        assertTrue(register.isFinishing());
        logIn(login, "13900000009", "abc123");
        waitForNext(login, ActivitySex.class);
    }

    @Test
    public void registerChecksFieldsAndRefusesWrongCodeAndKnownMobile() {
        // Each tap toasts the first field that fails, so filling one field at a time walks the
        // checks in order: phone, code, password, then matching confirmation.
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        View submit = register.findViewById(R.id.tv_register);
        toastAfterTap(submit, "请输入手机号");
        type(register, R.id.et_phone, "13900000009");
        toastAfterTap(submit, "请输入验证码");
        type(register, R.id.et_yzm, "123456");
        toastAfterTap(submit, "请输入密码");
        type(register, R.id.et_pswd, "abc123");
        type(register, R.id.et_qr_pswd, "abc124");
        toastAfterTap(submit, "两次输入密码不一致");

        String code = sendCode(register, "13900000009");
        // Picks a code that surely differs from the one sent: 111111 if the sent code was 000000,
        // otherwise 000000.
        type(register, R.id.et_yzm, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_qr_pswd, "abc123");
        click(submit);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        // The refused registration must not have created the account.
        loginRefused("13900000009", "abc123");

        register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        sendCode(register, "13800000001");
        type(register, R.id.et_pswd, "abc123");
        type(register, R.id.et_qr_pswd, "abc123");
        click(register.findViewById(R.id.tv_register));
        waitForToast("该手机号已注册");
        // 13800000001 already exists, so the password abc123 was not set on it.
        loginRefused("13800000001", "abc123");
    }

    @Test
    public void firstLoginOpensSexScreenAndAgreementLinkOpensUserAgreement() {
        ActivityLogin login = loginScreen();
        click(login.findViewById(R.id.tv_yhxy));
        ActivitySJHD agreement = next(login, ActivitySJHD.class);
        // The agreement link passes type "2"; the body text loads asynchronously, hence the wait.
        assertEquals("2", agreement.getIntent().getStringExtra("type"));
        TextView body = agreement.findViewById(R.id.tv_infos);
        waitFor(() -> body.getText().toString().contains("请妥善保管您的账号和密码"));
        logIn(login, "13800000002", "123456");
        waitForNext(login, ActivitySex.class);
        // Login closes itself after starting the next screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksFieldsAgreementAndPassword() {
        ActivityLogin login = loginScreen();
        View submit = login.findViewById(R.id.tv_login);
        toastAfterTap(submit, "请输入手机号");
        type(login, R.id.et_phone, "13800000001");
        toastAfterTap(submit, "请输入密码");
        type(login, R.id.et_pswd, "654321");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        toastAfterTap(submit, "请阅读并同意用户协议");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(submit);
        waitForToast("手机号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login stores no token; an empty string means no token.
        assertEquals("", PreferencesManager.getInstance().getString(Cofig.TOKEN));
    }

    @Test
    public void resetPasswordWithSmsCode() {
        ActivityLogin login = loginScreen();
        click(login.findViewById(R.id.tv_forget_pswd));
        ActivityForgetPswd forget = next(login, ActivityForgetPswd.class);
        sendCode(forget, "13800000001");
        click(forget.findViewById(R.id.tv_next));
        // tv_next only reveals the new-password section; the code is judged on submit.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.ll_szxmm).getVisibility());
        type(forget, R.id.et_pswd, "654321");
        type(forget, R.id.et_qr_pswd, "654321");
        click(forget.findViewById(R.id.tv_submit));
        waitForToast("密码已重置");
        assertTrue(forget.isFinishing());
        // The old password stops working once the reset succeeds.
        loginRefused("13800000001", "123456");
        logIn(login, "13800000001", "654321");
        waitForNext(login, MainActivity.class);
    }

    @Test
    public void resetChecksFieldsAndRefusesWrongCodeAndUnknownMobile() {
        ActivityForgetPswd forget = Robolectric.buildActivity(ActivityForgetPswd.class).setup().get();
        toastAfterTap(forget.findViewById(R.id.tv_next), "请输入手机号");
        type(forget, R.id.et_phone, "13800000001");
        toastAfterTap(forget.findViewById(R.id.tv_next), "请输入验证码");
        // Submit asks for the new password even though the code is still empty.
        toastAfterTap(forget.findViewById(R.id.tv_submit), "请输入新密码");
        type(forget, R.id.et_pswd, "654321");
        toastAfterTap(forget.findViewById(R.id.tv_submit), "请再次输入密码");
        type(forget, R.id.et_qr_pswd, "654320");
        toastAfterTap(forget.findViewById(R.id.tv_submit), "两次输入密码不一致");
        String code = sendCode(forget, "13800000001");
        type(forget, R.id.et_yzm, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.et_qr_pswd, "654321");
        click(forget.findViewById(R.id.tv_submit));
        waitForToast("验证码错误");
        // The reset with a wrong code left the password unchanged.
        loginRefused("13800000001", "654321");

        forget = Robolectric.buildActivity(ActivityForgetPswd.class).setup().get();
        sendCode(forget, "13900000009");
        type(forget, R.id.et_pswd, "654321");
        type(forget, R.id.et_qr_pswd, "654321");
        click(forget.findViewById(R.id.tv_submit));
        waitForToast("该手机号未注册");
        // An unknown mobile is refused and the screen stays open.
        assertFalse(forget.isFinishing());
    }

    /** Bind mode, with the extras a WeChat login result would carry. */
    @Test
    public void bindPhoneCreatesOrBindsTheAccountAndLogsIn() {
        // With openid and unionid extras, ActivityForgetPswd binds instead of resetting; an
        // unregistered mobile gets a new account and so the sex screen.
        ActivityForgetPswd bind = Robolectric.buildActivity(ActivityForgetPswd.class, new Intent()
                .putExtra("openid", "wx-open-9").putExtra("unionid", "wx-union-9")).setup().get();
        sendCode(bind, "13900000009");
        type(bind, R.id.et_pswd, "abc123");
        type(bind, R.id.et_qr_pswd, "abc123");
        click(bind.findViewById(R.id.tv_submit));
        waitForNext(bind, ActivitySex.class);

        bind = Robolectric.buildActivity(ActivityForgetPswd.class, new Intent()
                .putExtra("openid", "wx-open-1").putExtra("unionid", "wx-union-1")).setup().get();
        sendCode(bind, "13800000001");
        type(bind, R.id.et_pswd, "abc123");
        type(bind, R.id.et_qr_pswd, "abc123");
        click(bind.findViewById(R.id.tv_submit));
        // A registered mobile is bound and goes straight to MainActivity.
        waitForNext(bind, MainActivity.class);
        // Binding set abc123 on the existing account, so 123456 is refused.
        loginRefused("13800000001", "123456");
        ActivityLogin login = loginScreen();
        logIn(login, "13900000009", "abc123");
        // The account created by binding logs in with the password typed there and is still a
        // first login.
        waitForNext(login, ActivitySex.class);
    }

    @Test
    public void weChatLoginWithoutWeChatOnlySaysSo() {
        ActivityLogin login = loginScreen();
        // Robolectric has no WeChat client, so the tap only toasts and starts nothing.
        toastAfterTap(login.findViewById(R.id.iv_wx), "您还未安装微信客户端");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void firstLoginSexChoiceIsSavedAndShownOnMineTab() {
        ActivityLogin login = loginScreen();
        logIn(login, "13800000002", "123456");
        ActivitySex sex = waitForNext(login, ActivitySex.class);
        click(sex.findViewById(R.id.fl_boy));
        click(sex.findViewById(R.id.tv_submit));
        // peek leaves the started intent queued for next() below.
        waitFor(() -> shadowOf(sex).peekNextStartedActivity() != null);
        // Submitting the choice stores "1" under the "show" preference.
        assertEquals("1", PreferencesManager.getInstance().getString("show"));
        MainActivity main = next(sex, MainActivity.class);
        TextView boy = ProfileTest.mineList(main).findViewById(R.id.tv_boy);
        // The cached user's sex updates asynchronously; tv_boy's colour is checked only once it
        // reads "1".
        waitFor(() -> "1".equals(Cofig.getUser("sex")));
        assertEquals(ContextCompat.getColor(main, R.color.zhuti), boy.getCurrentTextColor());
    }
}
