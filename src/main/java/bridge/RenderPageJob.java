package bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;

import binding.PluginBinding;

import entries.PageEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import messages.RenderPageRequest;
import messages.RenderPageResult;
import messages.Result;

import pdfx.plugin.PdfPlugin;

import repository.DocumentRepository;
import repository.RepositoryException;

import text.Replacer;

/**
 * Coroutine body of renderPage: draws the open page pageId scaled to width × height pixels over
 * the background colour, writes it to a new cache file (format 0 JPEG, 1 PNG, 2 WEBP, at quality)
 * and completes result with the size and the file's path.
 */
public final class RenderPageJob extends b5.h_2 implements Function2<Object, Object, Object> {
    private static final String[] EXTENSIONS = {"jpg", "png", "webp"};
    private static final Bitmap.CompressFormat[] FORMATS = {
            Bitmap.CompressFormat.JPEG, Bitmap.CompressFormat.PNG, Bitmap.CompressFormat.WEBP};

    public final RenderPageRequest input;
    public final PdfPlugin plugin;
    public final Result result;
    public final RenderPageResult response;

    public RenderPageJob(RenderPageRequest input, PdfPlugin plugin, Result result, RenderPageResult response,
            Continuation continuation) {
        super(2, continuation);
        this.input = input;
        this.plugin = plugin;
        this.result = result;
        this.response = response;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        return ((RenderPageJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(V4.t_2.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenderPageJob(input, plugin, result, response, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.a_2.l0(obj);
        try {
            // Lets the checked RepositoryException be caught below.
            if (false) {
                throw (RepositoryException) null;
            }
            String pageId = input.pageId;
            Objects.requireNonNull(pageId);
            int width = (int) (long) input.width;
            int height = (int) (long) input.height;
            int format = (int) (long) input.format;
            int quality = (int) (long) input.quality;
            PdfRenderer.Page page = ((PageEntry) ((DocumentRepository) plugin.pages).get(pageId)).page;

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (input.backgroundColor != null) {
                bitmap.eraseColor(Color.parseColor(input.backgroundColor));
            }
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            File cacheDir = ((PluginBinding) plugin.target).context.getCacheDir();
            String name = new Replacer("-").strip(UUID.randomUUID().toString());
            File file = new File(cacheDir, name + "." + EXTENSIONS[format]);
            try (FileOutputStream output = new FileOutputStream(file)) {
                bitmap.compress(FORMATS[format], quality, output);
            }
            bitmap.recycle();

            response.width = (long) width;
            response.height = (long) height;
            response.path = file.getAbsolutePath();
            result.success(response);
        } catch (NullPointerException exception) {
            result.error(new FlutterError("Need call arguments: pageId, width, height, format & quality!"));
        } catch (RepositoryException exception) {
            result.error(new FlutterError("Page not exist in pages"));
        } catch (Exception exception) {
            result.error(new FlutterError("Unknown error"));
        }
        return V4.t_2.a;
    }
}
