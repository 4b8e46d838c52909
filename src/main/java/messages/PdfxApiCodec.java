package messages;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The PdfxApi channels' codec: each message class is a custom type, written as the list of its
 * fields. Requests come in as 128 CloseDocumentRequest, 129 GetPageRequest, 130 OpenDataRequest,
 * 131 OpenPathRequest, 134 RenderPageRequest, 136 ResizeTextureRequest, 138
 * UnregisterTextureRequest and 139 UpdateTextureRequest; replies go out as 132 OpenResult, 133
 * PageResult, 135 RenderPageResult and 137 TextureResult.
 */
public class PdfxApiCodec extends StandardMessageCodec {
    public static final PdfxApiCodec INSTANCE = new PdfxApiCodec();

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type & 0xff) {
            case 128:
                return CloseDocumentRequest.fromList((List<?>) readValue(buffer));
            case 129:
                return GetPageRequest.fromList((List<?>) readValue(buffer));
            case 130:
                return OpenDataRequest.fromList((List<?>) readValue(buffer));
            case 131:
                return OpenPathRequest.fromList((List<?>) readValue(buffer));
            case 134:
                return RenderPageRequest.fromList((List<?>) readValue(buffer));
            case 136:
                return ResizeTextureRequest.fromList((List<?>) readValue(buffer));
            case 138:
                return UnregisterTextureRequest.fromList((List<?>) readValue(buffer));
            case 139:
                return UpdateTextureRequest.fromList((List<?>) readValue(buffer));
            case 132:
            case 133:
            case 135:
            case 137:
                // A reply, read as the list of its fields, as the Dart side takes it.
                return readValue(buffer);
            default:
                return super.readValueOfType(type, buffer);
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof OpenResult) {
            stream.write(132);
            writeValue(stream, ((OpenResult) value).toList());
        } else if (value instanceof PageResult) {
            stream.write(133);
            writeValue(stream, ((PageResult) value).toList());
        } else if (value instanceof RenderPageResult) {
            stream.write(135);
            writeValue(stream, ((RenderPageResult) value).toList());
        } else if (value instanceof TextureResult) {
            stream.write(137);
            writeValue(stream, ((TextureResult) value).toList());
        } else {
            super.writeValue(stream, value);
        }
    }

    /** Dart's ints arrive as Integer or Long. */
    static Long toLong(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }

    static Double toDouble(Object value) {
        return value == null ? null : ((Number) value).doubleValue();
    }
}
