package pdfx.plugin;

/**
 * The application that events are sent for.
 */
public interface ActiveEndPoint {
}
