/*
 * Answers, as a reactive D_2 of Boolean, whether the device counts as secured. Three checks must
 * pass: the settings check a(15) must return 0, the KeyguardManager must report a secure keyguard,
 * and the SessionAuthenticator must accept a token string produced by decryptString.
 * getSecureState goes through dispatch, which either wraps a SecurityCheckCallable
 * (evaluateSecure, then isDeviceSecured) in a d_2 source, or gets a second source and hands a
 * PhaseSource to its g method. That PhaseSource leads to toSecureState and mapSecureState, which
 * use the secureState built in the constructor. decryptString and decodeName take their key and
 * round functions from ReflectionCache, and the static counters are shared across instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import E4.I1_2;

import F4.b_2;
import F4.d_2;
import F4.g_2;
import F4.i_2;

import O4.e_2;

import android.app.KeyguardManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;
import java.util.Objects;

import p.t_2;

import r4.D_2;

public final class DeviceSecurityChecker {

    /**
     * Byte table whose entries decodeName adds up, step by step, to form names; init sets it, and
     * decodeName adds an index offset when it is null.
     */
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    /**
     * Rewritten from each other modulo 128 by decryptString; its second key pass picks a branch
     * from the parity of cipherToggle + 35.
     */
    private static int cipherCounter;
    private static int cipherToggle;
    /**
     * Shared by every instance; most methods here set one counter to the other plus a constant
     * modulo 128, and some branch on the parity of that sum.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Raw key words; decryptString maps each one through a reflected method to build the schedule,
     * and each block reads schedule indices 0 to 17, so at least 18 words are needed.
     */
    private static int[] cipherKeys;

    /**
     * Queried with a(15); a status of 0 is the only result that lets isKeyguardSecured go on.
     */
    private final t_2 settings;
    /**
     * May be null, in which case isKeyguardSecured reports false.
     */
    private final KeyguardManager keyguardManager;
    /**
     * Checks the decrypted token in isDeviceSecured, and is consulted only after the keyguard
     * check passes.
     */
    private final SessionAuthenticator storage;
    /**
     * Built once in the constructor; mapSecureState passes it through Negator when enabled is
     * true.
     */
    private final D_2<Boolean> secureState;

    static {
        // init runs first, so nameTable and nameTableSeed are set before the counters and
        // cipherKeys.
        init();
        cipherCounter = 0;
        cipherToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        cipherKeys = new int[]{};
    }

    public DeviceSecurityChecker(SettingsProvider settingsProvider, SessionAuthenticator pinHandler, t_2 permissionChecker, KeyguardManager keyguardManager) {
        this.storage = pinHandler;
        this.settings = permissionChecker;
        this.keyguardManager = keyguardManager;
        Object[] args = {settingsProvider};
        int mask = TickSource.seed();
        int salt = TickSource.seed();
        // Gets the base state from SettingsProvider.dispatch with only the provider as its
        // argument; the key and mask constants sum to 5, and the other integers are read fresh
        // from TickSource.seed on each construction.
        D_2 loaded = (D_2) SettingsProvider.dispatch(TickSource.seed(), salt, 2020719882, args, -2020719877, mask, TickSource.seed());
        // Wrapped in b_2 once, so every later mapSecureState call reuses this same source.
        this.secureState = new b_2(loaded);
    }

    /**
     * Decrypts an encoded string into {@code out[0]}, resolving the key schedule and round
     * functions through reflection.
     */
    private static void decryptString(int[] data, int length, Object[] out) {
        // A failure in either key pass is kept and, through the labelled break, reaches the
        // rethrow at the end, which prefers the failure's cause.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = cipherKeys;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // First pass: each key word is replaced by the reflected method's result, and the
                // length of this pass's array sets count.
                if (keys != null) {
                    int count = keys.length;
                    int[] resolved = new int[count];
                    for (int k = 0; k < count; k++) {
                        cipherToggle = (cipherCounter + 115) % 128;
                        int key = keys[k];
                        int value;
                        try {
                            Object[] callArgs = {key};
                            // Looks the method up by id first and resolves it only on a miss; the
                            // resolve sites for this id pass the same id, flag, name and int
                            // parameter type, and differ only in how index, length and mark are
                            // computed.
                            Object method = ReflectionCache.get(1805879140);
                            if (method == null) {
                                int index = KeyEvent.keyCodeFromString("") + 2056;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int nameLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 47;
                                char mark = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionCache.resolve(index, nameLength, mark, 1190187753, false, decodeName(first, second, (byte) second), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        resolved[k] = value;
                    }
                    keys = resolved;
                }
                // The schedule gets count entries, but they are copied from the second pass below,
                // which decodes cipherKeys again.
                int count = keys.length;
                int[] schedule = new int[count];
                int[] rawKeys = cipherKeys;
                if (rawKeys != null) {
                    cipherCounter = (cipherToggle + 15) % 128;
                    int rawCount = rawKeys.length;
                    int[] decoded = new int[rawCount];
                    int k = 0;
                    while (k < rawCount) {
                        int step = cipherToggle + 35;
                        cipherCounter = step % 128;
                        if (step % 2 != 0) {
                            int key = rawKeys[k];
                            int value;
                            try {
                                Object[] callArgs = {key};
                                Object method = ReflectionCache.get(1805879140);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int index = 2056 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    int nameLength = 47 - TextUtils.indexOf("", '0', 0, 0);
                                    char mark = (char) (android.os.Process.myTid() >> 22);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(index, nameLength, mark, 1190187753, false, decodeName(first, second, (byte) second),
                                            new Class[]{intType});
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[k] = value;
                        } else {
                            int key = rawKeys[k];
                            int value;
                            try {
                                Object[] callArgs = {key};
                                Object method = ReflectionCache.get(1805879140);
                                if (method == null) {
                                    int index = TextUtils.getOffsetAfter("", 0) + 2056;
                                    int nameLength = MotionEvent.axisFromString("") + 49;
                                    char mark = (char) Color.alpha(0);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(index, nameLength, mark, 1190187753, false, decodeName(first, second, (byte) second),
                                            new Class[]{intType});
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[k] = value;
                            k++;
                        }
                    }
                    rawKeys = decoded;
                }
                // Copies count entries, so the second pass must yield at least as many words as
                // the first.
                System.arraycopy(rawKeys, 0, schedule, 0, count);
                state.roundA = 0;
                cipherCounter = (cipherToggle + 99) % 128;
                // Each block consumes two ints of data starting at state.roundA, so data must hold
                // an even number of words; the loop ends only when state.roundA reaches
                // data.length.
                blocks: while (true) {
                    int position = state.roundA;
                    if (position < data.length) {
                        cipherToggle = (cipherCounter + 61) % 128;
                        int word = data[position];
                        // Each int supplies two chars, its high and low 16 bits, and the two ints
                        // become the left half roundC and the right half roundB.
                        char high = block[0] = (char) (word >> 16);
                        char low = block[1] = (char) word;
                        char nextHigh = block[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char nextLow = block[3] = (char) data[position];
                        state.roundC = (high << 16) + low;
                        state.roundB = (nextHigh << 16) + nextLow;
                        // The schedule is reversed before the rounds and again after them, so
                        // every block sees the keys last to first while the array returns to its
                        // original order for the next block.
                        CipherState.reverseArray(schedule);
                        // Sixteen rounds: the left half is XORed with the round key and mixed by
                        // CipherState.mixWord, then the reflected round function returns the new
                        // right half while the old right half becomes the left.
                        for (int round = 0; round < 16; round++) {
                            int mixed = CipherState.mixWord(state.roundC ^= schedule[round]);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = ReflectionCache.get(79060053);
                                if (method == null) {
                                    int index = 525 - Color.red(0);
                                    int nameLength = KeyEvent.keyCodeFromString("") + 47;
                                    char mark = (char) (21845 - TextUtils.indexOf("", '0', 0, 0));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    method = ReflectionCache.resolve(index, nameLength, mark, 702876120, false, decodeName(first, second, (byte) second),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.roundC = state.roundB;
                            state.roundB = value;
                        }
                        // Undoes the last swap, then XORs the halves with schedule[16] and
                        // schedule[17]; with an 18-entry schedule, which is reversed at this
                        // point, these are original entries 1 and 0.
                        int left = state.roundC;
                        int right = state.roundC = state.roundB;
                        state.roundB = left;
                        int outRight = left ^ schedule[16];
                        state.roundB = outRight;
                        int outLeft = right ^ schedule[17];
                        state.roundC = outLeft;
                        block[0] = (char) (outLeft >>> 16);
                        block[1] = (char) outLeft;
                        block[2] = (char) (outRight >>> 16);
                        block[3] = (char) outRight;
                        CipherState.reverseArray(schedule);
                        int offset = state.roundA;
                        // Output starts at twice the block's int offset, so the block at data
                        // index 2 fills chars 4 to 7.
                        chars[offset * 2] = block[0];
                        chars[offset * 2 + 1] = block[1];
                        chars[offset * 2 + 2] = block[2];
                        chars[offset * 2 + 3] = block[3];
                        // Only this reflected call moves state.roundA forward between blocks,
                        // since the loop body never writes it.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = ReflectionCache.get(-391276545);
                            if (method == null) {
                                method = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0', 0) + 145,
                                        AndroidCharacter.getMirror('0'),
                                        (char) (63546 - ExpandableListView.getPackedPositionChild(0L)), -973159822,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept; chars holds two per data word, so
                    // length must not exceed 2 * data.length.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflection wraps an exception thrown inside the invoked method, so the cause, when
            // present, is that method's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow passes the Throwable on unchanged, checked or not.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the direct-check source: a d_2 over a SecurityCheckCallable, so isDeviceSecured runs
     * only through the callable's call and not while the source is being built.
     */
    private static Object createCheck(Object[] args) {
        DeviceSecurityChecker checker = (DeviceSecurityChecker) args[0];
        SecurityCheckCallable callable = new SecurityCheckCallable(checker);
        d_2 source = new d_2(callable, 2);
        int step = flowToggle + 67;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return source;
    }

    /**
     * Secured requires both the keyguard check and the token check; decryption and the storage
     * lookup happen only after isKeyguardSecured returns true.
     */
    private static final Boolean isDeviceSecured(DeviceSecurityChecker checker) {
        boolean keyguardSecured = checker.isKeyguardSecured();
        boolean secured = false;
        if (keyguardSecured) {
            SessionAuthenticator pinHandler = checker.storage;
            int[] encrypted = {};
            // The maximum drawing cache size shifted right by 24 adds 0 whenever that size is
            // below 2^24, which gives a length of 12.
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12;
            Object[] out = new Object[1];
            decryptString(encrypted, length, out);
            // The decrypted string is interned before SessionAuthenticator.checkToken sees it.
            if (pinHandler.checkToken(((String) out[0]).intern())) {
                flowCounter = (flowToggle + 5) % 128;
                secured = true;
            }
        }
        Boolean result = secured;
        flowCounter = (flowToggle + 115) % 128;
        return result;
    }

    /**
     * Entry used by PhaseSource.createResult; flowToggle is updated before the state is mapped.
     */
    public static final D_2 toSecureState(DeviceSecurityChecker checker, boolean enabled) {
        int step = flowCounter + 109;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            checker.mapSecureState(enabled);
            throw null;
        }
        return checker.mapSecureState(enabled);
    }

    /**
     * Routes to one of two pipeline builders depending on a value derived from the arguments.
     */
    public static Object dispatch(int selector, int salt, int key, Object[] args, int mask, int seed, int tag) {
        // key, selector and mask are combined bitwise into three terms that feed M_2.g together
        // with salt, seed, tag and M_2.t's route; only a result of 1 from M_2.g selects
        // createCheck.
        int notKey = ~key;
        int notSelector = ~selector;
        int keyOrMask = notKey | mask;
        int termA = ~(notKey | notSelector) | ~keyOrMask | ~(notSelector | mask);
        int termB = ~(selector | mask) | ~(notKey | selector);
        int termC = keyOrMask | notSelector;
        int route = M_2.t(salt, -695401848, 988256597 * tag + (mask + key + seed));
        if (M_2.g(route, -418185216,
                salt * 1127043160 + (tag * 1512018807 + (seed * -1367684709
                + (termC * 286 + (termB * -286 + (termA * -286 + (key * -1367684423 + (mask * -1367684995 + 376186498))))))),
                1903099904,
                1273561088 * route + (1063256064 * salt + (479985664 * tag + (-1171521536 * seed + (-291357638 * termC
                + (291357638 * termB + (termA * 291357638 + (-1462879173 * key + (-880163897 * mask - 1270611968))))))))) != 1) {
            // Any other result takes the mapped path: a second dispatch with the deferredCheck
            // constants (key + mask = 1) yields a source whose g receives a PhaseSource, and the
            // outcome is wrapped with ThrowableMapper4 in I1_2 and finished with q(e_2.b).
            Object[] checkArgs = new Object[1];
            DeviceSecurityChecker checker = (DeviceSecurityChecker) args[0];
            checkArgs[0] = checker;
            int checkSelector = TickSource.seed();
            int checkSeed = TickSource.seed();
            int checkTag = TickSource.seed();
            g_2 mapped = ((D_2) dispatch(checkSelector, TickSource.seed(), 939685323, checkArgs, -939685322, checkSeed, checkTag)).g(new PhaseSource<>(checker));
            ThrowableMapper4 fallback = ThrowableMapper4.INSTANCE;
            Objects.requireNonNull(fallback, "itemSupplier is null");
            i_2 result = new I1_2(mapped, fallback, null, 2).q(e_2.b);
            flowToggle = (flowCounter + 53) % 128;
            return result;
        }
        return createCheck(args);
    }

    /**
     * Public entry: the key and mask constants sum to 0, and the selector, seed, tag and salt are
     * read from TickSource.seed on every call.
     */
    public final D_2<Boolean> getSecureState() {
        Object[] args = {this};
        int selector = TickSource.seed();
        int seed = TickSource.seed();
        int tag = TickSource.seed();
        return (D_2) dispatch(selector, TickSource.seed(), 39145810, args, -39145810, seed, tag);
    }

    /**
     * A true enabled flag passes secureState to j with Negator.INSTANCE; a false one ignores
     * secureState and yields Boolean.FALSE through D_2.i.
     */
    private final D_2<Boolean> mapSecureState(boolean enabled) {
        flowToggle = (flowCounter + 103) % 128;
        D_2 state;
        if (enabled) {
            state = secureState.j(Negator.INSTANCE);
            flowCounter = (flowToggle + 21) % 128;
        } else {
            state = D_2.i(Boolean.FALSE);
        }
        int step = flowToggle + 109;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 38 / 0;
        }
        return state;
    }

    /**
     * The error is ignored, and the result is always Boolean.FALSE.
     */
    private static final Boolean falseOnError(Throwable error) {
        int counter = flowCounter;
        Boolean result = Boolean.FALSE;
        flowToggle = (counter + 105) % 128;
        return result;
    }

    /**
     * settings.a(15) must return 0 for a true result; any other status gives false.
     */
    private final boolean hasRequiredPermission() {
        int status = settings.a(15);
        boolean granted = false;
        if (status == 0) {
            int step = flowCounter + 13;
            flowToggle = step % 128;
            if (step % 2 != 0) {
                granted = true;
            }
        }
        flowCounter = (flowToggle + 67) % 128;
        return granted;
    }

    /**
     * Public bridge to falseOnError, so any error becomes FALSE.
     */
    public static Boolean fallbackOnError(Throwable error) {
        flowCounter = (flowToggle + 29) % 128;
        Boolean result = falseOnError(error);
        flowToggle = (flowCounter + 21) % 128;
        return result;
    }

    /**
     * Uses the same dispatch constants as the inner call in dispatch, with key + mask = 1.
     */
    private final D_2<Boolean> deferredCheck() {
        Object[] args = {this};
        int selector = TickSource.seed();
        int seed = TickSource.seed();
        int tag = TickSource.seed();
        return (D_2) dispatch(selector, TickSource.seed(), 939685323, args, -939685322, seed, tag);
    }

    /**
     * The permission check runs before KeyguardManager is touched, so a missing permission returns
     * false without querying the manager.
     */
    private final boolean isKeyguardSecured() {
        int step = flowCounter + 47;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            boolean permitted = hasRequiredPermission();
            int trap = 96 / 0;
            if (!permitted) {
                return false;
            }
        } else if (!hasRequiredPermission()) {
            return false;
        }
        KeyguardManager manager = this.keyguardManager;
        // A null manager falls through to false.
        if (manager != null) {
            flowCounter = (flowToggle + 53) % 128;
            if (manager.isKeyguardSecure()) {
                flowToggle = (flowCounter + 99) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Called by SecurityCheckCallable.call; returns isDeviceSecured's result.
     */
    public static Boolean evaluateSecure(DeviceSecurityChecker checker) {
        int step = flowCounter + 55;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            isDeviceSecured(checker);
            throw null;
        }
        return isDeviceSecured(checker);
    }

    // Builds a reflection lookup name from the byte table.
    private static String decodeName(short base, short start, byte size) {
        // The result array has 1 - size*3 entries, and last is its final index; every caller here
        // passes a size of 0, so one byte, computed from base (plus index when nameTable is null),
        // is written and the loop returns at once.
        int length = size * 3;
        byte[] table = nameTable;
        int index = 3 - start * 3;
        int value = 116 - base;
        byte[] result = new byte[1 - length];
        int last = 0 - length;
        int position;
        if (table == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) with a high byte of 0 turns each byte into one char built
                // from its low eight bits.
                return new String(result, 0);
            }
            position++;
            value += table[index];
        }
    }

    /**
     * Also called from the static initializer; calling it again resets nameTable and
     * nameTableSeed.
     */
    public static void init() {
        nameTable = new byte[]{};
        nameTableSeed = 198;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(...) so the statement ends the
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
