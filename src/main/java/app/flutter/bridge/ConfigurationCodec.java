package app.flutter.bridge;

import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Codec of the native configuration stream, whose events are plain maps.
 */
public final class ConfigurationCodec extends StandardMessageCodec {
    public static final ConfigurationCodec INSTANCE = new ConfigurationCodec();
}
