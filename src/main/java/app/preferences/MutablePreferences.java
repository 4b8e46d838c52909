/*
 * Holds preference values in insertion order, keyed by PreferenceKey, with a frozen flag that
 * blocks every change once set. Reads work in either state; set and putValue store values, turn
 * null into a removal and keep sets as read-only views, while remove deletes.
 */
package app.preferences;

import collect.IterableUtils;

import util.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences {
    public final LinkedHashMap map;
    /**
     * Atomic so a freeze set on one thread is seen by mutators on another; equals and hashCode
     * ignore it.
     */
    public final AtomicBoolean frozen;

    public MutablePreferences(LinkedHashMap linkedHashMap, boolean frozen) {
        this.map = linkedHashMap;
        this.frozen = new AtomicBoolean(frozen);
    }

    public MutablePreferences(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    public final Object get(PreferenceKey preferenceKey) {
        Preconditions.checkParameterNotNull(preferenceKey, "key");
        return this.map.get(preferenceKey);
    }

    public final void remove(PreferenceKey preferenceKey) {
        Preconditions.checkParameterNotNull(preferenceKey, "key");
        if (this.frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
        this.map.remove(preferenceKey);
    }

    public final void set(PreferenceKey preferenceKey, Object obj) {
        Preconditions.checkParameterNotNull(preferenceKey, "key");
        putValue(preferenceKey, obj);
    }

    /**
     * Frozen is checked first, so even a null value throws instead of removing once frozen.
     */
    public final void putValue(PreferenceKey preferenceKey, Object obj) {
        Preconditions.checkParameterNotNull(preferenceKey, "key");
        if (this.frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        } else if (obj == null) {
            // Null means delete, so a key is never mapped to null.
            remove(preferenceKey);
        } else if (obj instanceof Set) {
            LinkedHashMap linkedHashMap = this.map;
            // The stored set is an unmodifiable view of value.toSet(), so it cannot be changed
            // through these preferences.
            Set unmodifiableSet = Collections.unmodifiableSet(IterableUtils.toSet((Iterable) obj));
            Preconditions.checkExpressionNotNull(unmodifiableSet, "unmodifiableSet(value.toSet())");
            linkedHashMap.put(preferenceKey, unmodifiableSet);
        } else {
            this.map.put(preferenceKey, obj);
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof MutablePreferences) && Preconditions.areEqual(this.map, ((MutablePreferences) obj).map);
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final String toString() {
        LinkedHashMap linkedHashMap = this.map;
        // With one entry a = 1 this yields "{", "  a = 1", "}" on three lines; entries are
        // separated by a comma and a newline.
        return IterableUtils.joinToString(linkedHashMap.entrySet(), ",\n", "{\n", "\n}", EntryFormatter.INSTANCE, 24);
    }
}
