package repository;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import entries.DocumentEntry;
import entries.PageEntry;

import kotlin.Pair;

/** The open documents, or the open pages (one instance each). */
public final class DocumentRepository extends Repository<AutoCloseable> {
    /** pair is the (descriptor, renderer) that PdfPlugin.openPdfFile returns. */
    public DocumentEntry add(Pair pair) {
        String id = newId();
        return (DocumentEntry) put(id, new DocumentEntry(id, (ParcelFileDescriptor) pair.getFirst(), (PdfRenderer) pair.getSecond()));
    }

    public PageEntry addPage(String documentId, PdfRenderer.Page page) {
        String id = newId();
        return (PageEntry) put(id, new PageEntry(id, documentId, page));
    }
}
