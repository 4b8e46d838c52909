/*
 * Keeps secret keys in a password-protected key store (keyStoreProvider), whose bytes are turned
 * into text by a TextCodec and kept under an alias through an AuthResult preference store. Most
 * methods only pack their arguments into an Object[] and call dispatch with a constant pair plus
 * four ints read from helper getters. dispatch folds those six ints into a selector and switches
 * to one of 24 numbered cases or the default. The reactive cases chain their steps: a load step
 * (memoized in cachedSingle by initializeKeyStore), then a change to the key store, then
 * serializing the store and writing the text back. Errors in each chain are routed to mapper
 * objects built with the store.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;
import A4.q;

import C4.h_2;
import C4.m_2;
import C4.p_2;

import F4.d_2;
import F4.i_2;

import O4.e_2;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Objects;

import javax.crypto.SecretKey;

import r4.D_2;
import r4.b_2;
import r4.k_2;

// Keeps secret keys in a password-protected key store that is persisted as text in the preference store.
public final class EncryptedKeyStore {
    /**
     * Last reading of SystemClock.uptimeMillis, cast to int; nextUptimeCounter refreshes it on
     * some calls and returns it on every call.
     */
    public static int callCounter;
    /**
     * Number of nextUptimeCounter calls so far; when it is a multiple of 9577967, 0 included, the
     * next call rereads the uptime.
     */
    public static int uptimeCounter;
    // lastState and nextState only feed the branch conditions of the scrambled arithmetic below
    private static int lastState;
    /**
     * keyStoreWrapper is the AuthResult that holds the encoded key store text under an alias.
     * keyStoreProvider is the KeyStoreWrapper that holds the entries.
     */
    private final AuthResult keyStoreWrapper;
    /**
     * All entry work in this class goes through this object: getEntry2 in case 1, setEntry2 in
     * case 20, deleteAlias in case 22, clear and load2 when loading, store2 when serializing, and
     * load2 with nulls in case 11.
     */
    private final KeyStoreWrapper keyStoreProvider;
    /**
     * Converts between key-store bytes and the stored text: serializeKeyStore encodes the store2
     * output, and loadKeyStoreFromPreferences decodes before load2.
     */
    private final TextCodec cipherEngine;
    /**
     * Not used inside this class except by errorMapperOf (case 19), which hands it back unchanged.
     */
    private final ErrorMapper14 configuration;
    private static int nextState;
    /**
     * Memoized load sequence. Only initializeKeyStore (case 10) assigns it and nothing here sets
     * it back to null. It is per instance and not keyed by alias or pin, so
     * getOrCreateInitialization returns whatever sequence was built, whatever alias and pin it was
     * built with.
     */
    private b_2 cachedSingle;

    static {
        // Starting value for the branch arithmetic; getOrCreateInitialization shows the value it
        // produces on a first call.
        nextState = 1;
    }

    /**
     * Only assigns the four collaborators. No key-store loading and no preference access happen
     * until one of the chained operations runs.
     */
    public EncryptedKeyStore(final AuthResult keyStoreWrapper, final KeyStoreWrapper keyStore,
                             final TextCodec cipherEngine, final ErrorMapper14 configuration) {
        this.keyStoreWrapper = keyStoreWrapper;
        this.keyStoreProvider = keyStore;
        this.cipherEngine = cipherEngine;
        this.configuration = configuration;
    }

    /**
     * Forwards only this instance. resetKeyStoreDelegate (case 7) makes this exact dispatch call,
     * with the same constants and the same one-slot layout, and returns its b_2.
     */
    private final b_2 getKeyStoreSingle() {
        final Object[] args = {this};
        int uid = ProcessIdCache3.getProcessId();
        int upState = UidCache.getUid();
        return (b_2) EncryptedKeyStore.dispatch(args, -1687420394, 1687420394, ThreadIdProvider8.getThreadId(), ThreadIdCache9.getThreadId(), upState, uid);
    }

    /**
     * Forwards this, alias and an untyped value. That three-slot order is what putPreference (case
     * 15) reads, and putPreference picks a different AuthResult call for String values than for
     * any other object.
     */
    public final b_2 storeObject(String alias, Object secret) {
        Object[] args = {this, alias, secret};
        int processId = ProcessIdCache3.getProcessId();
        int freeMemory = FreeMemorySnapshot.getFreeMemory();
        return (b_2) EncryptedKeyStore.dispatch(args, 1235647300, -1235647285, ThreadIdCache9.getThreadId(), ThreadIdCache9.getThreadId(), freeMemory, processId);
    }

    /**
     * Forwards this, alias, secretKey and pin in the four-slot order that storeSecretKeyChain
     * (case 2) reads. That chain loads first, then writes the entry, then persists.
     */
    public final b_2 storeSecretKey(String alias, SecretKey secretKey, char[] pin) {
        Object[] args = {this, alias, secretKey, pin};
        int procId = ConfigValueCache.getCachedValue();
        int counter = ThreadIdCache9.getThreadId();
        return (b_2) EncryptedKeyStore.dispatch(args, 25301039, -25301037, UidCache.getUid(), ConfigValueCache.getCachedValue(), counter, procId);
    }

    /**
     * getOrCreateInitialization falls back to this exact call, with the same store, alias and pin,
     * when cachedSingle is null. The layout also matches what initializeKeyStore reads to build
     * and cache the load sequence.
     */
    private final b_2 getKeySingle(String alias, char[] pin) {
        Object[] args = {this, alias, pin};
        int upTime = StartUptimeSampler.sampleStartUptime();
        int res = ElapsedStartTimeCache.getStartTime();
        return (b_2) EncryptedKeyStore.dispatch(args, 1768696531, -1768696521, FreeMemorySnapshot.getFreeMemory(), ThreadIdProvider8.getThreadId(), res, upTime);
    }

    /**
     * deleteKeyChain makes this same call, with store and alias only, between its load and persist
     * steps. The two-slot layout matches the inline case 22, which calls deleteAlias, and
     * deleteKeyCompletable.
     */
    private final b_2 getKeyByAlias(String alias) {
        Object[] args = {this, alias};
        int counter = ThreadIdProvider8.getThreadId();
        int upTime = StartUptimeSampler.sampleStartUptime();
        return (b_2) EncryptedKeyStore.dispatch(args, -1179931826, 1179931849, StartUptimeSampler.sampleStartUptime(), UidCache.getUid(), upTime, counter);
    }

    // Persists the serialized key store in the preference store
    private final b_2 getKeyFlow(String alias, char[] pin) {
        // persistKeyStoreDelegate makes this exact call. deleteKeyChain and storeSecretKeyChain
        // also make it as the last step of their chains, each passing store, alias and pin.
        Object[] args = {this, alias, pin};
        int availMem = CachedValueReader.readValue();
        int state = CpuTimeProvider.getCpuTime();
        return (b_2) EncryptedKeyStore.dispatch(args, 547299112, -547299088, MaxMemoryProbe.readMaxMemory(), FreeMemorySnapshot.getFreeMemory(), state, availMem);
    }

    /**
     * hasSecretKeyChain, getSecretKeyChain, deleteKeyChain and storeSecretKeyChain each begin with
     * this same call, which gives them the load step they run first. Changing its constants
     * changes the first step of all four chains.
     */
    private final b_2 createFlowable(String alias, char[] pin) {
        Object[] args = {this, alias, pin};
        int keyRef = UidCache.getUid();
        int upState = MaxMemoryProbe.readMaxMemory();
        return (b_2) EncryptedKeyStore.dispatch(args, 1748277587, -1748277583, MemoryStats2.getTotalMemory(), ConfigValueCache.getCachedValue(), upState, keyRef);
    }

    /**
     * The caller expects a D_2 of Boolean. The store, alias, pin layout is the one
     * hasSecretKeyChain reads, and there the Boolean passes through IdentityBooleanMapper, which
     * inverts it.
     */
    public final D_2<Boolean> keyStoreIsStoredFlowableWithPin(final String alias, final char[] pin) {
        Object[] args = {this, alias, pin};
        int nextId = UidCache.getUid();
        int thId = ElapsedRealtimeProvider.getElapsedRealtime();
        return (D_2) EncryptedKeyStore.dispatch(args, -411851622, 411851640, CpuTimeProvider.getCpuTime(), ConfigValueCache.getCachedValue(), thId, nextId);
    }

    /**
     * initializeKeyStore makes this exact call first, then maps the Boolean stream it gets back
     * through BooleanToCompletableMapper. The two-slot layout also matches
     * containsKeyInPreferences and containsPreference.
     */
    private final D_2<Boolean> getKeyFlowableByAlias(String alias) {
        Object[] args = {this, alias};
        int priority = ElapsedRealtimeProvider.getElapsedRealtime();
        int flags = UidCache.getUid();
        return (D_2) EncryptedKeyStore.dispatch(args, 838714269, -838714255, UptimeCache.getStartUptime(), CpuTimeProvider.getCpuTime(), flags, priority);
    }

    /**
     * The caller expects a D_2 of SecretKey. The store, alias, pin layout matches
     * getSecretKeyChain, which loads, looks up the entry and routes errors through
     * ErrorToSingleFallback.
     */
    public final D_2<SecretKey> getKeyFlowable(String alias, char[] pin) {
        Object[] args = {this, alias, pin};
        int procId = CachedValueReader.readValue();
        int nice = CachedValueReader.readValue();
        return (D_2) EncryptedKeyStore.dispatch(args, 1230344243, -1230344230, CpuTimeHelper.getCpuTime(), ThreadIdCache9.getThreadId(), nice, procId);
    }

    /**
     * Synchronous Boolean result, with no pin passed on. isKeyStored makes the identical call. The
     * two-slot layout matches containsPreference, which returns the Boolean that AuthResult gives
     * for the alias and unboxes it first.
     */
    public static Boolean keyStoreIsStoredWithPin(final EncryptedKeyStore encryptedKeyStore, final String alias) {
        Object[] args = {encryptedKeyStore, alias};
        int deviceId = ProcessIdCache3.getProcessId();
        int procId = MemoryStats2.getTotalMemory();
        return (Boolean) EncryptedKeyStore.dispatch(args, 346821550, -346821529, ProcessIdCache3.getProcessId(), ProcessIdCache3.getProcessId(), procId, deviceId);
    }

    /**
     * Static accessor through dispatch. The store-only layout is also read by cases 7, 11, 12 and
     * the default, so only the constants distinguish this call from those.
     */
    public static final ErrorMapper14 getKeyStoreConfig(EncryptedKeyStore encryptedKeyStore) {
        Object[] args = {encryptedKeyStore};
        int upTime = ElapsedStartTimeCache.getStartTime();
        int appState = ThreadIdProvider8.getThreadId();
        return (ErrorMapper14) EncryptedKeyStore.dispatch(args, 1051550447, -1051550428, UidCache.getUid(), CachedValueReader.readValue(), appState, upTime);
    }

    /**
     * ValueToSingleMapper makes this same call to get the AuthResult it writes to. The store-only
     * layout matches preferenceStoreOf, which returns keyStoreWrapper.
     */
    public static final AuthResult getKeyStoreProvider(EncryptedKeyStore encryptedKeyStore) {
        Object[] args = {encryptedKeyStore};
        int totalMemory = MemoryStats2.getTotalMemory();
        int cachedValue = CachedValueReader.readValue();
        return (AuthResult) EncryptedKeyStore.dispatch(args, -1353977364, 1353977376, MemoryStats2.getTotalMemory(), MemoryStats2.getTotalMemory(), cachedValue, totalMemory);
    }

    /**
     * Private twin of keyStoreIsStoredWithPin with the same constants and layout. Changing one
     * without the other makes them diverge.
     */
    private static final Boolean isKeyStored(EncryptedKeyStore encryptedKeyStore, String alias) {
        Object[] args = {encryptedKeyStore, alias};
        int revision = ProcessIdCache3.getProcessId();
        int availMem = MemoryStats2.getTotalMemory();
        return (Boolean) EncryptedKeyStore.dispatch(args, 346821550, -346821529, ProcessIdCache3.getProcessId(), ProcessIdCache3.getProcessId(), availMem, revision);
    }

    /**
     * Same constants and layout as keyStoreToString. The store, pin order is what
     * serializeKeyStore reads.
     */
    private static final String keyToString(EncryptedKeyStore encryptedKeyStore, char[] data) {
        Object[] args = {encryptedKeyStore, data};
        int totalMemory = MaxMemoryProbe.readMaxMemory();
        int availMem = FreeMemorySnapshot.getFreeMemory();
        return (String) EncryptedKeyStore.dispatch(args, 410239674, -410239666, CpuTimeProvider.getCpuTime(), MaxMemoryProbe.readMaxMemory(), availMem, totalMemory);
    }

    /**
     * Same constants and layout as removeKey. The two-slot form matches case 22, which calls
     * deleteAlias directly and writes nothing back to preferences.
     */
    private static final void deleteKey(EncryptedKeyStore encryptedKeyStore, String s) {
        Object[] args = {encryptedKeyStore, s};
        int priority = ProcessIdCache3.getProcessId();
        int pid = MemoryStats2.getTotalMemory();
        EncryptedKeyStore.dispatch(args, -1458462449, 1458462471, StartUptimeSampler.sampleStartUptime(), CachedValueReader.readValue(), pid, priority);
    }

    /**
     * Public twin of deleteKey. The dispatch result is discarded.
     */
    public static void removeKey(EncryptedKeyStore encryptedKeyStore, String alias) {
        Object[] args = {encryptedKeyStore, alias};
        int processId = ProcessIdCache3.getProcessId();
        int totalMemory = MemoryStats2.getTotalMemory();
        EncryptedKeyStore.dispatch(args, -1458462449, 1458462471, StartUptimeSampler.sampleStartUptime(), CachedValueReader.readValue(), totalMemory, processId);
    }

    /**
     * Same call as clearKeys. Case 11 reads this store-only layout and passes a null stream and a
     * null password to load2.
     */
    private static final void deleteAllKeys(EncryptedKeyStore encryptedKeyStore) {
        Object[] args = {encryptedKeyStore};
        int cnt = StartUptimeSampler.sampleStartUptime();
        int maxMemory = ElapsedStartTimeCache.getStartTime();
        EncryptedKeyStore.dispatch(args, 1153509175, -1153509164, ElapsedRealtimeProvider.getElapsedRealtime(), ThreadCountProvider.getThreadCount(), maxMemory, cnt);
    }

    public static void clearKeys(EncryptedKeyStore encryptedKeyStore) {
        Object[] args = {encryptedKeyStore};
        int counter = StartUptimeSampler.sampleStartUptime();
        int availMem = ElapsedStartTimeCache.getStartTime();
        EncryptedKeyStore.dispatch(args, 1153509175, -1153509164, ElapsedRealtimeProvider.getElapsedRealtime(), ThreadCountProvider.getThreadCount(), availMem, counter);
    }

    /**
     * Static form that takes the store explicitly. The store, alias, pin layout matches
     * persistKeyStoreDelegate and the other three-slot cases.
     */
    public static final b_2 createKeySingleStatic(EncryptedKeyStore encryptedKeyStore, String alias, char[] data) {
        Object[] args = {encryptedKeyStore, alias, data};
        int maxMemory = ProcessIdCache3.getProcessId();
        int procId = ConfigValueCache.getCachedValue();
        return (b_2) EncryptedKeyStore.dispatch(args, 501289449, -501289440, CpuTimeProvider.getCpuTime(), ThreadIdProvider8.getThreadId(), procId, maxMemory);
    }

    /**
     * hasSecretKeyChain and getSecretKeyChain make this same call right after their load step and
     * use the k_2 it returns. Case 5 reads this layout and wraps a KeyDerivationTask over pin,
     * store and alias.
     */
    private final k_2 getKeyStoreEntry(String alias, char[] pin) {
        Object[] args = {this, alias, pin};
        int totalMemory = ElapsedRealtimeProvider.getElapsedRealtime();
        int maxMemory = ThreadIdCache9.getThreadId();
        return (k_2) EncryptedKeyStore.dispatch(args, -978525299, 978525304, ThreadIdCache9.getThreadId(), ThreadCountProvider.getThreadCount(), maxMemory, totalMemory);
    }

    /**
     * Synchronous lookup in pin, store, alias order, the order case 1 reads. Case 1 wraps the pin
     * in KeyStore.PasswordProtection, calls getEntry2 and returns the SecretKey. It returns null
     * when getEntry2 gives anything other than a KeyStore.SecretKeyEntry, null included.
     */
    public static SecretKey loadSecretKey(char[] pin, EncryptedKeyStore encryptedKeyStore, String s) {
        Object[] args = {pin, encryptedKeyStore, s};
        int procId = UidCache.getUid();
        int priority = ElapsedStartTimeCache.getStartTime();
        return (SecretKey) EncryptedKeyStore.dispatch(args, 394996990, -394996989, FreeMemorySnapshot.getFreeMemory(), CpuTimeProvider.getCpuTime(), priority, procId);
    }

    /**
     * Private twin of loadSecretKey with identical constants and layout.
     */
    private static final SecretKey loadKeyFromStore(char[] chars, EncryptedKeyStore encryptedKeyStore, String s) {
        Object[] args = {chars, encryptedKeyStore, s};
        int procId = UidCache.getUid();
        int priority = ElapsedStartTimeCache.getStartTime();
        return (SecretKey) EncryptedKeyStore.dispatch(args, 394996990, -394996989, FreeMemorySnapshot.getFreeMemory(), CpuTimeProvider.getCpuTime(), priority, procId);
    }

    /**
     * The store, alias, pin layout matches loadKeyStoreFromPreferences (case 3). saveKeyStoreEntry
     * makes the identical call.
     */
    public static void saveKeyStore(EncryptedKeyStore encryptedKeyStore, String s, char[] chars) {
        Object[] args = {encryptedKeyStore, s, chars};
        int nice = UidCache.getUid();
        int procId = ElapsedRealtimeProvider.getElapsedRealtime();
        EncryptedKeyStore.dispatch(args, -152789062, 152789065, ThreadCountProvider.getThreadCount(), StartUptimeSampler.sampleStartUptime(), procId, nice);
    }

    private static final void saveKeyStoreEntry(EncryptedKeyStore encryptedKeyStore, String s, char[] chars) {
        Object[] args = {encryptedKeyStore, s, chars};
        int nice = UidCache.getUid();
        int procId = ElapsedRealtimeProvider.getElapsedRealtime();
        EncryptedKeyStore.dispatch(args, -152789062, 152789065, ThreadCountProvider.getThreadCount(), StartUptimeSampler.sampleStartUptime(), procId, nice);
    }

    /**
     * initializeKeyStore appends this exact call after its mapped presence check. Case 6 reads
     * this layout and wraps a CharDecodeTask over store, alias and pin.
     */
    private final b_2 getKeySingleAlt(String alias, char[] pin) {
        Object[] args = {this, alias, pin};
        int counter = MaxMemoryProbe.readMaxMemory();
        int procId = UidCache.getUid();
        return (b_2) EncryptedKeyStore.dispatch(args, 1156283284, -1156283278, ElapsedStartTimeCache.getStartTime(), StartUptimeSampler.sampleStartUptime(), procId, counter);
    }

    // Deletes the key stored under the alias and persists the key store.
    public final b_2 saveKeyEntryFlow(String alias, char[] pin) {
        // deleteKeyChain reads this same store, alias, pin layout. It runs the load step before
        // the removal and sends errors through ErrorToSingleMapper.
        Object[] args = {this, alias, pin};
        int freeMemory = FreeMemorySnapshot.getFreeMemory();
        int totalMemory = MemoryStats2.getTotalMemory();
        return (b_2) EncryptedKeyStore.dispatch(args, 1414038589, -1414038573, CpuTimeHelper.getCpuTime(), CpuTimeProvider.getCpuTime(), totalMemory, freeMemory);
    }

    /**
     * Same constants and layout as saveSecretKey. The key-first order matches setSecretKeyEntry
     * (case 20).
     */
    private static final void saveSecretKeyInternal(SecretKey key, EncryptedKeyStore encryptedKeyStore, String s, char[] chars) {
        Object[] args = {key, encryptedKeyStore, s, chars};
        int flags = CpuTimeHelper.getCpuTime();
        int priority = ProcessIdCache3.getProcessId();
        EncryptedKeyStore.dispatch(args, -1574888575, 1574888595, ThreadIdProvider8.getThreadId(), StartUptimeSampler.sampleStartUptime(), priority, flags);
    }

    public static void saveSecretKey(SecretKey key, EncryptedKeyStore encryptedKeyStore, String alias, char[] pin) {
        Object[] args = {key, encryptedKeyStore, alias, pin};
        int cpuTime = CpuTimeHelper.getCpuTime();
        int processId = ProcessIdCache3.getProcessId();
        EncryptedKeyStore.dispatch(args, -1574888575, 1574888595, ThreadIdProvider8.getThreadId(), StartUptimeSampler.sampleStartUptime(), processId, cpuTime);
    }

    /**
     * Store-only layout, which several cases share, so the constants and sampled ints alone decide
     * which branch runs.
     */
    public static final b_2 getKeyCompletable(final EncryptedKeyStore encryptedKeyStore) {
        Object[] args = {encryptedKeyStore};
        int flags = ConfigValueCache.getCachedValue();
        int nice = ElapsedStartTimeCache.getStartTime();
        return (b_2) EncryptedKeyStore.dispatch(args, -1131760063, 1131760070, ElapsedRealtimeProvider.getElapsedRealtime(), ThreadIdProvider8.getThreadId(), nice, flags);
    }

    /**
     * storeSecretKeyChain makes this exact call as its middle step. Case 17 reads the store,
     * alias, key, pin layout and wraps a SecretWriteTask.
     */
    private final b_2 storeSecretKeyInternal(final String alias, final SecretKey secretKey, final char[] pin) {
        Object[] args = {this, alias, secretKey, pin};
        int pid = ThreadIdCache9.getThreadId();
        int availMem = ConfigValueCache.getCachedValue();
        return (b_2) EncryptedKeyStore.dispatch(args, 969096391, -969096374, FreeMemorySnapshot.getFreeMemory(), StartUptimeSampler.sampleStartUptime(), availMem, pid);
    }

    /**
     * The caller expects a String. serializeKeyStore reads this store, pin order: it runs store2
     * first, then encodes the bytes with cipherEngine.
     */
    public static String keyStoreToString(EncryptedKeyStore encryptedKeyStore, char[] pin) {
        Object[] args = {encryptedKeyStore, pin};
        int maxMemory = MaxMemoryProbe.readMaxMemory();
        int freeMemory = FreeMemorySnapshot.getFreeMemory();
        return (String) EncryptedKeyStore.dispatch(args, 410239674, -410239666, CpuTimeProvider.getCpuTime(), MaxMemoryProbe.readMaxMemory(), freeMemory, maxMemory);
    }

    /**
     * Returns a cached uptime and rereads it only when the call count is a multiple of 9577967.
     * Call 1 (count 0) reads SystemClock.uptimeMillis, calls 2 through 9577967 reuse that value,
     * and call 9577968 reads it again. The long is cast to int, so large uptimes wrap.
     */
    public static int nextUptimeCounter() {
        int value = uptimeCounter;
        int remainder = value % 9577967;
        uptimeCounter = value + 1;
        if (remainder != 0) {
            return callCounter;
        }
        callCounter = (int) SystemClock.uptimeMillis();
        return callCounter;
    }

    /**
     * Case 4 returns the memoized load sequence when one exists; otherwise it builds one. The
     * alias and pin are used only on the building path.
     */
    private static Object getOrCreateInitialization(Object[] args) {
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        String alias = (String) args[1];
        char[] pin = (char[]) args[2];
        int state = nextState;
        int orBits = state | 0x71;
        int shifted = orBits << 1;
        int negated = -(~(state & 0x71) & orBits);
        // The bit mixing works out to nextState + 0x71. With the initial nextState of 1 this gives
        // 114, an even value, so the second branch does the null check.
        int mixed = (shifted ^ negated) + ((negated & shifted) << 1);
        int reduced = mixed % 128;
        lastState = reduced;
        b_2 completable;
        found: {
            create: {
                if (mixed % 2 != 0) {
                    b_2 cached = store.cachedSingle;
                    int trap = 45 / 0;
                    if (cached == null) {
                        break create;
                    }
                } else if (store.cachedSingle == null) {
                    break create;
                }
                int andBits = reduced & 0x61;
                int part1 = (reduced ^ 0x61 | andBits) << 1;
                int part2 = -(~andBits & (reduced | 0x61));
                nextState = (((part1 | part2) << 1) - (part1 ^ part2)) % 128;
                completable = store.cachedSingle;
                if (completable != null) {
                    break found;
                }
            }
            Object[] initArgs = {store, alias, pin};
            int upTime = StartUptimeSampler.sampleStartUptime();
            int startTime = ElapsedStartTimeCache.getStartTime();
            // Builds through the same dispatch call getKeySingle makes. This method never writes
            // cachedSingle itself, so the result is memoized only through initializeKeyStore.
            completable = (b_2) dispatch(initArgs, 1768696531, -1768696521, FreeMemorySnapshot.getFreeMemory(), ThreadIdProvider8.getThreadId(), startTime, upTime);
            int current = nextState;
            lastState = ((current & 0x55) + (current | 0x55)) % 128;
        }
        int latest = nextState;
        lastState = (((latest ^ 0xb | latest & 0xb) << 1) - (~latest & 0xb | latest & ~0xb)) % 128;
        return completable;
    }

    /**
     * Case 21 passes the preference store and alias to AuthResult.dispatch and returns the Boolean
     * it yields. No pin is involved, and the key store is not touched.
     */
    private static Object containsPreference(Object[] args) {
        Object[] prefArgs = new Object[2];
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        String alias = (String) args[1];
        int state = lastState;
        int andBits = state & 0x29;
        nextState = (((state | 0x29) & ~andBits) + (andBits << 1)) % 128;
        prefArgs[0] = store.keyStoreWrapper;
        prefArgs[1] = alias;
        int processId = TickSource.getProcessId();
        int clockValue = TickSource.getValue();
        int uid = TickSource.nextUid();
        Boolean contains = (Boolean) AuthResult.dispatch(processId, prefArgs, clockValue, 2142622118, TickSource.nextUid(), uid, -2142622110);
        // Unboxing throws NullPointerException if AuthResult gave back null, so a null never
        // reaches the caller as a Boolean.
        contains.booleanValue();
        int current = nextState;
        int andBits2 = current & 0x3b;
        int orBits = current ^ 0x3b | andBits2;
        int mixed = (andBits2 ^ orBits) + ((orBits & andBits2) << 1);
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return contains;
    }

    /**
     * Case 23 wraps a TaskRunnable5 over store and alias in g_2 with mode 2, applies l(e_2.c) and
     * returns the resulting c_2.
     */
    private static Object deleteKeyCompletable(Object[] args) {
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        String alias = (String) args[1];
        TaskRunnable5 action = new TaskRunnable5(store, alias);
        c_2 completable = new g_2(action, 2).l(e_2.c);
        int next = nextState + 101;
        lastState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return completable;
    }

    /**
     * Case 10 builds the load sequence and caches it. The three-slot array feeds the second step,
     * and the two-slot array feeds the presence check, which is mapped through
     * BooleanToCompletableMapper.
     */
    private static Object initializeKeyStore(Object[] args) {
        Object[] loadArgs = new Object[3];
        Object[] containsArgs = new Object[2];
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        containsArgs[0] = store;
        String alias = (String) args[1];
        containsArgs[1] = alias;
        char[] pin = (char[]) args[2];
        loadArgs[0] = store;
        loadArgs[1] = alias;
        loadArgs[2] = pin;
        int elapsed = ElapsedRealtimeProvider.getElapsedRealtime();
        int uid = UidCache.getUid();
        b_2 created = ((D_2) dispatch(containsArgs, 838714269, -838714255, UptimeCache.getStartUptime(), CpuTimeProvider.getCpuTime(), uid, elapsed))
                .h(new BooleanToCompletableMapper<>(store, alias, pin));
        int maxMemory = MaxMemoryProbe.readMaxMemory();
        int loadUid = UidCache.getUid();
        // The getKeySingleAlt call is appended with a, so it follows the mapped presence check in
        // the combined c_2.
        c_2 loaded = created.a((b_2) dispatch(loadArgs, 1156283284, -1156283278, ElapsedStartTimeCache.getStartTime(), StartUptimeSampler.sampleStartUptime(), loadUid, maxMemory));
        // Assigning before returning lets getOrCreateInitialization hand out this same object
        // later. Running this case again replaces the cached sequence.
        A4.e_2 cached = (A4.e_2) (store.cachedSingle = new A4.e_2(loaded));
        int next = nextState + 81;
        lastState = next % 128;
        if (next % 2 != 0) {
            int trap = 48 / 0;
        }
        return cached;
    }

    // Routes every operation through one entry point; the selector is derived from the call's arguments.
    public static Object dispatch(Object[] args, int first, int second, int third, int fourth, int fifth, int sixth) {
        // The complement and and/or terms below, together with M_2.t and M_2.g, fold the two
        // constants and the four helper-read ints into one selector. Editing a caller's constants
        // therefore changes which case it runs.
        int notAll = ~(first | second | sixth);
        int notFirst = ~first;
        int notSecond = ~second;
        int bothFirstAndSecond = ~(notFirst | notSecond);
        int notSixth = ~sixth;
        int mixedTerms = ~(notFirst | notSixth) | bothFirstAndSecond | ~(notSecond | notSixth);
        int sixthTerms = notSixth | bothFirstAndSecond;
        int seed = M_2.t(fourth, -719480883, 105149790 * third + (first + second + fifth));
        int selector = M_2.g(seed, 1086324736,
                fourth * -1121784475 + (third * -759332242 + (fifth * 910058489
                + (sixthTerms * 484 + (mixedTerms * 484 + (notAll * -484 + (second * 910058005 + (first * 910058005 + 1460508013))))))),
                -1925185536,
                -155189248 * seed + (1702887424 * fourth + (-654311424 * third + (2071986176 * fifth + (-1798143484 * sixthTerms
                + (mixedTerms * -1798143484 + (1798143484 * notAll + (-424837635 * second + (first * -424837635 + 281018368)))))))));
        // Only case 1 assigns key; every other path returns before key is read.
        SecretKey key = null;
        // Each case casts fixed slots of args, so a caller that passes a different order or length
        // gets ClassCastException or ArrayIndexOutOfBoundsException.
        switch (selector) {
            case 1:
                {
                    // Unlike most cases, case 1 expects the pin first, then the store, then the
                    // alias.
                    char[] pin = (char[]) args[0];
                    EncryptedKeyStore store = (EncryptedKeyStore) args[1];
                    String alias = (String) args[2];
                    // The pin is the password for this single entry. Case 20 writes entries with a
                    // PasswordProtection built from its pin, so reads must use the pin the entry
                    // was written with.
                    KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(pin);
                    KeyStore.Entry entry = store.keyStoreProvider.getEntry2(alias, protection);
                    KeyStore.SecretKeyEntry secretEntry;
                    // A non-secret-key entry, or null from getEntry2, leaves secretEntry null, and
                    // the method then returns null.
                    if (entry instanceof KeyStore.SecretKeyEntry) {
                        int state = nextState;
                        secretEntry = (KeyStore.SecretKeyEntry) entry;
                        int andBits = state & 0x3d;
                        int xorBits = (state | 0x3d) & ~andBits;
                        int shifted = -(-(andBits << 1));
                        lastState = (((xorBits | shifted) << 1) - (xorBits ^ shifted)) % 128;
                    } else {
                        int state = lastState;
                        int part1 = (state ^ 0x3b | state & 0x3b) << 1;
                        int part2 = -(~state & 0x3b | state & ~0x3b);
                        nextState = ((part1 ^ part2) + ((part2 & part1) << 1)) % 128;
                        secretEntry = null;
                    }
                    if (secretEntry != null) {
                        int state = nextState;
                        lastState = M_2.u(state ^ 0x68, (state & 0x68) << 1, -1, 128);
                        key = secretEntry.getSecretKey();
                        int current = lastState;
                        int andBits = current & 0x29;
                        nextState = M_2.f(andBits, ~-(-(current ^ 0x29 | andBits)), 1, 128);
                    } else {
                        int state = lastState;
                        int part1 = state & ~0x11 | ~state & 0x11;
                        int part2 = (state & 0x11) << 1;
                        nextState = ((part1 ^ part2) + ((part2 & part1) << 1)) % 128;
                    }
                    int state = lastState;
                    int andBits = state & 0x23;
                    nextState = (((state ^ 0x23 | andBits) << 1) - ((state | 0x23) & ~andBits)) % 128;
                    return key;
                }
            case 2:
                return storeSecretKeyChain(args);
            case 3:
                return loadKeyStoreFromPreferences(args);
            case 4:
                return getOrCreateInitialization(args);
            case 5:
                {
                    EncryptedKeyStore store = (EncryptedKeyStore) args[0];
                    String alias = (String) args[1];
                    char[] pin = (char[]) args[2];
                    KeyDerivationTask callable = new KeyDerivationTask(pin, store, alias);
                    // Case 5 wraps a KeyDerivationTask over pin, store and alias in m_2, applies
                    // f(e_2.c) and returns the resulting h_2.
                    h_2 maybe = new m_2(callable).f(e_2.c);
                    int state = nextState;
                    int orBits = state | 0xb;
                    lastState = ((orBits << 1) - (~(state & 0xb) & orBits)) % 128;
                    return maybe;
                }
            case 6:
                {
                    EncryptedKeyStore store = (EncryptedKeyStore) args[0];
                    String alias = (String) args[1];
                    char[] pin = (char[]) args[2];
                    CharDecodeTask action = new CharDecodeTask(store, alias, pin);
                    // Case 6 wraps a CharDecodeTask over store, alias and pin in g_2 with mode 2,
                    // applies l(e_2.c) and returns the c_2.
                    c_2 completable = new g_2(action, 2).l(e_2.c);
                    int state = nextState;
                    lastState = (-2 - ~((state & 0x18) + (state | 0x18))) % 128;
                    return completable;
                }
            case 7:
                return resetKeyStoreDelegate(args);
            case 8:
                return serializeKeyStore(args);
            case 9:
                return persistKeyStoreDelegate(args);
            case 10:
                return initializeKeyStore(args);
            case 11:
                {
                    EncryptedKeyStore store = (EncryptedKeyStore) args[0];
                    int state = lastState;
                    int part1 = state & ~0x4b | ~state & 0x4b;
                    int part2 = -(-((state & 0x4b) << 1));
                    nextState = (((part1 | part2) << 1) - (part2 ^ part1)) % 128;
                    // java.security.KeyStore.load with a null stream initializes an empty store;
                    // this case passes both arguments as null and returns null.
                    store.keyStoreProvider.load2((InputStream) null, (char[]) null);
                    int current = lastState;
                    int part3 = (current ^ 0x3d | current & 0x3d) << 1;
                    int part4 = -(~current & 0x3d | current & ~0x3d);
                    nextState = ((part3 ^ part4) + ((part4 & part3) << 1)) % 128;
                    return null;
                }
            case 12:
                return preferenceStoreOf(args);
            case 13:
                return getSecretKeyChain(args);
            case 14:
                return containsKeyInPreferences(args);
            case 15:
                return putPreference(args);
            case 16:
                return deleteKeyChain(args);
            case 17:
                {
                    EncryptedKeyStore store = (EncryptedKeyStore) args[0];
                    String alias = (String) args[1];
                    SecretKey secretKey = (SecretKey) args[2];
                    char[] pin = (char[]) args[3];
                    SecretWriteTask action = new SecretWriteTask(secretKey, store, alias, pin);
                    c_2 completable = new g_2(action, 2).l(e_2.c);
                    int state = nextState;
                    int andBits = state & 0x55;
                    lastState = (andBits + (state ^ 0x55 | andBits)) % 128;
                    return completable;
                }
            case 18:
                return hasSecretKeyChain(args);
            case 19:
                return errorMapperOf(args);
            case 20:
                return setSecretKeyEntry(args);
            case 21:
                return containsPreference(args);
            case 22:
                {
                    EncryptedKeyStore store = (EncryptedKeyStore) args[0];
                    String alias = (String) args[1];
                    int state = nextState;
                    int andBits = state & 0x15;
                    lastState = (andBits + (state ^ 0x15 | andBits)) % 128;
                    // This case only removes the alias from keyStoreProvider. Writing the change
                    // back to preferences is a separate step, as in deleteKeyChain.
                    store.keyStoreProvider.deleteAlias(alias);
                    lastState = (nextState + 59) % 128;
                    return null;
                }
            case 23:
                return deleteKeyCompletable(args);
            case 24:
                return persistKeyStore(args);
            default:
                // Any selector other than 1 to 24 runs resetKeyStoreAction.
                return resetKeyStoreAction(args);
        }
    }

    /**
     * Wraps ServiceCallable for store and alias, then applies q(e_2.c).
     */
    private static Object containsKeyInPreferences(Object[] args) {
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        String alias = (String) args[1];
        ServiceCallable callable = new ServiceCallable(store, alias);
        // The i_2 is returned without being subscribed here; it is built from a d_2 with mode 2.
        i_2 single = new d_2(callable, 2).q(e_2.c);
        int state = nextState;
        int andBits = state & 0xd;
        int orBits = state ^ 0xd | andBits;
        int mixed = (andBits & orBits) + (orBits | andBits);
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * Case 18 runs the load step and the entry lookup and reduces their outcome to a Boolean.
     * C4.e_2 combines the k_2 and the b_2, p_2 wraps them, j applies IdentityBooleanMapper (which
     * inverts the value), and l routes errors to ErrorToMaybeMapper with the store.
     */
    private static Object hasSecretKeyChain(Object[] args) {
        Object[] entryArgs = new Object[3];
        Object[] initArgs = new Object[3];
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        initArgs[0] = store;
        String alias = (String) args[1];
        initArgs[1] = alias;
        char[] pin = (char[]) args[2];
        initArgs[2] = pin;
        entryArgs[0] = store;
        entryArgs[1] = alias;
        entryArgs[2] = pin;
        int uid = UidCache.getUid();
        int maxMemory = MaxMemoryProbe.readMaxMemory();
        b_2 initialized = (b_2) dispatch(initArgs, 1748277587, -1748277583, MemoryStats2.getTotalMemory(), ConfigValueCache.getCachedValue(), maxMemory, uid);
        int elapsed = ElapsedRealtimeProvider.getElapsedRealtime();
        int threadId = ThreadIdCache9.getThreadId();
        k_2 entry = (k_2) dispatch(entryArgs, -978525299, 978525304, ThreadIdCache9.getThreadId(), ThreadCountProvider.getThreadCount(), threadId, elapsed);
        // A null from the entry dispatch fails here with the message "next is null", before any
        // chain object is built.
        Objects.requireNonNull(entry, "next is null");
        C4.e_2 chained = new C4.e_2(entry, initialized, 0);
        F4.g_2 result = new p_2(chained).j(IdentityBooleanMapper.INSTANCE).l(new ErrorToMaybeMapper<>(store));
        int next = -2 - ~(nextState + 46);
        lastState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static Object resetKeyStoreDelegate(Object[] args) {
        Object[] resetArgs = {(EncryptedKeyStore) args[0]};
        lastState = (nextState + 27) % 128;
        int processId = ProcessIdCache3.getProcessId();
        int uid = UidCache.getUid();
        // Case 7 forwards the store to the same dispatch call getKeyStoreSingle makes and returns
        // that b_2.
        b_2 completable = (b_2) dispatch(resetArgs, -1687420394, 1687420394, ThreadIdProvider8.getThreadId(), ThreadIdCache9.getThreadId(), uid, processId);
        int state = nextState;
        int andBits = state & 1;
        int orBits = -(-(state ^ 1 | andBits));
        int mixed = (andBits ^ orBits) + ((orBits & andBits) << 1);
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            int trap = 54 / 0;
        }
        return completable;
    }

    private static Object errorMapperOf(Object[] args) {
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        int state = lastState;
        int part1 = (state ^ 0x71 | state & 0x71) << 1;
        int part2 = -(state & ~0x71 | ~state & 0x71);
        nextState = ((part1 & part2) + (part1 | part2)) % 128;
        // Case 19 returns the constructor's configuration object unchanged.
        ErrorMapper14 mapper = store.configuration;
        int andBits = state & 0x31;
        int xorBits = (state | 0x31) & ~andBits;
        int shifted = andBits << 1;
        int mixed = ((xorBits | shifted) << 1) - (xorBits ^ shifted);
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            int trap = 28 / 0;
        }
        return mapper;
    }

    private static Object preferenceStoreOf(Object[] args) {
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        int state = nextState;
        int mixed = -2 - ~((state ^ 0x6c) + ((state & 0x6c) << 1));
        lastState = mixed % 128;
        int parity = mixed % 2;
        // Case 12 returns keyStoreWrapper. ValueToSingleMapper gets the same object through
        // getKeyStoreProvider's dispatch call before it writes.
        AuthResult preferences = store.keyStoreWrapper;
        if (parity != 0) {
            throw null;
        }
        int andBits = state & 0x77;
        lastState = (((state | 0x77) & ~andBits) + (andBits << 1)) % 128;
        return preferences;
    }

    /**
     * Case 15 writes value under alias through AuthResult.dispatch. A String uses the same
     * constants ValueToSingleMapper uses to store serialized text, and any other object uses a
     * second pair.
     */
    private static Object putPreference(Object[] args) {
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        String alias = (String) args[1];
        Object value = args[2];
        int state = lastState;
        int next = state + 109;
        nextState = next % 128;
        if (next % 2 == 0) {
            boolean isString = value instanceof String;
            throw null;
        }
        b_2 completable;
        if (value instanceof String) {
            state += 69;
            nextState = state % 128;
            if (state % 2 == 0) {
                Object[] prefArgs = {store.keyStoreWrapper, alias, (String) value};
                int counter = TickSource.getCounter();
                int cached = ValueCache.nextValue();
                int priority = ThreadPriorityReader.getPriority9();
                b_2 ignored = (b_2) AuthResult.dispatch(counter, prefArgs, cached, 537997033, ElapsedRealtimeCache.getElapsedRealtime(), priority, -537997028);
                throw null;
            }
            Object[] prefArgs = {store.keyStoreWrapper, alias, (String) value};
            int counter = TickSource.getCounter();
            int cached = ValueCache.nextValue();
            int priority = ThreadPriorityReader.getPriority9();
            completable = (b_2) AuthResult.dispatch(counter, prefArgs, cached, 537997033, ElapsedRealtimeCache.getElapsedRealtime(), priority, -537997028);
        } else {
            // Non-String values take this branch, null among them, because instanceof is false for
            // null.
            Object[] prefArgs = {store.keyStoreWrapper, alias, value};
            int elapsed = ElapsedRealtimeCache.getElapsedRealtime();
            int totalMemory = TickSource.getTotalMemory();
            int processId = TickSource.getProcessId();
            completable = (b_2) AuthResult.dispatch(elapsed, prefArgs, totalMemory, 1922976433, TickSource.nextUid(), processId, -1922976433);
            int current = lastState;
            int andBits = current & 0x57;
            int orBits = -(-(current ^ 0x57 | andBits));
            nextState = (((andBits | orBits) << 1) - (orBits ^ andBits)) % 128;
        }
        int latest = lastState;
        int andBits = latest & 0x6f;
        int xorBits = (latest | 0x6f) & ~andBits;
        int shifted = -(-(andBits << 1));
        int mixed = (xorBits ^ shifted) + ((xorBits & shifted) << 1);
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return completable;
    }

    private static Object setSecretKeyEntry(Object[] args) {
        SecretKey key = (SecretKey) args[0];
        EncryptedKeyStore store = (EncryptedKeyStore) args[1];
        String alias = (String) args[2];
        char[] pin = (char[]) args[3];
        // Case 20 puts key under alias as a KeyStore.SecretKeyEntry protected by the pin and
        // returns null. The change stays in keyStoreProvider until a later step serializes it.
        KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(key);
        store.keyStoreProvider.setEntry2(alias, entry, new KeyStore.PasswordProtection(pin));
        int state = nextState;
        int andBits = state & 0x35;
        int part1 = (state ^ 0x35 | andBits) << 1;
        int part2 = -((state | 0x35) & ~andBits);
        int mixed = (part1 & part2) + (part2 | part1);
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object resetKeyStoreAction(Object[] args) {
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        ShutdownTask action = new ShutdownTask(store);
        // The default branch wraps a ShutdownTask over the store in g_2 with mode 2 and applies
        // l(e_2.c).
        c_2 completable = new g_2(action, 2).l(e_2.c);
        int state = lastState;
        int andBits = state & 0x29;
        int orBits = state ^ 0x29 | andBits;
        int mixed = ((andBits | orBits) << 1) - (orBits ^ andBits);
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            int trap = 83 / 0;
        }
        return completable;
    }

    /**
     * Case 3 reads the text stored under alias, decodes it with cipherEngine and reloads
     * keyStoreProvider from those bytes, using pin as the store password.
     */
    private static Object loadKeyStoreFromPreferences(Object[] args) {
        try {
            Object[] prefArgs = new Object[3];
            EncryptedKeyStore store = (EncryptedKeyStore) args[0];
            String alias = (String) args[1];
            char[] pin = (char[]) args[2];
            prefArgs[0] = store.keyStoreWrapper;
            prefArgs[1] = alias;
            prefArgs[2] = "";
            int systemValue = TickSource.getValue();
            int processId = TickSource.getProcessId();
            int runtimeValue = TickSource.getValue();
            String encoded = (String) AuthResult.dispatch(systemValue, prefArgs, processId, -145424856, TickSource.getState(), runtimeValue, 145424870);
            ByteArrayInputStream stream = new ByteArrayInputStream(store.cipherEngine.decode(encoded));
            try {
                // clear empties the provider before load2 reads the new bytes, so every later
                // lookup sees only what the stored text holds.
                store.keyStoreProvider.clear();
                store.keyStoreProvider.load2(stream, pin);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    v2.a_2.i(stream, e);
                }
            }
            stream.close();
            int state = nextState;
            int andBits = state & 0x2f;
            lastState = (andBits + (state ^ 0x2f | andBits)) % 128;
            lastState = ((state ^ 0x71) + ((state & 0x71) << 1)) % 128;
            return null;
        } catch (Throwable undeclared) {
            // Checked exceptions from decoding or load2 leave unchanged through rethrowUnchecked,
            // because dispatch declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Case 9 forwards store, alias and pin to the same dispatch call getKeyFlow makes.
     */
    private static Object persistKeyStoreDelegate(Object[] args) {
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        String alias = (String) args[1];
        char[] pin = (char[]) args[2];
        int next = nextState + 85;
        lastState = next % 128;
        if (next % 2 == 0) {
            Object[] persistArgs = {store, alias, pin};
            int cachedValue = CachedValueReader.readValue();
            int cpuTime = CpuTimeProvider.getCpuTime();
            return (b_2) dispatch(persistArgs, 547299112, -547299088, MaxMemoryProbe.readMaxMemory(), FreeMemorySnapshot.getFreeMemory(), cpuTime, cachedValue);
        }
        Object[] persistArgs = {store, alias, pin};
        int cachedValue = CachedValueReader.readValue();
        int cpuTime = CpuTimeProvider.getCpuTime();
        b_2 ignored = (b_2) dispatch(persistArgs, 547299112, -547299088, MaxMemoryProbe.readMaxMemory(), FreeMemorySnapshot.getFreeMemory(), cpuTime, cachedValue);
        throw null;
    }

    private static Object persistKeyStore(Object[] args) {
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        String alias = (String) args[1];
        char[] pin = (char[]) args[2];
        DecodeTask task = new DecodeTask(store, pin);
        // Case 24 runs a DecodeTask over store and pin through d_2 with mode 2 and q(e_2.c). h
        // then hands the emitted value to ValueToSingleMapper, which casts it to String and writes
        // it under alias in the preference store.
        b_2 completable = new d_2(task, 2).q(e_2.c).h(new ValueToSingleMapper<>(store, alias));
        int state = nextState;
        int mixed = (state ^ 6) + ((state & 6) << 1) - 1;
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return completable;
    }

    private static Object getSecretKeyChain(Object[] args) {
        Object[] entryArgs = new Object[3];
        Object[] initArgs = new Object[3];
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        initArgs[0] = store;
        String alias = (String) args[1];
        initArgs[1] = alias;
        char[] pin = (char[]) args[2];
        initArgs[2] = pin;
        entryArgs[0] = store;
        entryArgs[1] = alias;
        entryArgs[2] = pin;
        int uid = UidCache.getUid();
        int maxMemory = MaxMemoryProbe.readMaxMemory();
        b_2 initialized = (b_2) dispatch(initArgs, 1748277587, -1748277583, MemoryStats2.getTotalMemory(), ConfigValueCache.getCachedValue(), maxMemory, uid);
        int elapsed = ElapsedRealtimeProvider.getElapsedRealtime();
        int threadId = ThreadIdCache9.getThreadId();
        k_2 entry = (k_2) dispatch(entryArgs, -978525299, 978525304, ThreadIdCache9.getThreadId(), ThreadCountProvider.getThreadCount(), threadId, elapsed);
        F4.g_2 result = initialized.c(new q(entry, null, 2)).l(new ErrorToSingleFallback<>(store));
        int state = nextState;
        int andBits = state & 0x17;
        int mixed = andBits - ~(state ^ 0x17 | andBits) - 1;
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            int trap = 51 / 0;
        }
        return result;
    }

    /**
     * Case 8 writes the whole key store into a byte buffer with store2, using pin as the store
     * password, then encodes the bytes as text with cipherEngine. On failure the buffer and the
     * error go to v2.a_2.i.
     */
    private static Object serializeKeyStore(Object[] args) {
        try {
            EncryptedKeyStore store = (EncryptedKeyStore) args[0];
            char[] pin = (char[]) args[1];
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            String encoded;
            try {
                store.keyStoreProvider.store2(stream, pin);
                encoded = store.cipherEngine.encode(stream.toByteArray());
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    v2.a_2.i(stream, e);
                }
            }
            stream.close();
            int next = nextState + 63;
            lastState = next % 128;
            if (next % 2 != 0) {
                int trap = 67 / 0;
            }
            return encoded;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Case 16 joins three steps with a: the shared load step, removal of alias through the
     * getKeyByAlias call, and the getKeyFlow call. h then applies ErrorToSingleMapper with the
     * store. The removal and the last step both act on keyStoreProvider after the load step, in
     * that order.
     */
    private static Object deleteKeyChain(Object[] args) {
        Object[] persistArgs = new Object[3];
        Object[] deleteArgs = new Object[2];
        Object[] initArgs = new Object[3];
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        initArgs[0] = store;
        String alias = (String) args[1];
        initArgs[1] = alias;
        char[] pin = (char[]) args[2];
        initArgs[2] = pin;
        deleteArgs[0] = store;
        deleteArgs[1] = alias;
        int uid = UidCache.getUid();
        int maxMemory = MaxMemoryProbe.readMaxMemory();
        b_2 initialized = (b_2) dispatch(initArgs, 1748277587, -1748277583, MemoryStats2.getTotalMemory(), ConfigValueCache.getCachedValue(), maxMemory, uid);
        persistArgs[0] = store;
        persistArgs[1] = alias;
        persistArgs[2] = pin;
        int threadId = ThreadIdProvider8.getThreadId();
        int upTime = StartUptimeSampler.sampleStartUptime();
        b_2 deleted = initialized.a((b_2) dispatch(deleteArgs, -1179931826, 1179931849, StartUptimeSampler.sampleStartUptime(), UidCache.getUid(), upTime, threadId));
        int cachedValue = CachedValueReader.readValue();
        int cpuTime = CpuTimeProvider.getCpuTime();
        c_2 result = deleted.a((b_2) dispatch(persistArgs, 547299112, -547299088, MaxMemoryProbe.readMaxMemory(), FreeMemorySnapshot.getFreeMemory(), cpuTime, cachedValue))
                .h(new ErrorToSingleMapper<>(store));
        int state = lastState;
        int andBits = state & 0x2f;
        int mixed = andBits + (state ^ 0x2f | andBits);
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Case 2 has the same shape as deleteKeyChain, but its middle step is the
     * storeSecretKeyInternal call with store, alias, key and pin, and its errors go to
     * ErrorToSingleRecovery. The key is kept out of the first and last steps, which take only
     * store, alias and pin.
     */
    private static Object storeSecretKeyChain(Object[] args) {
        Object[] persistArgs = new Object[3];
        Object[] saveArgs = new Object[4];
        Object[] initArgs = new Object[3];
        EncryptedKeyStore store = (EncryptedKeyStore) args[0];
        initArgs[0] = store;
        String alias = (String) args[1];
        initArgs[1] = alias;
        SecretKey key = (SecretKey) args[2];
        char[] pin = (char[]) args[3];
        initArgs[2] = pin;
        saveArgs[0] = store;
        saveArgs[1] = alias;
        saveArgs[2] = key;
        saveArgs[3] = pin;
        int uid = UidCache.getUid();
        int maxMemory = MaxMemoryProbe.readMaxMemory();
        b_2 initialized = (b_2) dispatch(initArgs, 1748277587, -1748277583, MemoryStats2.getTotalMemory(), ConfigValueCache.getCachedValue(), maxMemory, uid);
        persistArgs[0] = store;
        persistArgs[1] = alias;
        persistArgs[2] = pin;
        int threadId = ThreadIdCache9.getThreadId();
        int configValue = ConfigValueCache.getCachedValue();
        b_2 saved = initialized.a((b_2) dispatch(saveArgs, 969096391, -969096374, FreeMemorySnapshot.getFreeMemory(), StartUptimeSampler.sampleStartUptime(), configValue, threadId));
        int cachedValue = CachedValueReader.readValue();
        int cpuTime = CpuTimeProvider.getCpuTime();
        c_2 result = saved.a((b_2) dispatch(persistArgs, 547299112, -547299088, MaxMemoryProbe.readMaxMemory(), FreeMemorySnapshot.getFreeMemory(), cpuTime, cachedValue))
                .h(new ErrorToSingleRecovery<>(store));
        int state = lastState;
        int andBits = state & 0x37;
        int mixed = andBits - ~(state ^ 0x37 | andBits) - 1;
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Throws the given throwable unchanged, checked or not. The cast to T is unchecked and erased,
     * so no throws clause is needed at the call sites. The RuntimeException return type lets
     * callers write throw rethrowUnchecked(...) to end a catch block.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
