/*
 * Delivers a configuration map to the reply callback of the SettingsHandlers held as the bridge's
 * target, switching to the main thread first when called from elsewhere.
 */
package app.flutter.bridge;

import android.os.Handler;
import android.os.Looper;

import app.async.ResultRunnable;
import app.settings.SettingsHandlers;
import kotlin.jvm.internal.Intrinsics;
import messaging.MessageBridge;
import messaging.ReplyCallback;

import java.util.LinkedHashMap;

public final class ConfigurationDispatcher {
    public final MessageBridge channel;

    public ConfigurationDispatcher(MessageBridge channel) {
        this.channel = channel;
    }

    public final void sendConfiguration(LinkedHashMap configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        MessageBridge bridge = this.channel;
        // the configuration is always delivered on the main thread
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            SettingsHandlers handlers = (SettingsHandlers) bridge.target;
            // A null target, as left after the plugin detaches, drops the configuration silently.
            if (handlers != null) {
                ((ReplyCallback) handlers.replyCallback).reply(configuration);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new ResultRunnable(bridge, configuration, 9));
        }
    }
}
