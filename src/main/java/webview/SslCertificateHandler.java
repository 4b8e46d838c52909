package webview;

import android.net.http.SslCertificate;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;

/**
 * Hands a message of one SslCertificate channel to the api; kind picks the call as
 * AppHelpers.setUpSslCertificateApi pairs them: 0 getIssuedBy, 1 getIssuedTo, 2
 * getValidNotAfterMsSinceEpoch, 3 getValidNotBeforeMsSinceEpoch, 4 getX509Certificate. The
 * message is [certificate]; a reply is [result], or [error class, message, null] when the call
 * fails.
 */
public final class SslCertificateHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final SslCertificateApi api;
    public final int kind;

    public SslCertificateHandler(SslCertificateApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        try {
            SslCertificate certificate = (SslCertificate) ((List<?>) message).get(0);
            Object result;
            switch (kind) {
                case 0:
                    result = api.getIssuedBy(certificate);
                    break;
                case 1:
                    result = api.getIssuedTo(certificate);
                    break;
                case 2:
                    result = api.getValidNotAfterMsSinceEpoch(certificate);
                    break;
                case 3:
                    result = api.getValidNotBeforeMsSinceEpoch(certificate);
                    break;
                default:
                    result = api.getX509Certificate(certificate);
                    break;
            }
            reply.reply(Collections.singletonList(result));
        } catch (Throwable error) {
            reply.reply(mapping.ErrorMapper.wrapError(error));
        }
    }
}
