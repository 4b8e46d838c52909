package holders;

import config.ConfigHolder;

/**
 * Holds one part of the configuration (by kind), or a pair of helpers.
 */
public final class ValueHolder implements ConfigHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public ValueHolder(int kind) {
        this.kind = kind;
        this.first = null;
        this.second = null;
    }

    public ValueHolder(Object first, Object second) {
        this.kind = -1;
        this.first = first;
        this.second = second;
    }
}
