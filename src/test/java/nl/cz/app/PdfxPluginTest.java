package nl.cz.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pdfx.plugin.PdfRendererShadow;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfRendererShadow.class, PdfRendererShadow.PageShadow.class})
public class PdfxPluginTest {
    private final DartExecutor dart = Console.start();

    private List<?> call(String method, int type, Object... fields) throws Exception {
        return (List<?>) Console.send(dart, "dev.flutter.pigeon.PdfxApi." + method,
                Arrays.asList(new Console.Tagged(type, Arrays.asList(fields))));
    }

    private String twoPagePdf() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(200, 100)));
            document.addPage(new PDPage(PDRectangle.A6));
            document.save(pdf);
        }
        return pdf.getPath();
    }

    @Test
    public void opensPdfAndRendersPageToFileOfAskedSize() throws Exception {
        List<?> document = (List<?>) call("openDocumentFile", 131, twoPagePdf()).get(0);
        assertEquals(2, ((Number) document.get(1)).intValue());
        List<?> page = (List<?>) call("getPage", 129, document.get(0), 1, false).get(0);
        assertEquals(Arrays.asList(200.0, 100.0), page.subList(1, 3));
        List<?> image = (List<?>) call("renderPage", 134, page.get(0), 400, 200, 1, "#FFFFFF", 100).get(0);
        Bitmap bitmap = BitmapFactory.decodeFile((String) image.get(2));
        assertEquals(Arrays.asList(400, 200), Arrays.asList(bitmap.getWidth(), bitmap.getHeight()));
    }

    @Test
    public void badPathUnknownIdAndSecondOpenPageReplyWithErrors() throws Exception {
        assertEquals("File not found", call("openDocumentFile", 131, "/no/such.pdf").get(1));
        assertEquals("Document not exist in documents repository", call("closeDocument", 128, "unknown").get(1));
        String id = (String) ((List<?>) call("openDocumentFile", 131, twoPagePdf()).get(0)).get(0);
        call("getPage", 129, id, 1, false);
        assertEquals("Unknown error", call("getPage", 129, id, 2, false).get(1));
        assertEquals("Document not exist in documents", call("getPage", 129, "unknown", 1, true).get(1));
    }
}
