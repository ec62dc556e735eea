package com.melretia.artsigntk;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import backend.BackendServer;
import device.Phone;

/**
 * The app as its host runs it: Robolectric creates MyApp from the manifest, the backend
 * replacement runs on 127.0.0.1 with its seed, the config setting points at it, and a phone
 * (stubs/server/device) acts as the user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    protected Phone phone;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("artsigntk.configUrl", server.url() + "/");
        phone = new Phone();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected void act(String... actions) throws Exception {
        for (String action : actions) {
            phone.act(action);
        }
    }

    protected boolean shows(String text) {
        return phone.screen().contains(text);
    }

    /** The text of the latest toast (the app's own toast layout). */
    protected String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastContent)).getText().toString();
    }

    /** What the phone prints while it does the action (the intents no app of the phone handles). */
    protected String printed(String action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            phone.act(action);
        } finally {
            System.setOut(out);
        }
        return bytes.toString("UTF-8");
    }

    /** From the launcher, the seed's bound user (13800138000) logs in; the server's answer to the version check shows. */
    protected void logInOnly() throws Exception {
        phone.boot();
        act("wait 1", "type et_phone 13800138000", "type et_pwd 123456", "tap btn_next");
    }

    /** The seed's bound user logs in and declines the update the server offers: the home screen. */
    protected void logIn() throws Exception {
        logInOnly();
        phone.act("tap tv_cancel");
    }
}
