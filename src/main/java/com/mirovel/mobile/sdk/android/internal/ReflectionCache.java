/*
 * Gives every member lookup a fixed outcome. Each one-argument lookup returns null, so a caller
 * falls through to a seven-argument resolver, and each resolver hands its arguments to
 * unavailable, which throws IllegalStateException. No field is kept, so call order does not matter
 * and a repeated call behaves exactly like the first.
 */
package com.mirovel.mobile.sdk.android.internal;

/**
 * The SDK's cache of reflectively resolved fields and methods. The first commit holds its callers
 * but not this class. Callers first ask for a member by its cache key (the one-argument methods)
 * and, finding none, resolve it from an entry of the hidden name table (the seven-argument
 * methods: table offset, length and key, the member's id, a flag, the decoded name and the
 * parameter types, null for a field). The name table is not part of this build, so resolving
 * fails, naming the entry, and nothing is ever cached.
 */
public final class ReflectionCache {

    /**
     * The private constructor keeps the class static-only.
     */
    private ReflectionCache() {
    }

    /**
     * Returns null for every key, including one a resolver was already called with, because the
     * resolvers store nothing.
     */
    public static Object cached(int key) {
        return null;
    }

    public static Object cachedMethod(int key) {
        return null;
    }

    /**
     * The same null result applies to all the one-argument lookups below, whatever key they are
     * given.
     */
    public static Object find(int key) {
        return null;
    }

    public static Object findCached(int key) {
        return null;
    }

    public static Object findField(int key) {
        return null;
    }

    public static Object findMethod(int key) {
        return null;
    }

    public static Object get(int key) {
        return null;
    }

    public static Object getCached(int key) {
        return null;
    }

    public static Object getCachedField(int key) {
        return null;
    }

    public static Object getCachedMethod(int key) {
        return null;
    }

    public static Object getCachedRef(int key) {
        return null;
    }

    public static Object getField(int key) {
        return null;
    }

    public static Object getLocalObject(int key) {
        return null;
    }

    public static Object getMethod(int key) {
        return null;
    }

    public static Object lookup(int key) {
        return null;
    }

    public static Object lookupField(int key) {
        return null;
    }

    public static Object lookupMethod(int key) {
        return null;
    }

    /**
     * A caller that treats null as not yet resolved goes on to a seven-argument method.
     */
    public static Object getEntry(int key) {
        return null;
    }

    /**
     * key, flag and types are never read; only offset, length, id and name go into the exception
     * message.
     */
    public static Object addField(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    /**
     * Every seven-argument method from here on has the same body, so which one a caller picks
     * changes nothing.
     */
    public static Object cache(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object cacheMethod(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object create(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object createField(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object createMethod(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object define(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    /**
     * Overloads the one-argument find by arity: find(k) returns null, while this form always
     * throws.
     */
    public static Object find(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    /**
     * Like find, findMethod returns null with one argument and throws with seven.
     */
    public static Object findMethod(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object load(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object loadMember(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object loadMethod(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    /**
     * lookupMethod follows the same pattern: null for one argument, an exception for seven.
     */
    public static Object lookupMethod(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object makeLocalObject(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object reflect(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object resolve(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object resolveAndStore(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object resolveField(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object resolveMethod(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    public static Object store(int offset, int length, char key, int id, boolean flag, String name, Class<?>[] types) {
        return unavailable(offset, length, id, name);
    }

    /**
     * Declared to return Object so the resolvers can write return unavailable(...), but it never
     * returns. For id 5, name foo, offset 10 and length 3 the message begins "member 5 (foo, name
     * table entry 10+3)". A null name prints as null through string concatenation.
     */
    private static Object unavailable(int offset, int length, int id, String name) {
        throw new IllegalStateException("member " + id + " (" + name + ", name table entry " + offset + "+" + length
                + ") is not available: the name table is not part of this build");
    }
}
