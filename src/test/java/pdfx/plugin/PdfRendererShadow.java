/*
 * Replaces PdfRenderer and its Page with PDFBox under Robolectric. The constructor loads the whole
 * file into a PDDocument and creates one PDFRenderer that all pages share. openPage builds a real
 * Page, whose own constructor is shadowed to do nothing, and then links the page's PageShadow back
 * to this shadow and to the page index. Sizes and drawing read the PDDocument through that link.
 * The openPage field, set here and cleared by Page.close, allows one open page at a time.
 */
package pdfx.plugin;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Android's PdfRenderer draws with the device's native PDF library, which Robolectric lacks; here
 * PDFBox reads and draws the document. One page may be open at a time, as on Android.
 */
@Implements(PdfRenderer.class)
public class PdfRendererShadow {
    @RealObject
    private PdfRenderer real;
    private PDDocument document;
    private PDFRenderer renderer;
    private PdfRenderer.Page openPage;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor is read to its end into memory, and PDFBox parses those bytes.
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            document = Loader.loadPDF(in.readAllBytes());
        }
        renderer = new PDFRenderer(document);
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (openPage != null) {
            throw new IllegalStateException("Current page not closed");
        }
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        // The Page constructor is not public, so it is called reflectively with the real renderer.
        // PageShadow's empty constructor runs in its place, and the two fields set below give the
        // page its document and index.
        openPage = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        PageShadow page = Shadow.extract(openPage);
        page.document = this;
        page.index = index;
        return openPage;
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class PageShadow {
        PdfRendererShadow document;
        int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        /**
         * The media box is in PDF points; getWidth and getHeight truncate it, so a page 595.3 wide
         * reports 595.
         */
        private PDRectangle box() {
            return document.document.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getWidth() {
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        /** Without a transform the page fills the bitmap, as on Android. */
        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int mode) throws IOException {
            // The bitmap's current pixels are copied into the image first, so the page is drawn
            // over what the bitmap already holds; the result is copied back at the end.
            int width = destination.getWidth();
            int height = destination.getHeight();
            int[] pixels = new int[width * height];
            destination.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, width, height, pixels, 0, width);
            Graphics2D graphics = image.createGraphics();
            if (transform == null) {
                // Stretches the page over the whole bitmap: a 595 by 842 page in a 1190 by 842
                // bitmap is scaled by 2 across and by 1 down.
                graphics.scale(width / box().getWidth(), height / box().getHeight());
            } else {
                // Android's Matrix values are row-major (scaleX, skewX, transX, skewY, scaleY,
                // transY, and so on), while AffineTransform takes m00, m10, m01, m11, m02, m12,
                // hence the reordering.
                float[] m = new float[9];
                transform.getValues(m);
                graphics.transform(new AffineTransform(m[0], m[3], m[1], m[4], m[2], m[5]));
            }
            // The scale here is 1 because the graphics transform already holds the mapping from
            // page to bitmap.
            document.renderer.renderPageToGraphics(index, graphics, 1f);
            graphics.dispose();
            image.getRGB(0, 0, width, height, pixels, 0, width);
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void close() {
            // Frees the single page slot so that openPage accepts another page.
            document.openPage = null;
        }
    }
}
