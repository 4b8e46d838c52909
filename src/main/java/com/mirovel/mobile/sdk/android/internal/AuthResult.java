/*
 * Typed access to one Android SharedPreferences store: booleans, ints and strings are read
 * directly, arbitrary objects are stored as JSON strings through JsonMapper2, and the whole store
 * can be listed or cleared. Every public entry point ends in dispatch, which turns its integer
 * arguments into a case number and runs a private static handler that unpacks the Object[] by
 * position, so argument order and types in each array must match what the handler casts. Writes
 * come in two forms: handlers that call edit() and commit() right away, and handlers that build a
 * task runnable, wrap it in g_2 and return that as the call's result. The handlers share the
 * static state and stateIndex fields, each rewriting one or both on every run.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;

import O4.e_2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import java.util.Map;

import r4.b_2;

/**
 * Typed wrapper over one SharedPreferences store; objects are kept as strings through the
 * JsonMapper2 converter. Each public method packs its arguments into an Object[] and calls
 * dispatch, whose integer arguments select the handler.
 */
public final class AuthResult {
    /**
     * Call count read by nextToken; each call increments it, and it decides when tokenCounter is
     * refreshed.
     */
    public static int counter = 0;
    private static int state = 0;
    /**
     * Cached result of i_2.e, returned by nextToken between refreshes.
     */
    public static int tokenCounter;
    /**
     * Shared with state; handlers read one of the pair and write the other. It starts at 1 from
     * the static block, while state starts at 0.
     */
    private static int stateIndex;
    /**
     * Used only for object values: readObject parses with fromJson and putObject2 serializes with
     * toJson.
     */
    private final JsonMapper2 converter;
    private final SharedPreferences preferences;

    static {
        stateIndex = 1;
    }

    /**
     * Stores both references without checks; every handler later reaches the store through
     * thisRef.preferences, so a null store fails at the first read or write.
     */
    public AuthResult(SharedPreferences preferences0, JsonMapper2 converter0) {
        this.preferences = preferences0;
        this.converter = converter0;
    }

    /**
     * Expects args as [AuthResult, key, Boolean default]; unboxing args[2] throws
     * NullPointerException if it is null. The value comes from preferences.getBoolean.
     */
    private static Object readBoolean(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        boolean defaultValue = ((Boolean) args[2]).booleanValue();
        int cur = state;
        int low = cur & 0x31;
        int next = low - ~-(-(cur ^ 0x31 | low)) - 1;
        stateIndex = next % 128;
        boolean value;
        if (next % 2 == 0) {
            value = thisRef.preferences.getBoolean(key, defaultValue);
            int trap = 22 / 0;
        } else {
            value = thisRef.preferences.getBoolean(key, defaultValue);
        }
        return value;
    }

    /**
     * The default is boxed into the array and the Boolean result unboxed; the constants -647092748
     * and 647092752 go into dispatch's routing sum, so changing either can send the call to
     * another handler.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        return ((Boolean) dispatch(ThreadPriorityReader.getPriority9(), new Object[]{this, key, Boolean.valueOf(defaultValue)}, TickSource.nextCachedValue(), -647092748, MemoryLimit2.getMaxMemory(), TickSource.elapsedRealtime(), 647092752)).booleanValue();
    }

    /**
     * Same pattern as getBoolean, with its own constant pair; the returned Integer is unboxed to
     * int.
     */
    public final int getInt(String key, int defaultValue) {
        return ((Integer) dispatch(UptimeCache3.getUptimeMillis(), new Object[]{this, key, Integer.valueOf(defaultValue)}, MemoryLimit2.getMaxMemory(), -1074352260, TickSource.currentUptime(), UptimeCache3.getUptimeMillis(), 1074352275)).intValue();
    }

    /**
     * args[2] is read as Number rather than Integer, so any boxed numeric type is accepted and
     * narrowed by intValue, e.g. a Long 5 becomes the int default 5.
     */
    private static Object readInt(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        int defaultValue = ((Number) args[2]).intValue();
        int cur = stateIndex;
        int flip = cur & ~0x17 | ~cur & 0x17;
        int carry = (cur & 0x17) << 1;
        state = (((flip | carry) << 1) - (carry ^ flip)) % 128;
        int value = thisRef.preferences.getInt(key, defaultValue);
        int cur2 = stateIndex;
        int high = (cur2 | 0x2b) << 1;
        int neg = -(~cur2 & 0x2b | cur2 & ~0x2b);
        int next = (high ^ neg) + ((neg & high) << 1);
        state = next % 128;
        if (next % 2 != 0) {
            int trap = 78 / 0;
            return value;
        }
        return value;
    }

    /**
     * No default is passed; the handler asks the store with a null default, so an absent key
     * yields null.
     */
    public final String getString(String key) {
        return (String) dispatch(ThreadIdCache.getThreadId(), new Object[]{this, key}, ThreadPriorityReader.getPriority9(), 258426560, ElapsedRealtimeCache.getElapsedRealtime(), BackgroundTask.getActiveThreadCount(), -258426554);
    }

    /**
     * Expects args as [AuthResult, key]; a missing key returns null because null is the default
     * handed to getString.
     */
    private static Object readString(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        int cur = state;
        int either = cur | 0x65;
        int high = either << 1;
        int neg = -(~(cur & 0x65) & either);
        int next = (high & neg) + (neg | high);
        stateIndex = next % 128;
        String value;
        if (next % 2 == 0) {
            value = thisRef.preferences.getString(key, null);
            int trap = 6 / 0;
        } else {
            value = thisRef.preferences.getString(key, null);
        }
        int cur2 = state;
        int diff = cur2 ^ 0x23;
        int high2 = (cur2 & 0x23 | diff) << 1;
        int negDiff = -diff;
        stateIndex = (((high2 | negDiff) << 1) - (high2 ^ negDiff)) % 128;
        return value;
    }

    /**
     * Unlike getString, the caller's default (which may itself be null) is passed through as
     * args[2].
     */
    public final String getStringOr(String key, String defaultValue) {
        return (String) dispatch(MemoryLimit2.getMaxMemory(), new Object[]{this, key, defaultValue}, TickSource.getProcessId(), -145424856, TickSource.getThreadId(), BackgroundTask.getActiveThreadCount(), 145424870);
    }

    /**
     * Expects [AuthResult, key, String default] and returns what getString gives for that default.
     */
    private static Object readStringDefault(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        String defaultValue = (String) args[2];
        int cur = state;
        int low = cur & 0x6f;
        int neg = -(-(cur ^ 0x6f | low));
        int next = (low ^ neg) + ((neg & low) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        SharedPreferences preferences = thisRef.preferences;
        if (parity == 0) {
            preferences.getString(key, defaultValue);
            throw null;
        }
        String value = preferences.getString(key, defaultValue);
        int cur2 = state;
        stateIndex = M_2.f(cur2 & 0x67, ~-(-(cur2 | 0x67)), 1, 128);
        return value;
    }

    public final boolean contains(String key) {
        // seed is read before the call, so the two TickSource.nextUid() calls produce separate
        // values in the order written.
        int seed = TickSource.nextUid();
        return ((Boolean) dispatch(TickSource.getProcessId(), new Object[]{this, key}, CpuTimeHelper.getCpuTime(), 2142622118, TickSource.nextUid(), seed, -2142622110)).booleanValue();
    }

    /**
     * Returns the raw map from SharedPreferences.getAll, cast without copying or filtering.
     */
    public final Map<String, ?> getAll() {
        return (Map) dispatch(TickSource.nextUid(), new Object[]{this}, FreeMemoryCache.getFreeMemory(), 167230825, ThreadIdCache.getThreadId(), TickSource.currentUptime(), -167230823);
    }

    /**
     * Overloads the public getAll by taking Object[]; dispatch calls this one with [AuthResult].
     */
    private static Object getAll(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        int cur = stateIndex;
        int low = cur & 0x31;
        state = M_2.f(low, ~(cur ^ 0x31 | low), 1, 128);
        Map all = thisRef.preferences.getAll();
        int cur2 = stateIndex;
        int next = (cur2 & 0x2d) + (cur2 | 0x2d);
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return all;
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    public final b_2 putString2(String key, String value) {
        // Result is cast to b_2; putObject2 sends the same constant pair 537997033 and -537997028,
        // so both string writes share one route.
        return (b_2) dispatch(TickSource.elapsedRealtime(), new Object[]{this, key, value}, ValueCache.nextValue(), 537997033, ElapsedRealtimeCache.getElapsedRealtime(), ThreadPriorityReader.getPriority9(), -537997028);
    }

    /**
     * Expects [AuthResult, key, String value]. It does not touch preferences here; the receiver,
     * key and value go into a NamedTaskRunnable, which is wrapped by g_2 with mode 2, transformed
     * by l(e_2.c) and returned.
     */
    private static Object putStringAsync(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        String value = (String) args[2];
        NamedTaskRunnable task = new NamedTaskRunnable(thisRef, key, value);
        c_2 result = new g_2(task, 2).l(e_2.c);
        int cur = stateIndex;
        int high = (cur ^ 5 | cur & 5) << 1;
        int neg = -(~cur & 5 | cur & ~5);
        int next = (high & neg) + (neg | high);
        state = next % 128;
        if (next % 2 != 0) {
            int trap = 47 / 0;
        }
        return result;
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    public final b_2 putInt2(String key, int value) {
        // seed is taken first, then BackgroundTask.getActiveThreadCount() is read again inside the
        // argument list, so the two may differ.
        int seed = BackgroundTask.getActiveThreadCount();
        return (b_2) dispatch(FreeMemoryCache.getFreeMemory(), new Object[]{this, key, Integer.valueOf(value)}, UptimeCache3.getUptimeMillis(), 337935206, BackgroundTask.getActiveThreadCount(), seed, -337935196);
    }

    /**
     * Int counterpart of putStringAsync: packs the receiver, key and narrowed value into a
     * ClientIntRunnable and returns the g_2 result without writing.
     */
    private static Object putIntRx(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        int value = ((Number) args[2]).intValue();
        ClientIntRunnable task = new ClientIntRunnable(thisRef, key, value);
        c_2 result = new g_2(task, 2).l(e_2.c);
        int next = state + 29;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Synchronous int write: edit().putInt(...).commit() blocks until the store is written; the
     * boolean from commit is not returned, the handler gives null.
     */
    private static Object putInt3(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        int value = ((Number) args[2]).intValue();
        int cur = stateIndex;
        int next = (cur & ~0x49 | ~cur & 0x49) - ~((cur & 0x49) << 1) - 1;
        state = next % 128;
        int parity = next % 2;
        thisRef.preferences.edit().putInt(key, value).commit();
        if (parity != 0) {
            throw null;
        }
        return null;
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    public final b_2 putBoolean3(String key, boolean value) {
        return (b_2) dispatch(TickSource.elapsedRealtime(), new Object[]{this, key, Boolean.valueOf(value)}, CpuTimeHelper.getCpuTime(), 103976227, TickSource.nextUid(), ThreadPriorityReader.getPriority9(), -103976220);
    }

    /**
     * Synchronous boolean write through commit; the Boolean in args[2] must be non-null to unbox.
     */
    private static Object putBoolean2(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        boolean value = ((Boolean) args[2]).booleanValue();
        int cur = stateIndex;
        int low = cur & 0x69;
        int next = ((cur ^ 0x69 | low) << 1) - ~-((cur | 0x69) & ~low) - 1;
        state = next % 128;
        int parity = next % 2;
        thisRef.preferences.edit().putBoolean(key, value).commit();
        if (parity != 0) {
            throw null;
        }
        int cur2 = state;
        int high = (cur2 | 0x6f) << 1;
        int neg = -(~cur2 & 0x6f | cur2 & ~0x6f);
        int next2 = (high ^ neg) + ((neg & high) << 1);
        stateIndex = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Synchronous string write via commit; value may be null, which SharedPreferences treats as
     * removing the key.
     */
    private static Object putString3(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        String value = (String) args[2];
        int cur = stateIndex;
        int low = cur & 0x1b;
        int neg = -(-(cur ^ 0x1b | low));
        state = ((low ^ neg) + ((neg & low) << 1)) % 128;
        thisRef.preferences.edit().putString(key, value).commit();
        int cur2 = stateIndex;
        int next = -2 - ~(((cur2 | 0xe) << 1) - (cur2 ^ 0xe));
        state = next % 128;
        if (next % 2 != 0) {
            int trap = 51 / 0;
        }
        return null;
    }

    /**
     * Removes every key in this store with one committed edit; expects [AuthResult] only.
     */
    private static Object clearAll(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        int cur = stateIndex;
        int high = (cur | 0x7d) << 1;
        int neg = -(cur ^ 0x7d);
        int next = (high & neg) + (neg | high);
        state = next % 128;
        int parity = next % 2;
        thisRef.preferences.edit().clear().commit();
        if (parity != 0) {
            int trap = 69 / 0;
        }
        int cur2 = stateIndex;
        int low = cur2 & 0xb;
        int rest = (cur2 | 0xb) & ~low;
        int carry = -(-(low << 1));
        int next2 = (rest ^ carry) + ((rest & carry) << 1);
        state = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * The cast to T is unchecked and erased, so a stored object of another type only fails where
     * the caller uses the result.
     */
    public final <T> T getObject(String key, Class<T> resType) {
        return (T) dispatch(TickSource.getTotalMemory(), new Object[]{this, key, resType}, TickSource.getProcessId(), 2061124370, TickSource.currentUptime(), TickSource.getTotalMemory(), -2061124361);
    }

    /**
     * Expects [AuthResult, key, Class]; the stored string is parsed by converter.fromJson into
     * resType.
     */
    private static Object readObject(Object[] args) {
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        Class resType = (Class) args[2];
        int cur = state;
        stateIndex = M_2.f(cur ^ 0x4d, ~-(-((cur & 0x4d) << 1)), 1, 128);
        String valueStr = thisRef.preferences.getString(key, null);
        // An absent key returns null without calling the converter.
        if (valueStr == null) {
            int cur2 = state;
            int low = cur2 & 0xd;
            int rest = (cur2 | 0xd) & ~low;
            int carry = -(-(low << 1));
            int next = (rest & carry) + (rest | carry);
            stateIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return null;
        }
        Object obj = thisRef.converter.fromJson(valueStr, resType);
        int cur3 = stateIndex;
        int next = ((cur3 | 0x75) << 1) - (cur3 ^ 0x75);
        state = next % 128;
        if (next % 2 != 0) {
            int trap = 41 / 0;
        }
        return obj;
    }

    /**
     * Goes through putObject2, which serializes first and then dispatches a string write.
     */
    public final b_2 putObject(String key, Object value) {
        return (b_2) dispatch(ElapsedRealtimeCache.getElapsedRealtime(), new Object[]{this, key, value}, TickSource.getTotalMemory(), 1922976433, TickSource.nextUid(), TickSource.getProcessId(), -1922976433);
    }

    /**
     * Converts value to JSON, then builds a new [AuthResult, key, json] array and dispatches it
     * with the same constants putString2 uses, so objects are written by the same string-write
     * path as putString2.
     */
    private static Object putObject2(Object[] args) {
        Object[] params = new Object[3];
        AuthResult thisRef = (AuthResult) args[0];
        String key = (String) args[1];
        Object value = args[2];
        int cur = state;
        int low = cur & 0x63;
        int mixed = cur ^ 0x63 | low;
        int next = (low ^ mixed) + ((mixed & low) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        JsonMapper2 converter = thisRef.converter;
        params[0] = thisRef;
        params[1] = key;
        params[2] = converter.toJson(value);
        // The four runtime values are fetched in the same kinds and order as in putString2,
        // keeping dispatch's inputs in the same shape.
        int select = TickSource.elapsedRealtime();
        int salt = ValueCache.nextValue();
        int seed = ThreadPriorityReader.getPriority9();
        int mask = ElapsedRealtimeCache.getElapsedRealtime();
        if (parity == 0) {
            b_2 ignored = (b_2) dispatch(select, params, salt, 537997033, mask, seed, -537997028);
            throw null;
        }
        return (b_2) dispatch(select, params, salt, 537997033, mask, seed, -537997028);
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    public final b_2 clear2() {
        // Clears the store through its own constant pair; the result is cast to b_2.
        return (b_2) dispatch(FreeMemoryCache.getFreeMemory(), new Object[]{this}, ThreadPriorityReader.getPriority9(), -13173538, CpuTimeHelper.getCpuTime(), BackgroundTask.getActiveThreadCount(), 13173551);
    }

    /**
     * Returns a cached value refreshed only when the pre-increment count is a multiple of 5563610:
     * the first call (count 0) refreshes, calls with counts 1 to 5563609 reuse it, and count
     * 5563610 refreshes again.
     */
    public static int nextToken() {
        int i = counter;
        counter++;
        if ((i % 5563610) != 0) {
            return tokenCounter;
        }
        return tokenCounter = i_2.e(48673337);
    }

    /**
     * putStringAsync and putStringSync pass identical constants (-516632336, 516632339), so both
     * reach the same handler with the same [AuthResult, key, value] array.
     */
    private static final void putStringAsync(AuthResult authResult, String key, String value) {
        int seed = TickSource.elapsedRealtime();
        dispatch(TickSource.getTotalMemory(), new Object[]{authResult, key, value}, MemoryLimit2.getMaxMemory(), -516632336, TickSource.elapsedRealtime(), seed, 516632339);
    }

    /**
     * Shares its constant pair 150079414 and -150079402 with putBooleanAsync, so both run the same
     * handler.
     */
    private static final void getBooleanAsync(AuthResult authResult, String key, boolean value) {
        dispatch(TickSource.currentUptime(), new Object[]{authResult, key, Boolean.valueOf(value)}, UptimeCache3.getUptimeMillis(), 150079414, FreeMemoryCache.getFreeMemory(), CpuTimeHelper.getCpuTime(), -150079402);
    }

    /**
     * Same constants as putIntSync (862565758, -862565747); the int is boxed into args[2].
     */
    public static void putIntAsync(AuthResult authResult, String key, int value) {
        dispatch(TickSource.nextCachedValue(), new Object[]{authResult, key, Integer.valueOf(value)}, ThreadIdCache.getThreadId(), 862565758, ElapsedRealtimeCache.getElapsedRealtime(), TickSource.getTotalMemory(), -862565747);
    }

    public static void putBooleanAsync(AuthResult authResult, String key, boolean value) {
        dispatch(TickSource.currentUptime(), new Object[]{authResult, key, Boolean.valueOf(value)}, UptimeCache3.getUptimeMillis(), 150079414, FreeMemoryCache.getFreeMemory(), CpuTimeHelper.getCpuTime(), -150079402);
    }

    private static final void putIntSync(AuthResult authResult, String key, int value) {
        dispatch(TickSource.nextCachedValue(), new Object[]{authResult, key, Integer.valueOf(value)}, ThreadIdCache.getThreadId(), 862565758, ElapsedRealtimeCache.getElapsedRealtime(), TickSource.getTotalMemory(), -862565747);
    }

    /**
     * Same constants as clearSync (-807989926, 807989927); the array holds only the receiver.
     */
    public static void clearAsync(AuthResult authResult) {
        dispatch(TickSource.getTotalMemory(), new Object[]{authResult}, ElapsedRealtimeCache.getElapsedRealtime(), -807989926, ThreadPriorityReader.getPriority9(), BackgroundTask.getActiveThreadCount(), 807989927);
    }

    private static final void clearSync(AuthResult authResult) {
        dispatch(TickSource.getTotalMemory(), new Object[]{authResult}, ElapsedRealtimeCache.getElapsedRealtime(), -807989926, ThreadPriorityReader.getPriority9(), BackgroundTask.getActiveThreadCount(), 807989927);
    }

    public static void putStringSync(AuthResult authResult, String key, String value) {
        int seed = TickSource.elapsedRealtime();
        dispatch(TickSource.getTotalMemory(), new Object[]{authResult, key, value}, MemoryLimit2.getMaxMemory(), -516632336, TickSource.elapsedRealtime(), seed, 516632339);
    }

    // Routes a call to the operation selected by mixing the key arguments.
    public static Object dispatch(int select, Object[] args, int salt, int code, int mask, int seed, int check) {
        int notCode = ~code;
        int notSelect = ~select;
        int codeAndSelect = ~(notCode | notSelect);
        int notCheck = ~check;
        int checkAndSelect = ~(notCheck | notSelect);
        // lowTerm, midTerm and highTerm are bitwise mixes of code, check and select only. For
        // example midTerm is their bitwise majority: a bit set in code and check but clear in
        // select stays set.
        int lowTerm = codeAndSelect | checkAndSelect | ~(code | check | select);
        int notBoth = notCode | notCheck;
        int midTerm = ~notBoth | codeAndSelect | checkAndSelect;
        int highTerm = ~(select | check) | (~(notBoth | notSelect) | ~(code | select));
        // partial mixes mask with a linear sum of seed, code, check and salt; target then combines
        // partial with two more weighted sums of every input through M_2.g.
        int partial = M_2.t(mask, -427515960, -298151579 * seed + (code + check + salt));
        int target = M_2.g(partial, -1288372224,
                mask * -1519508360 + (seed * 1812671363 + (salt * -2003554617
                + (highTerm * 423 + (midTerm * 846 + (lowTerm * -423 + (check * -2003555040 + (code * -2003555040 - 1632655964))))))),
                -1796407296,
                1109590016 * partial + (423624704 * mask + (-16252928 * seed + (1449656320 * salt + (1881159201 * highTerm
                + (-532648894 * midTerm + (-1881159201 * lowTerm + (-431502880 * check + (code * -431502880 + 875560960)))))))));
        // Only case 8 uses this flag.
        boolean present = false;
        switch (target) {
            case 1:
                return clearAll(args);
            case 2:
                return getAll(args);
            case 3:
                return putString3(args);
            case 4:
                return readBoolean(args);
            case 5:
                return putStringAsync(args);
            case 6:
                return readString(args);
            // Boolean counterpart of case 10: packs the receiver, key and unboxed flag into a
            // ClientFlagRunnable and returns the g_2 result without writing.
            case 7:
                {
                    AuthResult thisRef = (AuthResult) args[0];
                    String key = (String) args[1];
                    boolean value = (Boolean) args[2];
                    ClientFlagRunnable task = new ClientFlagRunnable(thisRef, key, value);
                    c_2 result = new g_2(task, 2).l(e_2.c);
                    int cur = stateIndex;
                    int low = cur & 0x41;
                    int neg = -(-(cur ^ 0x41 | low));
                    state = ((low & neg) + (neg | low)) % 128;
                    return result;
                }
            // Looks up the key as a string; when the stored string is null the flag stays false,
            // and the method returns it autoboxed. A non-string value under the key makes
            // getString throw ClassCastException.
            case 8:
                {
                    AuthResult thisRef = (AuthResult) args[0];
                    String key = (String) args[1];
                    int cur = stateIndex;
                    state = M_2.f((cur ^ 0x65 | cur & 0x65) << 1, ~-(~cur & 0x65 | cur & ~0x65), 1, 128);
                    if (thisRef.preferences.getString(key, null) != null) {
                        int cur2 = state;
                        int high = (cur2 | 0x21) << 1;
                        int neg = -(~cur2 & 0x21 | cur2 & ~0x21);
                        int next = (high & neg) + (neg | high);
                        stateIndex = next % 128;
                        if (next % 2 == 0) {
                            present = true;
                        }
                        present ^= true;
                    } else {
                        int cur2 = state;
                        stateIndex = ((cur2 & ~0x11 | ~cur2 & 0x11) + ((cur2 & 0x11) << 1)) % 128;
                    }
                    stateIndex = (state + 101) % 128;
                    return present;
                }
            case 9:
                return readObject(args);
            case 10:
                return putIntRx(args);
            case 11:
                return putInt3(args);
            case 12:
                return putBoolean2(args);
            // Builds a ClientCleanupRunnable from the receiver alone and returns its g_2 result;
            // unlike clearAll it does not touch the store here.
            case 13:
                {
                    AuthResult thisRef = (AuthResult) args[0];
                    ClientCleanupRunnable task = new ClientCleanupRunnable(thisRef);
                    c_2 result = new g_2(task, 2).l(e_2.c);
                    int cur = state;
                    int sum = (cur ^ 0x2a) + ((cur & 0x2a) << 1);
                    stateIndex = (~sum + (sum << 1)) % 128;
                    return result;
                }
            case 14:
                return readStringDefault(args);
            case 15:
                return readInt(args);
            default:
                return putObject2(args);
        }
    }
}
