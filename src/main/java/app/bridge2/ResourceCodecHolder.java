package app.bridge2;

import errors.ErrorCodes;
import io.flutter.plugin.common.StandardMessageCodec;
import kotlin.Lazy;
import messaging.m_2;

/** The codec of the resource channel, made on first use. */
public final class ResourceCodecHolder {
    public static final Lazy<Codec> codec = ErrorCodes.lazyOf(Codec::new);

    private ResourceCodecHolder() {
    }

    /** The standard codec: the channel carries only standard values. */
    public static final class Codec extends StandardMessageCodec implements m_2<Object> {
    }
}
