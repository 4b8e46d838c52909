package messages;

import java.util.List;

/**
 * What to draw into a texture: a page scaled to scaleX × scaleY pixels (the page's own size when
 * null), shifted by offsetX/offsetY, of which the rectangle from cropLeft/cropTop to
 * width/height is drawn.
 */
public final class UpdateTextureRequest {
    public Long textureId;
    public Long textureWidth;
    public Long textureHeight;
    public String documentId;
    public Long pageNumber;
    public Double scaleX;
    public Double scaleY;
    public Long cropLeft;
    public Long cropTop;
    public Long width;
    public Long height;
    public Long offsetX;
    public Long offsetY;
    public String backgroundColor;

    static UpdateTextureRequest fromList(List<?> list) {
        UpdateTextureRequest message = new UpdateTextureRequest();
        message.textureId = PdfxApiCodec.toLong(list.get(0));
        message.textureWidth = PdfxApiCodec.toLong(list.get(1));
        message.textureHeight = PdfxApiCodec.toLong(list.get(2));
        message.documentId = (String) list.get(3);
        message.pageNumber = PdfxApiCodec.toLong(list.get(4));
        message.scaleX = PdfxApiCodec.toDouble(list.get(5));
        message.scaleY = PdfxApiCodec.toDouble(list.get(6));
        message.cropLeft = PdfxApiCodec.toLong(list.get(7));
        message.cropTop = PdfxApiCodec.toLong(list.get(8));
        message.width = PdfxApiCodec.toLong(list.get(9));
        message.height = PdfxApiCodec.toLong(list.get(10));
        message.offsetX = PdfxApiCodec.toLong(list.get(11));
        message.offsetY = PdfxApiCodec.toLong(list.get(12));
        message.backgroundColor = (String) list.get(13);
        return message;
    }
}
