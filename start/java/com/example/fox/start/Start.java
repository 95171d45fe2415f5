package com.example.fox.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.IOException;

import stubserver.StubServer;

/**
 * Starts the app the way the device does — MyApplication, then the launcher ActivityStart — in
 * Robolectric, against the stand-in API server, and prints what each screen shows. The host's
 * part (answering the permission prompt, letting time pass) is done in StartRun.
 * Without -Dfox.api it starts the stand-in server itself on a free port.
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws IOException {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        StubServer server = null;
        if (System.getProperty("fox.api") == null) {
            server = StubServer.start(0, StubServer.defaultDataDir());
            System.setProperty("fox.api", server.base());
        }
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (server != null) {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
