/*
 * Decodes a request to release a texture, given by its id as the list's first field.
 */
package messages;

import java.util.List;

public final class UnregisterTextureRequest {
    public Long id;

    static UnregisterTextureRequest fromList(List<?> list) {
        UnregisterTextureRequest message = new UnregisterTextureRequest();
        message.id = PdfxApiCodec.toLong(list.get(0));
        return message;
    }
}
