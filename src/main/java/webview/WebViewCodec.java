package webview;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import messaging.Codec;

import pdfx.plugin.PdfPlugin;

/**
 * The webview channels' codec: an object that the standard codec can't write goes as type 128 and
 * its identifier in the registrar's instance manager, and comes back the same way.
 */
public final class WebViewCodec extends StandardMessageCodec implements Codec {
    private final PdfPlugin registrar;

    public WebViewCodec(PdfPlugin registrar) {
        this.registrar = registrar;
    }

    private InstanceManager instances() {
        return (InstanceManager) registrar.documents;
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if ((type & 0xff) == 128) {
            return instances().getInstance(((Number) readValue(buffer)).longValue());
        }
        return super.readValueOfType(type, buffer);
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof CharSequence
                || value instanceof byte[] || value instanceof int[] || value instanceof long[]
                || value instanceof double[] || value instanceof float[] || value instanceof List
                || value instanceof Map) {
            super.writeValue(stream, value);
        } else {
            stream.write(128);
            writeValue(stream, instances().addHostCreatedInstance(value));
        }
    }
}
