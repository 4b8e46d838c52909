package messages;

import java.util.List;

/** The id of a document or page to close. */
public final class CloseDocumentRequest {
    public String id;

    static CloseDocumentRequest fromList(List<?> list) {
        CloseDocumentRequest message = new CloseDocumentRequest();
        message.id = (String) list.get(0);
        return message;
    }
}
