package app.flutter.bridge;

import beacon.BeaconEndpoint;
import io.flutter.embedding.engine.dart.DartExecutor;
import nl.cz.app.Console;
import nl.cz.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DynatracePluginTest {
    static final String API = "dev.flutter.pigeon.dynatrace_flutter_plugin.";

    /** Flushes the stored events until the endpoint has received a body holding each part. */
    static String awaitSent(DartExecutor dart, String... parts) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            Console.handle(dart, API + "ActionApi.flushEvents []");
            String sent = String.join("\n", BeaconEndpoint.received);
            boolean all = true;
            for (String part : parts) {
                all &= sent.contains(part);
            }
            if (all) {
                return sent;
            }
        }
        return String.join("\n", BeaconEndpoint.received);
    }

    @Test
    public void monitoringCallsAreStoredAndSentToTheEndpoint() throws Exception {
        BeaconEndpoint.start(RuntimeEnvironment.getApplication().getString(R.string.monitoring_endpoint));
        DartExecutor dart = Console.start();
        // the manifest's Application started monitoring, so this start is not the first
        assertEquals("[false]", Console.handle(dart, API + "SettingsApi.start [{\"#135\": [\"app1\",\"App\",false,true,true,true,false]}]"));
        assertEquals("[null]", Console.handle(dart, API + "ActionApi.enterAction [{\"#128\": [\"Login\",\"t1\",1000]}]"));
        assertEquals("[null]", Console.handle(dart, API + "ActionApi.reportIntValue [\"t1\",\"count\",5]"));
        assertEquals("[null]", Console.handle(dart, API + "ActionApi.leaveAction [\"t1\",2000]"));
        assertEquals("[null]", Console.handle(dart, API + "ErrorApi.reportError [{\"#131\": [\"app1\",\"App\",\"boom\",false,3000]}]"));
        // a hybrid event passes the agent's dispatcher, whose protected app id overwrites the event's own
        assertEquals("[null]", Console.handle(dart,
                API + "ThirdGenApi.reportThirdGenEvent [{\"start_time\":1,\"duration\":2,\"view.name\":\"Home\",\"dt.rum.application.id\":\"x\"}]"));

        String sent = awaitSent(dart, "et=LEAVE_ACTION&na=Login", "et=ERROR&na=boom", "\"view.name\":\"Home\"");
        assertTrue(sent, sent.contains("et=ENTER_ACTION&na=Login"));
        assertTrue(sent, sent.contains("et=VALUE_INT&na=count") && sent.contains("&vl=5"));
        assertTrue(sent, sent.contains("et=ERROR&na=boom"));
        assertTrue(sent, sent.contains("\"view.name\":\"Home\"") && sent.contains("\"dt.rum.application.id\":\"nl.cz.app\""));
        assertTrue(sent, sent.contains("et=APP_START&na=Loading"));
    }

    @Test
    public void aCallWithoutItsArgumentGetsTheChannelsErrorReply() {
        DartExecutor dart = Console.start();
        assertTrue(Console.handle(dart, API + "ErrorApi.reportError []").startsWith("[\"IndexOutOfBoundsException\""));
        assertTrue(Console.handle(dart, API + "ActionApi.enterAction [\"Login\"]").startsWith("[\"ClassCastException\""));
    }
}
