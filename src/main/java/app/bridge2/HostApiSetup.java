package app.bridge2;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.errors.ErrorBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.g_2;
import results.Failure;
import results.Result2;

/**
 * Registers one channel dev.flutter.pigeon.HostApi.<method> per HostApi method; a null api clears
 * them. A reply is [result], or [error code, message, null] when the call throws or its callback
 * gets a failed Result2; the code of an error other than the app's ErrorBody is its class name.
 */
public final class HostApiSetup {
    private HostApiSetup() {
    }

    public static void setUp(g_2 messenger, HostApi api) {
        channel(messenger, "findUserProfile", api == null ? null : (message, reply) -> {
            List<?> args = (List<?>) message;
            List<Object> wrapped = new ArrayList<>();
            try {
                wrapped.add(api.findUserProfile((String) args.get(0)));
            } catch (Throwable e) {
                wrapped = wrapError(e);
            }
            reply.reply(wrapped);
        });
        channel(messenger, "fetchUserProfile", api == null ? null : (message, reply) -> {
            List<?> args = (List<?>) message;
            Object type = args.get(1);
            try {
                api.fetchUserProfile((String) args.get(0),
                    type == null ? null : BiometricAuthType.values()[((Number) type).intValue()], replyWith(reply));
            } catch (Throwable e) {
                reply.reply(wrapError(e));
            }
        });
        channel(messenger, "initClient", api == null ? null : (message, reply) -> {
            try {
                api.initClient(replyWith(reply));
            } catch (Throwable e) {
                reply.reply(wrapError(e));
            }
        });
    }

    private static void channel(g_2 messenger, String method, BasicMessageChannel.MessageHandler<Object> handler) {
        new BasicMessageChannel<>(messenger, "dev.flutter.pigeon.HostApi." + method, StandardMessageCodec.INSTANCE)
            .setMessageHandler(handler);
    }

    /** The callback that replies with the Result2 it is given. */
    private static Function1<Object, Unit> replyWith(BasicMessageChannel.Reply<Object> reply) {
        return result -> {
            Object value = ((Result2) result).value;
            if (value instanceof Failure) {
                reply.reply(wrapError(((Failure) value).exception));
            } else {
                // A call that yields nothing (Unit) replies [null].
                List<Object> wrapped = new ArrayList<>();
                wrapped.add(value == Unit.INSTANCE ? null : value);
                reply.reply(wrapped);
            }
            return Unit.INSTANCE;
        };
    }

    private static List<Object> wrapError(Throwable e) {
        if (e instanceof ErrorBody) {
            // The app's own errors reply with the code that the callbacks give them.
            return Arrays.asList(((ErrorBody) e).code, e.getMessage(), null);
        }
        return mapping.ErrorMapper.wrapError(e);
    }
}
