package com.example.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PreferencesManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import stubserver.Reply;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in API server (one per Robolectric sandbox,
 * on a free port, its data reset before each test); HttpUrl.BASE reaches it through the
 * fox.api setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer server;

    static {
        try {
            server = StubServer.start(0, StubServer.defaultDataDir());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("fox.api", server.base());
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Runs what is due on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread and the network work until condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** No request is running or waiting; a reply that came in is applied by the next idle(). */
    protected static boolean networkIdle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0;
    }

    /** Taps a view the way a user does (ButterKnife's debounce clears on the next main-loop turn). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits for a toast with that text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen that activity started last, which must be of type cls, created and resumed. */
    protected static <T extends Activity> T next(Activity activity, Class<T> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until activity has started another screen, then opens it. */
    protected static <T extends Activity> T waitForNext(Activity activity, Class<T> cls) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity, cls);
    }

    /** The server refuses the next request to url (one of HttpUrl's), then serves it again. */
    protected static void refuseNext(String url) {
        refuseNext(url, Reply.refuse("服务器繁忙"));
    }

    /** The server answers the next request to url with reply, then serves it again. */
    protected static void refuseNext(String url, Reply reply) {
        String path = url.substring(HttpUrl.BASE.length());
        StubServer.Endpoint endpoint = server.endpoint(path);
        server.route(path, call -> {
            server.route(path, endpoint);
            throw reply;
        });
    }

    protected static void putPreference(String key, String value) {
        PreferencesManager.getInstance().putString(key, value);
    }
}
