package google.play;

import static org.junit.Assert.assertEquals;

import java.io.FileNotFoundException;
import java.util.List;

import nl.cz.app.Console;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The profile installer that the manifest starts with the app, and its logging callback. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInstallerTest {
    @Test
    public void logsThatTheAppShipsNoBaselineProfile() throws Exception {
        Console.start();
        // Android creates the manifest's providers as the app starts; Robolectric on first use.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("nl.cz.app.androidx-startup");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        for (long end = System.currentTimeMillis() + 10_000; logs.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            logs = ShadowLog.getLogsForTag("ProfileInstaller");
        }
        assertEquals(1, logs.size());
        assertEquals("RESULT_BASELINE_PROFILE_NOT_FOUND", logs.get(0).msg);
        assertEquals(FileNotFoundException.class, logs.get(0).throwable.getClass());
    }
}
