/*
 * Covers the main screen: logging in lands on it at the home tab, each bottom button shows its
 * fragment, a start extra selects the mine tab, and a later launch with a saved token skips login.
 * logIn is the entry point most other test classes call before they reach any screen.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.example.fox.fragment.FragmentFL;
import com.example.fox.fragment.FragmentSY;
import com.example.fox.fragment.FragmentWD;
import com.example.fox.fragment.FragmentXH;
import com.example.fox.net.Cofig;
import com.example.fox.tools.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MainActivityTest extends AppTestBase {

    /** Logs the sample account in on the login screen and answers the screen it opens. */
    static MainActivity logIn() {
        // Robolectric builds the login screen and runs it through its lifecycle before it is
        // filled with the sample account's phone and password.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pswd)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        // waitForNext waits for the login to start MainActivity and hands back that screen, so
        // callers get a live main screen.
        return waitForNext(login, MainActivity.class);
    }

    private static Class<?> shownTab(MainActivity main) {
        // Idling first lets the fragment change from the tap commit; the first visible fragment
        // counts as the shown tab, and null means none is visible.
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    @Test
    public void loginOpensHomeTabAndEachTabShowsItsFragment() {
        MainActivity main = logIn();
        // A non-empty saved token shows the login stored it.
        assertTrue(PreferencesManager.getInstance().getString(Cofig.TOKEN).length() > 0);
        assertEquals(FragmentSY.class, shownTab(main));
        click(main.findViewById(R.id.rb_fl));
        assertEquals(FragmentFL.class, shownTab(main));
        click(main.findViewById(R.id.rb_xh));
        assertEquals(FragmentXH.class, shownTab(main));
        click(main.findViewById(R.id.rb_wd));
        assertEquals(FragmentWD.class, shownTab(main));
        click(main.findViewById(R.id.rb_sy));
        assertEquals(FragmentSY.class, shownTab(main));
    }

    @Test
    public void mainFourOpensMineTab() {
        // The "main" extra set to 4 opens the screen straight on the mine tab, and the screen also
        // registers itself as MainActivity.instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("main", 4)).setup().get();
        assertEquals(FragmentWD.class, shownTab(main));
        assertEquals(main, MainActivity.instance);
    }

    @Test
    public void laterLaunchWithValidTokenGoesStraightToMain() {
        logIn();
        // FIRST is set to "1" and the storage and camera permissions are granted before the start
        // screen is built, as this later-launch case needs.
        PreferencesManager.getInstance().putString(Cofig.FIRST, "1");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        // Three seconds of simulated time run the start screen's delayed work before the wait for
        // it to open the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForNext(start, MainActivity.class);
        // The saved user still holds the logged-in phone number, so the stored login carried over
        // to this launch.
        assertTrue(PreferencesManager.getInstance().getString(Cofig.USER).contains("13800000001"));
    }
}
