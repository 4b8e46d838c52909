/*
 * Gathers several unrelated roles in one class whose five untyped fields change meaning with the
 * constructor used: PDF rendering for Flutter, a web view certificate channel, file and text
 * sharing, a topic queue read from preferences, a signature verifier, an event scheduler factory,
 * database event queries and view telemetry. In the PDF role, onAttachedToEngine wires pigeon
 * channels to handlers that reach the open, page, render and texture methods here. Those methods
 * keep open renderers in one repository and kept-open pages in another, and keep surface producers
 * and their last update request in two SparseArrays keyed by texture id. A document must be opened
 * first to get an id, and a texture must be registered before it is resized or updated. Methods
 * cast fields to the types their role expects, so a method called on an instance built for another
 * role fails on its first cast.
 */
package pdfx.plugin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import androidx.datastore.preferences.protobuf.M_2;

import com.dynatrace.agent.storage.db.OneAgentDatabase_Impl;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.renderer.i_2;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import org.json.JSONObject;

import assetpaths.AssetPathResolver;
import background.IoDispatcher;
import backends.BackendLookup;
import binding.PluginBinding;
import bridge.FlutterError;
import bridge.RenderPageJob;
import app.channel.Callback2;
import cancellation.CancellationSignals;
import channels.PigeonChannel;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import collections.ListIndices;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import org.bouncycastle.openpgp.operator.PGPContentVerifier;
import crypto.SignedPayload;
import defaults.ConstantFactory;
import dispatch.EventScheduler;
import entries.DocumentEntry;
import entries.PageEntry;
import dagger.internal.Factory;
import fileerrors.DirectoryCreateException;
import fileerrors.OverwriteFailedException;
import fileerrors.SourceFileException;
import fileprovider.FileUris;
import finalization.ReleaseListener;
import guard.StorageGuard;
import host.HostActivity;
import dagger.internal.Provider;
import keys.SigningKey;
import app.helpers.AppHelpers;
import app.log.DebugLog;
import messages.CloseDocumentRequest;
import messages.GetPageRequest;
import messages.OpenDataRequest;
import messages.OpenPathRequest;
import messages.OpenResult;
import messages.PageResult;
import messages.PdfxApiCodec;
import messages.PdfxApiHandler;
import messages.RenderPageRequest;
import messages.RenderPageResult;
import messages.ResizeTextureRequest;
import messages.Result;
import messages.TextureResult;
import messages.UnregisterTextureRequest;
import messages.UpdateTextureRequest;
import messaging.Codec;
import messaging.Messenger;
import messaging.MethodCallHandler;
import messaging.NavigationTracker;
import statistics.EventCounters;
import navigation.NavigationEvent;
import statistics.ViewContext;
import queries.QueryRunner;
import rendering.PdfRendererException;
import app.dispatch.TaskRunner;
import app.dispatch.EventDispatcher;
import repository.DocumentRepository;
import repository.Repository;
import repository.RepositoryException;
import room.RoomQuery;
import app.share.ShareManager;
import app.sharing.DispatchScope;
import signing.KeyParams;
import stdlib.Lazies;
import kotlin.Lazy;
import store.EventStorage;
import streams.SignatureOutput;
import strings.Concatenation;
import supply.ItemSource;
import text.PathUtils;
import text.Replacer;
import text.StringSearch;
import textures.TextureCallback;
import app.telemetry.OffsetClock;
import webview.InstanceManager;
import webview.ManagerChannel;
import webview.ProxyRegistrar;
import webview.SslCertificateApi;
import webview.WebViewCodec;
import work.UploadScheduler;

@SuppressWarnings({"rawtypes", "TypeParameterUnusedInFormals"})
public final class PdfPlugin implements Factory, PGPContentVerifier, FlutterPlugin {

    // Holds the main collaborator of each role: the PluginBinding for PDF, the Context for
    // sharing, the SharedPreferences for the queue, the SigningKey for verification, the
    // BinaryMessenger for the web view and the database for event queries.
    public final Object target;
    // In the PDF role, the repository of open documents keyed by id. Elsewhere it is the public
    // key, the preference key, the InstanceManager, the host Activity for sharing (null when there
    // is none) or a clock for telemetry.
    public Object documents;
    // In the PDF role, the repository of pages kept open by getPage. In the web view role the
    // constructor leaves it null, and getCodec fills it on first use, which is why the field is
    // not final.
    public Object pages;
    // In the PDF role, the SparseArray from texture id to SurfaceProducer. Other roles keep the
    // signed payload, the queue deque, the lazy FileProvider authority or the web view Context
    // here.
    public Object textures;
    // In the PDF role, the SparseArray of the last UpdateTextureRequest per texture id. Other
    // roles keep key parameters, the executor, a lazy PendingIntent flag value, the proxy
    // registrar or the navigation tracker here.
    public final Object extra;

    // Fills every slot with its own ten-element int array, so none of the typed roles applies and
    // a cast of any field to another type fails.
    public PdfPlugin() {
        target = new int[10];
        documents = new int[10];
        pages = new int[10];
        textures = new int[10];
        extra = new int[10];
    }

    // Sends the pending navigation event at most once. An unsent event always gets the current
    // view context, even a null one, but it is only marked sent and converted when it is complete.
    // An incomplete event therefore stays pending and is stamped again on the next call.
    public static final void dispatchNavigationEvent(PdfPlugin plugin) {
        AtomicReference pendingEvent = (AtomicReference) ((NavigationTracker) plugin.extra).pendingEvent;
        NavigationEvent navigationEvent = (NavigationEvent) pendingEvent.get();

        if (navigationEvent != null && !navigationEvent.sent) {
            navigationEvent.viewContext = ((EventCounters) plugin.pages).viewContext;
            if (navigationEvent.complete) {
                navigationEvent.sent = true;
                JSONObject eventData = navigationEvent.toJson();

                if (eventData != null) {
                    ((EventDispatcher) plugin.textures).dispatch(eventData, null);
                    // The reference is cleared only after dispatch succeeds, so the tracker can
                    // hold the next event.
                    pendingEvent.set(null);
                    DebugLog.debug("dtxNavigation", "Navigation event dispatched");
                    return;
                }
                // The event is already marked sent, so later calls skip it and it stays in the
                // reference without being dispatched.
                DebugLog.debug("dtxNavigation", "NavigationEvent could not be converted to JSON");
            }
        }
    }

    // With no open view context nothing happens. Otherwise the tracker starts a view from the
    // context's name and detected name.
    public static final void reportPageNavigation(PdfPlugin plugin) {
        ViewContext viewContext = ((EventCounters) plugin.pages).viewContext;

        if (viewContext != null) {
            String appId = viewContext.name;
            String pageUri = viewContext.detectedName;

            ((NavigationTracker) plugin.extra).startView(appId, pageUri, true);
        }
    }

    // Turns the open view into one summary event and then resets the counters for the next view.
    // Duration is now minus start; for example, a start of 1000 and a current elapsed time of 4500
    // give 3500. With no open view the call does nothing. Checked JSON exceptions from put are
    // rethrown unchecked.
    public static final void closeViewSummary(PdfPlugin plugin) {
        try {
            EventCounters counters = (EventCounters) plugin.pages;
            if (counters.viewContext != null) {
                long currentTime = ((OffsetClock) plugin.documents).currentElapsedTime();
                long startTime = counters.startTime;
                int totalErrorCount = counters.errorCount;
                int totalExceptionCount = counters.exceptionCount;
                int http4xxCount = counters.clientErrorCount;
                int http5xxCount = counters.serverErrorCount;
                int httpOtherCount = counters.failedRequestCount;
                int requestOtherCount = counters.unknownStatusFailureCount;
                boolean hasCrash = counters.crashed;
                JSONObject additionalData = counters.extraData;

                JSONObject viewSummary = new JSONObject()
                        .put("start_time", startTime)
                        .put("duration", currentTime - startTime)
                        .put("characteristics.has_view_summary", true)
                        .put("error.count", totalErrorCount)
                        .put("error.exception_count", totalExceptionCount)
                        .put("error.http_4xx_count", http4xxCount)
                        .put("error.http_5xx_count", http5xxCount)
                        .put("error.http_other_count", httpOtherCount)
                        .put("error.request_other_count", requestOtherCount)
                        .put("error.has_crash", hasCrash);

                // Extra keys are merged in, but a key the summary already has keeps its built-in
                // value, so extra data cannot overwrite the counts.
                if (additionalData != null) {
                    Iterator<String> keys = additionalData.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!viewSummary.has(key)) {
                            viewSummary.put(key, additionalData.get(key));
                        }
                    }
                }

                ((EventDispatcher) plugin.textures).dispatch(viewSummary, null);
                // The reset runs only after dispatch returns; if dispatch throws, the counters and
                // the open view stay as they were.
                counters.viewContext = null;
                counters.extraData = null;
                counters.startTime = 0L;
                counters.errorCount = 0;
                counters.exceptionCount = 0;
                counters.clientErrorCount = 0;
                counters.serverErrorCount = 0;
                counters.failedRequestCount = 0;
                counters.unknownStatusFailureCount = 0;
                counters.crashed = false;

                DebugLog.debug("dtxViewContext", "created a view summary and closed the current view context");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Loads the queue from preferences under the fixed key, with the comma separator set by the
    // constructor. Items are stored each followed by the separator: for example, "a,b," splits
    // with limit -1 into "a", "b" and "", and only the two non-empty items are queued. A blank
    // value, or one without any separator, leaves the queue empty.
    public static PdfPlugin createTopicQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        PdfPlugin queue = new PdfPlugin(preferences, executor);
        // Clearing and refilling happen under the deque's own lock, so other holders of that lock
        // never see a half-loaded queue.
        synchronized ((ArrayDeque) queue.textures) {
            ((ArrayDeque) queue.textures).clear();
            String stored = ((SharedPreferences) queue.target).getString((String) queue.documents, "");
            if (TextUtils.isEmpty(stored) || !stored.contains((String) queue.pages)) {
                return queue;
            }
            String[] items = stored.split((String) queue.pages, -1);
            int length = items.length;
            if (length == 0) {
                Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    ((ArrayDeque) queue.textures).add(item);
                }
            }
        }
        return queue;
    }

    // Returns the top-level type of a MIME string, the part before its first slash: for example,
    // "image/png" gives "image". A null value or one without a slash gives "*", which shareFiles
    // then treats like any other top-level type.
    public static String extractOrigin(String mimeType) {
        if (mimeType != null && StringSearch.contains(mimeType, "/")) {
            return mimeType.substring(0, StringSearch.indexOf(mimeType, "/", 0, 6));
        }
        return "*";
    }

    // Logs the exception class, message and full stack trace as one error entry.
    public static void logWebChromeError(Throwable error) {
        Log.e("WebChromeClientImpl",
                error.getClass().getSimpleName() + ", Message: " + error.getMessage() + ", Stacktrace: "
                + Log.getStackTraceString(error));
    }

    // Opens the file read-only and wraps the descriptor in a PdfRenderer. Both are returned as a
    // pair, descriptor first and renderer second, and the document repository takes the pair as
    // one entry. A file that is not a valid PDF makes the PdfRenderer constructor throw an
    // IOException.
    public static Pair openPdfFile(File file) throws PdfRendererException, IOException {
        Log.d("pdf_renderer", "OpenFileDocument. File: " + file.getPath());
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        if (pfd != null) {
            PdfRenderer renderer = new PdfRenderer(pfd);
            return new Pair<>(pfd, renderer);
        } else {
            throw new PdfRendererException();
        }
    }

    // Plug-in role: the instance that the app registers hands the PdfxApi channels to a PDF-role
    // instance, the webview SslCertificate channels to a WebView-role instance, and the share
    // channel to the share handler with a share-role instance.
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // The PDF role gets two separate repositories: one maps document ids to renderers, the
        // other maps ids of pages kept open to those pages.
        setUpMessageHandlers((Messenger) binding.getBinaryMessenger(),
                new PdfPlugin(new PluginBinding(binding), new DocumentRepository(), new DocumentRepository()));
        AppHelpers.setUpSslCertificateApi((Messenger) binding.getBinaryMessenger(), new SslCertificateApi(
                new PdfPlugin((Messenger) binding.getBinaryMessenger(), binding.getApplicationContext(), new ProxyRegistrar())));
        // One ShareManager is shared by the share-role plugin and the dispatch scope, so both see
        // the same pending flag and stored result.
        ShareManager shareManager = new ShareManager();
        new MethodChannel(binding.getBinaryMessenger(), "dev.fluttercommunity.plus/share").setMethodCallHandler(
                new DispatchScope(new PdfPlugin(binding.getApplicationContext(), shareManager), shareManager));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Passing null clears the handler on every channel that attach registered; the channel
        // names must stay identical in both places.
        setUpMessageHandlers((Messenger) binding.getBinaryMessenger(), null);
        AppHelpers.setUpSslCertificateApi((Messenger) binding.getBinaryMessenger(), null);
        new MethodChannel(binding.getBinaryMessenger(), "dev.fluttercommunity.plus/share").setMethodCallHandler((MethodCallHandler) null);
    }

    // Registers the eleven PdfxApi channels with one codec, each with a PdfxApiHandler that wraps
    // the same api and carries its own selector number, from 0 through 10 with each used once. The
    // numbers do not follow channel order: for example, resizeTexture gets 1 and openDocumentFile
    // gets 3. A null api clears all eleven handlers.
    public static void setUpMessageHandlers(Messenger binaryMessenger, PdfPlugin api) {
        PdfxApiCodec codec = PdfxApiCodec.INSTANCE;
        PigeonChannel channel = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.openDocumentData", codec, null);
        if (api != null) {
            channel.setMessageHandler(new PdfxApiHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }

        PigeonChannel channel0 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.openDocumentFile", codec, null);
        if (api != null) {
            channel0.setMessageHandler(new PdfxApiHandler(api, 3));
        } else {
            channel0.setMessageHandler(null);
        }

        PigeonChannel channel1 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.openDocumentAsset", codec, null);
        if (api != null) {
            channel1.setMessageHandler(new PdfxApiHandler(api, 4));
        } else {
            channel1.setMessageHandler(null);
        }

        PigeonChannel channel2 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.closeDocument", codec, null);
        if (api != null) {
            channel2.setMessageHandler(new PdfxApiHandler(api, 5));
        } else {
            channel2.setMessageHandler(null);
        }

        PigeonChannel channel3 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.getPage", codec, null);
        if (api != null) {
            channel3.setMessageHandler(new PdfxApiHandler(api, 6));
        } else {
            channel3.setMessageHandler(null);
        }

        PigeonChannel channel4 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.renderPage", codec, null);
        if (api != null) {
            channel4.setMessageHandler(new PdfxApiHandler(api, 7));
        } else {
            channel4.setMessageHandler(null);
        }

        PigeonChannel channel5 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.closePage", codec, null);
        if (api != null) {
            channel5.setMessageHandler(new PdfxApiHandler(api, 8));
        } else {
            channel5.setMessageHandler(null);
        }

        PigeonChannel channel6 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.registerTexture", codec, null);
        if (api != null) {
            channel6.setMessageHandler(new PdfxApiHandler(api, 9));
        } else {
            channel6.setMessageHandler(null);
        }

        PigeonChannel channel7 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.updateTexture", codec, null);
        if (api != null) {
            channel7.setMessageHandler(new PdfxApiHandler(api, 10));
        } else {
            channel7.setMessageHandler(null);
        }

        PigeonChannel channel8 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.resizeTexture", codec, null);
        if (api != null) {
            channel8.setMessageHandler(new PdfxApiHandler(api, 1));
        } else {
            channel8.setMessageHandler(null);
        }

        PigeonChannel channel9 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.PdfxApi.unregisterTexture", codec, null);
        if (api != null) {
            channel9.setMessageHandler(new PdfxApiHandler(api, 2));
            return;
        }
        channel9.setMessageHandler(null);
    }

    // Removes the document by id. Unlike the Result-based methods, failures are thrown as
    // FlutterError: a null id gives the missing-argument message, a RepositoryException gives the
    // not-exist message, and anything else gives "Unknown error". Only the documents repository is
    // touched; pages kept open stay in their own repository.
    public void closeDocument(CloseDocumentRequest arg) {
        try {
            // Lets the checked RepositoryException be caught below.
            if (false) {
                throw (RepositoryException) null;
            }
            final String documentId = arg.id;
            DocumentRepository docs = (DocumentRepository) this.documents;
            Objects.requireNonNull(documentId);
            docs.remove(documentId);
        } catch (NullPointerException exception) {
            throw new FlutterError("Need call arguments: id!");
        } catch (RepositoryException exception) {
            throw new FlutterError("Document not exist in documents repository");
        } catch (Exception exception) {
            throw new FlutterError("Unknown error");
        }
    }

    // Removes a page kept open by getPage from the pages repository. This is also what frees its
    // document to open another page. Errors map to FlutterError just as in closeDocument.
    public void closePage(CloseDocumentRequest arg) {
        try {
            // Lets the checked RepositoryException be caught below.
            if (false) {
                throw (RepositoryException) null;
            }
            final String pageId = arg.id;
            Objects.requireNonNull(pageId);
            ((DocumentRepository) this.pages).remove(pageId);
        } catch (NullPointerException exception) {
            throw new FlutterError("Need call arguments: id!");
        } catch (RepositoryException exception) {
            throw new FlutterError("Page not exist in pages repository");
        } catch (Exception exception) {
            throw new FlutterError("Unknown error");
        }
    }

    // Builds an IN query with one placeholder per id; for example, three ids give "SELECT * FROM
    // events WHERE id IN (?,?,?)". Placeholders are bound starting at index 1, as SQLite binding
    // is one-based. The query runs through QueryRunner with a new cancellation signal, and its
    // return value is passed back as is. A null element in the list fails on unboxing.
    public Object getEventsByIds(ArrayList ids, QueryContinuation continuation) {
        StringBuilder builder = M_2.p("SELECT * FROM events WHERE id IN (");
        int size = ids.size();
        // Appends one bind placeholder per id.
        android.support.v4.media.session.a_2.k(builder, size);
        RoomQuery query = RoomQuery.acquire(size, builder.append(")").toString());
        int index = 1;
        for (Long id : (ArrayList<Long>) ids) {
            query.bindLong(index, id);
            index++;
        }
        CancellationSignal signal = CancellationSignals.create();
        EventQueryCallable callable = new EventQueryCallable(this, query, 1);
        return QueryRunner.execute((OneAgentDatabase_Impl) target, signal, callable, continuation);
    }

    // Resolves every provider again on each call and builds a new EventScheduler, so each call
    // returns a new scheduler built from whatever the providers currently supply. The pages slot
    // is an ItemSource rather than a Provider.
    @Override
    public Object get() {
        Executor executor = (Executor) ((Provider) target).get();
        BackendLookup backendLookup = (BackendLookup) ((Provider) documents).get();
        UploadScheduler uploadScheduler = (UploadScheduler) ((ItemSource) pages).get();
        EventStorage eventStorage = (EventStorage) ((Provider) textures).get();
        StorageGuard storageGuard = (StorageGuard) ((Provider) extra).get();
        return new EventScheduler(executor, backendLookup, uploadScheduler, eventStorage, storageGuard);
    }

    @Override
    public int getHashAlgorithm() {
        return ((KeyParams) extra).hashAlgorithm;
    }

    @Override
    public int getKeyAlgorithm() {
        return ((KeyParams) extra).keyAlgorithm;
    }

    @Override
    public long getKeyID() {
        return ((SigningKey) target).keyId;
    }

    // For key algorithm 22 the signed payload supplies the stream, and verify later reads the
    // payload back into the Signature. For any other algorithm, verify adds no data, so the signed
    // bytes must reach the Signature through the SignatureOutput returned here.
    @Override
    public OutputStream getOutputStream() {
        if (((KeyParams) extra).keyAlgorithm == 22) {
            return ((SignedPayload) textures).getOutputStream();
        }
        Signature signature = (Signature) this.pages;
        SignatureOutput dst = new SignatureOutput(4);
        dst.signature = signature;
        return dst;
    }

    // Creates the web view codec on first call and caches it in pages, so later calls return the
    // same codec.
    public Codec getCodec() {
        if (this.pages == null) {
            this.pages = new WebViewCodec(this);
        }
        return (WebViewCodec) this.pages;
    }

    // The page number arrives one-based and is shifted to the renderer's zero-based index, so page
    // 1 opens index 0. With autoClose the page is opened only to read its size and is closed at
    // once, and the response gets no id. Without it the page stays open in the pages repository
    // under a new id that the caller must later pass to closePage. PdfRenderer allows one open
    // page at a time, so until then, opening another page of the same document fails and is
    // reported as "Unknown error".
    public void getPage(GetPageRequest input, Result result) {
        PageResult response = new PageResult();
        try {
            // Lets the checked RepositoryException be caught below.
            if (false) {
                throw (RepositoryException) null;
            }
            // A null documentId, or a null pageNumber or autoClose failing on unboxing, raises the
            // NullPointerException caught below as missing arguments.
            String documentId = input.documentId;
            Objects.requireNonNull(documentId);
            Long pageVal = input.pageNumber;
            int pageNumber = (int) (long) pageVal;
            Boolean autoCloseVal = input.autoClose;
            boolean autoClose = autoCloseVal;

            Repository docs = (DocumentRepository) this.documents;

            if (autoClose) {
                DocumentEntry entry = (DocumentEntry) docs.get(documentId);
                try (PdfRenderer.Page page = entry.renderer.openPage(pageNumber - 1)) {
                    response.width = (double) page.getWidth();
                    response.height = (double) page.getHeight();
                }
            } else {
                DocumentEntry entry = (DocumentEntry) docs.get(documentId);
                PdfRenderer.Page nativePage = entry.renderer.openPage(pageNumber - 1);
                PageEntry page = ((DocumentRepository) this.pages).addPage(documentId, nativePage);
                PdfRenderer.Page openedPage = page.page;
                response.id = page.id;
                response.width = (double) openedPage.getWidth();
                response.height = (double) openedPage.getHeight();
            }
            result.success(response);
        } catch (NullPointerException exception) {
            result.error(new FlutterError("Need call arguments: documentId & page!"));
        } catch (RepositoryException exception) {
            result.error(new FlutterError("Document not exist in documents"));
        } catch (Exception exception) {
            result.error(new FlutterError("Unknown error"));
        }
    }

    // Uses the host Activity's cache directory when one is set, and the Context's otherwise. Every
    // share step calls this, so all of them agree on one directory.
    public File getShareDirectory() {
        Context activity = (HostActivity) this.documents;
        return new File((activity == null ? (Context) target : activity).getCacheDir(), "share_plus");
    }

    // Renders one page region into a texture surface. The scaleX and scaleY values are full
    // rendered page sizes in pixels, defaulting to the page's own size. The offsets shift the page
    // so the requested region lands at the bitmap's origin. For example, a 600-point-wide page
    // with scaleX 1200 is scaled by 2, and offsetX 300 makes bitmap column 0 show scaled column
    // 300. A null result skips reporting. Null arguments fail before the inner try and are not
    // caught here.
    public void renderToSurface(Surface surface, UpdateTextureRequest input, Result result) {
        Long pageVal = input.pageNumber;
        int pageNumber = (int) (long) pageVal;
        String documentId = input.documentId;
        Objects.requireNonNull(documentId);

        DocumentEntry entry = (DocumentEntry) ((DocumentRepository) this.documents).get(documentId);
        PdfRenderer.Page page = entry.renderer.openPage(pageNumber - 1);
        // Closing the page at the end of this block lets the document open another page later, on
        // both the success and the error paths.
        try (page) {
            Double scaleX = input.scaleX;
            double width = scaleX != null ? scaleX.doubleValue() : page.getWidth();
            Double scaleY = input.scaleY;
            double height = scaleY != null ? scaleY.doubleValue() : page.getHeight();
            Long cropLeftVal = input.cropLeft;
            int cropLeft = (int) (long) cropLeftVal;
            Long cropTopVal = input.cropTop;
            int cropTop = (int) (long) cropTopVal;
            Long widthVal = input.width;
            int cropRight = (int) (long) widthVal;
            Long heightVal = input.height;
            int cropBottom = (int) (long) heightVal;
            Long offsetXVal = input.offsetX;
            int deltaX = (int) (long) offsetXVal;
            Long offsetYVal = input.offsetY;
            int deltaY = (int) (long) offsetYVal;
            String backgroundFill = input.backgroundColor;

            // A non-positive width or height cannot back a bitmap, so it is reported and the
            // method returns with the page closed.
            if (cropRight <= 0 || cropBottom <= 0) {
                if (result != null) {
                    result.error(new FlutterError("updateTexture width/height == 0"));
                }
                return;
            }

            // The matrix maps page points to bitmap pixels: entries 0 and 4 scale x and y, and
            // entries 2 and 5 translate by the negative offsets.
            Matrix matrix = new Matrix();
            float[] matrixNP = new float[9];
            matrixNP[0] = (float) (width / page.getWidth());
            matrixNP[1] = 0.0f;
            matrixNP[2] = (float) (-deltaX);
            matrixNP[3] = 0.0f;
            matrixNP[4] = (float) (height / page.getHeight());
            matrixNP[5] = (float) (-deltaY);
            matrixNP[6] = 0.0f;
            matrixNP[7] = 0.0f;
            matrixNP[8] = 1.0f;
            matrix.setValues(matrixNP);

            try {
                Bitmap bitmap = Bitmap.createBitmap(cropRight, cropBottom, Bitmap.Config.ARGB_8888);
                // Without a background color the bitmap starts transparent. A string that
                // Color.parseColor cannot read throws IllegalArgumentException, which is reported
                // below as "updateTexture Unknown error".
                if (backgroundFill != null) {
                    bitmap.eraseColor(Color.parseColor(backgroundFill));
                }
                page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                try {
                    Canvas canvas = surface.lockCanvas(new Rect(cropLeft, cropTop, cropRight, cropBottom));
                    canvas.drawBitmap(bitmap, cropLeft, cropTop, null);
                    bitmap.recycle();
                    surface.unlockCanvasAndPost(canvas);
                } finally {
                    // The surface is released after every draw attempt, so each update needs a
                    // fresh surface; updateTexture fetches one from the producer on every call.
                    surface.release();
                }
                if (result != null) {
                    result.success(null);
                }
            } catch (Exception exception) {
                if (result != null) {
                    result.error(new FlutterError("updateTexture Unknown error"));
                }
            }
        }
    }

    // Resolves the Flutter asset key for the path and writes the asset into a new cache file named
    // from a random UUID with its dashes stripped plus ".pdf", which gives 32 hex characters. The
    // name is new on each call, so the existence check nearly always passes and every open creates
    // its own copy. On failure only the output stream is closed, and the error is rethrown.
    public Pair openAssetDocument(String path) throws PdfRendererException, IOException {
        PluginBinding binding = (PluginBinding) target;
        String key = ((AssetPathResolver) binding.assets.resolver).getAssetFilePathByName(path);
        Context context = binding.context;
        File cacheDir = context.getCacheDir();
        String uuid = UUID.randomUUID().toString();
        String fileName = new Replacer("-").strip(uuid).concat(".pdf");
        File tempFile = new File(cacheDir, fileName);
        if (!tempFile.exists()) {
            InputStream asset = context.getAssets().open(key);
            FileOutputStream output = new FileOutputStream(tempFile);
            try {
                android.support.v4.media.session.a_2.x(asset, output);
            } catch (Throwable exception) {
                CloseableKt.closeFinally(output, exception);
                throw exception;
            }
            output.close();
            asset.close();
        }
        Log.d("pdf_renderer", "OpenAssetDocument. Created file: " + tempFile.getPath());
        return openPdfFile(tempFile);
    }

    // PdfRenderer reads from a seekable file descriptor, so the bytes are first written to a new
    // cache file with a random name and then opened like any file.
    public Pair openDataDocument(byte[] array) throws PdfRendererException, IOException {
        File cacheDir = ((PluginBinding) target).context.getCacheDir();
        String uuid = UUID.randomUUID().toString();
        String fileName = new Replacer("-").strip(uuid).concat(".pdf");
        File tempFile = new File(cacheDir, fileName);
        if (!tempFile.exists()) {
            FileOutputStream output = new FileOutputStream(tempFile);
            try {
                output.write(array);
            } catch (Throwable exception) {
                CloseableKt.closeFinally(output, exception);
                throw exception;
            }
            output.close();
        }
        Log.d("pdf_renderer", "OpenDataDocument. Created file: " + tempFile.getPath());
        return openPdfFile(tempFile);
    }

    // Opens an asset, stores the descriptor and renderer pair in the documents repository, and
    // returns the new id with the page count. FileNotFoundException must stay ahead of
    // IOException, its superclass, or the "File not found" branch would be unreachable.
    public void handleOpenAssetDocument(OpenPathRequest input, Result result) {
        OpenResult response = new OpenResult();
        try {
            String path = input.path;
            Objects.requireNonNull(path);
            Pair pair = openAssetDocument(path);
            DocumentEntry entry = ((DocumentRepository) documents).add(pair);
            response.id = entry.id;
            response.pageCount = (long) entry.renderer.getPageCount();
            result.success(response);
        } catch (NullPointerException exception) {
            result.error(new FlutterError("Need call arguments: path"));
        } catch (FileNotFoundException exception) {
            result.error(new FlutterError("File not found"));
        } catch (IOException exception) {
            result.error(new FlutterError("Can't open file"));
        } catch (PdfRendererException exception) {
            result.error(new FlutterError("Can't create PDF renderer"));
        } catch (Exception exception) {
            result.error(new FlutterError("Unknown error"));
        }
    }

    // There is no separate NullPointerException branch here, so null bytes are reported as
    // "Unknown error" rather than as a missing argument.
    public void handleOpenDataDocument(OpenDataRequest input, Result result) {
        OpenResult response = new OpenResult();
        try {
            byte[] bytes = input.bytes;
            Objects.requireNonNull(bytes);
            Pair pair = openDataDocument(bytes);
            DocumentEntry entry = ((DocumentRepository) documents).add(pair);
            response.id = entry.id;
            response.pageCount = (long) entry.renderer.getPageCount();
            result.success(response);
        } catch (IOException exception) {
            result.error(new FlutterError("Can't open file"));
        } catch (PdfRendererException exception) {
            result.error(new FlutterError("Can't create PDF renderer"));
        } catch (Exception exception) {
            result.error(new FlutterError("Unknown error"));
        }
    }

    // Opens a file at a path given by the caller. A missing file is reported as "File not found"
    // before the general IOException branch.
    public void handleOpenFileDocument(OpenPathRequest input, Result result) {
        OpenResult response = new OpenResult();
        try {
            String path = input.path;
            Objects.requireNonNull(path);
            Pair pair = openPdfFile(new File(path));
            DocumentEntry entry = ((DocumentRepository) documents).add(pair);
            response.id = entry.id;
            response.pageCount = (long) entry.renderer.getPageCount();
            result.success(response);
        } catch (NullPointerException exception) {
            result.error(new FlutterError("Need call arguments: path"));
        } catch (FileNotFoundException exception) {
            result.error(new FlutterError("File not found"));
        } catch (IOException exception) {
            result.error(new FlutterError("Can't open file"));
        } catch (PdfRendererException exception) {
            result.error(new FlutterError("Can't create PDF renderer"));
        } catch (Exception exception) {
            result.error(new FlutterError("Unknown error"));
        }
    }

    // The producer's id, narrowed to an int, is the map key, the callback's key and the id
    // returned to Dart. The resize, update and unregister calls narrow the Dart id the same way,
    // so the keys match.
    public TextureResult registerTexture() {
        i_2 renderer = ((PluginBinding) target).renderer;
        TextureRegistry.SurfaceProducer producer = renderer.d(1);

        // producer.id() is a long; it is narrowed to an int key.
        int key = (int) producer.id();
        ((SparseArray) textures).put(key, producer);

        producer.setCallback(new TextureCallback(this, producer, key));

        TextureResult result = new TextureResult();
        result.id = (long) key;
        return result;
    }

    // Returns at once and runs the render as a coroutine on the shared IO dispatcher. The
    // RenderPageJob receives the request, this plugin, the result and the response object, so the
    // result is reported later from that job.
    public void renderPage(RenderPageRequest input, Result result) {
        RenderPageResult response = new RenderPageResult();
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcher.SHARED), null,
                new RenderPageJob(input, this, result, response, null), 3);
    }

    // In the web view role textures holds the Context. An Activity runs the task at once when
    // already on its UI thread; any other Context always posts it to the main looper.
    public void runOnMainThread(Runnable runnable) {
        Context context = (Context) this.textures;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
            return;
        }
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // Checks the signature with the Signature object in pages against the public key in documents.
    // A SignatureException becomes a FlutterError that keeps the original message and cause.
    @Override
    public boolean verify(byte[] signatureBytes) {
        try {
            PublicKey publicKey = (PublicKey) this.documents;
            Signature signature = (Signature) this.pages;

            if (publicKey instanceof RSAPublicKey) {
                // The modulus length rounded up to whole bytes: for example, a 2048-bit modulus
                // gives (2048 + 7) / 8 = 256 bytes, so a 255-byte signature is copied into offsets
                // 1 to 255 and byte 0 stays zero.
                int keyByteLength = (((RSAPublicKey) publicKey).getModulus().bitLength() + 7) / 8;
                if (signatureBytes.length < keyByteLength) {
                    // Left-pad the signature to the modulus length.
                    byte[] data = new byte[keyByteLength];
                    System.arraycopy(signatureBytes, 0, data, keyByteLength - signatureBytes.length, signatureBytes.length);
                    return signature.verify(data);
                }
            }

            // For key algorithm 22 the buffered payload is fed to the Signature only now, just
            // before verify.
            if (((KeyParams) extra).keyAlgorithm == 22) {
                signature.update(((SignedPayload) textures).readPayload());
            }

            return signature.verify(signatureBytes);
        } catch (SignatureException e) {
            throw new FlutterError("unable to verify signature: " + e.getMessage(), e);
        }
    }

    // Share role: the Context, ShareManager constructor. It first empties the previous share
    // directory. Then it copies each path into that directory, so a FileProvider uri can serve it.
    // A null paths list shares text; uri wins over text. An empty paths list throws "No files
    // found". Non-string entries in paths and mimeTypes are dropped silently. Checked exceptions
    // are rethrown unchecked.
    public void shareFiles(Map arguments) throws IOException {
        try {
            // Deletes only the direct children and then the directory itself; the results of the
            // delete calls are not checked.
            File shareDirectory = getShareDirectory();
            File[] files = shareDirectory.listFiles();
            if (shareDirectory.exists() && files != null && files.length != 0) {
                for (File file : files) {
                    file.delete();
                }
                shareDirectory.delete();
            }

            // Arguments are cast directly, so a value of the wrong type throws ClassCastException,
            // which is rethrown unchecked at the end.
            String text = (String) arguments.get("text");
            String uri = (String) arguments.get("uri");
            String subject = (String) arguments.get("subject");
            String title = (String) arguments.get("title");
            List rawPaths = (List) arguments.get("paths");
            ArrayList paths;
            if (rawPaths != null) {
                paths = new ArrayList<>();
                for (Object item : rawPaths) {
                    if (item instanceof String) {
                        paths.add(item);
                    }
                }
            } else {
                paths = null;
            }
            List rawMimeTypes = (List) arguments.get("mimeTypes");
            ArrayList mimeTypes;
            if (rawMimeTypes != null) {
                mimeTypes = new ArrayList<>();
                for (Object item : rawMimeTypes) {
                    if (item instanceof String) {
                        mimeTypes.add(item);
                    }
                }
            } else {
                mimeTypes = null;
            }

            Context ctx = (Context) target;
            ArrayList fileUris;
            if (paths != null) {
                fileUris = new ArrayList<>(paths.size());
                for (String path : (ArrayList<String>) paths) {
                    File fileToShare = new File(path);

                    // Avoid cyclic share
                    boolean isCyclicShare = false;
                    // Canonical paths resolve links and "..": a path such as the share directory
                    // plus "/../share_plus/a.pdf" still counts as inside it. An IOException while
                    // resolving leaves the file treated as outside.
                    try {
                        String canonicalPath = fileToShare.getCanonicalPath();
                        String shareDirectoryPath = getShareDirectory().getCanonicalPath();
                        isCyclicShare = PathUtils.isSubPath(canonicalPath, shareDirectoryPath, false);
                    } catch (IOException ignored) {
                    }
                    if (isCyclicShare) {
                        throw new IOException(Concatenation.join("Shared file can not be located in '",
                                getShareDirectory().getCanonicalPath(), "'"));
                    }

                    // The first step may have deleted the directory, so it is created again before
                    // each copy.
                    File directory = getShareDirectory();
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // Only the file name is kept, so two sources with the same name, such as
                    // /a/x.pdf and /b/x.pdf, map to one target. The second deletes the first copy,
                    // and both uris point to the same file.
                    File target = new File(directory, fileToShare.getName());

                    if (!fileToShare.exists()) {
                        throw new SourceFileException(fileToShare, null, "The source file doesn't exist.", 2, null);
                    }

                    if (target.exists() && !target.delete()) {
                        throw new OverwriteFailedException(
                                fileToShare,
                                target,
                                "Tried to overwrite the destination, but failed to delete it.");
                    }

                    // A regular file is written into the target through nested streams. On failure
                    // the output is closed first and then the input, and the error is rethrown. A
                    // source directory only gets an empty directory created; its contents are not
                    // written.
                    if (!fileToShare.isDirectory()) {
                        File parentFile = target.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }

                        FileInputStream inStream = new FileInputStream(fileToShare);
                        try {
                            FileOutputStream outStream = new FileOutputStream(target);
                            try {
                                android.support.v4.media.session.a_2.x(inStream, outStream);
                            } catch (Throwable exception) {
                                CloseableKt.closeFinally(outStream, exception);
                                throw exception;
                            }
                            outStream.close();
                        } catch (Throwable exception) {
                            CloseableKt.closeFinally(inStream, exception);
                            throw exception;
                        }
                        inStream.close();
                    } else {
                        if (!target.mkdirs()) {
                            throw new DirectoryCreateException(
                                    fileToShare,
                                    target,
                                    "Failed to create target directory.");
                        }
                    }

                    // The uri is built with the Activity when present, otherwise with the Context,
                    // and with the authority string from the lazily computed value in textures.
                    Context fileContext = (HostActivity) this.documents;
                    if (fileContext == null) {
                        fileContext = ctx;
                    }
                    fileUris.add(FileUris.getUriForFile(
                            fileContext,
                            (String) ((Lazy) this.textures).getValue(),
                            target));
                }
            } else {
                fileUris = null;
            }

            Intent shareIntent = new Intent();
            if (fileUris == null) {
                // Share message.
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, uri != null ? uri : text);
                if (!(subject == null || StringSearch.isBlank(subject))) {
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                if (!(title == null || StringSearch.isBlank(title))) {
                    shareIntent.putExtra(Intent.EXTRA_TITLE, title);
                }
            } else {
                // Share files.
                if (fileUris.isEmpty()) {
                    throw new IOException("Error sharing files: No files found");
                }
                if (fileUris.size() == 1) {
                    String mimeType = mimeTypes == null || mimeTypes.isEmpty()
                            ? "*/*"
                            : (String) CollectionsKt.first(mimeTypes);

                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType(mimeType);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, (Parcelable) CollectionsKt.first(fileUris));
                } else {
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);

                    String uniqueMimeType;
                    if (mimeTypes == null || mimeTypes.isEmpty()) {
                        uniqueMimeType = "*/*";
                    } else if (mimeTypes.size() == 1) {
                        uniqueMimeType = (String) CollectionsKt.first(mimeTypes);
                    } else {
                        // Narrow to "type/*" when all entries share a top-level type, else "*/*".
                        uniqueMimeType = (String) CollectionsKt.first(mimeTypes);
                        int lastIndex = ListIndices.lastIndex(mimeTypes);
                        for (int index = 1; index <= lastIndex; index++) {
                            String mimeType2 = (String) mimeTypes.get(index);
                            if (!Objects.equals(uniqueMimeType, mimeType2)) {
                                if (extractOrigin(uniqueMimeType).equals(extractOrigin(mimeType2))) {
                                    uniqueMimeType = extractOrigin(mimeType2).concat("/*");
                                } else {
                                    uniqueMimeType = "*/*";
                                    break;
                                }
                            }
                        }
                    }

                    shareIntent.setType(uniqueMimeType);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
                }

                if (!(text == null || StringSearch.isBlank(text))) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                }
                if (!(subject == null || StringSearch.isBlank(subject))) {
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                if (!(title == null || StringSearch.isBlank(title))) {
                    shareIntent.putExtra(Intent.EXTRA_TITLE, title);
                }
                // The read grant travels with the intent, so the chosen target can open the
                // content uris.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // The broadcast PendingIntent gives the chooser an IntentSender, so the picked target
            // is reported to SharePlusPendingIntent. Its flags combine the lazily computed value
            // with the fixed constant, and the request code is 0.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    ctx,
                    0,
                    new Intent(ctx, SharePlusPendingIntent.class),
                    ((Number) ((Lazy) extra).getValue()).intValue() | 0x8000000);
            Intent chooserIntent = Intent.createChooser(shareIntent, title, pendingIntent.getIntentSender());

            // Besides the intent flag, every package that can handle the chooser gets an explicit
            // grant on every shared uri, from the Activity when present, otherwise from the
            // Context.
            if (fileUris != null) {
                Context activity = (HostActivity) this.documents;
                List resInfoList = (activity == null ? ctx : activity).getPackageManager()
                        .queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY);

                for (ResolveInfo resolveInfo : (List<ResolveInfo>) resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;

                    for (Uri fileUri : (ArrayList<Uri>) fileUris) {
                        Context fileContext = (HostActivity) this.documents;
                        if (fileContext == null) {
                            fileContext = ctx;
                        }
                        fileContext.grantUriPermission(packageName, fileUri, 3);
                    }
                }
            }

            // With an Activity, the chooser starts for a result under a fixed request code.
            // Without one, starting from a plain Context needs FLAG_ACTIVITY_NEW_TASK, and there
            // is no activity result to wait for. The pending result is therefore answered at once
            // with the unavailable marker, and compareAndSet makes sure this happens only once.
            Activity currentActivity = (HostActivity) this.documents;
            if (currentActivity != null) {
                currentActivity.startActivityForResult(chooserIntent, 22643);
            } else {
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ShareManager manager = (ShareManager) this.pages;
                if (manager.pending.compareAndSet(false, true)) {
                    Callback2 callback = manager.result;
                    if (callback != null) {
                        callback.notAvailable("dev.fluttercommunity.plus/share/unavailable");
                        manager.result = null;
                    }
                }
                ctx.startActivity(chooserIntent);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The callback is detached before the producer is released, and the entry is removed either
    // way. For an unknown id, nothing is released and the remove changes nothing.
    public void unregisterTexture(UnregisterTextureRequest arg) {
        Long idVal = arg.id;
        int key = (int) (long) idVal;
        SparseArray textureMap = (SparseArray) this.textures;
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) textureMap.get(key);
        if (producer != null) {
            producer.setCallback(null);
        }
        if (producer != null) {
            producer.release();
        }
        textureMap.remove(key);
    }

    // The texture must be registered; an unknown id throws on the null producer.
    public void resizeTexture(ResizeTextureRequest arg) {
        int key = (int) (long) arg.textureId;
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) ((SparseArray) textures).get(key);
        // The requested width and height are narrowed from long to int before the producer is
        // resized.
        producer.setSize((int) (long) arg.width, (int) (long) arg.height);
    }

    // Resizes the producer only when both texture dimensions are non-zero; otherwise it keeps its
    // previous size. The request is stored as the texture's latest update before rendering. An
    // unknown id leaves producer null and throws here, outside any error reporting.
    public void updateTexture(UpdateTextureRequest arg, Result result) {
        Long textureIdVal = arg.textureId;
        int key = (int) (long) textureIdVal;
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) ((SparseArray) textures).get(key);

        Long textureWidthVal = arg.textureWidth;
        int width = (int) (long) textureWidthVal;
        Long textureHeightVal = arg.textureHeight;
        int height = (int) (long) textureHeightVal;

        if (width != 0 && height != 0) {
            producer.setSize(width, height);
        }

        ((SparseArray) extra).put(key, arg);

        // A new surface is fetched on every update because renderToSurface releases the one it
        // draws on.
        Surface surface = producer.getSurface();
        renderToSurface(surface, arg, result);
    }

    // General form used by the roles without a typed constructor, such as the event scheduler
    // factory and the telemetry methods, which read a clock, counters, a dispatcher and a tracker
    // from these slots.
    public PdfPlugin(Object target, Object documents, Object pages, Object textures, Object extra) {
        this.target = target;
        this.documents = documents;
        this.pages = pages;
        this.textures = textures;
        this.extra = extra;
    }

    // Verifier role: key parameters in extra, signing key in target, public key in documents,
    // Signature in pages and signed payload in textures.
    public PdfPlugin(KeyParams keyParams, SigningKey signingKey, PublicKey publicKey, Signature signature,
            SignedPayload payload) {
        this.extra = keyParams;
        this.target = signingKey;
        this.documents = publicKey;
        this.pages = signature;
        this.textures = payload;
    }

    // Queue role: the deque starts empty, the preference key and the comma separator are fixed,
    // and createTopicQueue loads the stored items.
    public PdfPlugin(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        textures = new ArrayDeque<>();
        target = preferences;
        documents = "topic_operation_queue";
        pages = ",";
        extra = executor;
    }

    // Share role: documents starts null, so sharing falls back to the Context until an Activity is
    // set. The authority and the flag value are both computed lazily.
    public PdfPlugin(Context context, ShareManager manager) {
        target = context;
        documents = null;
        pages = manager;
        textures = Lazies.of(new TaskRunner(this, 2));
        extra = Lazies.of(new ConstantFactory(17));
    }

    // Web view role: pages is left null here, and getCodec fills it on first use.
    public PdfPlugin(Messenger binaryMessenger, Context context, ProxyRegistrar registrar) {
        target = binaryMessenger;
        ManagerChannel channel = new ManagerChannel(binaryMessenger);
        ReleaseListener listener = new ReleaseListener(channel, 6);
        documents = new InstanceManager(listener);
        this.textures = context;
        this.extra = registrar;
    }

    // PDF role: two repositories, plus two empty SparseArrays for producers and last update
    // requests, both keyed by the int texture id.
    public PdfPlugin(
            PluginBinding binding,
            DocumentRepository documents,
            DocumentRepository pages) {
        this.target = binding;
        this.documents = documents;
        this.pages = pages;
        this.textures = new SparseArray<>();
        this.extra = new SparseArray<>();
    }

    // Event query role: the database in target and four EventStatements on the same database, with
    // selectors 0 to 3.
    public PdfPlugin(OneAgentDatabase_Impl database) {
        target = database;
        documents = new EventStatements(database, 0);
        pages = new EventStatements(database, 1);
        textures = new EventStatements(database, 2);
        extra = new EventStatements(database, 3);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the checked exception passes the
        // compiler unchanged. The method never returns, and callers write throw sneakyThrow(...)
        // to end the path for flow analysis.
        throw (T) thrown;
    }
}
