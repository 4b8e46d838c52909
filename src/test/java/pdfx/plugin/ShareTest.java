package pdfx.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import nl.cz.app.Console;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share channel, as the Dart side calls it on the app that MainActivity starts. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void sharesTextAndAFileThroughTheChooser() throws Exception {
        DartExecutor dart = Console.start();

        assertEquals("dev.fluttercommunity.plus/share/unavailable",
                Console.handle(dart, "dev.fluttercommunity.plus/share share {\"text\": \"hello\", \"subject\": \"greeting\"}"));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("greeting", sent.getStringExtra(Intent.EXTRA_SUBJECT));

        File file = File.createTempFile("report", ".pdf");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertEquals("dev.fluttercommunity.plus/share/unavailable", Console.handle(dart,
                "dev.fluttercommunity.plus/share share {\"paths\": [\"" + file + "\"], \"mimeTypes\": [\"application/pdf\"]}"));
        sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("application/pdf", sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("nl.cz.app.flutter.share_provider", uri.getAuthority());
        try (InputStream shared = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[] {1, 2, 3}, shared.readAllBytes());
        }

        assertEquals("Share failed", new org.json.JSONArray(Console.handle(dart,
                "dev.fluttercommunity.plus/share share {\"paths\": [\"" + file + ".missing\"]}")).getString(0));
    }
}
