package com.melretia.artsigntk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /**
     * From the launcher, the seed's bound user (13800138000) logs in and declines the update the
     * server offers: the home screen.
     */
    protected void logIn() throws Exception {
        phone.boot();
        phone.act("wait 1");
        phone.act("type et_phone 13800138000");
        phone.act("type et_pwd 123456");
        phone.act("tap btn_next");
        phone.act("tap tv_cancel");
    }
}
