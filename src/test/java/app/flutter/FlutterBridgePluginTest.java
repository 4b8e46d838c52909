package app.flutter;

import static org.junit.Assert.assertEquals;

import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.Arrays;
import java.util.Collections;
import nl.cz.app.Console;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own plug-in, as MainActivity registers it: a profile that the SDK doesn't hold. */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgePluginTest {
    @Test
    public void findUserProfileOfUnknownIdRepliesNotFound() throws Exception {
        DartExecutor dart = Console.start();
        Object reply = Console.send(dart, "dev.flutter.pigeon.HostApi.findUserProfile",
                Collections.singletonList("someone"));
        assertEquals(Arrays.asList("NOT_FOUND_USER_PROFILE", "NOT_FOUND_USER_PROFILE", null), reply);
    }
}
