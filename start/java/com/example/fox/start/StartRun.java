/*
 * Replays the launch of the app under Robolectric. It builds ActivityStart, accepts the agreement
 * dialog if one shows, and grants whatever permissions were requested. It then advances the main
 * looper past the start delay and follows up to three screens in turn, building each from the
 * intent its predecessor started and printing its visible texts. Waiting is done by settle, which
 * idles the main looper between short real sleeps so that results posted from other threads can
 * arrive; for the 3 s delay, only the looper clock is advanced.
 */
package com.example.fox.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.fox.activity.ActivityStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The run itself: opens ActivityStart, agrees to the agreement if it shows, grants the
 * permissions it asks for, lets the 3 s pass, and follows the screens it opens, printing each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(ActivityStart.class).setup().get();
        settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("dialog", dialog.getWindow().getDecorView());
            dialog.findViewById(com.example.fox.R.id.tv_login).performClick();
            settle(200);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            // The shadow records the permission prompt as a started activity; taking it off the
            // queue here keeps the loop below from following it as the next screen.
            shadowOf(screen).getNextStartedActivity(); // the system's permission prompt
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // No system answers the request, so the grant is recorded on the shadow application
            // for later permission checks and the result is delivered by hand, with every entry
            // PERMISSION_GRANTED.
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
            System.out.println("[start] permissions granted: " + String.join(", ", request.requestedPermissions));
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int hop = 0; hop < 3; hop++) {
            Intent next = null;
            // Up to 500 rounds of settle(10), about 5 s of real time, waiting for the current
            // screen to start another.
            for (int i = 0; i < 500 && next == null; i++) {
                settle(10);
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            // Loaded through this test's class loader, which under RobolectricTestRunner is the
            // sandbox loader, so the class belongs to the same sandbox as the screens built so
            // far.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    next.getComponent().getClassName(), true, getClass().getClassLoader())
                    .asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            settle(1500);
            print(type.getSimpleName(), screen.getWindow().getDecorView());
        }
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static void print(String what, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[start] " + what + " shows:" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText shows its hint in brackets instead; a missing hint prints as
            // [null].
            if (text.length() == 0 && view instanceof EditText) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text != null && text.length() > 0) {
                texts.append("\n    ").append(text.toString().replace("\n", " "));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
