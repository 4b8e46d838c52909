package messages;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;

import pdfx.plugin.PdfPlugin;

/**
 * Hands a message of one PdfxApi channel to the PDF-role plug-in; kind picks the call as
 * PdfPlugin.setUpMessageHandlers pairs them: 0 openDocumentData, 1 resizeTexture, 2
 * unregisterTexture, 3 openDocumentFile, 4 openDocumentAsset, 5 closeDocument, 6 getPage, 7
 * renderPage, 8 closePage, 9 registerTexture, 10 updateTexture. The message is the list of the
 * call's arguments. A reply is [result], or [error class, message, null] when the call fails.
 */
public final class PdfxApiHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final PdfPlugin api;
    public final int kind;

    public PdfxApiHandler(PdfPlugin api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        Object arg = message instanceof List && !((List<?>) message).isEmpty() ? ((List<?>) message).get(0) : null;
        Result result = new Result() {
            @Override
            public void success(Object value) {
                reply.reply(Collections.singletonList(value));
            }

            @Override
            public void error(Throwable error) {
                reply.reply(mapping.ErrorMapper.wrapError(error));
            }
        };
        try {
            switch (kind) {
                case 0:
                    api.handleOpenDataDocument((OpenDataRequest) arg, result);
                    break;
                case 1:
                    api.resizeTexture((ResizeTextureRequest) arg);
                    result.success(null);
                    break;
                case 2:
                    api.unregisterTexture((UnregisterTextureRequest) arg);
                    result.success(null);
                    break;
                case 3:
                    api.handleOpenFileDocument((OpenPathRequest) arg, result);
                    break;
                case 4:
                    api.handleOpenAssetDocument((OpenPathRequest) arg, result);
                    break;
                case 5:
                    api.closeDocument((CloseDocumentRequest) arg);
                    result.success(null);
                    break;
                case 6:
                    api.getPage((GetPageRequest) arg, result);
                    break;
                case 7:
                    api.renderPage((RenderPageRequest) arg, result);
                    break;
                case 8:
                    api.closePage((CloseDocumentRequest) arg);
                    result.success(null);
                    break;
                case 9:
                    result.success(api.registerTexture());
                    break;
                default:
                    api.updateTexture((UpdateTextureRequest) arg, result);
                    break;
            }
        } catch (Throwable error) {
            reply.reply(mapping.ErrorMapper.wrapError(error));
        }
    }
}
