/*
 * Decodes a request to resize a texture to width by height.
 */
package messages;

import java.util.List;

public final class ResizeTextureRequest {
    public Long textureId;
    public Long width;
    public Long height;

    static ResizeTextureRequest fromList(List<?> list) {
        ResizeTextureRequest message = new ResizeTextureRequest();
        // Each field goes through toLong, so an Integer or a Long from Dart decodes the same way
        // and a null stays null.
        message.textureId = PdfxApiCodec.toLong(list.get(0));
        message.width = PdfxApiCodec.toLong(list.get(1));
        message.height = PdfxApiCodec.toLong(list.get(2));
        return message;
    }
}
