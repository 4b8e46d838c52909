package app.flutter.bridge;

import provider.ProviderInfo;

/**
 * The host app as monitoring reports it: its bundle id, and the provider that events are sent for.
 */
public final class FlutterBridge {
    public static volatile FlutterBridge instance = new FlutterBridge(new ProviderInfo());
    public static volatile String bundleId;
    public final ProviderInfo provider;

    public FlutterBridge(ProviderInfo provider) {
        this.provider = provider;
    }
}
