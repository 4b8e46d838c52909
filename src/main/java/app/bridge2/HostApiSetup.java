package app.bridge2;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messaging.g_2;

/**
 * Registers one channel dev.flutter.pigeon.HostApi.<method> per HostApi method; a null api clears
 * them. A reply is [result], or [error class, message, null] when the call throws.
 */
public final class HostApiSetup {
    private HostApiSetup() {
    }

    public static void setUp(g_2 messenger, HostApi api) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger,
            "dev.flutter.pigeon.HostApi.findUserProfile", StandardMessageCodec.INSTANCE);
        channel.setMessageHandler(api == null ? null : (message, reply) -> {
            List<?> args = (List<?>) message;
            List<Object> wrapped = new ArrayList<>();
            try {
                wrapped.add(api.findUserProfile((String) args.get(0)));
            } catch (Throwable e) {
                wrapped = Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null);
            }
            reply.reply(wrapped);
        });
    }
}
