package viewevents;

import pdfx.plugin.PdfPlugin;

/** Closes the current view of the navigation plug-in and sends its summary. */
public final class CloseViewEvent implements Runnable {
    public final PdfPlugin plugin;

    public CloseViewEvent(PdfPlugin plugin, Object continuation) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        PdfPlugin.closeViewSummary(plugin);
    }
}
