/*
 * Gathers static helpers of several kinds: resolving shared content URIs into cache files,
 * pre-API-28 fallbacks for TextView text metrics and baseline padding, parsing font-family XML,
 * copying and merging JSON, gating and forwarding capture events, building channels and SSL
 * certificate message handlers, four-word unsigned arithmetic, byte and array copies, and an
 * scrypt key derivation. Most helpers work only on their arguments; the event helpers also read
 * the static AgentBootstrap.instance and SessionIdentity.current. A few form chains:
 * canForwardHybridEvent gates forwardAppStartEvent, readFontFamily relies on skipTag and
 * readCertificateArrays, scrypt runs romMix once per block and romMix calls blockMix, and
 * deepCopyJson and unwrapJsonValue recurse into each other. Checked exceptions from JSON access
 * and reflection leave through rethrowUnchecked, unwrapped.
 */
package app.helpers;

import app.log.DebugLog;

import textcompat.TextViewApi28;

import serialization.GetUserProfileUseCase;

import app.dispatch.StartupEventCollector;

import engines.AsymmetricEngine;
import engines.BlockCipherEngine;
import engines.ErrorCodes;
import engines.KeyWrapper;
import engines.SalsaCore;
import engines.TrustedSignatures;

import fonts.ErrorStrings;

import collections.CollectionUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Xml;
import android.view.ActionMode;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.M_2;
import androidx.lifecycle.ViewModel;

import app.bootstrap.AgentBootstrap;
import bytes.ByteOrderUtils;
import app.flutter.bridge.CaptureState;
import capture.EventCategory;
import app.channel.MessageChannel;
import channels.ChannelDefaults;
import channels.ChannelSpec;
import channels.OverflowChannel;
import channels.OverflowPolicy;
import channels.QueueChannel;
import kotlinx.coroutines.Job;
import digests.PrfDigest;
import app.sharing.DispatchScope;
import app.client.SessionRegistry;
import encodings.PaddedCipher;
import enrichment.ClientHelper;
import errors.ErrorFactory;
import exceptions.ChallengeCallback;
import exceptions.CompositeErrorException;
import exceptions.UnhandledErrorException;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import fontres.FontFilesEntry;
import fontres.ProviderFamilyEntry;
import generators.Pbkdf2Generator;
import layout.TextLayoutParams;
import app.metrics.SessionInfo;
import monitoring.MonitoringHelper;
import pgp.AlgorithmException;
import pdfx.plugin.PdfPlugin;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import session.SessionIdentity;
import styleable.FontStyleables;
import textview.ActionModeCallbackWrapper;
import throwables.ThrowableUtils;
import viewevents.StartViewTask;
import webview.DefaultCodec;
import webview.SslCertificateApi;
import webview.SslCertificateHandler;

import messaging.Messenger;
import messaging.MessageCodec;

import util.IntMixer;
import util.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import widget.TextLayoutHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import sequences.OnceSequence;
import sequences.Sequences;

import text.StringUtils;
import text.Strings;

public abstract class AppHelpers {
    public static MonitoringHelper sharedInstance;

    /**
     * Get the filename from sharedUri.
     *
     * @param context used for content resolving
     * @param uri needed for resolving the filename
     * @return the filename that was shared to the app
     */
    public static String getFileName(Context context, Uri uri) {
        // Below Android R, URIs under the MediaStore authority are resolved through the DATA
        // column, which holds a full path; every other URI uses DISPLAY_NAME. When the URI has an
        // authority, resolveUriToPath copies the content into the cache directory, so the result
        // is the path of that copy rather than a bare name.
        try {
            return (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                    MediaStore.AUTHORITY.equals(uri.getAuthority()))
                    ? resolveUriToPath(context, uri, MediaStore.Files.FileColumns.DATA)
                    : resolveUriToPath(context, uri, OpenableColumns.DISPLAY_NAME);
        } catch (Exception e) {
            // Any failure, including an I/O error while copying or a missing column, comes back as
            // null, so callers must treat null as "could not resolve".
            return null;
        }
    }

    /**
     * Resolve the uri to a filepath that can be used.
     *
     * @param context         used for content resolving
     * @param uri             needed for resolving the filename
     * @param fileNameLocator locator to get the filename / filepath
     * @return the filepath that was shared to the app
     * @throws IOException if there is an error while writing the file
     */
    public static String resolveUriToPath(Context context, Uri uri, String fileNameLocator)
            throws IOException {
        // URIs with an authority are copied into the app cache and the copy's path is returned;
        // URIs without one are only queried, and the column value itself is returned.
        if (uri.getAuthority() != null) {
            File file = null;
            String[] fullPathProjection = {fileNameLocator};

            try (Cursor cursor = context.getContentResolver()
                    .query(uri, fullPathProjection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(fileNameLocator);
                    String sharedName = cursor.getString(column_index);

                    // Only a non-empty value names the cache file; null or empty falls through to
                    // the generated name below.
                    if (sharedName != null && sharedName.length() != 0) {
                        // A DATA value is a full path, so only the part after the last slash is
                        // kept: "/storage/x/report.pdf" becomes "report.pdf". Otherwise new
                        // File(cacheDir, name) would point into subfolders of the cache.
                        if (Strings.contains(sharedName, '/')) {
                            sharedName = (String) CollectionUtils.last(Strings.split(sharedName, new char[]{'/'}));
                        }

                        // A cached file with the same name is overwritten by the copy below,
                        // because FileOutputStream truncates an existing file.
                        file = new File(context.getCacheDir(), sharedName);
                    }
                }
            }

            // Fallback name: a fixed prefix, the current time in milliseconds and the extension
            // MimeTypeMap gives for the URI's MIME type, so two unnamed shares in the same
            // millisecond use the same file.
            if (file == null) {
                ContentResolver cr = context.getContentResolver();
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
                file = new File(context.getCacheDir(), "Bestand_" + new Date().getTime() + "." + ext);
            }

            // Both streams are closed by the nested try-with-resources even if copying throws. If
            // the resolver gives no stream, nothing is written, yet the path is still returned.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        android.support.v4.media.session.a_2.x(in, out);
                    }
                }
            }

            return file.getPath();
        } else {
            String[] fullPathProjection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, fullPathProjection, null, null, null);

            // The cursor is closed in finally on every path, including when getColumnIndexOrThrow
            // throws for a missing column.
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    final int column_index = cursor.getColumnIndexOrThrow(fileNameLocator);
                    return cursor.getString(column_index);
                } else {
                    return null;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Builds the parameters a text layout needs to measure text the way this view would: paint,
     * direction heuristic, break strategy and hyphenation frequency.
     */
    public static TextLayoutParams getTextMetricsParams(TextLayoutHost textView) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 28 the whole parameter set comes from TextViewApi28; the code below rebuilds it
        // by hand for older versions.
        if (sdkInt >= 28) {
            return new TextLayoutParams(TextViewApi28.getTextMetricsParams(textView));
        }
        // The paint is copied, so later changes to the view's paint don't alter the returned
        // parameters.
        TextPaint paint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields are laid out left to right whatever the locale or text direction
        // setting.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
        } else {
            boolean rtlLayout = true;
            if (sdkInt >= 28 && (textView.getInputType() & 0xf) == 3) {
                // Phone input: the direction follows the locale's first digit
                byte directionality = Character.getDirectionality(
                        TextViewApi28.getDigitStrings(DecimalFormatSymbols.getInstance(textView.getTextLocale()))[0]
                                .codePointAt(0));
                // Directionality 1 and 2 are Character.DIRECTIONALITY_RIGHT_TO_LEFT and
                // DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC, so a locale whose first digit is
                // right-to-left gets RTL.
                heuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                        : TextDirectionHeuristics.RTL;
            } else {
                // Layout direction 1 is treated as right-to-left; it matters only in the default
                // case, where it switches the heuristic to FIRSTSTRONG_RTL.
                if (textView.getLayoutDirection() != 1) {
                    rtlLayout = false;
                }
                // Each explicit text-direction value maps to one heuristic; case 6 keeps the
                // FIRSTSTRONG_LTR start value.
                switch (textView.getTextDirection()) {
                    case 2:
                        heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        heuristic = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        heuristic = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        heuristic = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        break;
                    case 7:
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        if (rtlLayout) {
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        }
                        break;
                }
            }
        }
        return new TextLayoutParams(paint, heuristic, breakStrategy, hyphenationFrequency);
    }

    /**
     * Builds the backtick-quoted trigger name for a table and operation: tableName "user" and
     * triggerType "INSERT" give `room_table_modification_trigger_user_INSERT`, usable as a SQL
     * identifier as it stands.
     */
    public static String createTriggerName(String tableName, String triggerType) {
        Preconditions.checkNotNullParameter(tableName, "tableName");
        Preconditions.checkNotNullParameter(triggerType, "triggerType");
        return "`room_table_modification_trigger_" + tableName + '_' + triggerType + "`";
    }

    /**
     * Compares two four-word unsigned numbers whose word 3 is most significant and returns true
     * when x >= y. Flipping the sign bit turns unsigned order into signed order: 0xFFFFFFFF
     * becomes 0x7FFFFFFF and 1 becomes 0x80000001, so the first still compares greater.
     */
    public static boolean isUnsignedGreaterOrEqual(int [] x, int [] y)
    {
        for (int i = 3; i >= 0; i--) {
            int x_i = x[i] ^ Integer.MIN_VALUE;
            int y_i = y[i] ^ Integer.MIN_VALUE;
            if (x_i < y_i)
                return false;
            if (x_i > y_i)
                return true;
        }
        // All four words equal means x == y, which counts as greater-or-equal.
        return true;
    }


    /**
     * Returns true only when the key exists and holds a real Boolean true; the string "true", a
     * number, JSONObject.NULL or a missing key all give false.
     */
    public static final boolean optBooleanValue(JSONObject obj, String key) {
        try {
            // has is checked first because get throws JSONException for a missing key.
            if (obj.has(key)) {
                Object value = obj.get(key);
                if (value instanceof Boolean) {
                    return (Boolean) value;
                }
            }
        } catch (JSONException ignored) {
            // a missing or unreadable value counts as false
        }
        return false;
    }

    /**
     * Reports whether any top-level key starts with "event_properties."; it stops at the first
     * match and returns false for an empty object.
     */
    public static final boolean hasEventProperties(JSONObject json) {
        Iterator it = json.keys();
        Preconditions.checkNotNullExpressionValue(it, "keys(...)");
        for (Iterator keys = ((OnceSequence) Sequences.asSequence(it)).iterator(); keys.hasNext();) {
            String s = (String) keys.next();
            Preconditions.checkNotNull(s);
            if (StringUtils.startsWith(s, "event_properties.", false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether a hybrid JSON event may be forwarded, logging the reason under
     * "dtxEventGeneration" at the first check that fails. The checks run in order: capture
     * enabled, agent present, session present with a valid state and accepting events, and the
     * session's data collection allowing the event's category.
     */
    public static boolean canForwardHybridEvent(JSONObject jsonEvent, AgentBootstrap agent, SessionIdentity session) {
            Object value = jsonEvent.opt("characteristics.has_crash");
            EventCategory category;
            // Only a real Boolean true in "characteristics.has_crash" makes the event a crash; a
            // string "true" or a missing key leaves it EVENT_API, which can change the data
            // collection result.
            if (value instanceof Boolean && ((Boolean) value).booleanValue()) {
               category = EventCategory.CRASH;
            } else {
               category = EventCategory.EVENT_API;
            }

            if (!CaptureState.isCapturing()) {
               DebugLog.info("dtxEventGeneration", "forward event not possible, capturing is disabled");
               return false;
            } else {
               String message;
               if (agent == null) {
                  message = "cannot forward a hybrid JSON event because agent is not set up yet";
                  DebugLog.info("dtxEventGeneration", message);
                  return false;
               } else if (session == null || !IntMixer.isValid(session.state) || !session.acceptsEvents) {
                  message = "current session is 'null' or cannot accept Grail events";
                  DebugLog.info("dtxEventGeneration", message);
                  return false;
               } else if (!session.dataCollection.allows(category)) {
                  message = "forward event not possible because of data collection level: " + category;
                  DebugLog.info("dtxEventGeneration", message);
                  return false;
               } else {
                  return true;
               }
            }
         }

    /**
     * Tests index < 2^bits: with bits 10, index 1023 gives true and 1024 false. A negative index
     * throws instead of returning false.
     */
    public static boolean isIndexInRange(int bits, long index) {
        if(index < 0) {
            throw new IllegalStateException("index must not be negative");
        }
        return index < (1L<<bits);
    }

    /**
     * True only for the four-word value 1: word 0 is 1 and words 1 to 3 are 0.
     */
    public static boolean isOne(int [] x)
    {
        if (x[0] != 1)
            return false;
        for (int i = 1; i < 4; i++)
        {
            if (x[i] != 0)
                return false;
        }
        return true;
    }

    /**
     * True when words 0 to 3 are all zero; any words past index 3 are ignored.
     */
    public static boolean isZero(int [] x)
    {
        for (int i = 0; i < 4; i++)
        {
            if (x[i] != 0)
                return false;
        }
        return true;
    }


    /**
     * Schoolbook product of two four-word unsigned numbers (word 0 least significant) into eight
     * words zz[0..7]. Words are masked to unsigned longs, and (2^32-1)^2 plus two 32-bit addends
     * is exactly 2^64-1, so no step overflows.
     */
    public static void multiply256(int [] xx, int [] yy, int [] zz)
    {
        long y_0 = yy[0] & 0xffffffffL;
        long y_1 = yy[1] & 0xffffffffL;
        long y_2 = yy[2] & 0xffffffffL;
        long y_3 = yy[3] & 0xffffffffL;

        // Compute first term in the result
        long a = xx[0] & 0xffffffffL;
        // The first row assigns zz[0..4] outright, so zz need not be cleared first; zz must not
        // share storage with xx or yy, which later rows still read.
        long word = a * y_0;
        zz[0] = (int) word;
        word = a * y_1 + (word >>> 32);
        zz[1] = (int) word;
        word = a * y_2 + (word >>> 32);
        zz[2] = (int) word;
        word = a * y_3 + (word >>> 32);
        zz[3] = (int) word;
        zz[4] = (int) (word >>> 32);

        // Do the other terms in zz with successive carries
        for (int i = 1; i < 4; i++)
        {
            a = xx[i] & 0xffffffffL;
            // Row i adds xx[i]*yy into zz from word i, carrying each high half upward; zz[i+4] is
            // assigned, not added, because no earlier row has written it.
            word = a * y_0 + (zz[i] & 0xffffffffL);
            zz[i] = (int) word;

            word = a * y_1 + (zz[i + 1] & 0xffffffffL) + (word >>> 32);
            zz[i + 1] = (int) word;

            word = a * y_2 + (zz[i + 2] & 0xffffffffL) + (word >>> 32);
            zz[i + 2] = (int) word;

            word = a * y_3 + (zz[i + 3] & 0xffffffffL) + (word >>> 32);
            zz[i + 3] = (int) word;

            zz[i + 4] = (int) (word >>> 32);
        }
    }

    /**
     * Hands an error that could not be delivered to the current thread's uncaught-exception
     * handler. A null error is replaced by a descriptive exception, errors of the listed types
     * pass unchanged, and every other error is wrapped in UndeliverableException.
     */
    public static void reportUndeliverableError(Throwable error) {
            Throwable throwable;
            if (error == null) {
                throwable = ErrorFactory.create("onError called with a null Throwable.");
            } else if (!(error instanceof UnhandledErrorException) && !(error instanceof ChallengeCallback) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeErrorException)) {
                // RxJava's UndeliverableException builds the message itself from the error.
                throwable = new UndeliverableException(error);
            } else {
                throwable = error;
            }

            throwable.printStackTrace();
            Thread currentThread = Thread.currentThread();
            // Thread.getUncaughtExceptionHandler falls back to the thread's ThreadGroup when no
            // handler was set, so the error still reaches a handler.
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
        }

    /**
     * Reads a font-family resource: finds the root start tag, then parses it as a provider family
     * when provider authority and package are both set, or else as a list of font-file children.
     * Returns null when a file family has no font child.
     */
    public static FontFamilyEntry readFontFamily(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        while(true) {
            int event = parser.next();
            // Event 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT; other events before the
            // root are skipped, and reaching the end first throws.
            if(event != 2 && event != 1) {
                continue;
            }
            if(event != 2) {
                throw new XmlPullParserException("No start tag found");
            }
            // require throws unless the root is font-family, so any other root fails here with
            // XmlPullParserException.
            parser.require(2, null, "font-family");
            if(parser.getName().equals("font-family")) {
                TypedArray familyAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fontFamily);
                String providerAuthority = familyAttrs.getString(0);
                String providerPackage = familyAttrs.getString(5);
                String providerQuery = familyAttrs.getString(6);
                String secondQuery = familyAttrs.getString(2);
                int certificatesRes = familyAttrs.getResourceId(1, 0);
                // Defaults for absent attributes: fetch strategy 1 and a timeout of 500.
                int fetchStrategy = familyAttrs.getInteger(3, 1);
                int fetchTimeout = familyAttrs.getInteger(4, 500);
                String systemFontFamilyName = familyAttrs.getString(7);
                // The attributes are recycled right after reading, before child parsing begins.
                familyAttrs.recycle();
                if(providerAuthority != null && providerPackage != null) {
                    // Certificates are read once and shared by every request built below.
                    List certificates = readCertificateArrays(resources, certificatesRes);
                    ArrayList requests = new ArrayList<>();
                    // Event 3 is XmlPullParser.END_TAG; the loop ends at the family's closing tag
                    // and handles only start tags of direct children.
                    while(parser.next() != 3) {
                        if(parser.getEventType() != 2) {
                            continue;
                        }
                        if(parser.getName().equals("fallback")) {
                            TypedArray fallbackAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fontFamilyFallback);
                            ErrorStrings request;
                            try {
                                String fallbackQuery = fallbackAttrs.getString(0);
                                String fallbackName = fallbackAttrs.getString(1);
                                String fallbackVariant = fallbackAttrs.getString(2);
                                // A fallback without a query is rejected; the catch below still
                                // recycles the attributes before the exception leaves.
                                if(fallbackQuery == null) {
                                    throw new XmlPullParserException("query attribute must be set in fallback element");
                                }
                                // Anything nested inside the fallback element is skipped up to its
                                // end tag.
                                while(parser.next() != 3) {
                                    skipTag(parser);
                                }
                                request = new ErrorStrings(providerAuthority, providerPackage, fallbackQuery, certificates, fallbackName, fallbackVariant);
                            }
                            catch(Throwable throwable) {
                                // On failure the attributes are recycled here, and an error from
                                // recycling is attached as suppressed so the first error stays the
                                // one thrown.
                                if(fallbackAttrs != null) {
                                    try {
                                        fallbackAttrs.recycle();
                                    }
                                    catch(Throwable suppressed) {
                                        throwable.addSuppressed(suppressed);
                                    }
                                }
                                throw throwable;
                            }
                            fallbackAttrs.recycle();
                            requests.add(request);
                        } else {
                            skipTag(parser);
                        }
                    }
                    // Fallback children take precedence: when any were found, the family-level
                    // queries are not used.
                    if(!requests.isEmpty()) {
                        return new ProviderFamilyEntry(requests, fetchStrategy, fetchTimeout, systemFontFamilyName);
                    }
                    // Without fallbacks the family query is required; the second query, when
                    // present, adds a second request after the first.
                    if(providerQuery == null) {
                        throw new IllegalArgumentException("The provider font XML requires query attribute or fallback children.");
                    }
                    requests.add(new ErrorStrings(providerAuthority, providerPackage, providerQuery, certificates, null, null));
                    if(secondQuery != null) {
                        requests.add(new ErrorStrings(providerAuthority, providerPackage, secondQuery, certificates, null, null));
                    }
                    return new ProviderFamilyEntry(requests, fetchStrategy, fetchTimeout, systemFontFamilyName);
                }
                // File family: each font child yields one entry, and any other child is skipped
                // whole.
                ArrayList fontFiles = new ArrayList<>();
                while(parser.next() != 3) {
                    if(parser.getEventType() != 2) {
                        continue;
                    }
                    if(parser.getName().equals("font")) {
                        TypedArray fontAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fontFamilyFont);
                        // Weight, italic, TTC index and variation settings each have two candidate
                        // indexes; the first is used when it has a value, otherwise the second.
                        // Defaults are weight 400, not italic and TTC index 0.
                        int weight = fontAttrs.getInt((fontAttrs.hasValue(8) ? 8 : 1), 400);
                        boolean italic = 1 == fontAttrs.getInt((fontAttrs.hasValue(6) ? 6 : 2), 0);
                        int ttcIndexAttr = fontAttrs.hasValue(9) ? 9 : 3;
                        String variationSettings = fontAttrs.getString((fontAttrs.hasValue(7) ? 7 : 4));
                        int ttcIndex = fontAttrs.getInt(ttcIndexAttr, 0);
                        // The chosen font attribute is read both as a resource id (0 when absent)
                        // and as a file-name string.
                        int fontAttr = fontAttrs.hasValue(5) ? 5 : 0;
                        int fontResourceId = fontAttrs.getResourceId(fontAttr, 0);
                        String fileName = fontAttrs.getString(fontAttr);
                        fontAttrs.recycle();
                        while(parser.next() != 3) {
                            skipTag(parser);
                        }
                        fontFiles.add(new FontFileEntry(weight, ttcIndex, fontResourceId, fileName, variationSettings, italic));
                        continue;
                    }
                    skipTag(parser);
                }
                // A family without font children gives null rather than an empty entry.
                if(fontFiles.isEmpty()) {
                    return null;
                }
                return new FontFilesEntry((FontFileEntry[]) fontFiles.toArray(new FontFileEntry[0]));
            }
            skipTag(parser);
            return null;
        }
    }

    /**
     * Copies each key of json not in excludes into target, overwriting keys target already has.
     * Values are put as the same objects, so nested JSONObject or JSONArray values end up shared
     * by both objects.
     */
    public static final void mergeJsonExcluding(JSONObject target, JSONObject json, List excludes) {
        try {
            Preconditions.checkNotNullParameter(excludes, "excludes");
            Iterator<String> it = json.keys();
            Preconditions.checkNotNullExpressionValue(it, "keys(...)");
            while (it.hasNext()) {
                String key = it.next();
                if (!excludes.contains(key)) {
                    target.put(key, json.get(key));
                }
            }
        } catch (Throwable t) {
            // A JSONException from get or put leaves unchanged and unwrapped, though no checked
            // exception is declared.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Reads certificate sets for a font provider. The array at resId is either a list of
     * references to string arrays, giving one set per reference, or itself a string array, giving
     * one set. Each string is Base64-decoded with default flags; a malformed string throws
     * IllegalArgumentException.
     */
    public static List readCertificateArrays(Resources resources, int resId) {
        // Id 0 means no certificates attribute; an immutable empty list is returned without
        // touching resources.
        if(resId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(resId);
        try {
            if(array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            ArrayList result = new ArrayList();
            // Type 1 is TypedValue.TYPE_REFERENCE; the first item alone decides the layout of the
            // whole array.
            if(array.getType(0) == 1) {
                for(int index = 0; index < array.length(); ++index) {
                    int itemResId = array.getResourceId(index, 0);
                    // Items with id 0 are skipped, so the result can hold fewer sets than the
                    // array has items.
                    if(itemResId != 0) {
                        String[] encoded = resources.getStringArray(itemResId);
                        ArrayList decoded = new ArrayList();
                        for(String item: encoded) {
                            decoded.add(Base64.decode(item, 0));
                        }
                        result.add(decoded);
                    }
                }
                return result;
            }
            String[] encoded = resources.getStringArray(resId);
            ArrayList decoded = new ArrayList();
            for(String item: encoded) {
                decoded.add(Base64.decode(item, 0));
            }
            result.add(decoded);
            return result;
        }
        finally {
            // Recycled in finally, so the TypedArray is released even when decoding throws.
            array.recycle();
        }
    }

    /**
     * Places the first baseline height pixels below the view's top; before API 28 this is done by
     * changing the top padding.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        if(height < 0) {
            throw new IllegalArgumentException();
        }
        if(Build.VERSION.SDK_INT >= 28) {
            TextViewApi28.setFirstBaselineToTopHeight(textView, height);
            return;
        }
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        // The font's top (or ascent without font padding) is negative, above the baseline, so
        // padding = height + top: height 40 with top -30 gives top padding 10.
        int top = textView.getIncludeFontPadding() ? fontMetrics.top : fontMetrics.ascent;
        // When height does not exceed the font's extent above the baseline, the padding stays
        // unchanged, since it would have to be negative.
        if(height > Math.abs(top)) {
            textView.setPadding(textView.getPaddingLeft(), height + top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Bottom-edge counterpart with no API branch: bottom padding = height - bottom, where bottom
     * (or descent) is positive below the baseline. Height 20 with descent 8 gives 12; a height not
     * above it leaves the padding unchanged.
     */
    public static void setLastBaselineToBottomHeight(TextView textView, int height) {
        if(height < 0) {
            throw new IllegalArgumentException();
        }
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int bottom = textView.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent;
        if(height > Math.abs(bottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), height - bottom);
        }
    }

    /**
     * Registers or clears five SSL certificate handlers on binaryMessenger. Each channel gets an
     * SslCertificateHandler with its own index 0 to 4, in the order issued-by, issued-to,
     * not-after, not-before and X.509 certificate; a null api sets every handler to null,
     * unregistering them.
     */
    public static void setUpSslCertificateApi(Messenger binaryMessenger, SslCertificateApi api) {
        Preconditions.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        PdfPlugin registrar;
        final MessageCodec codec;
        // The codec comes from the api's registrar when there is one, otherwise a new
        // DefaultCodec; either way all five channels share it.
        if(api != null && (registrar = api.registrar) != null) {
            codec = registrar.getCodec();
        }
        else {
            codec = new DefaultCodec();
        }
        MessageChannel issuedByChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy", codec, null);
        if(api != null) {
            issuedByChannel.setMessageHandler(new SslCertificateHandler(api, 0));
        }
        else {
            issuedByChannel.setMessageHandler(null);
        }
        MessageChannel issuedToChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedTo", codec, null);
        if(api != null) {
            issuedToChannel.setMessageHandler(new SslCertificateHandler(api, 1));
        }
        else {
            issuedToChannel.setMessageHandler(null);
        }
        MessageChannel notAfterChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotAfterMsSinceEpoch", codec, null);
        if(api != null) {
            notAfterChannel.setMessageHandler(new SslCertificateHandler(api, 2));
        }
        else {
            notAfterChannel.setMessageHandler(null);
        }
        MessageChannel notBeforeChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotBeforeMsSinceEpoch", codec, null);
        if(api != null) {
            notBeforeChannel.setMessageHandler(new SslCertificateHandler(api, 3));
        }
        else {
            notBeforeChannel.setMessageHandler(null);
        }
        MessageChannel certificateChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getX509Certificate", codec, null);
        if(api != null) {
            certificateChannel.setMessageHandler(new SslCertificateHandler(api, 4));
            return;
        }
        certificateChannel.setMessageHandler(null);
    }

    /**
     * Skips the element whose start tag was just read, nested elements included. Depth starts at 1
     * for that open tag, rises on each start tag (2), falls on each end tag (3) and ignores other
     * events, so for <a><b/></a> entered after <a> it returns right after </a>.
     */
    public static void skipTag(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while(depth > 0) {
            int event = parser.next();
            if(event != 2) {
                if(event == 3) {
                    --depth;
                }
            }
            else {
                ++depth;
            }
        }
    }

    /**
     * Creates clazz through its declared no-argument constructor and casts the result to
     * ViewModel; a class that is not a ViewModel fails with ClassCastException.
     */
    public static ViewModel createViewModel(Class clazz) {
        try {
            try {
                Object newInstance = clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                Preconditions.checkNotNullExpressionValue(newInstance, "{\n            modelClass\u2026).newInstance()\n        }");
                return (ViewModel) newInstance;
            }
            catch(NoSuchMethodException ex) {
                // A missing constructor, abstract class or inaccessible constructor is wrapped in
                // a RuntimeException that names the class.
                throw new RuntimeException("Cannot create an instance of " + clazz, ex);
            }
            catch(InstantiationException ex2) {
                throw new RuntimeException("Cannot create an instance of " + clazz, ex2);
            }
            catch(IllegalAccessException ex3) {
                throw new RuntimeException("Cannot create an instance of " + clazz, ex3);
            }
        } catch (Throwable t) {
            // Anything else, such as InvocationTargetException when the constructor itself throws,
            // reaches this outer catch and is rethrown unchanged.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Squares a four-word unsigned number (word 0 least significant) into eight words. zz must not
     * share storage with x, since zz[2..7] are written before x[1..3] are read again.
     */
    public static void square256(int[] x, int[] zz)
    {
        long x_0 = x[0] & 0xffffffffL;

        // Squares of the upper words, halved into zz[7]..zz[2]
        int c = 0;
        // Each square x[3]^2, x[2]^2, x[1]^2 is stored shifted right one bit into word pairs
        // (7,6), (5,4), (3,2); c moves the lowest bit of each square into the top bit of the word
        // just below. The cross products are then added once each, and every output word is
        // shifted left one bit, taking the top bit of the word below, which doubles the cross
        // products and restores the squares.
        int xPos = 3;
        int zPos = 8;
        do
        {
            long xVal = x[xPos--] & 0xffffffffL;
            long p = xVal * xVal;
            zz[--zPos] = (c << 31) | (int)(p >>> 33);
            zz[--zPos] = (int)(p >>> 1);
            c = (int)p;
        }
        while (xPos > 0);

        long p = x_0 * x_0;
        // x[0]^2 is not halved: its low word is final as is, its bit 32 is kept separately in
        // zz[1], and its halved high part joins the chain below.
        zz[0] = (int)p;

        long x_1 = x[1] & 0xffffffffL;
        long zz_2 = zz[2] & 0xffffffffL;
        long t1 = x_1 * x_0 + (p >>> 33 | c << 31 & 0xffffffffL);
        int w1 = (int)t1;
        zz[1] = (int)(p >>> 32) & 1 | w1 << 1;

        long x_2 = x[2] & 0xffffffffL;
        long zz_3 = zz[3] & 0xffffffffL;
        long zz_4 = zz[4] & 0xffffffffL;
        long t2 = x_2 * x_0 + (zz_2 + (t1 >>> 32));
        int w2 = (int)t2;
        zz[2] = w1 >>> 31 | w2 << 1;
        long t3 = M_2.h(x_2, x_1, t2 >>> 32, zz_3);
        long t4 = zz_4 + (t3 >>> 32);

        long x_3 = x[3] & 0xffffffffL;
        long t5 = (zz[5] & 0xffffffffL) + (t4 >>> 32);
        long t6 = (zz[6] & 0xffffffffL) + (t5 >>> 32);
        long t7 = x_0 * x_3 + (t3 & 0xffffffffL);
        int w3 = (int)t7;
        zz[3] = w2 >>> 31 | w3 << 1;
        long t8 = M_2.h(x_3, x_1, t7 >>> 32, t4 & 0xffffffffL);
        long t9 = M_2.h(x_3, x_2, t8 >>> 32, t5 & 0xffffffffL);
        long t10 = t6 + (t9 >>> 32);
        int w4 = (int)t8;
        zz[4] = w3 >>> 31 | w4 << 1;
        int w5 = (int)(t9 & 0xffffffffL);
        zz[5] = w4 >>> 31 | w5 << 1;
        int w6 = (int)t10;
        zz[6] = w5 >>> 31 | w6 << 1;
        // zz[7] also takes the last carry before its left shift.
        zz[7] = w6 >>> 31 | zz[7] + (int)(t10 >>> 32) << 1;
    }

    /**
     * Starts a view from fields when capture is on, an agent exists and the current session is
     * active and may start a view. fields must name the view in "view.name" or
     * "view.detected_name"; otherwise the refusal is logged with the session info and fields.
     */
    public static void sendViewStartEvent(JSONObject fields) {
            DebugLog.info("dtxEventGeneration", "start CP view event");
            if (!CaptureState.isCapturing()) {
                DebugLog.info("dtxEventGeneration", "forward event not possible, capturing is disabled");

            } else {
                AgentBootstrap agent = AgentBootstrap.instance;
                if (agent == null) {
                    DebugLog.info("dtxEventGeneration", "core component or one agent facade is not initialized");
                } else {
                    DispatchScope eventSender = agent.eventSender;
                    // getClass() only forces a NullPointerException if the agent has no event
                    // sender.
                    eventSender.getClass();
                    SessionInfo sessionInformationMetrics = SessionRegistry.infoFor(SessionIdentity.current);
                    boolean isView = fields.opt("view.name") != null || fields.opt("view.detected_name") != null;
                    if (!sessionInformationMetrics.isActive() || !isView || !sessionInformationMetrics.canStartView) {
                        DebugLog.info("dtxViewContext", "start view can't be executed, sessionInfo: " + sessionInformationMetrics + " fields: " + fields);
                   } else {
                       // The task goes to the DispatchScope stored as the plugin's target, not to
                       // eventSender itself.
                       PdfPlugin target = (PdfPlugin) eventSender.plugin;
                       StartViewTask event = new StartViewTask(target, fields, null);
                       ((DispatchScope) target.target).dispatch(event);
                   }
                }
            }
        }

    /**
     * Computes z = x - y over four unsigned words and returns the final borrow: 0 when x >= y, -1
     * when the result wrapped. diff >> 32 is an arithmetic shift giving 0 or -1, so 0 - 1 in word
     * 0 stores 0xFFFFFFFF and passes -1 to word 1. z may be x or y, since each word is read before
     * it is written.
     */
    public static int subtract256(int[] x, int[] y, int[] z)
    {
        long x_0 = x[0] & 0xffffffffL;
        long y_0 = y[0] & 0xffffffffL;
        long diff = x_0 - y_0;
        z[0] = (int)diff;

        for (int i = 1; i < 4; ++i)
        {
            x_0 = x[i] & 0xffffffffL;
            y_0 = y[i] & 0xffffffffL;
            diff = (x_0 - y_0) + (diff >> 32);
            z[i] = (int)diff;
        }
        return (int)(diff >> 32);
    }

    /**
     * scrypt-style block mix over 2*r_ sixteen-int blocks of B: X0 starts as B's last block, each
     * step XORs it with the next block of B and passes the result through SalsaCore.mix with round
     * argument 8 back into X0, and each output is copied into Y. T is scratch, and Y must not be
     * B.
     */
    public static void blockMix(int[] B, int[] X0, int[] T, int[] Y, int r_)
    {
        System.arraycopy(B, B.length - 16, X0, 0, 16);
        int[] X1 = T;
        // even blocks go to the first half of Y, odd blocks to the second half
        int halfLen = B.length >>> 1;
        int bOff = 0;
        int yOff = 0;
        for (int i = 2 * r_; i > 0; --i)
        {
            for (int j = X1.length - 1; j >= 0; --j)
            {
                X1[j] = X0[j] ^ B[bOff + j];
            }
            SalsaCore.mix(8, X1, X0);
            System.arraycopy(X0, 0, Y, yOff, 16);
            // With r_ 2 (halfLen 32) the four outputs land at offsets 0, 32, 16, 48.
            yOff = halfLen + bOff - yOff;
            bOff += 16;
        }
    }

    /**
     * Writes the low i bytes of l big-endian into a new array of length i: i 2 and l 0x1234 give
     * {0x12, 0x34}. For i above 8 the leading bytes are zero; i 0 gives an empty array.
     */
    public static byte[] longToBytes(int i, long l)
    {

        byte[] r = new byte[i];
        for (int j = (i - 1); j >= 0; j--)
        {
            r[j] = (byte)(l & 0xFF);
            l >>>= 8;
        }
        return r;

    }

    /**
     * Builds a channel for a capacity and overflow policy. The flag value 2 in overflowStrategy
     * forces SUSPEND whatever policy was passed. Capacity -2 with SUSPEND gets a QueueChannel of
     * ChannelDefaults.defaultCapacity and otherwise a one-slot OverflowChannel; capacity 0 gets a
     * zero-capacity QueueChannel under SUSPEND or else a one-slot OverflowChannel.
     */
    public static QueueChannel createChannel(int capacity, int overflowStrategy, OverflowPolicy onBufferOverflow) {
        if((2 & overflowStrategy) != 0) {
            onBufferOverflow = OverflowPolicy.SUSPEND;
        }
        switch(capacity) {
            case -2: {
                if(onBufferOverflow == OverflowPolicy.SUSPEND) {
                    Object marker = QueueChannel.MARKER;
                    ChannelSpec.FACTORY.getClass();
                    return new QueueChannel(ChannelDefaults.defaultCapacity);
                }
                return new OverflowChannel(1, onBufferOverflow);
            }
            case -1: {
                // CONFLATED is valid only with SUSPEND and is then a single slot that drops the
                // oldest element.
                if(onBufferOverflow != OverflowPolicy.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                return new OverflowChannel(1, OverflowPolicy.DROP_OLDEST);
            }
            case 0: {
                return onBufferOverflow == OverflowPolicy.SUSPEND ? new QueueChannel(0) : new OverflowChannel(1, onBufferOverflow);
            }
        }
        // Integer.MAX_VALUE ignores the policy and always gets a QueueChannel; other capacities
        // get a QueueChannel under SUSPEND or an OverflowChannel of that capacity.
        return capacity == 0x7FFFFFFF ? new QueueChannel(0x7FFFFFFF) : (onBufferOverflow == OverflowPolicy.SUSPEND ? new QueueChannel(capacity) : new OverflowChannel(capacity, onBufferOverflow));
    }

    /**
     * Wraps only on API 26 and 27, and never twice: an existing ActionModeCallbackWrapper or a
     * null callback is returned as is, as is any callback on other API levels.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback actionModeCallback, final TextView textView) {

        if(Build.VERSION.SDK_INT >= 26 && 27 >= Build.VERSION.SDK_INT && !(actionModeCallback instanceof ActionModeCallbackWrapper) && actionModeCallback != null) {
            return new ActionModeCallbackWrapper(actionModeCallback, textView);
        }
        return actionModeCallback;
    }

    /**
     * Zeroes each non-null row in place; null rows are skipped, and the outer array is left
     * unchanged.
     */
    public static void wipeArrays(final int[][] array) {
        for (int i = 0; i < array.length; ++i) {
            final int[] subarray = array[i];
            if (subarray != null) {
                Arrays.fill(subarray, 0);
            }
        }
    }

    /**
     * scrypt ROMix for the block of r_*32 ints starting at offset i in array, with cost n; the
     * block is read, mixed and written back in place. Each table chunk holds n >>> N_POW blocks: n
     * 16384 with N_POW 7 gives 128 chunks of 128 blocks.
     */
    public static void romMix(final int i, final int n, final int N_POW, final int r_, final int[] array) {
        // the V table is kept in 2^N_POW chunks instead of one large array
        final int n_POW = Integer.numberOfTrailingZeros(n);
        final int n_więc = n >>> N_POW;
        final int n_MINUS = (1 << N_POW);
        // j masks a block index to its slot inside a chunk and k shifts it down to the chunk
        // number: block m lives in chunk m >>> k at slot m & j.
        final int j = n_więc - 1;
        final int k = n_POW - N_POW;
        final int n_minus = r_ * 32;
        final int[] T = new int[16];
        final int[] X1 = new int[16];
        final int x2 = 0;
        final int[] x3 = new int[n_minus];
        final int[] x4 = new int[n_minus];
        final int[][] array2 = new int[n_MINUS][];
        try {
            System.arraycopy(array, i, x4, x2, n_minus);
            int offShift;
            // Fill phase: each block is stored before it is mixed, two per inner step, alternating
            // x4 and x3 so no copy is needed between steps. Blocks per chunk must be even for the
            // pairs to fill a chunk exactly.
            for (int l = offShift = 0; l < n_MINUS; ++l) {
                final int[] destination = new int[n_minus * n_więc];
                array2[l] = destination;
                int destOff = 0;
                for (int m = 0; m < n_więc; m += 2) {
                    System.arraycopy(x4, x2, destination, destOff, n_minus);
                    offShift = destOff + n_minus;
                    blockMix(x4, T, X1, x3, r_);
                    System.arraycopy(x3, x2, destination, offShift, n_minus);
                    destOff = offShift + n_minus;
                    blockMix(x3, T, X1, x4, r_);
                }
            }
            offShift = n - 1;
            for (int l = 0; l < n; ++l) {
                // Mix phase: the table index comes from the first int of the last 16-int sub-block
                // of the state, masked to 0..n-1.
                final int m = x4[n_minus - 16] & offShift;
                System.arraycopy(array2[m >>> k], (m & j) * n_minus, x3, x2, n_minus);
                for (int a = n_minus - 1; a >= 0; --a) {
                    x3[a] ^= x4[a];
                }
                // The looked-up block, XORed with the state, is mixed back into x4, which then
                // holds the state for the next round.
                blockMix(x3, T, X1, x4, r_);
            }
            System.arraycopy(x4, x2, array, i, n_minus);
        }
        finally {
            // Table chunks and all scratch buffers are zeroed in finally, so intermediate values
            // are cleared even if mixing throws.
            wipeArrays(array2);
            wipeArrays(new int[][] { x4, T, X1, x3 });
        }
    }


    /**
     * Computes z = x + y + z over four unsigned words, treating z's current words as a third
     * addend, and returns the carry out of word 3, from 0 to 2. For a plain sum z must be zero
     * first.
     */
    public static int add256(int[] x, int[] y, int[] z)
    {
        long x_0 = x[0] & 0xffffffffL;
        long y_0 = y[0] & 0xffffffffL;
        long sum = x_0 + y_0 + (z[0] & 0xffffffffL);
        z[0] = (int)sum;

        for (int i = 1; i < 4; ++i)
        {
            x_0 = x[i] & 0xffffffffL;
            y_0 = y[i] & 0xffffffffL;
            sum = x_0 + y_0 + (z[i] & 0xffffffffL) + (sum >>> 32);
            z[i] = (int)sum;
        }
        return (int)(sum >>> 32);
    }



    /**
     * Reads the first i bytes big-endian into a long: i 2 with {0x12, 0x34} gives 0x1234. For i
     * above 8 the earliest bytes are shifted out; i larger than bytes.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static long bytesToLong(int i, byte[] bytes)
    {

        if (bytes == null) {
          throw new NullPointerException("in == null");
        }
        long off = 0;
        for (int j = 0; j < i; j++)
        {
            off <<= 8;
            int b = bytes[j] & 0xFF;
            off = off | b;
        }
        return off;

    }
     /**
      * A null input throws NullPointerException instead of returning null.
      */
     public static byte [] cloneBytes(byte [] in){
        	 byte [] out;
        	if (in == null) {
    	      throw new NullPointerException("in == null");
    	    }
    	    out = new byte[in.length];
    	    System.arraycopy(in, 0, out, 0, in.length);
    	    return out;
    }

    /**
     * Copies every row into a new array; a null outer array or any null row throws
     * NullPointerException, and rows copied before it are discarded.
     */
    public static byte[][] deepCopyBytes(byte[][] in) {
        if (in == null) {
          throw new NullPointerException("in has null pointers");
        }
        byte[][] out = new byte[in.length][];
        for (int i = 0; i < in.length; i++) {
          if (in[i] == null) {
            throw new NullPointerException("in has null pointers");
          }
          out[i] = new byte[in[i].length];
          System.arraycopy(in[i], 0, out[i], 0, in[i].length);
        }
        return out;
      }


    /**
     * Closes closeable while keeping an exception already in flight. With th null a close failure
     * propagates; with th set it is added to th as suppressed and not thrown, so th stays the
     * primary error. A null closeable does nothing.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable th) {
        try {
            if(closeable != null) {
                if(th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                }
                catch(Throwable closeError) {
                    ThrowableUtils.addSuppressed(th, closeError);
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Copies src[0..3] into dst[pos..pos+3]; dst needs at least pos + 4 entries.
     */
    public static void copyBlock(int pos, int[] src, int[] dst)
    {
        dst[pos++] = src[0];
        dst[pos++] = src[1];
        dst[pos++] = src[2];
        dst[pos]   = src[3];
    }

    /**
     * Copies src[0] and src[1] into dst[pos] and dst[pos+1].
     */
    public static void copyLongs(long [] src, long [] dst, int pos){
        dst[pos++] = src[0];
        dst[pos] = src[1];
    }

    /**
     * Copies all of src into dst from offset after a range check: 4 bytes at offset 6 fit a
     * 10-byte dst exactly, while offset 7 throws. A null dst fails with NullPointerException at
     * the length check.
     */
    public static void copyInto(byte[] dst, byte[] src, int offset) {
        if (src == null) {
          throw new NullPointerException("src == null");
        }
        if (offset < 0) {
          throw new IllegalArgumentException("offset hast to be >= 0");
        }
        if (src.length + offset > dst.length) {
          throw new IllegalArgumentException(
              "src length + offset must not be greater than size " + "of destination");
        }
        for (int i = 0; i < src.length; i++) {
          dst[offset + i] = src[i];
        }
      }
    /**
     * Rebuilds JSONArray and JSONObject values recursively, so the result shares no container with
     * the input; any other value, such as a string, number or JSONObject.NULL, is returned as the
     * same object. Calls deepCopyJson for objects, which calls back here for each value.
     */
    public static final Object unwrapJsonValue(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            JSONArray copy = new JSONArray();
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                Object item = arr.get(i);
                Preconditions.checkNotNullExpressionValue(item, "get(...)");
                copy.put(unwrapJsonValue(item));
            }
            return copy;
        } else if (value instanceof JSONObject) {
            return deepCopyJson((JSONObject) value);
        } else {
            return value;
        }
    }

    /**
     * Prefixes the value with a type label: value 5 and type "Int" give "Int value: 5".
     */
    public static String formatLabel(Object value, String type) {
        Preconditions.checkNotNullParameter(value, "value");
        return type + " value: " + value;
    }

    /**
     * Maps an algorithm code to a new padded asymmetric cipher. Codes 1 and 2 share one engine
     * type and 16 and 20 another; 17 and 19 are rejected as signature-only, 18 has no
     * implementation here, and any other code is reported as unknown.
     */
    public static PaddedCipher createAsymmetricCipher(int encryptionAlgorithm) throws AlgorithmException {

            switch (encryptionAlgorithm)
            {
            case 1:
            case 2:
                return new PaddedCipher(new AsymmetricEngine());
            case 16:
            case 20:
                return new PaddedCipher(new TrustedSignatures());
            case 17:
                throw new AlgorithmException("Can't use DSA for encryption.");
            case 18:
                throw new AlgorithmException("Not implemented.");
            case 19:
                throw new AlgorithmException("Can't use ECDSA for encryption.");
            default:
                throw new AlgorithmException(IntMixer.concat(encryptionAlgorithm, "unknown asymmetric algorithm: "));
            }

    }

    /**
     * Maps a wrap algorithm code to a new KeyWrapper: 7, 8 and 9 use BlockCipherEngine, 11, 12 and
     * 13 use ErrorCodes, and 10 or any other code throws AlgorithmException.
     */
    public static KeyWrapper createKeyWrapEngine(int wrapAlgorithm) throws AlgorithmException {

            switch (wrapAlgorithm)
            {
            case 7:
            case 8:
            case 9:
                return new KeyWrapper(new BlockCipherEngine());
            case 11:
            case 12:
            case 13:
                return new KeyWrapper(new ErrorCodes());
            default:
                throw new AlgorithmException(IntMixer.concat(wrapAlgorithm, "unknown wrap algorithm: "));
            }
        }

    /**
     * Deep-copies a JSONObject by passing every value through unwrapJsonValue, so later edits to
     * nested objects or arrays in the copy don't reach fields. Recursion goes one level deeper per
     * nesting level.
     */
    public static final JSONObject deepCopyJson(JSONObject fields) {
        try {
            Preconditions.checkNotNullParameter(fields, "<this>");
            JSONObject deepCopy = new JSONObject();
            Iterator<String> keys = fields.keys();
            Preconditions.checkNotNullExpressionValue(keys, "keys(...)");
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = fields.get(key);
                Preconditions.checkNotNullExpressionValue(value, "get(...)");
                deepCopy.put(key, unwrapJsonValue(value));
            }
            return deepCopy;
        } catch (Throwable t) {
            // A JSONException from get or put leaves as itself through rethrowUnchecked.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Tests whether current equals name, either exactly or after removing one pair of parentheses
     * enclosing the whole string and trimming the inside. "( foo )" matches "foo", but "((foo))"
     * does not, because only one layer is removed.
     */
    public static boolean matchesNestedName(String current, String name) {
        Preconditions.checkNotNullParameter(current, "current");
        if (current.equals(name)) {
            return true;
        }

        if (current.length() == 0) {
            return false;
        }

        // the whole string must be a single parenthesised group
        int level = 0;
        // If the opening parenthesis closes before the last character, it does not wrap the whole
        // string: "(a)(b)" reaches level 0 at index 2 and fails.
        for (int pos = 0; pos < current.length(); pos++) {
            char c = current.charAt(pos);
            if (pos == 0 && c != '(') {
                return false;
            }

            if (c == '(') {
                level++;
            } else if (c == ')' && --level == 0 && pos != current.length() - 1) {
                return false;
            }
        }

        // A nonzero level means unbalanced parentheses, as in "(foo", which never match.
        if (level == 0) {
            String inner = current.substring(1, current.length() - 1);
            Preconditions.checkNotNullExpressionValue(inner, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return Preconditions.areEqual(Strings.trim(inner).toString(), name);
        }
        return false;
    }


    /**
     * Reads one object from bytes through a GetUserProfileUseCase stream built with expectedType.
     * The object is accepted only if no bytes remain after it and it is an instance of
     * expectedType; either failure throws IOException.
     */
    public static Object deserialize( byte [] bytes, Class<?> expectedType
                              ) throws IOException, ClassNotFoundException {

    	ByteArrayInputStream input = new ByteArrayInputStream(bytes);
    	ObjectInputStream stream = new GetUserProfileUseCase (expectedType, input);
    	Object object = stream.readObject();


    	// Bytes left after the first object count as bad input rather than being ignored.
    	if (stream.available() !=0) {
    		throw new IOException ("unexpected data found at end of ObjectInputStream");

    	}
    	if (expectedType.isInstance(object))
    		return object;
    	else throw new IOException ("unexpected class found in ObjectInputStream");

    }

    /**
     * Returns a new array holding length bytes of src from offset: with 10 source bytes, offset 8
     * and length 3 throws, because 11 exceeds 10. Length 0 gives an empty array.
     */
    public static byte[] copyOfRange(byte[] src, int offset, int length) {
        if (src == null) {
          throw new NullPointerException("src == null");
        } else if (offset < 0) {
          throw new IllegalArgumentException("offset hast to be >= 0");
        } else if (length < 0) {
          throw new IllegalArgumentException("length hast to be >= 0");
        } else if (offset + length > src.length) {
          throw new IllegalArgumentException(
              "offset + length must not be greater then size of source array");
        }
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
          out[i] = src[offset + i];
        }
        return out;
      }

     /**
      * Merges a JSON app-start event into the startup event the collector holds and collects the
      * result. Nothing happens unless canForwardHybridEvent allows it, and that check also
      * guarantees agent is not null below.
      */
     public static void forwardAppStartEvent(List cpKeys, JSONObject jsonEvent) {
            DebugLog.info("dtxEventGeneration", "forward a JSON app start event to the enrichment pipeline");
            AgentBootstrap agent = AgentBootstrap.instance;
            SessionIdentity session = SessionIdentity.current;
            if (canForwardHybridEvent(jsonEvent, agent, session)) {
                StartupEventCollector eventThrottler = agent.startupEventCollector;
                SessionInfo sessionInformation = SessionRegistry.infoFor(session);
                eventThrottler.getClass();
                Preconditions.checkNotNullParameter(sessionInformation, "sessionInformationMetrics");
                Preconditions.checkNotNullParameter(cpKeys, "cpKeys");
                Object start = jsonEvent.opt("start_time");
                Object duration = jsonEvent.opt("duration");
                // start_time and duration must be held as Long or Integer; a Double or string
                // value logs the event and drops it.
                if (!(start instanceof Long) && !(start instanceof Integer)) {
                    DebugLog.info("dtxDispatchingEvents", "Invalid start_time in JSON: " + jsonEvent);
                    return;
                }
                if (!(duration instanceof Long) && !(duration instanceof Integer)) {
                    DebugLog.info("dtxDispatchingEvents", "Invalid duration in JSON: " + jsonEvent);
                    return;
                }
                // The collector's job and startupEvent fields are read and reset while holding the
                // collector's monitor.
                synchronized (eventThrottler) {
                    Job startupJob = eventThrottler.job;
                    // A pending job on the collector is cancelled before the merge.
                    if (startupJob != null) {
                        startupJob.cancel(null);
                    }
                    JSONObject startupEvent = eventThrottler.startupEvent;
                    if (startupEvent != null) {
                        try {
                            // A failed merge is logged and the held event is not collected; when
                            // no startup event is held, the incoming event is dropped as well.
                            ClientHelper.mergeEvent(startupEvent, jsonEvent, cpKeys, eventThrottler.startupConfig);
                        } catch (Exception e) {
                            DebugLog.info("dtxDispatchingEvents", "CP event merge failed: " + e.getMessage());
                            startupEvent = null;
                        }
                        if (startupEvent != null) {
                            eventThrottler.collectStartup(startupEvent, sessionInformation);
                        }
                    }
                    // Both fields are cleared on every path, so a held startup event is merged at
                    // most once.
                    eventThrottler.startupEvent = null;
                    eventThrottler.job = null;
                }
            }
        }

     /**
      * scrypt derivation with cost N, block size r, parallelism p and an output of length bytes. A
      * one-iteration PBKDF2 over PrfDigest expands passphrase and salt into p blocks of 128*r
      * bytes, each block runs through romMix, and a second one-iteration PBKDF2 with the mixed
      * blocks as salt yields the result.
      */
     public static byte[] scrypt(
             byte[] passphrase,
             byte[] salt,
             int cost,
             int blockSize,
             int parallelism,
             int length)
     {
         if (passphrase == null)
         {
             throw new IllegalArgumentException("Passphrase P must be provided.");
         }
         if (salt == null)
         {
             throw new IllegalArgumentException("Salt S must be provided.");
         }

         // cost & (cost - 1) is zero only for powers of two: 1024 passes, 1000 fails, and values
         // of 1 or less fail the first test.
         if (cost <= 1 || (cost & (cost - 1)) != 0)
         {
             throw new IllegalArgumentException(
                 "Cost parameter N must be > 1 and a power of 2");
         }

         // With r of 1 the cost must stay below 65536.
         if (blockSize == 1 && cost >= 65536)
         {
             throw new IllegalArgumentException(
                 "Cost parameter N must be > 1 and < 65536.");
         }

         if (blockSize < 1)
         {
             throw new IllegalArgumentException("Block size r must be >= 1.");
         }

         // p is capped so 128 * r * p * 8 stays within int range: r 8 allows p up to 2147483647 /
         // 8192 = 262143.
         int p_MAX = (Integer.MAX_VALUE / (128 * blockSize * 8));
         if (parallelism < 1 || parallelism > p_MAX)
         {
             throw new IllegalArgumentException(
                 "Parallelisation parameter p must be >= 1 and <= " + p_MAX
             + " (based on block size r of "+blockSize+")");
         }

         if (length < 1)
         {
             throw new IllegalArgumentException(
                 "Generated key length dkLen must be >= 1.");
         }

         // MFLen is the byte size of all p blocks; deriveKey is given that size times 8.
         int MFLen = ((128 * blockSize) * parallelism);
         Pbkdf2Generator generator = new Pbkdf2Generator(new PrfDigest());
         generator.init(passphrase, salt, 1);
         byte[] B = generator.deriveKey(MFLen * 8).key;
         int[] B0 = null;
         byte[] result;

         try
         {
             // The derived bytes are read as little-endian ints, four bytes each.
             B0 = new int[B.length >>> 2];

             int pos = 0;
             for (int i = 0; i < B0.length; ++i)
             {
                 B0[i] = ByteOrderUtils.readIntLE(pos, B);
                 pos += 4;
             }

             // Picks how often romMix halves its table into chunks: while cost - cost_pow exceeds
             // 2 and cost * r, halved each step, exceeds 1024. With cost 16384 and r 8, 131072
             // halves seven times to 1024, so romMix gets N_POW 7.
             int cost_ = cost * blockSize;
             int cost_pow = 0;
             while (cost - cost_pow > 2 && cost_ > 1024) {
                 ++cost_pow;
                 cost_ = cost_ >>> 1;
             }

             // Each romMix call handles one 128*r-byte block, 32*r ints, so p calls cover all of
             // B0.
             int BOff_DIFF = (128 * blockSize) >>> 2;
             for (int BOff = 0; BOff < B0.length; BOff += BOff_DIFF)
             {
                 romMix(BOff, cost, cost_pow, blockSize, B0);
             }

             // The mixed ints overwrite B in the same little-endian layout, and B then serves as
             // the salt of the final derivation.
             ByteOrderUtils.writeIntsLE(B, B0);

             Pbkdf2Generator finalGenerator = new Pbkdf2Generator(new PrfDigest());
             finalGenerator.init(passphrase, B, 1);
             result = finalGenerator.deriveKey(length * 8).key;
         }
         catch (Throwable e)
         {
             // B and B0 are zeroed before rethrowing here and after the final derivation on
             // success, so neither array keeps intermediate values once the call ends.
             if (B != null) {
                 Arrays.fill(B, (byte) 0);
             }
             if (B0 != null) {
                 Arrays.fill(B0, 0);
             }
             throw e;
         }
         Arrays.fill(B, (byte) 0);
         Arrays.fill(B0, 0);
         return result;
     }

    /**
     * These abstract members have no body in this class; subclasses supply them, and none of the
     * static helpers above calls them.
     */
    public abstract Constructor constructorFor(Class type);

    public abstract String[] componentNames(Class type);

    public abstract boolean isSupported(Class type);

    public abstract AppHelpers derive(String name, Function1 transform);

    public abstract Object value();

    public abstract Method accessorFor(Field field, Class type);

      /**
       * Throws t unchanged while the compiler treats it as unchecked: the cast to T is erased, so
       * checked exceptions pass through with no throws clause. It never returns; the
       * RuntimeException return type lets callers write throw rethrowUnchecked(t) so the compiler
       * sees the branch end.
       */
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T{
          throw (T) t;
      }


 }
