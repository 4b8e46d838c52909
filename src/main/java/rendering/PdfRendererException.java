package rendering;

/** No file descriptor could be opened for the renderer. */
public final class PdfRendererException extends Exception {
}
