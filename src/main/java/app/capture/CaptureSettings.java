package app.capture;

import android.content.Context;

import app.flutter.bridge.ConfigurationDispatcher;
import app.flutter.bridge.RegistryHolder;
import app.settings.SettingsHandlers;
import app.signature.SignatureRegistry;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import messaging.MessageBridge;
import messaging.ReplyCallback;

/**
 * Built from the engine binding, it gives the SettingsApi the application context. Built from the
 * plug-in's configuration bridge, it handles the native configuration stream: while the Dart side
 * listens, the bridge's dispatcher is registered and its target sends each configuration there.
 */
public final class CaptureSettings implements EventChannel.StreamHandler {
    public final Context context;
    public final MessageBridge bridge;

    public CaptureSettings(FlutterPlugin.FlutterPluginBinding binding) {
        this.context = binding.getApplicationContext();
        this.bridge = null;
    }

    public CaptureSettings(MessageBridge bridge) {
        this.context = null;
        this.bridge = bridge;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        ConfigurationDispatcher dispatcher = new ConfigurationDispatcher(bridge);
        bridge.state = dispatcher;
        bridge.target = new SettingsHandlers((ReplyCallback) events::success, 0);
        SignatureRegistry registry = RegistryHolder.REGISTRY;
        synchronized (registry.lock) {
            registry.entries.add(dispatcher);
        }
    }

    @Override
    public final void onCancel(Object arguments) {
        bridge.target = null;
    }
}
