package com.mirovel.mobile.sdk.android.internal;

/**
 * The SDK's table of reflectively resolved methods; entry 0 is the static clock method whose Long
 * reading its scratch states are stamped with. The first commit holds its callers but not this
 * class. Its entries are resolved from the hidden name table, which is not part of this build, so
 * they stay unresolved (null). Every caller reaches an entry only after ReflectionCache.resolve,
 * which fails first, naming its entry.
 */
public final class u37bu1c3 {
    public static final Object[] Ι = new Object[1];

    private u37bu1c3() {
    }
}
