package messages;

import java.util.List;

/** A page to draw into an image file of width × height pixels; format 0 is JPEG, 1 PNG, 2 WEBP. */
public final class RenderPageRequest {
    public String pageId;
    public Long width;
    public Long height;
    public Long format;
    public String backgroundColor;
    public Long quality;

    static RenderPageRequest fromList(List<?> list) {
        RenderPageRequest message = new RenderPageRequest();
        message.pageId = (String) list.get(0);
        message.width = PdfxApiCodec.toLong(list.get(1));
        message.height = PdfxApiCodec.toLong(list.get(2));
        message.format = PdfxApiCodec.toLong(list.get(3));
        message.backgroundColor = (String) list.get(4);
        message.quality = PdfxApiCodec.toLong(list.get(5));
        return message;
    }
}
