package pdfx.plugin;

import static org.junit.Assert.assertEquals;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import nl.cz.app.Console;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The PdfxApi channels, as the Dart side calls them on the app that MainActivity starts. */
@RunWith(RobolectricTestRunner.class)
public class PdfPluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensRendersAndClosesADocument() throws Exception {
        File pdf = folder.newFile("two.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(200, 100)));
            document.addPage(new PDPage(new PDRectangle(300, 400)));
            document.save(pdf);
        }
        DartExecutor dart = Console.start();

        JSONArray opened = call(dart, "openDocumentFile [{\"#131\": [\"" + pdf + "\"]}]").getJSONArray(0);
        assertEquals(2, opened.getInt(1));
        JSONArray page = call(dart, "getPage [{\"#129\": [\"" + opened.getString(0) + "\", 1, false]}]").getJSONArray(0);
        assertEquals(200, page.getInt(1));
        assertEquals(100, page.getInt(2));
        JSONArray rendered = call(dart, "renderPage [{\"#134\": [\"" + page.getString(0) + "\", 400, 200, 1, \"#FFFFFF\", 100]}]").getJSONArray(0);
        BufferedImage image = ImageIO.read(new File(rendered.getString(2)));
        assertEquals(400, image.getWidth());
        assertEquals(200, image.getHeight());
        assertEquals("[null]", call(dart, "closePage [{\"#128\": [\"" + page.getString(0) + "\"]}]").toString());
        assertEquals("[null]", call(dart, "closeDocument [{\"#128\": [\"" + opened.getString(0) + "\"]}]").toString());

        assertEquals("File not found", call(dart, "openDocumentFile [{\"#131\": [\"" + pdf + ".missing\"]}]").getString(1));
        assertEquals("Document not exist in documents", call(dart, "getPage [{\"#129\": [\"" + opened.getString(0) + "\", 1, true]}]").getString(1));
    }

    private static JSONArray call(DartExecutor dart, String line) {
        String reply = Console.handle(dart, "dev.flutter.pigeon.PdfxApi." + line);
        try {
            return new JSONArray(reply);
        } catch (Exception e) {
            throw new AssertionError(reply, e);
        }
    }
}
