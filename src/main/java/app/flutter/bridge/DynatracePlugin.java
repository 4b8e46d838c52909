/*
 * Registers the native side of every Flutter message channel this plugin serves when it is
 * attached to an engine, and tears down the configuration stream when it is detached. Each channel
 * pairs a name, a codec from ApiCodec and a handler object. Channels of one API group share one
 * receiver instance, which is wrapped in a new adapter per channel with its own integer. The
 * TimeInfo that measures registration is also the receiver for the AppStartApi channels.
 * configChannel links attach and detach: it backs the configuration stream, and detach removes its
 * dispatcher from the shared registry and clears its target.
 */
package app.flutter.bridge;

import android.os.SystemClock;

import app.api.ApiHandlers;
import app.capture.CaptureSettings;
import app.channel.MessageChannel;
import app.channel.StreamChannel;
import app.dynatrace.DynatraceHelper;
import app.handler.HandlerAdapter;
import app.handler.SlotHandler;
import app.resource.TimeInfo;
import app.settings.SettingsHandlers;
import app.signature.SignatureRegistry;
import firebase.messaging.MessagingHandler;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import kotlin.jvm.internal.Intrinsics;
import messaging.MessageBridge;

import java.util.Set;

public final class DynatracePlugin implements FlutterPlugin {
    /**
     * One bridge per plugin instance; attach wraps it as the configuration stream handler, and
     * detach reads its state and clears its target, so both calls must see the same object.
     */
    public final MessageBridge configChannel = new MessageBridge(13);

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Throws when binding is null, before any channel is registered.
        Intrinsics.checkNotNullParameter(binding, "binding");
        // start time and registration duration of the plugin
        TimeInfo timing = new TimeInfo();
        // Wall-clock start, while t0 below is on the elapsed-realtime clock, so the measured
        // duration is unaffected by wall-clock changes.
        timing.timestamp = System.currentTimeMillis();
        long t0 = SystemClock.elapsedRealtime();
        BinaryMessenger messenger = binding.getBinaryMessenger();
        // The three ErrorApi channels share this receiver; each adapter gets a distinct integer.
        ApiHandlers api = new ApiHandlers(12);
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ErrorApi.reportErrorInAction", ApiCodec.ERROR_API, null)
                .setHandler(new HandlerAdapter(api, 19));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ErrorApi.reportError", ApiCodec.ERROR_API, null)
                .setHandler(new HandlerAdapter(api, 20));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ErrorApi.reportCrash", ApiCodec.ERROR_API, null)
                .setHandler(new HandlerAdapter(api, 21));
        // Shared receiver for the two EventApi channels.
        DynatraceHelper helper = new DynatraceHelper(13);
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.EventApi.sendBizEvent", ApiCodec.EVENT_API, null)
                .setHandler(new HandlerAdapter(helper, 22));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.EventApi.reportEventInAction", ApiCodec.EVENT_API, null)
                .setHandler(new HandlerAdapter(helper, 23));
        // One bridge serves all eleven ActionApi channels; flushEvents alone uses a
        // HandlerAdapter, and the rest use a Completable.
        MessageBridge actionBridge = new MessageBridge(11);
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.reportEventInAction", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 0));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.enterAction", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 3));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.reportErrorInAction", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 4));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.leaveAction", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 5));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.reportStringValue", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 6));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.reportIntValue", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 7));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.reportDoubleValue", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 8));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.cancelAction", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 9));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.flushEvents", ApiCodec.ACTION_API, null)
                .setHandler(new HandlerAdapter(actionBridge, 17));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.getRequestTag", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 1));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ActionApi.getRequestTagForInterseptor", ApiCodec.ACTION_API, null)
                .setHandler(new Completable(actionBridge, 2));
        // Start and stop of web request timing share this receiver, with IndexedHandler integers 0
        // and 1.
        MessagingHandler handler = new MessagingHandler(2);
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.WebRequestApi.startWebRequestTiming", ApiCodec.WEB_REQUEST_API, null)
                .setHandler(new IndexedHandler(handler, 0));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.WebRequestApi.stopWebRequestTiming", ApiCodec.WEB_REQUEST_API, null)
                .setHandler(new IndexedHandler(handler, 1));
        // Settings built from the binding back the seven SettingsApi channels; start uses a
        // SlotHandler and getAutoStartConfiguration a RoutedHandler, while the others use
        // HandlerAdapters.
        CaptureSettings settings = new CaptureSettings(binding);
        SettingsHandlers settingsHandlers = new SettingsHandlers(settings, 3);
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.SettingsApi.setGpsLocation", ApiCodec.SETTINGS_API, null)
                .setHandler(new HandlerAdapter(settingsHandlers, 25));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.SettingsApi.applyPrivacyOptions", ApiCodec.SETTINGS_API, null)
                .setHandler(new HandlerAdapter(settingsHandlers, 26));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.SettingsApi.getPrivacyOptions", ApiCodec.SETTINGS_API, null)
                .setHandler(new HandlerAdapter(settingsHandlers, 27));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.SettingsApi.identifyUser", ApiCodec.SETTINGS_API, null)
                .setHandler(new HandlerAdapter(settingsHandlers, 28));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.SettingsApi.start", ApiCodec.SETTINGS_API, null)
                .setHandler(new SlotHandler(settingsHandlers, 16));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.SettingsApi.endVisit", ApiCodec.SETTINGS_API, null)
                .setHandler(new HandlerAdapter(settingsHandlers, 29));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.SettingsApi.getAutoStartConfiguration", ApiCodec.SETTINGS_API, null)
                .setHandler(new RoutedHandler(settingsHandlers, 0));
        // Separate receiver for the three ThirdGenApi channels.
        DynatraceHelper helper2 = new DynatraceHelper(14);
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ThirdGenApi.reportThirdGenEvent", ApiCodec.THIRD_GEN_API, null)
                .setHandler(new RoutedHandler(helper2, 1));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ThirdGenApi.startView", ApiCodec.THIRD_GEN_API, null)
                .setHandler(new RoutedHandler(helper2, 2));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ThirdGenApi.stopView", ApiCodec.THIRD_GEN_API, null)
                .setHandler(new RoutedHandler(helper2, 3));
        // ViewApi has its own receiver, distinct from the one behind the ThirdGenApi startView.
        ApiHandlers api2 = new ApiHandlers(14);
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.ViewApi.startView", ApiCodec.VIEW_API, null)
                .setHandler(new RoutedHandler(api2, 4));
        // The timing object itself is the receiver, so these handlers work on the same instance
        // whose duration is set at the end of this method.
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.AppStartApi.getPluginStartupTimes", ApiCodec.APP_START_API, null)
                .setHandler(new SlotHandler(timing, 14));
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.AppStartApi.forwardAppStartEvent", ApiCodec.APP_START_API, null)
                .setHandler(new HandlerAdapter(timing, 18));
        Intrinsics.checkNotNull(messenger);
        // The stream handler wraps this plugin's configChannel, the same bridge
        // onDetachedFromEngine later clears.
        MessageBridge bridge = this.configChannel;
        Intrinsics.checkNotNullParameter(bridge, "streamHandler");
        CaptureSettings captureSettings = new CaptureSettings(bridge);
        // Configuration maps are encoded for this stream by ConfigurationCodec.
        StreamChannel streamChannel = new StreamChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.NativeConfigurationStream.configurations", ConfigurationCodec.INSTANCE, 24);
        streamChannel.setStreamHandler(captureSettings);
        ApiHandlers api3 = new ApiHandlers(13);
        new MessageChannel(messenger, "dev.flutter.pigeon.dynatrace_flutter_plugin.FlutterVersionInfoApi.getFlutterVersionInfo", ApiCodec.FLUTTER_VERSION_API, null)
                .setHandler(new HandlerAdapter(api3, 24));
        // Set last, so the duration covers every registration above, in elapsed milliseconds.
        timing.duration = SystemClock.elapsedRealtime() - t0;
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        MessageBridge bridge = this.configChannel;
        // The dispatcher kept in the bridge's state is the entry to drop from the shared registry.
        ConfigurationDispatcher dispatcher = (ConfigurationDispatcher) bridge.state;
        SignatureRegistry registry = RegistryHolder.REGISTRY;
        registry.getClass();
        // Removal happens under the registry's lock, so it does not race other code that changes
        // the set under that lock.
        synchronized (registry.lock) {
            ((Set) registry.entries).remove(dispatcher);
        }
        // Clearing the target makes later main-thread deliveries from ConfigurationDispatcher drop
        // the configuration instead of calling a detached handler.
        bridge.target = null;
    }
}
