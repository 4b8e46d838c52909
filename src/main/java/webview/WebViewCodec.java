package webview;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import messaging.Codec;

import pdfx.plugin.PdfPlugin;

/**
 * The webview channels' codec: a value that the standard codec can't write (a certificate, a
 * name) goes out as type 128 and its identifier in the registrar's instance manager, and 128 with
 * an identifier reads back as that instance.
 */
public final class WebViewCodec extends StandardMessageCodec implements Codec {
    public final PdfPlugin registrar;

    public WebViewCodec(PdfPlugin registrar) {
        this.registrar = registrar;
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if ((type & 0xff) == 128) {
            return ((InstanceManager) registrar.documents).getInstance(((Number) readValue(buffer)).longValue());
        }
        return super.readValueOfType(type, buffer);
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof CharSequence
                || value.getClass().isArray() || value instanceof List || value instanceof Map) {
            super.writeValue(stream, value);
            return;
        }
        stream.write(128);
        writeValue(stream, ((InstanceManager) registrar.documents).addHostCreatedInstance(value));
    }
}
