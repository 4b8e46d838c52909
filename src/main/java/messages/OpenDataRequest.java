/*
 * Decodes a request to open a document from raw bytes, which are the list's only field.
 */
package messages;

import java.util.List;

public final class OpenDataRequest {
    public byte[] bytes;

    static OpenDataRequest fromList(List<?> list) {
        OpenDataRequest message = new OpenDataRequest();
        message.bytes = (byte[]) list.get(0);
        return message;
    }
}
