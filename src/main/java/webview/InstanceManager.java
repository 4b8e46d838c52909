package webview;

import finalization.ReleaseListener;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The objects that the webview plug-in's Dart side refers to, by identifier. Instances made on
 * this side get identifiers from 65536 on.
 */
public final class InstanceManager {
    public final ReleaseListener listener;
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private long nextIdentifier = 65536;

    public InstanceManager(ReleaseListener listener) {
        this.listener = listener;
    }

    /** The identifier of instance, which is added when it is not known yet. */
    public synchronized long addHostCreatedInstance(Object instance) {
        Long identifier = identifiers.get(instance);
        if (identifier == null) {
            identifier = nextIdentifier++;
            instances.put(identifier, instance);
            identifiers.put(instance, identifier);
        }
        return identifier;
    }

    public synchronized Object getInstance(long identifier) {
        return instances.get(identifier);
    }
}
