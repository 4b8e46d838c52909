package app.bridge2;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a message of the resource channel to the api; kind 0 is requestResource. A reply is
 * [result], or [error class, message, null] when the call throws.
 */
public final class ResourceRequestHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final ResourceMethodApi api;
    public final int kind;

    public ResourceRequestHandler(ResourceMethodApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        List<Object> wrapped = new ArrayList<>();
        try {
            wrapped.add(api.requestResource((String) ((List<?>) message).get(0)));
        } catch (Throwable e) {
            wrapped = mapping.ErrorMapper.wrapError(e);
        }
        reply.reply(wrapped);
    }
}
