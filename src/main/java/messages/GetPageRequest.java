/*
 * Decodes a request for one page of an open document from the list of fields that the codec reads.
 */
package messages;

import java.util.List;

public final class GetPageRequest {
    public String documentId;
    public Long pageNumber;
    public Boolean autoClose;

    static GetPageRequest fromList(List<?> list) {
        GetPageRequest message = new GetPageRequest();
        message.documentId = (String) list.get(0);
        // pageNumber goes through toLong because the number may arrive as an Integer or a Long.
        message.pageNumber = PdfxApiCodec.toLong(list.get(1));
        message.autoClose = (Boolean) list.get(2);
        return message;
    }
}
