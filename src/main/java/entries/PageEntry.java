/*
 * Keeps an open PDF page with its own id and the id of the document that owns it, so the page can
 * be found and closed by id.
 */
package entries;

import android.graphics.pdf.PdfRenderer;

/** An open page of the document documentId. */
public final class PageEntry implements AutoCloseable {
    public final String id;
    public final String documentId;
    public final PdfRenderer.Page page;

    public PageEntry(String id, String documentId, PdfRenderer.Page page) {
        this.id = id;
        this.documentId = documentId;
        this.page = page;
    }

    @Override
    public void close() {
        // Only the page closes here; the document's renderer stays open.
        page.close();
    }
}
