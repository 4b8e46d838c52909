/*
 * Names a preference entry; equality and hash use only the name, so two keys built from the same
 * string address the same map slot, and a null name fails in hashCode.
 */
package app.preferences;

import util.Preconditions;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String str) {
        this.name = str;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof PreferenceKey) && Preconditions.areEqual(this.name, ((PreferenceKey) obj).name);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return this.name;
    }
}
