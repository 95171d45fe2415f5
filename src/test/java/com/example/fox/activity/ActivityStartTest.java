/*
 * Covers the launch screen ActivityStart. A first launch shows an agreement dialog whose text
 * loads asynchronously; agreeing stores FIRST as "1" and requests storage and camera permissions.
 * After the permission result, a delayed task opens login when no token is stored. Later launches
 * skip the dialog, and a failing user lookup also ends on login.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.example.fox.net.Cofig;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ActivityStartTest extends AppTestBase {

    @Test
    public void firstLaunchAgreesThenAsksPermissionsThenOpensLogin() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        waitFor(() -> content.getText().toString().contains("隐私政策"));

        click(dialog.findViewById(R.id.tv_login));
        assertEquals("1", PreferencesManager.getInstance().getString(Cofig.FIRST));
        assertTrue(!dialog.isShowing());
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        shadowOf(start).getNextStartedActivity(); // the system's permission prompt
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, asked);

        // The result is delivered by hand, with one permission denied; the flow goes on
        // regardless.
        start.onRequestPermissionsResult(123, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Nothing opens by 2900 ms but login opens by 3000, so the delay falls in that last 100
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(start).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ActivityLogin login = waitForNext(start, ActivityLogin.class);
        assertTrue(start.isFinishing());
        // Agreeing and granting permissions store no token.
        assertEquals(PreferencesManager.getInstance().getString(Cofig.TOKEN), "");
        assertTrue(login.findViewById(R.id.tv_login).isShown());
    }

    @Test
    public void laterLaunchShowsNoAgreement() {
        PreferencesManager.getInstance().putString(Cofig.FIRST, "1");
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(start).getLastRequestedPermission() != null);
        // a user lookup that fails opens login instead of staying on this screen
        shadowOf(start).getNextStartedActivity(); // the system's permission prompt
        refuseNext(HttpUrl.GETUSERINFO);
        // Empty arrays suffice here; the screen moves on whatever was granted.
        start.onRequestPermissionsResult(123, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        waitForNext(start, ActivityLogin.class);
    }
}
