/*
 * Pairs an open PDF's id with the file descriptor and the renderer that reads through it, so both
 * can be released together.
 */
package entries;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** An open document: closing it closes its renderer, then its file. */
public final class DocumentEntry implements AutoCloseable {
    public final String id;
    public final ParcelFileDescriptor descriptor;
    public final PdfRenderer renderer;

    public DocumentEntry(String id, ParcelFileDescriptor descriptor, PdfRenderer renderer) {
        this.id = id;
        this.descriptor = descriptor;
        this.renderer = renderer;
    }

    @Override
    public void close() throws IOException {
        // The renderer closes first because it reads from the descriptor. If renderer.close
        // throws, the descriptor stays open.
        renderer.close();
        descriptor.close();
    }
}
