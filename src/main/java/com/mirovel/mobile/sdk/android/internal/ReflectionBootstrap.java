package com.mirovel.mobile.sdk.android.internal;

/**
 * The SDK's table of reflectively resolved members that the error classes read their clock from
 * (slot 0: a static no-argument method returning a Long). Its entries are resolved from the hidden
 * name table, which is not part of this build, so the slots stay empty; the callers reach them only
 * after ReflectionCache has resolved their state field, which fails naming its entry.
 */
public final class ReflectionBootstrap {

    public static final Object[] methods = new Object[1];

    public static final Object[] members = methods;

    private ReflectionBootstrap() {
    }
}
