// The start's host part: a stand-in for the phone and its user, run by ./start (README "Run the
// app"). Under Robolectric, the app's host here, it starts the backend replacement on 127.0.0.1,
// points the app's config setting at it, lets Robolectric create MyApp from the manifest, boots
// the app (Phone) and reads one action a line from standard input:
//   tap <id> [n]   type <id> <text>   back   launch   push <msgId> <title>   wait <seconds>
//   screen   shot <file.png>
// Its name keeps it out of the test run.
package device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private static BackendServer server;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Before Robolectric creates MyApp: the backend replacement, and the config setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("artsigntk.configUrl", server.url() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void session() throws Exception {
        Phone phone = new Phone();
        phone.boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                phone.act(line);
            } catch (NoSuchElementException e) {
                System.out.println("error " + e.getMessage());
            } catch (Exception e) {
                System.out.println("error " + e);
                e.printStackTrace();
            }
        }
    }
}
