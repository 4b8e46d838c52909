/*
 * Couples two jobs on one class. As an RxJava Function, apply hands each incoming Throwable,
 * together with the stored AuthRequestHandler4 and ProfileId, to AuthRequestHandler4.recoverStatic
 * and returns its result. The static invokeMethods reaches SessionFlags through reflection: it
 * reads a public static field, calls a no-argument static method whose name decode builds from
 * stringTable, and when that returns an object, calls a second static method with that object and
 * true. stateCounter and stateFlag are mod-128 counters that invokeMethods advances at each step.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.functions.Function;

public class ReflectiveInvoker implements Function
{
    /**
     * Holds the byte deltas decode subtracts between successive chars.
     */
    private static byte[] stringTable = null;
    private static int tableVersion = 0;
    public static int callCounter;
    public static int uptimeCache;
    private static int stateCounter;
    private static int stateFlag;
    /**
     * Passed as the first argument to recoverStatic on every apply.
     */
    private final AuthRequestHandler4 errorConverter;
    private final ProfileId clientConfig;
    
    static {
        // Fills stringTable during class initialization, so it is set before invokeMethods can
        // call decode; the counters then start at 0 and 1.
        initStringTable();
        ReflectiveInvoker.stateCounter = 0;
        ReflectiveInvoker.stateFlag = 1;
    }
    
    public ReflectiveInvoker(final AuthRequestHandler4 errorConverter, final ProfileId clientConfig) {
        super();
        this.errorConverter = errorConverter;
        this.clientConfig = clientConfig;
    }
    
    // Looks up an instance through a no-arg static method of SessionFlags and, if present,
    // passes it with "true" to a second static method; names are decoded at runtime.
    public static void invokeMethods(final long n, final long n2) {
        try {
            final int flag = ReflectiveInvoker.stateFlag;
            // ~-x equals x - 1, so mixed works out to flag + 101; on a first call, with flag 1, it
            // is 102. Both branches perform the same field read, whose value is discarded.
            final int mixed = ((flag | 0x65) << 1) - ~-(flag ^ 0x65) - 1;
            ReflectiveInvoker.stateCounter = mixed % 128;
            if (mixed % 2 != 0) {
                SessionFlags.class.getField("").get(null);
            }
            else {
                SessionFlags.class.getField("").get(null);
            }
            final int flag2 = ReflectiveInvoker.stateFlag;
            final int toggled = flag2 ^ 0x59;
            ReflectiveInvoker.stateCounter = M_2.f((flag2 & 0x59 | toggled) << 1, ~-toggled, 1, 128);
            final byte zero = (byte) 0;
            final byte one = (byte) (zero + 1);
            final byte back = (byte) (one - 1);
            Throwable failure;
            // Any Throwable from lookup or invocation breaks out of this labeled block to the
            // unwrapping code below; the normal path returns from inside it.
            invocation: {
                Object instance;
                try {
                    final Object[] nameHolder = new Object[1];
                    // With length 0, decode yields a one-char name and reads no table bytes.
                    decode(zero, one, back, nameHolder);
                    final Method getter = SessionFlags.class.getMethod((String) nameHolder[0], null);
                    // setAccessible is applied before invoke; null receivers are used because both
                    // methods are looked up as static.
                    getter.setAccessible(true);
                    instance = getter.invoke(null, null);
                }
                catch (Throwable e) {
                    failure = e;
                    break invocation;
                }
                // A null result skips the second call but still advances the counters and returns
                // normally.
                if (instance != null) {
                    final int counter = ReflectiveInvoker.stateCounter;
                    final int xored = counter & ~0x3f | ~counter & 0x3f;
                    final int carry = -(-((0x3f & counter) << 1));
                    ReflectiveInvoker.stateFlag = ((xored & carry) + (carry | xored)) % 128;
                    // (counter & 0x77) + (counter | 0x77) equals counter + 119.
                    ReflectiveInvoker.stateFlag = ((counter & 0x77) + (counter | 0x77)) % 128;
                    try {
                        final Object[] args = new Object[2];
                        // Arguments are ordered to match the parameter types below: the object
                        // from the first call, then the boxed true.
                        args[1] = true;
                        args[0] = instance;
                        final byte zeroCopy = (byte) zero;
                        final Object[] nameHolder = new Object[1];
                        decode(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                        final String name = (String) nameHolder[0];
                        final Class[] types = { SessionFlags.class, boolean.class };
                        final Method setter = SessionFlags.class.getMethod(name, types);
                        setter.setAccessible(true);
                        setter.invoke(null, args);
                    }
                    catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    final int flag3 = ReflectiveInvoker.stateFlag;
                    final int shifted = (flag3 | 1) << 1;
                    final int negated = -(~flag3 & 1 | flag3 & ~1);
                    // shifted plus negated equals flag + 1, so stateCounter becomes stateFlag + 1
                    // modulo 128.
                    ReflectiveInvoker.stateCounter = ((shifted & negated) + (negated | shifted)) % 128;
                }
                else {
                    final int flag3 = ReflectiveInvoker.stateFlag;
                    ReflectiveInvoker.stateCounter = M_2.f((flag3 | 0x30) << 1, flag3 ^ 0x30, 1, 128);
                }
                ReflectiveInvoker.stateFlag = (ReflectiveInvoker.stateCounter + 65) % 128;
                return;
            }
            // Reflection wraps a failure raised inside the invoked method in an
            // InvocationTargetException, so its cause is thrown when present; otherwise the caught
            // Throwable itself is thrown.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves the method through rethrowUnchecked without
            // being declared.
            throw rethrowUnchecked(undeclared);
        }
    }
    
    @Override
    public Object apply(final Object o) {
        // The argument must be a Throwable; any other type throws ClassCastException.
        return AuthRequestHandler4.recoverStatic(this.errorConverter, this.clientConfig, (Throwable)o);
    }
    
    // Re-reads the uptime only once every 8629389 calls; otherwise returns the cached value.
    public static int getUptimeMillis() {
        final int n = ReflectiveInvoker.callCounter;
        ReflectiveInvoker.callCounter = n + 1;
        if (n % 8629389 != 0) {
            return ReflectiveInvoker.uptimeCache;
        }
        final int uptimeCache = (int)SystemClock.uptimeMillis();
        ReflectiveInvoker.uptimeCache = uptimeCache;
        return uptimeCache;
    }
    
    // Builds a string of length * 2 + 1 chars from a start value and the deltas in stringTable.
    private static void decode(final int length, final short base, final short offset, final Object[] out) {
        // Each char is the previous one minus the next table byte, starting from 953 - base * 336
        // at table position 4 - offset * 3; length n produces 2n + 1 chars and consumes 2n bytes.
        int c = 953 - base * 336;
        final int last = length * 2;
        final byte[] table = ReflectiveInvoker.stringTable;
        int index = 4 - offset * 3;
        final char[] value = new char[last + 1];
        int pos;
        // Without a table the first step subtracts the start index itself and moves on one
        // position.
        if (table == null) {
            int next = index;
            next++;
            c += -index;
            index = next;
            pos = 0;
        }
        else {
            pos = 0;
        }
        while (true) {
            value[pos] = (char) c;
            // The check comes before the read, so the final char never consumes a table byte.
            if (pos == last) {
                out[0] = new String(value);
                return;
            }
            pos++;
            final byte step = table[index];
            index++;
            c += -step;
        }
    }
    
    public static void initStringTable() {
        ReflectiveInvoker.stringTable = new byte[] {};
        ReflectiveInvoker.tableVersion = 231;
    }
    
    /**
     * The cast to T is erased at runtime, so t is thrown unchanged whatever its type; callers
     * write throw rethrowUnchecked(...) only to satisfy the compiler, since no value is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw ((T) t);
    }
}
