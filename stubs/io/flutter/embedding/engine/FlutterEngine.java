// Stand-in for the Flutter engine: it runs no Dart code; it holds the messenger and the plug-ins
// registered on it, and hands them the engine and activity bindings as the embedding does.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final io.flutter.embedding.engine.renderer.i_2 renderer = new io.flutter.embedding.engine.renderer.i_2();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        this.plugins = new PluginRegistry(context.getApplicationContext());
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public io.flutter.embedding.engine.renderer.i_2 getRenderer() {
        return renderer;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Detaches every plug-in from the activity and the engine; the engine is not used after. */
    public void destroy() {
        plugins.detachFromActivity();
        for (FlutterPlugin plugin : plugins.added.values()) {
            plugin.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(plugins.applicationContext, this, dartExecutor));
        }
        plugins.added.clear();
    }

    public final class PluginRegistry {
        private final Context applicationContext;
        private final Map<Class<?>, FlutterPlugin> added = new LinkedHashMap<>();
        private ActivityPluginBinding activityBinding;

        PluginRegistry(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public void add(FlutterPlugin plugin) {
            if (added.containsKey(plugin.getClass())) {
                return;
            }
            added.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(applicationContext, FlutterEngine.this, dartExecutor));
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return added.containsKey(pluginClass);
        }

        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return added.get(pluginClass);
        }

        /**
         * Attaching again does not first detach the plug-ins from an earlier activity, unlike the
         * embedding, which detaches the previous activity before binding a new one.
         */
        public void attachToActivity(Activity activity) {
            activityBinding = new m.Q0_2(activity);
            for (FlutterPlugin plugin : added.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        }

        /**
         * Plug-ins always get onDetachedFromActivity here, even when the activity is only being
         * recreated; the embedding calls the config-change detach and reattach pair in that case.
         */
        public void detachFromActivity() {
            for (FlutterPlugin plugin : added.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
            activityBinding = null;
        }
    }
}
