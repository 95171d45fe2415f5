/*
 * Tests the mine tab and the profile screen end to end. logInMain signs in through the login
 * screen and builds the main activity from the intent that login started. mineList, row, tap and
 * text then find and click views by adapter position, dialog text or view id, and lay views out
 * first so the lookups work. returnUntil cycles the main activity through pause and resume between
 * checks, so that server-side changes appear in the tab. The tests check the user that Cofig
 * stores (sex, headimgurl), and SettingsTest reuses these helpers.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.example.fox.fragment.FragmentWD;
import com.example.fox.net.Cofig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The mine tab's header and menu, and the profile screen. */
public class ProfileTest extends AppTestBase {

    /** Logs the sample account in and answers the main screen it opens, as a controller. */
    static ActivityController<MainActivity> logInMain() {
        ActivityLogin login = AccountsTest.loginScreen();
        AccountsTest.logIn(login, "13800000001", "123456");
        // The started intent is only peeked while waiting, so that getNextStartedActivity on the
        // next line can still consume it and pass login's exact intent, extras included, to
        // buildActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** Opens the mine tab and answers its list (header at 0, menu rows from 1), laid out. */
    static RecyclerView mineList(MainActivity main) {
        // The tab is clicked first so the fragment manager holds a FragmentWD when the loop
        // searches its fragments, in whatever order they are listed.
        click(main.findViewById(R.id.rb_wd));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentWD) {
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
                layOut(list);
                return list;
            }
        }
        // Reaching here means no FragmentWD was attached after the click, and failing as an
        // assertion reports that as a test failure rather than as a null dereference later.
        throw new AssertionError("no mine tab");
    }

    /**
     * Measures and places the view at exactly 1080 by 6000 pixels, tall enough that the header and
     * all six menu rows of the mine list each get a bound view holder in one pass.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /**
     * The list is laid out again before the lookup because a click or a data change may have left
     * it unlaid. findViewHolderForAdapterPosition answers null for a position with no bound
     * holder, and that null throws here.
     */
    static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the clickable view that holds the text inside dialog. */
    static void tap(Dialog dialog, String text) {
        // The decor view is laid out at the same fixed size as the lists before its views are
        // searched for the text.
        View root = dialog.getWindow().getDecorView();
        layOut(root);
        View view = find(root, text);
        // The matched label is often a plain TextView inside a clickable row, so the loop climbs
        // the parents until it reaches a clickable view. A text that is not found leaves view
        // null, and the isClickable call fails.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Searches depth first, taking children in index order, so the first TextView whose whole text
     * equals text wins. Partial matches do not count, and the method answers null when nothing
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Comes back to the main screen (the mine tab reloads the user) until condition holds. */
    static void returnUntil(ActivityController<MainActivity> main, BooleanSupplier condition) {
        // The condition is tested before any cycle, so a state that already holds costs no reload.
        // Each failed check pauses and resumes the activity once, and waitFor then polls again.
        waitFor(() -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            main.pause().resume();
            return false;
        });
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if root does not contain the id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsUserTogglesSexAndOpensScreens() {
        ActivityController<MainActivity> controller = logInMain();
        MainActivity main = controller.get();
        RecyclerView list = mineList(main);
        waitFor(() -> "小狐".equals(text(list, R.id.tv_name)));
        ImageView avatar = list.findViewById(R.id.iv_avatar);
        waitFor(() -> avatar.getDrawable() != null);
        TextView girl = list.findViewById(R.id.tv_girl);
        int zhuti = ContextCompat.getColor(main, R.color.zhuti);

        // The first tap colours the tv_girl label with the zhuti colour at once, but the stored
        // sex becomes "2" only after a reload. A second tap turns it back to "1".
        click(list.findViewById(R.id.ll_sex));
        assertEquals(zhuti, girl.getCurrentTextColor());
        returnUntil(controller, () -> "2".equals(Cofig.getUser("sex")));
        click(list.findViewById(R.id.ll_sex));
        returnUntil(controller, () -> "1".equals(Cofig.getUser("sex")));

        // All five order shortcuts open ActivityWDDD, and each one's int extra type is its index
        // in this array, 0 through 4.
        int[] orders = {R.id.tv_dd, R.id.tv_dfk, R.id.tv_dfh, R.id.tv_dsh, R.id.tv_dpj};
        for (int i = 0; i < orders.length; i++) {
            click(list.findViewById(orders[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivityWDDD.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("type", -1));
        }
        // Menu rows follow the header, so adapter position i + 1 opens menu[i]; row 6 is settings.
        // None of these intents carries a string type extra.
        Class<?>[] menu = {ActivityWDPJ.class, ActivitySJHD.class, ActivityWDYHJ.class, ActivityWDDZ.class,
                ActivitySJRZ.class, ActivitySetting.class};
        for (int i = 0; i < menu.length; i++) {
            click(row(list, i + 1));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(menu[i].getName(), intent.getComponent().getClassName());
            assertNull(intent.getStringExtra("type"));
        }
    }

    @Test
    public void profileEditsSexNicknameAndUploadedAvatar() throws Exception {
        ActivityController<MainActivity> controller = logInMain();
        RecyclerView list = mineList(controller.get());
        waitFor(() -> "小狐".equals(text(list, R.id.tv_name)));
        click(list.findViewById(R.id.fl));
        ActivityGRXX profile = next(controller.get(), ActivityGRXX.class);
        View screen = profile.getWindow().getDecorView();
        waitFor(() -> "小狐".equals(text(screen, R.id.et_name)));
        assertEquals("13800000001", text(screen, R.id.tv_phone));
        assertEquals("男", text(screen, R.id.tv_sex));
        // Choosing an option in the sex dialog changes the tv_sex label immediately. The stored
        // sex changes only after submit, and the test checks it at the end as "2".
        click(profile.findViewById(R.id.fl_sex));
        tap(ShadowDialog.getLatestDialog(), "女");
        assertEquals("女", text(screen, R.id.tv_sex));

        click(profile.findViewById(R.id.fl_head));
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // The decoded image bytes are written to a temp file so that the picked media entry points
        // at a real file the screen can upload.
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0);
        File file = new File(Files.createTempDirectory("picked").toFile(), "head.png");
        Files.write(file.toPath(), png);
        // The entry's original path and compressed path both name the same file.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the screen the picker result as if the picker it launched had returned RESULT_OK
        // with this single item.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitForToast("上传成功");

        ((EditText) profile.findViewById(R.id.et_name)).setText("狐狸");
        click(profile.findViewById(R.id.tv_submit));
        waitFor(profile::isFinishing);
        returnUntil(controller, () -> "狐狸".equals(text(list, R.id.tv_name)));
        assertEquals("2", Cofig.getUser("sex"));
        // The avatar URL in the stored user must serve back exactly the uploaded bytes, which
        // confirms the upload round trip.
        try (InputStream served = new URL(Cofig.getUser("headimgurl")).openStream()) {
            assertArrayEquals(png, served.readAllBytes());
        }
    }
}
