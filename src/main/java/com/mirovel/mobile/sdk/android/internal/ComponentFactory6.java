/*
 * Supplies ObservableRequestFactory instances to a dagger Provider graph: get calls buildSession,
 * which asks each of the seven injected providers for one value and passes them to createSession.
 * Before building, buildSession reads a static long and a static Object[] state through fields
 * resolved by ReflectionCache. It refreshes both through reflectively named methods when the long
 * is -1 or behind, then mixes per-object values into a four-slot array. Class and member names for
 * these calls come from decryptString and the three decode*Table helpers, which read the tables
 * set up by the static initializer. The static counters are shared by all instances and change on
 * nearly every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ComponentFactory6 implements Provider {
    /**
     * Table, offset and key statics are written only by the static initializer and init* methods
     * and read by the decode helpers.
     */
    private static byte[] byteTable = null;
    private static int tableOffset;
    private static byte[] keyTable;
    private static short[] shortTable;
    private static int shortOffset;
    private static int keyTableOffset = 0;
    /**
     * Each counter update takes the sum modulo 128, so from their non-negative start values these
     * counters stay within 0..127.
     */
    private static int decryptCounterA;
    private static int decryptCounterB;
    private static int stateCounterA;
    private static int stateCounterB;
    /**
     * decryptString mixes xorKeyC and xorKeyD into the half-round that rewrites the second char,
     * and xorKeyA and xorKeyB into the half-round that rewrites the first.
     */
    private static char xorKeyA;
    private static char xorKeyB;
    private static char xorKeyC;
    private static char xorKeyD;
    /**
     * Each provider is read once per buildSession and cast by position, whatever its name:
     * settings gives the ProfileStore, key the RequestFactory2, token the TokenRequestGateway,
     * store the ErrorMapper7, clock the StoredValue, crypto the UserClient, identity the
     * SchedulerHolder.
     */
    private final Provider settingsProvider;
    private final Provider keyProvider;
    private final Provider tokenProvider;
    private final Provider storeProvider;
    private final Provider clockProvider;
    private final Provider cryptoProvider;
    private final Provider identityProvider;

    static {
        tableOffset = 0;
        keyTable = null;
        shortTable = null;
        shortOffset = 0;
        // The init* calls must run before any decode helper, because they install the tables and
        // offsets those helpers read.
        initKeyTable();
        decryptCounterA = 0;
        decryptCounterB = 1;
        initShortTable();
        initByteTable();
        stateCounterA = 0;
        stateCounterB = 1;
        xorKeyA = '\u8518';
        xorKeyB = '\u84a4';
        xorKeyC = '\ufa1f';
        xorKeyD = '\u23ae';
    }

    /**
     * No provider is asked for a value here; all lookups happen later in buildSession.
     */
    public ComponentFactory6(Provider provider, Provider pr, Provider pr2, Provider pr3, Provider pr4, Provider pr5, Provider pr6) {
        this.settingsProvider = provider;
        this.keyProvider = pr;
        this.tokenProvider = pr2;
        this.storeProvider = pr3;
        this.clockProvider = pr4;
        this.cryptoProvider = pr5;
        this.identityProvider = pr6;
    }

    // Decodes an obfuscated string pair by pair of chars over 16 rounds.
    private static void decryptString(String s, int i, Object[] objArr) {
        // The decoded text is returned through objArr[0]; i is how many leading chars of the
        // decoded buffer make up the result.
        try {
            char[] charArray;
            if (s != null) {
                int i1 = decryptCounterA + 37;
                decryptCounterB = i1 % 128;
                if (i1 % 2 == 0) {
                    s.toCharArray();
                    throw null;
                }
                charArray = s.toCharArray();
            } else {
                charArray = null;
            }
            DecodeCursor cursor = new DecodeCursor();
            // Input chars are handled in pairs, so an odd-length input makes charArray[index + 1]
            // throw ArrayIndexOutOfBoundsException on the last char.
            char[] cArr = new char[charArray.length];
            cursor.index = 0;
            char[] cArr2 = new char[2];
            while (cursor.index < charArray.length) {
                int index = cursor.index;
                cArr2[0] = charArray[index];
                cArr2[1] = charArray[index + 1];
                int i3 = 58224;
                // Each of the 16 rounds rewrites the second char from the first, then the first
                // from the new second, through the same four-int method; the round value i3 starts
                // at 58224 and drops by 40503 per round.
                for (int i4 = 0; i4 < 16; i4++) {
                    decryptCounterB = (decryptCounterA + 35) % 128;
                    char right = cArr2[1];
                    char left = cArr2[0];
                    int i5 = left + i3 ^ (left << 4) + (char) (int) (xorKeyC ^ 0x2c1db0caaa87282L);
                    int i6 = left >>> 5;
                    char c2 = xorKeyD;
                    Class<Integer> intType = int.class;
                    char charValue;
                    try {
                        Object[] args = {(int) right, i5, i6, (int) c2};
                        // The method is looked up by its id in ReflectionCache first; only on a
                        // miss are the resolve arguments computed from platform calls, with the
                        // name built by decodeKeyTable.
                        Object method = ReflectionCache.lookup(2056997180);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i7 = 1300 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char mirror = AndroidCharacter.getMirror('0');
                            char c4 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = ReflectionCache.resolve(i7, mirror, c4, 1472732337, false,
                                    decodeKeyTable(b, b1, (byte) b1), new Class[]{intType, intType, intType, intType});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing getCause passes on the invoked method's own exception instead
                        // of the wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The new second char is written back before the other half-round, because
                    // that half-round reads cArr2[1] through charValue.
                    cArr2[1] = charValue;
                    char left2 = cArr2[0];
                    int i8 = charValue + i3 ^ (charValue << 4) + (char) (int) (xorKeyA ^ 0x2c1db0caaa87282L);
                    int i9 = charValue >>> 5;
                    char c3 = xorKeyB;
                    char charValue1;
                    try {
                        Object[] args = {(int) left2, i8, i9, (int) c3};
                        Object method = ReflectionCache.lookup(2056997180);
                        if (method == null) {
                            int i10 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1299;
                            int i11 = 47 - TextUtils.indexOf("", '0');
                            char c5 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = ReflectionCache.resolve(i10, i11, c5, 1472732337, false,
                                    decodeKeyTable(b, b1, (byte) b1), new Class[]{intType, intType, intType, intType});
                        }
                        charValue1 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr2[0] = charValue1;
                    i3 -= 40503;
                }
                // The pair is written to the same positions it was read from, so the output stays
                // aligned with the input.
                int index1 = cursor.index;
                cArr[index1] = cArr2[0];
                cArr[index1 + 1] = cArr2[1];
                try {
                    Object[] args = {cursor, cursor};
                    // The cursor is passed twice to a two-Object method after each pair; nothing
                    // else in the loop moves cursor.index, so the loop ends only if that method
                    // advances it.
                    Object method = ReflectionCache.lookup(-1154817160);
                    if (method == null) {
                        int i12 = (android.os.Process.myPid() >> 22) + 2811;
                        int i13 = 45 - (byte) KeyEvent.getModifierMetaStateMask();
                        char c1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        method = ReflectionCache.resolve(i12, i13, c1, -1770408203, false,
                                decodeKeyTable(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Chars beyond i are dropped, and an i larger than the input length throws
            // StringIndexOutOfBoundsException.
            String result = new String(cArr, 0, i);
            int i1 = decryptCounterB + 81;
            decryptCounterA = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            objArr[0] = result;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, leaves through rethrow unchanged.
            throw rethrow(undeclared);
        }
    }

    public static ComponentFactory6 create(Provider storeProvider, Provider signatureProvider, Provider eventDispatcherProvider, Provider validatorProvider, Provider securityControllerProvider, Provider userProvider, Provider schedulerHolderProvider) {
        // Arguments are stored by position, so storeProvider becomes settingsProvider and so on,
        // whatever the parameter names say.
        ComponentFactory6 componentFactory6 = new ComponentFactory6(storeProvider, signatureProvider, eventDispatcherProvider, validatorProvider, securityControllerProvider, userProvider, schedulerHolderProvider);
        int i = stateCounterA + 123;
        stateCounterB = i % 128;
        if (i % 2 == 0) {
            int i2 = 84 / 0;
        }
        return componentFactory6;
    }

    public static ObservableRequestFactory createSession(ProfileStore profileStore, RequestFactory2 signatureProvider, TokenRequestGateway eventDispatcher, ErrorMapper7 schedulerHolderProvider, StoredValue applicationExecutors, UserClient identityProvider, SchedulerHolder settingsProvider) {
        // The seven dependencies go to the ObservableRequestFactory constructor in the same order
        // they were received.
        ObservableRequestFactory session = new ObservableRequestFactory(profileStore, signatureProvider, eventDispatcher, schedulerHolderProvider, applicationExecutors, identityProvider, settingsProvider);
        int i = stateCounterB + 45;
        stateCounterA = i % 128;
        if (i % 2 != 0) {
            int i2 = 28 / 0;
        }
        return session;
    }

    @Override
    public Object get() {
        // A new instance is built by buildSession on every get; nothing is kept between calls.
        stateCounterB = (stateCounterA + 41) % 128;
        ObservableRequestFactory createdSteppedUpAuthenticator = buildSession();
        stateCounterA = (stateCounterB + 67) % 128;
        return createdSteppedUpAuthenticator;
    }

    // Refreshes the cached state when it is missing or stale, then builds the instance from the providers.
    public ObservableRequestFactory buildSession() {
        try {
            stateCounterA = (stateCounterB + 77) % 128;
            // Resolves the static long field by id; its value decides whether the stored state can
            // be reused.
            Object field = ReflectionCache.lookup(-1899057026);
            if (field == null) {
                int i = 733 - ExpandableListView.getPackedPositionGroup(0L);
                int i2 = 48 - TextUtils.getOffsetAfter("", 0);
                char c = (char) Color.alpha(0);
                byte b = (byte) (tableOffset & 3);
                byte b2 = (byte) (b - 1);
                Object[] objArr = new Object[1];
                decodeByteTable(b, b2, (byte) b2, objArr);
                field = ReflectionCache.resolve(i, i2, c, -1549933069, false, (String) objArr[0], null);
            }
            // getLong(null) reads a static field, so the value is shared by every instance.
            long j = ((Field) field).getLong(null);
            Object[] state;
            cached:
            {
                // Stored state is reused only when the long is not -1 and the value returned by
                // the reflectively named no-arg method is at most the long plus 1895, e.g. stored
                // 1000 and returned 2895 reuses it but 2896 refreshes.
                if (j != -1L) {
                    int i = 22 - View.MeasureSpec.getMode(0);
                    Object[] objArr = new Object[1];
                    decryptString("",
                            i, objArr);
                    Class<?> cls = Class.forName(((String) objArr[0]).intern());
                    int i2 = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] objArr2 = new Object[1];
                    decryptString("",
                            i2, objArr2);
                    if (j + 1895L >= (Long) cls.getDeclaredMethod(((String) objArr2[0]).intern()).invoke(null)) {
                        Object stateField = ReflectionCache.lookup(1819633166);
                        if (stateField == null) {
                            int i3 = 733 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int i4 = (android.os.Process.myTid() >> 22) + 48;
                            char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] objArr3 = new Object[1];
                            decodeByteTable(b, b2, (byte) b2, objArr3);
                            stateField = ReflectionCache.resolve(i3, i4, c, 1093022595, false, (String) objArr3[0], null);
                        }
                        // Slots 0, 1 and 3 are copied from the stored array into a new four-slot
                        // array, while slot 2 is recomputed from the process uid.
                        Object[] stored = (Object[]) ((Field) stateField).get(null);
                        state = new Object[4];
                        int[] iArr = (int[]) (state[0] = new int[1]);
                        state[2] = new int[1];
                        int[] iArr2 = (int[]) (state[3] = new int[1]);
                        int i3 = ((int[]) stored[3])[0];
                        int i4 = ((int[]) stored[0])[0];
                        String str = (String) stored[1];
                        iArr2[0] = i3;
                        iArr[0] = i4;
                        state[1] = str;
                        int myUid = android.os.Process.myUid();
                        int i5 = ~(~myUid | 0x7ba7fa3);
                        // The uid-derived value is passed through IntMixer.mix and then the
                        // xorshift steps 13, 17 and 5 to fill slot 2.
                        int mixed = IntMixer.mix(~(myUid | 0xff7ffdde) | i5, 470,
                                (~(0xf9778cde | myUid) | 0x6087100 | i5) * -470 + 557999779, -194924293);
                        int i6 = mixed ^ mixed << 13;
                        int i7 = i6 ^ i6 >>> 17;
                        ((int[]) state[2])[0] = i7 ^ i7 << 5;
                        // Leaves the labelled block so the refresh steps below are skipped and
                        // state keeps the copied values.
                        break cached;
                    }
                }
                // Refresh path: an Integer is obtained from a reflectively named static method
                // called with this, and then turned into a new state array.
                int i = (ViewConfiguration.getScrollBarSize() >> 8) + 16;
                Object[] objArr = new Object[1];
                decryptString("", i,
                        objArr);
                Class<?> cls = Class.forName(((String) objArr[0]).intern());
                int i2 = 15 - TextUtils.indexOf("", '0', 0, 0);
                Object[] objArr2 = new Object[1];
                decryptString("",
                        i2, objArr2);
                Integer hash = (Integer) cls.getMethod(((String) objArr2[0]).intern(), Object.class).invoke(null, this);
                // Unboxing here makes a null result fail with NullPointerException before the
                // state method is called.
                hash.intValue();
                stateCounterB = (stateCounterA + 39) % 128;
                byte b;
                try {
                    Object[] objArr3 = new Object[2];
                    // The Integer and -194924293 go to a reflectively named (int, int) method
                    // whose Object[] result becomes the new state; -194924293 is also the last mix
                    // argument in the reuse path.
                    objArr3[1] = -194924293;
                    objArr3[0] = hash;
                    b = (byte) 0;
                    short s = (short) b;
                    Object[] objArr4 = new Object[1];
                    decodeShortTable(b, s, (byte) (s - 1), objArr4);
                    Class<?> cls2 = Class.forName((String) objArr4[0]);
                    byte b2 = (byte) (shortOffset & 0x6a);
                    Object[] objArr5 = new Object[1];
                    // The middle argument shortOffset & 0x6a is 40 once initShortTable has set
                    // shortOffset to 188.
                    decodeShortTable((byte) 41, (short) 259, b2, objArr5);
                    String str = (String) objArr5[0];
                    Class[] clsArr = new Class[2];
                    clsArr[1] = clsArr[0] = int.class;
                    state = (Object[]) cls2.getMethod(str, clsArr).invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object stateField = ReflectionCache.lookup(1819633166);
                if (stateField == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i3 = 734 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i4 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 47;
                    char c = (char) TextUtils.indexOf("", "", 0);
                    byte b2 = (byte) b;
                    Object[] objArr3 = new Object[1];
                    decodeByteTable(b, b2, (byte) b2, objArr3);
                    stateField = ReflectionCache.resolve(i3, i4, c, 1093022595, false, (String) objArr3[0], null);
                }
                ((Field) stateField).set(null, state);
                Long time;
                // The long is read from the same no-arg method used in the reuse check and then
                // stored, so the next check measures from this refresh.
                try {
                    int i3 = 22 - View.resolveSizeAndState(0, 0, 0);
                    Object[] objArr3 = new Object[1];
                    decryptString("",
                            i3, objArr3);
                    Class<?> cls2 = Class.forName(((String) objArr3[0]).intern());
                    int i4 = TextUtils.lastIndexOf("", '0', 0) + 16;
                    Object[] objArr4 = new Object[1];
                    decryptString("",
                            i4, objArr4);
                    time = (Long) cls2.getDeclaredMethod(((String) objArr4[0]).intern()).invoke(null);
                    time.longValue();
                } catch (Exception ex) {
                    // Any exception in this step is replaced by a new RuntimeException with no
                    // cause attached.
                    throw new RuntimeException();
                }
                Object timeField = ReflectionCache.lookup(-1899057026);
                if (timeField == null) {
                    int i3 = Color.green(0) + 733;
                    int i4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 48;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char c = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    byte b2 = (byte) (tableOffset & 3);
                    byte b3 = (byte) (b2 - 1);
                    Object[] objArr3 = new Object[1];
                    decodeByteTable(b2, b3, (byte) b3, objArr3);
                    timeField = ReflectionCache.resolve(i3, i4, c, -1549933069, false, (String) objArr3[0], null);
                }
                ((Field) timeField).set(null, time);
            }
            // Slots 0 and 3 are compared; both branches build a four-slot array and fill slot 2 by
            // mixing this object's identityHashCode with state slot 2, then applying the xorshift
            // steps 13, 17 and 5.
            int i = ((int[]) state[0])[0];
            int i2 = ((int[]) state[3])[0];
            if (i2 == i) {
                stateCounterA = (stateCounterB + 89) % 128;
                Object[] objArr = new Object[4];
                int[] iArr = (int[]) (objArr[0] = new int[1]);
                objArr[2] = new int[1];
                int[] iArr2 = (int[]) (objArr[3] = new int[1]);
                int i3 = ((int[]) state[2])[0];
                int i4 = ((int[]) state[3])[0];
                int i5 = ((int[]) state[0])[0];
                String str = (String) state[1];
                iArr2[0] = i4;
                iArr[0] = i5;
                objArr[1] = str;
                int identityHashCode = System.identityHashCode(this);
                int i6 = ~identityHashCode;
                int mixed = IntMixer.mix(~(0xfd8cb424 | i6) | 0xf4b05b37, 68,
                        ~(0xf6f35bff | i6) * -68
                        + ((~(identityHashCode | 0x2734bdb) | (~(0xfdbcff37 | i6) | 0xf4801024)) * -68 + 1749716887),
                        i3);
                int i7 = mixed ^ mixed << 13;
                int i8 = i7 ^ i7 >>> 17;
                ((int[]) objArr[2])[0] = i8 ^ i8 << 5;
            } else {
                new ArrayList<>().add((String) state[1]);
                // The << is applied before the XOR, so the constant fills the high 32 bits and i ^
                // i2, sign-extended, the low bits; e.g. i = 5 and i2 = 3 give low bits 6.
                long j2 = i ^ i2 ^ (long) 273438786 << 32;
                long j3 = 273438802;
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = j3;
                    objArr[0] = j2;
                    byte b = (byte) 1;
                    short s = (short) (b - 1);
                    Object[] objArr2 = new Object[1];
                    decodeShortTable(b, s, (byte) (s | 0x28), objArr2);
                    Class<?> cls = Class.forName((String) objArr2[0]);
                    short s2 = (short) shortTable[44];
                    Object[] objArr3 = new Object[1];
                    decodeShortTable((byte) 41, s2, (byte) 80, objArr3);
                    String str = (String) objArr3[0];
                    Class[] clsArr = new Class[2];
                    clsArr[1] = clsArr[0] = long.class;
                    // When the slots differ, the combined long and 273438802 go to a reflectively
                    // named (long, long) method before the array is rebuilt.
                    cls.getMethod(str, clsArr).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object[] objArr = new Object[4];
                int[] iArr = (int[]) (objArr[0] = new int[1]);
                objArr[2] = new int[1];
                int[] iArr2 = (int[]) (objArr[3] = new int[1]);
                int i3 = ((int[]) state[2])[0];
                int i4 = ((int[]) state[3])[0];
                int i5 = ((int[]) state[0])[0];
                String str = (String) state[1];
                iArr2[0] = i4;
                iArr[0] = i5;
                objArr[1] = str;
                int identityHashCode = System.identityHashCode(this);
                int i6 = ~identityHashCode;
                int i7 = ~(0x198aad9d | i6);
                int mixed = IntMixer.mix(i7 | 0xbc7bcf9, 712,
                        (~(identityHashCode | 0xfdbaef9f) | ~(i6 | 0x1bcfbdfd)) * -712
                        + ((0xe4304202 | i7) * -712 + 1082817707), i3);
                int i8 = mixed ^ mixed << 13;
                int i9 = i8 ^ i8 >>> 17;
                ((int[]) objArr[2])[0] = i9 ^ i9 << 5;
            }
            // The providers are asked in field order; a provider that returns the wrong type fails
            // here with ClassCastException.
            return createSession((ProfileStore) settingsProvider.get(), (RequestFactory2) keyProvider.get(),
                    (TokenRequestGateway) tokenProvider.get(), (ErrorMapper7) storeProvider.get(),
                    (StoredValue) clockProvider.get(), (UserClient) cryptoProvider.get(),
                    (SchedulerHolder) identityProvider.get());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds i*3+1 bytes: the first is b+113 and each later one adds the next keyTable entry,
     * reading from index 4 - 2*b2, so i = 0 gives one byte and reads no table entry.
     */
    private static String decodeKeyTable(int i, byte b, byte b2) {
        int i2 = 3 - b2 * 2;
        int i3 = b + 113;
        int i4 = i * 3 + 1;
        byte[] bArr = keyTable;
        byte[] bArr2 = new byte[i4];
        int i5;
        // With no table, the start value grows by the output length, and any byte after the first
        // throws NullPointerException on the table read.
        if (bArr == null) {
            i5 = 0;
            i3 += i4;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) i3;
            if (++i5 == i4) {
                // The hibyte constructor makes each char the byte's unsigned value.
                return new String(bArr2, 0);
            }
            i2++;
            i3 += bArr[i2];
        }
    }

    /**
     * Produces b3*2+1 chars into objArr[0]: the first is b*624+406 and each later one adds the
     * next byteTable entry, reading from index b2*4+4.
     */
    private static void decodeByteTable(byte b, byte b2, byte b3, Object[] objArr) {
        int i = b * 624 + 406;
        int i2 = b3 * 2;
        int i3 = b2 * 4 + 4;
        byte[] bArr = byteTable;
        char[] cArr = new char[i2 + 1];
        int i4 = -1;
        // With no table, the first char becomes the start index plus b3*2 and reading begins one
        // entry later, so any further char throws NullPointerException.
        if (bArr == null) {
            int i5 = i3;
            i5++;
            i = i3 + i2;
            i3 = i5;
        }
        while (true) {
            i4++;
            cArr[i4] = (char) i;
            if (i4 == i2) {
                objArr[0] = new String(cArr);
                return;
            }
            byte b4 = bArr[i3];
            i3++;
            i += b4;
        }
    }

    /**
     * Produces 42-i chars into objArr[0]: the first is i2*2+99 and each later one subtracts the
     * next shortTable entry and adds 482, reading from index s+5.
     */
    private static void decodeShortTable(int i, int i2, short s, Object[] objArr) {
        short[] sArr = shortTable;
        int i3 = i2 * 2 + 99;
        int i4 = s + 4;
        char[] cArr = new char[42 - i];
        int i5 = 41 - i;
        int i6 = -1;
        // With no table, only the start value changes, so i = 41 (one char) is the only length
        // that avoids a NullPointerException.
        if (sArr == null) {
            i3 = i5 + -i3 + 482;
            i6 = -1;
        }
        while (true) {
            i6++;
            cArr[i6] = (char) i3;
            i4++;
            if (i6 == i5) {
                objArr[0] = new String(cArr);
                return;
            }
            i3 = i3 + -sArr[i4] + 482;
        }
    }

    public static void initByteTable() {
        // Once tableOffset is 69, tableOffset & 3 is 1, so buildSession's first decodeByteTable
        // call uses b = 1 and b2 = 0.
        byteTable = new byte[]{};
        tableOffset = 69;
    }

    public static void initShortTable() {
        // Installs the table and offset read by decodeShortTable; buildSession also reads entry 44
        // directly.
        shortTable = new short[]{};
        shortOffset = 188;
    }

    public static void initKeyTable() {
        // Installs the table that decodeKeyTable reads its byte steps from.
        keyTable = new byte[]{};
        keyTableOffset = 140;
    }

    /**
     * Erasure makes the cast to T unchecked, so any checked exception escapes undeclared; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
