/*
 * Static helpers and one multi-role handler object connect app-side calls to an event pipeline,
 * WebView settings and file handling. The largest path, sendBizEvent, turns an event record into a
 * JSON payload: it gathers session, device and app metadata into enrichment attributes, filters
 * the caller's keys, merges in the attributes, checks the size and enqueues the result on the
 * shared EventCore queue. forwardJsonEvent and stopCpViewEvent read the process-wide
 * AgentBootstrap instance and the current SessionIdentity before dispatching anything.
 * copyUriToCache copies content into a fresh cache subfolder, calling getFileExtension,
 * sanitizeFileName and ensureWithinDirectory in that order. Instances differ only by the kind
 * field, which picks the digest implementation in computeKeyDigest.
 */
package app.dynatrace;

import app.bootstrap.AgentBootstrap;

import app.bridge.HashCombiner;

import app.client.SessionRegistry;

import app.flutter.bridge.CaptureState;

import app.flutter.bridge.ClockOffset;

import app.flutter.bridge.DebugFlags;

import app.flutter.bridge.EventCore;

import app.flutter.bridge.EventRecord;

import app.flutter.bridge.FlutterBridge;

import app.flutter.bridge.TimedEvent;

import app.helpers.AppHelpers;

import app.metrics.AppVersion;

import app.metrics.SessionInfo;

import agent.AgentContext;

import appinfo.AppInfo;

import boundary.ListenerWrapper;

import callback.Callback2;

import util.Preconditions;

import config.ConfigHolder;

import device.DeviceInfo;

import org.bouncycastle.crypto.Digest;

import org.bouncycastle.crypto.digests.MD5Digest;

import org.bouncycastle.crypto.digests.SHA1Digest;

import app.sharing.DispatchScope;

import enrichment.AttributeEnricher;

import enrichment.EnrichmentAttribute;

import enrichment.EventBuilder;

import enrichment.EventConstants;

import enrichment.EventTracker;

import enrichment.TimedEventImpl;

import io.reactivex.rxjava3.functions.Function;

import listener.Listener;

import app.log.DebugLog;

import messaging.Call2;

import messaging.Reply;

import messaging.MethodCallHandler;

import pgp.KeyDigestException;

import pdfx.plugin.PdfPlugin;

import provider.ProviderInfo;

import scrambler.IntScrambler;

import session.SessionIdentity;

import session.SessionInformationSupplier;

import settings.EventSettings;

import throttle.ThrottleLog;

import timing.TimingHooks;

import viewevents.CloseViewEvent;

import webviewcompat.FeatureFlags;

import webviewcompat.NoOpSettings;

import webviewcompat.WebViewGlue;

import androidx.datastore.preferences.protobuf.M_2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.coroutines.f_2;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import packet.KeyMaterial;
import packet.PacketOutputStream;
import packet.PublicKeyPacket;
import packet.RsaPublicBcpgKey;

/**
 * One class serves several callback interfaces at once, and each instance is told apart only by
 * kind. Most of the real work sits in static methods that need no instance.
 */
public final class DynatraceHelper implements f_2, MethodCallHandler, Listener, TimingHooks, EventTracker, Function {
  /**
   * Fixed at construction: 9 and 7 come from the context and config constructors, and any other
   * value comes from the int constructor. Only computeKeyDigest acts on it, with 24 choosing
   * Bouncy Castle digests and every other value choosing JCA MessageDigest.
   */
  public final int kind;

  public DynatraceHelper(int kind) {
    this.kind = kind;
  }

  /**
   * Only the session information supplier is checked against null. The context and settings
   * arguments are not kept.
   */
  public DynatraceHelper(AgentContext context, SessionInformationSupplier sessionInformationProvider, EventSettings settings) {
    this.kind = 9;
    Preconditions.checkNotNull(sessionInformationProvider, "sessionInformationProvider");
  }

  public DynatraceHelper(ConfigHolder config) {
    this.kind = 7;
  }

  @Override
  public void logEventThrottling(String message) {
    // Throttling messages and invalid-type messages go to the same log under different tags, so
    // the two cases can be told apart in the output.
    ThrottleLog.log(
      "EventThrottling",
      message
    );
  }

  @Override
  public void logInvalidEventType(String message) {
    ThrottleLog.log(
      "EventThrottlingInvalidEventType",
      message
    );
  }

  @Override
  public boolean isEnabled() {
    // Always reports enabled, so callers that check this hook never skip tracking because of it.
    return true;
  }

  public static DynatraceHelper cachedInstance;

  public static volatile DynatraceHelper instance;

  /**
   * Builds a query-string fragment in a fixed order: tv, then a literal __tsNow__ placeholder for
   * tx, then mp, then sr if one is given. A negative mp is replaced by 1, while 0 is kept. For
   * example, mp=-1, sr=null and tv=5 give "&tv=5&tx=__tsNow__&mp=1". sr is appended as it is, with
   * no encoding.
   */
  public static String buildTrackingQuery(int mp, String sr, long tv) {
    StringBuilder query = new StringBuilder();
    query.append("&tv=");
    query.append(tv);
    query.append("&tx=__tsNow__&mp=");
    query.append(mp >= 0 ? mp : 1);
    if (sr != null) {
      query.append("&sr=");
      query.append(sr);
    }
    return query.toString();
  }

  public static void applyWebSettingsFlag(WebSettings settings, boolean flag) {
    // Refuses to run when the settings feature is unsupported, so callers must expect
    // UnsupportedOperationException rather than a silent no-op in that case.
    if (!FeatureFlags.settingsFeature.isSupported()) {
      throw new UnsupportedOperationException(
              "This method is not supported by the current version of the framework"
                      + " and the current WebView APK");
    }
    IntScrambler setter;
    try {
      WebSettingsBoundaryInterface boundaryInterface =
                        (WebSettingsBoundaryInterface) ListenerWrapper.wrap(WebSettingsBoundaryInterface.class,
                                ((WebkitToCompatConverterBoundaryInterface) WebViewGlue.converter.value).convertSettings(settings));
      // The converted boundary object is wrapped in a setter that takes 4 as its second argument.
      // The no-op fallback below takes the same 4, so both paths handle the flag the same way.
      setter = new IntScrambler(boundaryInterface, 4);
    } catch (ClassCastException e) {
      // a wrapped WebSettings on API 30 can't be converted; calls on it become no-ops
      if (Build.VERSION.SDK_INT != 30
              || !"android.webkit.WebSettingsWrapper".equals(settings.getClass().getCanonicalName())) {
        // Any other cast failure is rethrown, so the no-op fallback applies only to the single
        // class name checked on SDK 30.
        throw e;
      }
      Log.e(
        "WebSettingsCompat",
        "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
        e);
      setter = new NoOpSettings(null, 4);
    }
    // Runs on either the real setter or the no-op one, whichever the conversion produced.
    setter.setFlag(flag);
  }

  /**
   * Parses the JSON string and hands it to the bootstrap component only when canForwardHybridEvent
   * accepts the object, the bootstrap instance and the current session. Malformed JSON is logged
   * and dropped, and no exception reaches the caller.
   */
  public static void forwardJsonEvent(String json) {
    Preconditions.checkNotNull(json, "json");
    try {
      JSONObject jsonObject = new JSONObject(json);
      DebugLog.info("dtxEventGeneration", "forward a JSON event to the enrichment pipeline");
      AgentBootstrap core = AgentBootstrap.instance;

      SessionIdentity sessionIdentity = SessionIdentity.current;
      if (AppHelpers.canForwardHybridEvent(jsonObject, core, sessionIdentity)) {
        // The dispatch carries the session info looked up for the same identity that passed the
        // check, so the event is tied to that session.
        core.agentComponent
          .dispatch(
              jsonObject,
              SessionRegistry.infoFor(sessionIdentity));
      }
    } catch (JSONException e) {
      Log.e(
        "Dynatrace android:",
        "Json is not valid - " + e);
    }
  }

  /**
   * Returns a leading-dot extension or null. For content URIs the extension comes from the
   * resolver's MIME type; for other URIs it comes from the path. Any exception, such as a URI
   * without a scheme, yields null, and so does an empty result. For example, a MIME type that maps
   * to "jpg" gives ".jpg".
   */
  public static String getFileExtension(AppInfo context, Uri uri) {
    String extension;

    try {
      if (uri.getScheme().equals("content")) {
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
      } else {
        extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
      }
    } catch (Exception e) {
      return null;
    }

    if (extension == null || extension.isEmpty()) {
      return null;
    }

    // The extension goes through sanitizeFileName too, so a "/" or ".." in it cannot survive into
    // a file name built from it.
    return "." + sanitizeFileName(extension);
  }

  /**
   * Copies the URI's content into a new random folder under the cache directory and returns the
   * file path. It returns null on I/O, security or path-check failure. The name comes from the
   * provider's display name, with the extension swapped for the one getFileExtension reports.
   */
  public static String copyUriToCache(AppInfo context, Uri uri) {
    try {
      try (InputStream inputStream = context.getContentResolver().openInputStream(uri);) {
        // A fresh UUID folder per call keeps two copies with the same display name from
        // overwriting each other.
        String uniqueFolderName = UUID.randomUUID().toString();
        File cacheSubFolder = new File(context.getCacheDir(), uniqueFolderName);
        cacheSubFolder.mkdir();
        // deleteOnExit registers the folder for deletion only when the JVM exits normally.
        cacheSubFolder.deleteOnExit();
        String filename = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null)) {
          // Only the first row and first column are read. A missing cursor or an empty result
          // leaves filename null, which triggers the fallback name below.
          if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 1) {
            String name = cursor.getString(0);
            filename = sanitizeFileName(name);
          }
        }

        String extension = getFileExtension(context, uri);
        if (filename == null) {
          Log.w("FileUtils", "Cannot get file name for " + uri);
          // Without a display name the file becomes image_picker plus the detected extension, or
          // image_picker.jpg when no extension is known.
          filename = "image_picker" + (extension == null ? ".jpg" : extension);
        } else if (extension != null) {
          // Everything from the last dot onward is replaced by the detected extension. For
          // example, "photo.jpeg" with ".jpg" becomes "photo.jpg", and "photo" with ".jpg" becomes
          // "photo.jpg".
          filename = filename.substring(0, (filename.lastIndexOf('.') < 0 ? filename.length() : filename.lastIndexOf('.')))
                  + extension;
        }
        // The built path is resolved and checked against the canonical subfolder path. A rejected
        // name throws IllegalArgumentException, which the outer catch turns into a null result.
        File file = ensureWithinDirectory(
          new File(cacheSubFolder, filename).getPath(),
          cacheSubFolder.getCanonicalPath()
        );
        try (OutputStream outputStream = new FileOutputStream(file)) {
          // The copy runs in 4 KiB chunks until read returns -1. Both streams close through
          // try-with-resources even if the write fails.
          byte[] buffer = new byte[4 * 1024];
          int read;
          while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
          }
          outputStream.flush();
          return file.getPath();
        }
      }
    } catch (IOException | SecurityException | IllegalArgumentException e) {
      return null;
    }
  }

  /**
   * Resolves the path to canonical form, which follows ".." and symbolic links, and accepts it
   * only if that form begins with the expected parent string. Otherwise it throws
   * IllegalArgumentException naming both paths.
   */
  public static File ensureWithinDirectory(String pathname, String expectedParent) throws IOException {
    File file = new File(pathname);
    String canonicalPath = file.getCanonicalPath();
    if (!canonicalPath.startsWith(expectedParent)) {
      final String INVALID_FILE_PATH_MSG = "Trying to open path outside of the expected directory. " +
        "File: " + file.getCanonicalPath() + " was expected to be within directory: " + expectedParent + ".";
          throw new IllegalArgumentException(INVALID_FILE_PATH_MSG);
    }
    return file;
  }

  /**
   * Keeps only the text after the last "/", then replaces every ".." with "_". Null passes through
   * as null. For example, "a/b/..secret" becomes "_secret".
   */
  public static String sanitizeFileName(String name) {
    if (name == null) {
      return null;
    }

    String[] invalidChars = new String[] { "..", "/" };
    String[] parts = name.split("/");
    name = parts[parts.length - 1];

    for (String invalid : invalidChars) {
      name = name.replace(invalid, "_");
    }

    return name;
  }

  @Override
  public void onMethodCall(Call2 call, Reply result) {
    // Both branches complete the reply with null, so every method call gets an empty success
    // result whatever the kind.
    switch (kind) {
      case 4:
          ((Callback2) result).complete(null);
          break;
      default:
          ((Callback2) result).complete(null);
          break;
    }
  }

    /**
     * Builds and enqueues a business event. Nothing is sent when the registry reports tracking
     * disabled for the event's timestamp, when capturing is off, or when the event type is null or
     * empty. Only the failure paths further down log that the event was discarded.
     */
    public static void sendBizEvent(EventRecord event) {
    Preconditions.checkNotNull(event, "event");
    if (SessionRegistry.isEnabled(event.timestamp)) {
      String eventType = event.name;
      JSONObject data = new JSONObject(event.attributes);
      if (!CaptureState.isCapturing()) {
        return;
      }

      String tag = EventCore.tag;
      long clockOffset = ClockOffset.INSTANCE.offset.duration;
      // The event time is the monotonic elapsed-since-boot clock in nanoseconds plus the shared
      // offset. It does not come from the wall clock.
      long timestamp = SystemClock.elapsedRealtimeNanos() + clockOffset;

      if (eventType == null || eventType.isEmpty()) {
        if (DebugFlags.debugEnabled) {
          DebugLog.warn(tag, "Cannot send biz event whose type is 'null' or empty");
        }
        return;
      }

      // retrieve needed meta information
      SessionIdentity sessionIdentity = SessionIdentity.current;
      ProviderInfo providerInfo = FlutterBridge.instance.provider;

      DeviceInfo device = DeviceInfo.current();
      String os = device.osVersion;
      String manufacturer = device.manufacturer;
      String deviceModel = device.deviceModel;
      boolean rooted = device.rooted;
      String bundleId = FlutterBridge.bundleId;
      // session ID
      StringBuilder sid = new StringBuilder();
      sid.append(sessionIdentity.id);
      sid.append("_");
      // The session ID is built by passing the identity's id followed by "_", its sequence and
      // "-0" to HashCombiner.combine. The instance ID is the bare id.
      String sessionId = HashCombiner.combine(
          sid,
          sessionIdentity.sequence,
          "-0");
      String instanceId = String.valueOf(sessionIdentity.id);

      String rid = providerInfo.appId;
      providerInfo.status.ordinal();

      AppVersion meta = device.appVersion;
      String appVersion = null;
      String appShortVersion = null;
      if (meta != null) {
        appVersion = String.valueOf(meta.versionCode);
        appShortVersion = meta.versionName;
      }

      // Every attribute added to this set is later written over the caller's data unless its rule
      // marks it reserved and the key already exists.
      TreeSet<EnrichmentAttribute> enrichAttributes = new TreeSet<>();
      enrichAttributes.add(EnrichmentAttribute.ofValue(timestamp, "timestamp"));
      enrichAttributes.add(EnrichmentAttribute.ofValue(bundleId, "event.provider"));
      enrichAttributes.add(EnrichmentAttribute.of(eventType, "event.type"));
      enrichAttributes.add(EnrichmentAttribute.of("BIZ_EVENT", "event.kind"));

      // This estimates the size of the payload as if event.type were written once with the
      // resolved type. For {"event.type":"x","a":1}, which is 24 bytes, the code subtracts 1 for
      // the comma, 13 for "event.type": and 3 for "x", leaving 7. It then adds 1 comma and 23
      // bytes for "event.type":"purchase", giving 31. Data without event.type, such as {"a":1},
      // also gives 31.
      int totalAttributesCount = data.length();
      long skipBytes = 0;

      if (data.has("event.type")) {
        if (totalAttributesCount > 1) {
            skipBytes++;
        }
        skipBytes += 13;
        totalAttributesCount--;

        try {
            // A string value is counted with its quotes. A non-string value falls back to its
            // toString length, and if that lookup fails too, nothing is added.
            skipBytes += ("\"" + data.getString("event.type") + "\"").getBytes(StandardCharsets.UTF_8).length;
        } catch (JSONException e) {
            try {
                skipBytes += data.get("event.type").toString().getBytes(StandardCharsets.UTF_8).length;
            } catch (JSONException ignore) {
            }
        }
      }

      long payloadSize = data.toString().getBytes(StandardCharsets.UTF_8).length - skipBytes;
      payloadSize += totalAttributesCount > 0 ? 1 : 0; // comma separating event.type from the remaining attributes
      payloadSize += ("\"event.type\":\"" + eventType + "\"").getBytes(StandardCharsets.UTF_8).length;

      enrichAttributes.add(EnrichmentAttribute.of(payloadSize, "dt.rum.custom_attributes_size"));
      enrichAttributes.add(EnrichmentAttribute.of(rid, "dt.rum.application.id"));
      enrichAttributes.add(EnrichmentAttribute.of(instanceId, "dt.rum.instance.id"));
      enrichAttributes.add(EnrichmentAttribute.of(sessionId, "dt.rum.sid"));
      enrichAttributes.add(EnrichmentAttribute.of("1.3", "dt.rum.schema_version"));
      enrichAttributes.add(EnrichmentAttribute.ofValue(manufacturer, "device.manufacturer"));
      enrichAttributes.add(EnrichmentAttribute.ofValue(deviceModel, "device.model.identifier"));
      enrichAttributes.add(EnrichmentAttribute.ofValue(rooted, "device.is_rooted"));
      enrichAttributes.add(EnrichmentAttribute.ofValue("Android", "os.name"));
      enrichAttributes.add(EnrichmentAttribute.ofValue(os, "os.version"));
      enrichAttributes.add(EnrichmentAttribute.ofValue(appVersion, "app.version"));
      enrichAttributes.add(EnrichmentAttribute.ofValue(appShortVersion, "app.short_version"));
      enrichAttributes.add(EnrichmentAttribute.ofValue(bundleId, "app.bundle"));

      // 1.) enrich the data
      AttributeEnricher enricher = new AttributeEnricher(new IntScrambler(16));

      final String logTag = AttributeEnricher.logTag;
      JSONObject sanitized = new JSONObject();

      // Copies the caller's keys into a new object. A key starting with "dt." is kept only if it
      // matches the enricher's pattern, the exact key "dt" is dropped, and all other keys are
      // kept.
      Iterator<String> iterator = data.keys();
      while (iterator.hasNext()) {
        String key = iterator.next();
        try {
          // keys in the "dt" namespace are only kept when they match the allowed pattern
          boolean allowed = key.startsWith("dt.")
              ? ((Pattern) enricher.scrambler.value).matcher(key).matches()
              : !key.equals("dt");
          if (!allowed) {
            if (DebugFlags.debugEnabled) {
              DebugLog.warn(
                logTag,
                "Found reserved attribute \"" + key + "\" in the JSON payload. " +
                "This attribute is removed from the JSON payload."
              );
            }
          } else {
            sanitized.put(key, data.get(key));
          }
        } catch (JSONException ex) {
          if (DebugFlags.debugEnabled) {
            DebugLog.error(logTag, "Unexpected JSON error", ex);
          }
        }
      }

      List<String> overwritten = new ArrayList<>();
      // Merges the enrichment attributes over the filtered data. If the key already exists and the
      // attribute's rule is reserved, the caller's value is kept and the key is recorded.
      // Otherwise the attribute's value replaces it. A null value removes the key entirely instead
      // of writing null.
      for (EnrichmentAttribute attribute : enrichAttributes) {
        String key = attribute.key;
        if (sanitized.has(key)) {
          try { sanitized.get(key); } catch (JSONException _ignore) {}
          if (attribute.rule.isReserved()) {
            overwritten.add(key);
            continue;
          } else if (DebugFlags.debugEnabled) {
            DebugLog.warn(
              logTag,
              "Event payload already contains a reserved or invalid value " +
              "for key \"" + key + "\". This value will be overwritten."
            );
          }
        }

        try {
          Object value = attribute.value;
          if (value != null) {
            sanitized.put(key, value);
          } else {
            sanitized.remove(key);
            if (DebugFlags.debugEnabled) {
              DebugLog.warn(
                logTag,
                "Value for attribute \"" + (key) + "\" is " +
                "invalid. Therefore this attribute is omitted."
              );
            }
          }
        } catch (JSONException ex) {
          if (DebugFlags.debugEnabled) {
              DebugLog.error(
                      logTag,
                      "Unsupported value type for enrichment " +
                              "attribute \"" + key + "\"", ex);
          }
        }
      }

      overwritten.size();

      // 2.) validation
      String message = sanitized.toString();

      if (message != null) {
        // The limit is tested against the serialized string's length. An oversized payload skips
        // the enqueue and falls through to the discarded warning below.
        if (message.length() > 16384) {
          if (DebugFlags.debugEnabled) {
            DebugLog.warn(
              logTag,
              "Event payload size (" + message.length() + " bytes) exceeds " +
              "the size limit of 16384 bytes"
            );
          }
        } else {
          // prepare the message for forwarding
          message = DebugLog.sanitize(message);
          String reserved = EventConstants.prefix;
          // Only the first occurrence of the prefix followed by that fixed digit run is replaced
          // with the %%SEND_NOW%% marker. replaceFirst treats its first argument as a regular
          // expression.
          message = message.replaceFirst(reserved + "1000000000000000000", reserved + "%%SEND_NOW%%");

          EventBuilder builder = new EventBuilder();
          builder.session = sessionIdentity;
          builder.provider =  EventCore.configuration.providerMode;
          builder.name = eventType;
          builder.payload = message;
          builder.sendNow = true;

          TimedEvent eventTimed = new TimedEventImpl(builder);
          // The shared queue is flushed before the new event is enqueued with the priority that
          // the timed event carries.
          EventCore.queue.flush();
          EventCore.enqueue(eventTimed, eventTimed.priority);
          return;
        }
      } else if (DebugFlags.debugEnabled) {
              DebugLog.warn(logTag, "JSON serialization failed.");
      }

      // Reached only when the payload was too large or serialization produced null. The earlier
      // returns skip this message.
      if (DebugFlags.debugEnabled) {
        DebugLog.warn(
              tag,
              HashCombiner.join("Event \"", eventType, "\" has been discarded")
        );
      }
    }
  }

  /**
   * Closes the current view by dispatching a CloseViewEvent through the event sender's plugin
   * target. This happens only when capturing is on, the bootstrap instance exists, and the current
   * session's info reports it is active and viewing. Each refused case logs why and returns
   * without throwing.
   */
  public static void stopCpViewEvent() {
    DebugLog.info("dtxEventGeneration", "stop CP view event");

    if (!CaptureState.isCapturing()) {
      DebugLog.info("dtxEventGeneration", "forward event not possible, capturing is disabled");
      return;
    }

    AgentBootstrap component = AgentBootstrap.instance;
    if (component != null) {
      DispatchScope sender = component.eventSender;
      Object state = sender.state;

      SessionIdentity sessionIdentity = SessionIdentity.current;
      SessionInfo sessionInfo = SessionRegistry.infoFor(sessionIdentity);
      if (sessionInfo.isActive() && sessionInfo.viewing) {
        PdfPlugin plugin = (PdfPlugin) sender.plugin;
        CloseViewEvent event = new CloseViewEvent(plugin, null);
        ((DispatchScope) plugin.target).dispatch(event);
      } else {
        DebugLog.info("dtxViewContext", "stop view can't be executed" + ", sessionInfo: " + sessionInfo);
      }
    } else {
      DebugLog.info("dtxEventGeneration", "core component or one agent facade is not initialized");
    }
  }

  @Override
  public long elapsedRealtime() {
      // Milliseconds since boot, including deep sleep, so the value keeps rising even when the
      // wall clock is changed.
      return SystemClock.elapsedRealtime();
  }

  @Override
  public Object apply(Object arguments) {
    Object[] args = (Object[]) arguments;
    // Exactly three arguments are required. Any other count fails with IllegalArgumentException
    // before the unconditional throw below is reached.
    if (args.length != 3)
      throw new IllegalArgumentException(
      "Array of size 3 expected but got " + args.length);
    Object first = args[0];
    Object second = args[1];
    Object third = args[2];
    // not supported: always fails with a NullPointerException
    throw null;
  }

  // fingerprint: MD5 over the key numbers for keys up to version 3, SHA-1 over the encoded key otherwise
  public byte[] computeKeyDigest(PublicKeyPacket publicKeyPacket) throws KeyDigestException {
      // For kind 24 the digest is computed with Bouncy Castle digest classes. For every other kind
      // it uses JCA MessageDigest. Both branches build the same bytes for the same packet.
      switch (this.kind) {
          default: {
          byte[] digest;
          KeyMaterial keyOut = publicKeyPacket.keyData;

          // Keys of version 3 or lower must hold RSA key data, or the cast throws
          // ClassCastException. Only the modulus n and then the exponent e feed the digest, in
          // that order.
          if (publicKeyPacket.version <= 3) {
              RsaPublicBcpgKey rK = (RsaPublicBcpgKey) keyOut;
              try {
                  MessageDigest dig = MessageDigest.getInstance("MD5");
                  byte[] cVal;
                  if (true) {
                      PacketOutputStream dataOut;
                      ByteArrayOutputStream bOut;

                      BigInteger value = rK.n.value;
                      // A null or negative component throws IllegalArgumentException directly,
                      // without wrapping it in KeyDigestException.
                      if (value == null || value.signum() < 0) {
                          throw new IllegalArgumentException("value must not be null, or negative");
                      }
                      bOut = new ByteArrayOutputStream();
                      dataOut = new PacketOutputStream(bOut);
                      // Each component is encoded as a two-byte bit length followed by its
                      // magnitude. When toByteArray adds a leading zero sign byte, that byte is
                      // dropped. For example, e = 65537 gives bytes 01 00 01 with bitLength 17, so
                      // the encoding is 00 11 01 00 01.
                      int length = value.bitLength();
                      dataOut.write(length >> 8);
                      dataOut.write(length);
                      cVal = value.toByteArray();
                      if (cVal[0] == 0) {
                          dataOut.write(cVal, 1, cVal.length - 1);
                      } else {
                          dataOut.write(cVal, 0, cVal.length);
                      }
                      dataOut.close();
                      byte[] c = bOut.toByteArray();

                      // Skipping the first two bytes means only the magnitude bytes are hashed.
                      // For e = 65537 only 01 00 01 reach the digest, not the length prefix.
                      dig.update(c, 2, c.length - 2);
                  }
                  if (true) {
                    PacketOutputStream dataOut;
                    ByteArrayOutputStream bOut;
                    BigInteger value = rK.e.value;
                    if (value == null || value.signum() < 0) {
                      throw new IllegalArgumentException("value must not be null, or negative");
                    }
                    bOut = new ByteArrayOutputStream();
                    dataOut = new PacketOutputStream(bOut);
                    int length = value.bitLength();
                    dataOut.write(length >> 8);
                    dataOut.write(length);
                    cVal = value.toByteArray();
                    if (cVal[0] == 0) {
                      dataOut.write(cVal, 1, cVal.length - 1);
                    } else {
                      dataOut.write(cVal, 0, cVal.length);
                    }
                    dataOut.close();
                    byte[] c = bOut.toByteArray();
                    dig.update(c, 2, c.length - 2);
                  }
                  digest = dig.digest();
              } catch (NoSuchAlgorithmException e) {
                  throw new KeyDigestException("can't find MD5", e);
              } catch (IOException e) {
                  throw new KeyDigestException(M_2.k(e, new StringBuilder("can't encode key components: ")), e);
              }
          } else {
              try {
                  // For newer versions the fingerprint input is the byte 0x99, then the encoded
                  // key length as two big-endian bytes, then the encoded bytes. For example, 269
                  // bytes give the prefix 99 01 0D.
                  byte[] keyBytes = publicKeyPacket.getEncodedContents();

                  MessageDigest dig = MessageDigest.getInstance("SHA1");

                  dig.update((byte) 0x99);
                  dig.update((byte) (keyBytes.length >> 8));
                  dig.update((byte) keyBytes.length);
                  dig.update(keyBytes);

                  digest = dig.digest();
              } catch (NoSuchAlgorithmException e) {
                  throw new KeyDigestException("can't find SHA1", e);
              } catch (IOException e) {
                  throw new KeyDigestException(M_2.k(e, new StringBuilder("can't encode key components: ")), e);
              }
          }
          // The result is 16 bytes on the MD5 path and 20 bytes on the SHA-1 path.
          return digest;
          }
          case 24: {
          byte[] keyBytes;

          KeyMaterial k = publicKeyPacket.keyData;

          Digest dig;

          if (publicKeyPacket.version <= 3) {
              RsaPublicBcpgKey rK = (RsaPublicBcpgKey) k;
              try {
                  // The digest is created directly rather than looked up by name, so unlike the
                  // default branch this path has no NoSuchAlgorithmException to handle.
                  dig = new MD5Digest();
                  if (true) {
                    byte[] c;
                    PacketOutputStream dataOut;
                    ByteArrayOutputStream bOut;
                    BigInteger value = rK.n.value;
                    if (value == null || value.signum() < 0) {
                      throw new IllegalArgumentException("value must not be null, or negative");
                    }
                    bOut = new ByteArrayOutputStream();
                    dataOut = new PacketOutputStream(bOut);
                    int length = value.bitLength();
                    dataOut.write(length >> 8);
                    dataOut.write(length);
                    byte[] cVal = value.toByteArray();
                    if (cVal[0] == 0) {
                      dataOut.write(cVal, 1, cVal.length - 1);
                    } else {
                      dataOut.write(cVal, 0, cVal.length);
                    }
                    dataOut.close();
                    c = bOut.toByteArray();
                    // The same offset-2 skip as the default branch drops the bit-length prefix, so
                    // both branches hash identical bytes.
                    dig.update(c, 2, c.length - 2);
                  }
                  if (true) {
                    byte[] c;
                    PacketOutputStream dataOut;
                    ByteArrayOutputStream bOut;
                    BigInteger value = rK.e.value;
                    if (value == null || value.signum() < 0) {
                      throw new IllegalArgumentException("value must not be null, or negative");
                    }
                    bOut = new ByteArrayOutputStream();
                    dataOut = new PacketOutputStream(bOut);
                    int length = value.bitLength();
                    dataOut.write(length >> 8);
                    dataOut.write(length);
                    byte[] cVal = value.toByteArray();
                    if (cVal[0] == 0) {
                      dataOut.write(cVal, 1, cVal.length - 1);
                    } else {
                      dataOut.write(cVal, 0, cVal.length);
                    }
                    dataOut.close();
                    c = bOut.toByteArray();
                    dig.update(c, 2, c.length - 2);
                  }
              } catch (IOException e) {
                  throw new KeyDigestException(M_2.k(e, new StringBuilder("can't encode key components: ")), e);
              }
          } else {
              try {
                  keyBytes = publicKeyPacket.getEncodedContents();

                  SHA1Digest sha1 = new SHA1Digest();

                  sha1.update((byte) 0x99);
                  sha1.update((byte) (keyBytes.length >> 8));
                  sha1.update((byte) keyBytes.length);

                  sha1.update(keyBytes, 0, keyBytes.length);
                  // The finished SHA-1 state is assigned to dig, so the shared finalisation below
                  // handles both the MD5 and SHA-1 paths.
                  dig = sha1;
              } catch (IOException e) {
                  throw new KeyDigestException(M_2.k(e, new StringBuilder("can't encode key components: ")), e);
              }
          }

          // The output array is sized from the chosen digest, 16 bytes for MD5 and 20 for SHA-1.
          // doFinal fills it from offset 0.
          byte[] digest = new byte[dig.getDigestSize()];

          dig.doFinal(digest, 0);

          return digest;
          }
      }
  }
}
