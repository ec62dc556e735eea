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
}
