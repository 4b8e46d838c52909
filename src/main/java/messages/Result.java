package messages;

/** Where an asynchronous PdfxApi call delivers its reply. */
public interface Result {
    void success(Object result);

    void error(Throwable error);
}
