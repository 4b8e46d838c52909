/*
 * Builds RxJava Completable chains that delete, clear, persist and reset profile, session, token,
 * configuration and device data through the twelve collaborators passed to the constructor. Each
 * builder packs this client, and sometimes a profile, into an args array, draws four values from
 * TickSource and calls the static dispatch, whose switch picks one case; each case wraps
 * collaborator completables and joins them with andThen, so the steps run in order only once the
 * result is subscribed. getChain puts one dispatch in front of buildFullChain, which joins six
 * dispatches, and authorize persists a profile and then adds steps depending on ruleChecker and
 * sessionChecker. The static counters mutationState and stateIndex are rewritten by bit arithmetic
 * on most paths and are shared by all instances without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

public class HttpClient {

    private final ProfileRepository2 certificateSource;
    private final ResolverConfig deviceSource;
    private final UriStorage entityMapper;
    private final ReflectiveStringHolder clock;
    private final CredentialRepository gateway;
    private final SecurePreferences factory;
    private final SessionManager2 configSource;
    private final PreferenceStore3 idRepository;
    private final ConfigRepository resourceProvider;
    private final AuthTokenStore sessionChecker;
    private final ProfileStore ruleChecker;
    private final TargetTask provider;
    /**
     * Cached result of Runtime.totalMemory, narrowed to int, which nextCounter refreshes and
     * returns; it is public and written without synchronization.
     */
    public static int totalMemory;
    /**
     * Shared static counter that is read and rewritten, together with stateIndex, by dispatch
     * cases and the public builders, each update being reduced with % 128; it starts at zero.
     */
    private static int mutationState;
    /**
     * Second shared counter, starting at one; most updates set it from mutationState plus a
     * constant, and mutationState from it, so the two advance in alternation.
     */
    private static int stateIndex = 1;
    /**
     * Number of nextCounter calls so far; it decides when totalMemory is read again.
     */
    public static int callCount;

    /**
     * Parameters come in a different order from the fields' declaration and assignment order, so
     * match by name rather than position when adding one. Nothing is null-checked here; a null
     * collaborator fails only when a builder or case that uses it runs.
     */
    public HttpClient(ProfileStore ruleChecker, AuthTokenStore sessionChecker,
                             ConfigRepository resourceProvider, CredentialRepository gateway,
                             ProfileRepository2 certificateSource, ResolverConfig deviceSource,
                             UriStorage entityMapper, PreferenceStore3 idRepository,
                             SecurePreferences factory, SessionManager2 configSource, ReflectiveStringHolder clock, TargetTask provider) {
        this.ruleChecker = ruleChecker;
        this.sessionChecker = sessionChecker;
        this.resourceProvider = resourceProvider;
        this.certificateSource = certificateSource;
        this.deviceSource = deviceSource;
        this.entityMapper = entityMapper;
        this.idRepository = idRepository;
        this.gateway = gateway;
        this.configSource = configSource;
        this.clock = clock;
        this.factory = factory;
        this.provider = provider;
    }

    private Completable buildConfigChain() {
        // Draws salt, mix and scale first and sample last, inline in the call, so sample is always
        // the fourth TickSource value; keep this order if TickSource.next returns changing values.
        // buildFullChain and authorize use this same constant pair for their config step.
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (Completable) dispatch(args, 1575735990, TickSource.next(), -1575735990, mix, scale, salt);
    }

    private Completable buildTokenChain() {
        // Same pattern as buildConfigChain with its own constant pair; buildFullChain uses this
        // pair as its third step, after the key and auth steps.
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (Completable) dispatch(args, -197002324, TickSource.next(), 197002327, mix, scale, salt);
    }

    private Completable buildAuthChain() {
        // Same pattern with the pair buildFullChain uses as its second step, right after the key
        // step.
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (Completable) dispatch(args, 841333490, TickSource.next(), -841333482, mix, scale, salt);
    }

    // Selects the chain to build from the mixed key arguments.
    public static Object dispatch(Object[] args, int base, int sample, int offset, int mix, int scale, int salt) {
        try {
            // These masks reduce by De Morgan to simpler forms: offsetAndSalt is offset & salt,
            // crossMask is (offset & ~salt) | (~offset & salt & base), and baseMask is (base &
            // ~salt) | (base & offset). They feed only the switch arithmetic below.
            int notOffset = ~offset;
            int notSalt = ~salt;
            int offsetAndSalt = ~(notOffset | notSalt);
            int notBase = ~base;
            int crossMask = ~(notOffset | salt) | ~(notSalt | notBase | offset);
            int baseMask = ~(salt | notBase) | ~(notOffset | notBase);
            // selectorBase receives offset + base as part of its third argument; for the pairs
            // used by the builders that sum is small, e.g. 1575735990 + -1575735990 = 0 for the
            // config pair.
            int selectorBase = M_2.t(sample, -555707305, 1941422536 * scale + (offset + base + mix));
            // The case number comes from M_2.g over selectorBase and the mixed values, so which
            // case a given constant pair reaches is decided inside M_2 and not by any value
            // visible in this switch. Any result outside 1 to 8 falls to the default case.
            switch (M_2.g(selectorBase, -25952256,
                    624576655 * sample + (-1188264952 * scale + (487361161 * mix
                    + (baseMask * 543 + (crossMask * 543 + (offsetAndSalt * 543 + (base * 487360618 + (offset * 487360618 - 1291405921))))))),
                    74186752,
                    -573308928 * selectorBase + (2141716480 * sample + (-1363148800 * scale + (1956118528 * mix + (-207299225 * baseMask
                    + (crossMask * -207299225 + (offsetAndSalt * -207299225 + (-2131549542 * base + (offset * -2131549542 + 177471488)))))))))) {
                // Wraps the provider task; see createProvider.
                case 1:
                    return createProvider(args);
                case 2:
                    {
                        // Needs args of length two: args[0] the client and args[1] the profile, as
                        // built by authorize, buildEntityChain and buildResult; a shorter array
                        // fails with ArrayIndexOutOfBoundsException, which the outer catch
                        // rethrows.
                        HttpClient client = (HttpClient) args[0];
                        ProfileId profile = (ProfileId) args[1];
                        int state = HttpClient.stateIndex;
                        // flipped is state ^ 0x17 and carry is (state & 0x17) << 1, and xor plus
                        // shifted and is plain addition, so mutationState becomes stateIndex + 23
                        // mod 128; from the start value 1 that gives 24.
                        int flipped = state & ~0x17 | ~state & 0x17;
                        int carry = -(-((state & 0x17) << 1));
                        HttpClient.mutationState = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;
                        // Removes one profile in three steps, keyed first by its id and then by
                        // the profile object: the id repository, then the entity mapper, then the
                        // certificate source. Each getClass call throws NullPointerException at
                        // build time if a collaborator returned null instead of a Completable.
                        Completable idStep = client.idRepository.deleteKey(profile.getProfileId());
                        idStep.getClass();
                        Completable chain = Completable.wrap(idStep);
                        Completable mapperStep = client.entityMapper.deleteProfile(profile);
                        mapperStep.getClass();
                        Completable combined = chain.andThen(Completable.wrap(mapperStep));
                        Completable certificateStep = client.certificateSource.deleteProfileEntry(profile);
                        certificateStep.getClass();
                        Completable result = combined.andThen(Completable.wrap(certificateStep));
                        int state2 = HttpClient.stateIndex;
                        // shifted is 2 * (state2 | 0x21) and negated is -(state2 ^ 0x21), so the
                        // expression is state2 + 33 mod 128, overwriting the value set at the
                        // start of this case.
                        int shifted = (state2 ^ 0x21 | state2 & 0x21) << 1;
                        int negated = -(~state2 & 0x21 | state2 & ~0x21);
                        HttpClient.mutationState = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
                        return result;
                    }
                case 3:
                    {
                        HttpClient client = (HttpClient) args[0];
                        // shifted is 2 * (state | 5) and negated is -(state ^ 5), whose sum is
                        // state + 5, so stateIndex becomes mutationState + 5 mod 128.
                        int state = HttpClient.mutationState;
                        int common = state & 5;
                        int shifted = (state ^ 5 | common) << 1;
                        int negated = -((state | 5) & ~common);
                        HttpClient.stateIndex = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
                        // Clears every profile rather than one: the id repository, entity mapper,
                        // certificate source and device source, nested left to right in
                        // andThen calls.
                        Completable idStep = client.idRepository.clearSession();
                        idStep.getClass();
                        Completable idOperator = Completable.wrap(idStep);
                        Completable mapperStep = client.entityMapper.clearAll();
                        mapperStep.getClass();
                        Completable mapperOperator = Completable.wrap(mapperStep);
                        Completable firstPair = idOperator.andThen(mapperOperator);
                        Completable certificateStep = client.certificateSource.clearProfiles();
                        certificateStep.getClass();
                        Completable certificateOperator = Completable.wrap(certificateStep);
                        Completable withCertificates = firstPair.andThen(certificateOperator);
                        Completable deviceStep = client.deviceSource.clear();
                        deviceStep.getClass();
                        Completable deviceOperator = Completable.wrap(deviceStep);
                        Completable result = withCertificates.andThen(deviceOperator);
                        int state2 = HttpClient.mutationState;
                        // (a & b) + (a | b) equals a + b, so stateIndex is set to mutationState +
                        // 25 mod 128, replacing the value written at the start of the case.
                        HttpClient.stateIndex = ((state2 & 0x19) + (state2 | 0x19)) % 128;
                        return result;
                    }
                case 4:
                    {
                        HttpClient client = (HttpClient) args[0];
                        int state = HttpClient.mutationState;
                        // The new stateIndex here comes from M_2.u over state ^ 8 and (state & 8)
                        // << 1, the two halves of state + 8.
                        HttpClient.stateIndex = M_2.u(state ^ 8, (state & 8) << 1, -1, 128);
                        // Loads the local configuration and then clears the clock store; both
                        // Completables are created now but do nothing until the chain is
                        // subscribed.
                        Completable configStep = client.configSource.loadLocal();
                        configStep.getClass();
                        Completable configOperator = Completable.wrap(configStep);
                        Completable clockStep = client.clock.clearAll();
                        clockStep.getClass();
                        Completable clockOperator = Completable.wrap(clockStep);
                        Completable result = configOperator.andThen(clockOperator);
                        int state2 = HttpClient.mutationState;
                        // common, exclusive and doubled split state2 + 0x6d into an and part and
                        // an xor part, so stateIndex ends as mutationState + 109 mod 128, e.g. 20
                        // gives 129 mod 128 = 1.
                        int common = state2 & 0x6d;
                        int exclusive = (state2 | 0x6d) & ~common;
                        int doubled = -(-(common << 1));
                        HttpClient.stateIndex = ((exclusive & doubled) + (exclusive | doubled)) % 128;
                        return result;
                    }
                case 5:
                    {
                        HttpClient client = (HttpClient) args[0];
                        // Each entity found in the certificate source is mapped to a completable
                        // through EntityMapper6, which receives this client.
                        Completable entitiesStep = client.certificateSource.observeProfile().flatMapCompletable(new EntityMapper6(client));
                        // Everything from here to the persist step runs at build time, while
                        // dispatch is called, not on subscription; the reflective work below
                        // happens even if the returned Completable is never subscribed.
                        CredentialRepository credentials = client.gateway;
                        ProfileId table = ProfileId.helper;
                        // Null-checks ProfileId.helper, whose identity hash feeds the value mixed
                        // into a fresh entry below.
                        table.getClass();
                        // ReflectionCache.find is keyed by 1481594967; when it returns null the
                        // field is resolved through ReflectionCache.resolve with arguments
                        // computed from platform calls and a string decoded by ProfileId.decode.
                        // All four lookups in this case use the same key.
                        Object field = ReflectionCache.find(1481594967);
                        if (field == null) {
                            int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 525;
                            int length = AndroidCharacter.getMirror('0') - 1;
                            char seed = (char) (21846 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            Object[] decoded = new Object[1];
                            ProfileId.decode(zero, (byte) zero, minusOne, decoded);
                            field = ReflectionCache.resolve(start, length, seed, 1964772826, false, (String) decoded[0], null);
                        }
                        // The field is static, read with a null receiver, and holds a two-slot
                        // array: slot 0 an int[1], slot 1 a long[1] whose single value is compared
                        // as an expiry.
                        Object[] stored = (Object[]) ((Field) field).get(null);
                        Class intType = int.class;
                        long now;
                        Object[] entry;
                        refresh: {
                            if (stored != null) {
                                long expiry = ((long[]) stored[1])[0];
                                // The current time comes from the static method at
                                // KeyRegistry.members[0], called reflectively and unboxed from
                                // Long.
                                now = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                                // An entry still in date is copied, not reused: the new array
                                // keeps the old expiry, and slot 0 gets a fresh value from the
                                // helper's identity hash.
                                if (expiry > now) {
                                    entry = new Object[2];
                                    entry[0] = new int[1];
                                    long[] times = new long[1];
                                    entry[1] = times;
                                    times[0] = ((long[]) stored[1])[0];
                                    int identityHashCode = System.identityHashCode(table);
                                    int mixed = IntMixer.mix(~(identityHashCode | 0xec1364ed) | 0xf1fc8076, 318,
                                            (0xc036489 | ~(0x13ec9b12 | identityHashCode)) * -318 + ((~(0xfdffe4ff
                                            | identityHashCode) | ~(~identityHashCode | 0x1fefff9b)) * -318 - 899684755),
                                            -1415413211);
                                    // The shifts 13, 17 and 5 form a xorshift step applied to the
                                    // IntMixer result before it is stored in slot 0.
                                    int shifted = mixed ^ mixed << 13;
                                    int shifted2 = shifted ^ shifted >>> 17;
                                    ((int[]) entry[0])[0] = shifted2 ^ shifted2 << 5;
                                    break refresh;
                                }
                            }
                            // Reached when the field is null or its expiry is not after now: a
                            // fresh entry comes from a static method taking an int, looked up by a
                            // class name and method name decoded from ProfileId.shortTable and
                            // keySeed, and called with -1415413211, the same constant given to
                            // IntMixer.mix above.
                            try {
                                Object[] invokeArgs = {-1415413211};
                                short[] keys = ProfileId.shortTable;
                                short classKey = (short) keys[31];
                                byte nameKey = (byte) keys[13];
                                Object[] className = new Object[1];
                                ProfileId.decodeName(classKey, nameKey, (byte) (nameKey & 0x2b), className);
                                Class<?> target = Class.forName((String) className[0]);
                                int seedValue = ProfileId.keySeed;
                                byte methodKey = (byte) keys[31];
                                Object[] methodName = new Object[1];
                                ProfileId.decodeName((short) (seedValue & 0x3b4), (byte) (seedValue & 0x2f), methodKey, methodName);
                                entry = (Object[]) target.getMethod((String) methodName[0], intType).invoke(null, invokeArgs);
                            } catch (Throwable failure) {
                                // Reflective calls wrap errors in InvocationTargetException, so
                                // the underlying cause is thrown when there is one; the outer
                                // catch in dispatch passes either on unchanged.
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            // In the fresh-entry path, now is the entry's own stored time rather
                            // than the clock, so the new expiry is based on that value.
                            now = ((long[]) entry[1])[0];
                        }
                        // The expiry is moved 4898 units past now and written back to the same
                        // static field, so the next call within that window takes the copy path
                        // above.
                        long extended = now + 4898L;
                        ((long[]) entry[1])[0] = extended;
                        Object storeField = ReflectionCache.find(1481594967);
                        if (storeField == null) {
                            int start = 524 - TextUtils.indexOf("", '0', 0, 0);
                            int length = 46 - ExpandableListView.getPackedPositionChild(0L);
                            char seed = (char) (21846 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            Object[] decoded = new Object[1];
                            ProfileId.decode(zero, (byte) zero, minusOne, decoded);
                            storeField = ReflectionCache.resolve(start, length, seed, 1964772826, false, (String) decoded[0], null);
                        }
                        ((Field) storeField).set(null, entry);
                        // Same lookup key as the first block, read again after the store above;
                        // what follows repeats the expiry pattern with elapsedRealtime as the hash
                        // input, 593364662 as the constant and 5001 as the extension.
                        Object timeField = ReflectionCache.find(1481594967);
                        if (timeField == null) {
                            int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 525;
                            int length = 46 - ExpandableListView.getPackedPositionChild(0L);
                            char seed = (char) (TextUtils.indexOf("", "", 0) + 21846);
                            byte zero = (byte) 0;
                            byte zeroKey = (byte) zero;
                            Object[] decoded = new Object[1];
                            ProfileId.decode(zeroKey, (byte) zeroKey, zero, decoded);
                            timeField = ReflectionCache.resolve(start, length, seed, 1964772826, false, (String) decoded[0], null);
                        }
                        Object[] storedTimes = (Object[]) ((Field) timeField).get(null);
                        long nowMillis;
                        Object[] timeEntry;
                        refreshTime: {
                            if (storedTimes != null) {
                                long expiryTime = ((long[]) storedTimes[1])[0];
                                nowMillis = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                                if (expiryTime > nowMillis) {
                                    timeEntry = new Object[2];
                                    timeEntry[0] = new int[1];
                                    long[] values = new long[1];
                                    timeEntry[1] = values;
                                    values[0] = ((long[]) storedTimes[1])[0];
                                    // Only the low 32 bits of elapsedRealtime are kept by the int
                                    // cast before mixing.
                                    int elapsed = (int) SystemClock.elapsedRealtime();
                                    int notElapsed = ~elapsed;
                                    int elapsedMask = ~(elapsed | 0xffef9a8f);
                                    int mixed = IntMixer.mix(elapsedMask | ~(notElapsed | 0xeb58edfe), 502,
                                            (~(0xc9586df2 | notElapsed) | 0x2200800c | elapsedMask) * -502 - 823447005, 593364662);
                                    int shifted = mixed ^ mixed << 13;
                                    int shifted2 = shifted ^ shifted >>> 17;
                                    ((int[]) timeEntry[0])[0] = shifted2 ^ shifted2 << 5;
                                    break refreshTime;
                                }
                            }
                            // Builds the class and method names with different keys from the first
                            // block, then calls the method with 593364662 to obtain a fresh entry.
                            try {
                                Object[] invokeArgs = {593364662};
                                byte classKey = (byte) 43;
                                short[] keys = ProfileId.shortTable;
                                short tableKey = (short) keys[31];
                                Object[] className = new Object[1];
                                ProfileId.decodeName(classKey, (byte) (classKey - 3), tableKey, className);
                                Class<?> target = Class.forName((String) className[0]);
                                byte methodKey = (byte) keys[31];
                                Object[] methodName = new Object[1];
                                ProfileId.decodeName(methodKey, (byte) (methodKey | 0x53), (short) 176, methodName);
                                timeEntry = (Object[]) target.getMethod((String) methodName[0], intType).invoke(null, invokeArgs);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            nowMillis = ((long[]) timeEntry[1])[0];
                        }
                        // The stored expiry becomes nowMillis + 5001 and is saved below through
                        // the field found by the same key.
                        long shiftedTime = nowMillis + 5001L;
                        ((long[]) timeEntry[1])[0] = shiftedTime;
                        Object timeStoreField = ReflectionCache.find(1481594967);
                        if (timeStoreField == null) {
                            int start = TextUtils.lastIndexOf("", '0', 0, 0) + 526;
                            int length = 47 - KeyEvent.normalizeMetaState(0);
                            char seed = (char) (21846 - Color.blue(0));
                            byte zero = (byte) 0;
                            byte zeroKey = (byte) zero;
                            Object[] decoded = new Object[1];
                            ProfileId.decode(zeroKey, (byte) zeroKey, zero, decoded);
                            timeStoreField = ReflectionCache.resolve(start, length, seed, 1964772826, false, (String) decoded[0], null);
                        }
                        ((Field) timeStoreField).set(null, timeEntry);
                        // Persists the fixed ProfileId.SECOND_PROFILE, not a caller's profile, and
                        // runs only after every entity from the certificate source has completed.
                        Completable persistStep = credentials.persistConfiguration(ProfileId.SECOND_PROFILE);
                        persistStep.getClass();
                        Completable result = entitiesStep.andThen(Completable.wrap(persistStep));
                        // mutationState is set from stateIndex + 9 mod 128; stateIndex is left as
                        // it was on entry to the case.
                        HttpClient.mutationState = (HttpClient.stateIndex + 9) % 128;
                        return result;
                    }
                case 6:
                    {
                        // Only args[0] is read, so a one-element array is enough; requireNonNull
                        // makes a missing session store fail while the chain is built, not when it
                        // runs.
                        AuthTokenStore sessionStore = ((HttpClient) args[0]).sessionChecker;
                        Objects.requireNonNull(sessionStore);
                        // fromAction defers the runnable until subscription, and each subscription
                        // runs it again.
                        DelegatingRunnable action = new DelegatingRunnable(sessionStore);
                        Completable operator = Completable.fromAction(action);
                        Completable result = Completable.wrap(operator);
                        // stateIndex becomes mutationState + 97 mod 128, e.g. 40 gives 137 mod 128
                        // = 9.
                        HttpClient.stateIndex = (HttpClient.mutationState + 97) % 128;
                        return result;
                    }
                case 7:
                    return checkGateway(args);
                case 8:
                    return buildConfigured(args);
                default:
                    {
                        // Default case, also taken for any switch value besides 1 to 8: runs a
                        // PidRunnable over the rule checker when subscribed.
                        ProfileStore profileStore = ((HttpClient) args[0]).ruleChecker;
                        Objects.requireNonNull(profileStore);
                        PidRunnable action = new PidRunnable(profileStore);
                        Completable operator = Completable.fromAction(action);
                        Completable result = Completable.wrap(operator);
                        int state = HttpClient.mutationState;
                        // Same addition identity as case 3, giving stateIndex = mutationState + 93
                        // mod 128.
                        int common = state & 0x5d;
                        int shifted = (state ^ 0x5d | common) << 1;
                        int negated = -((state | 0x5d) & ~common);
                        HttpClient.stateIndex = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable as is, checked or not; its return type only lets
            // this line stand as the last statement of a method that returns a value.
            throw rethrow(thrown);
        }
    }

    /**
     * Same pattern with the pair buildFullChain uses as its fifth step and authorize adds when
     * sessionChecker.check passes.
     */
    private Completable buildDeviceChain() {
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (Completable) dispatch(args, 2021115302, TickSource.next(), -2021115296, mix, scale, salt);
    }

    /**
     * Same pattern with the pair that opens buildFullChain.
     */
    private Completable buildKeyChain() {
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (Completable) dispatch(args, -111812435, TickSource.next(), 111812440, mix, scale, salt);
    }

    /**
     * Same pattern with the pair that ends both buildFullChain and authorize.
     */
    private Completable buildConfigured() {
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (Completable) dispatch(args, -1118119942, TickSource.next(), 1118119943, mix, scale, salt);
    }

    /**
     * Same pattern with the pair getChain places in front of buildFullChain.
     */
    private Completable buildSessionChain() {
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (Completable) dispatch(args, 1960691201, TickSource.next(), -1960691197, mix, scale, salt);
    }

    public Completable getChain() {
        // stateIndex becomes mutationState + 61 mod 128, and the parity of the unreduced sum picks
        // the branch; from a mutationState of 0 the sum is 61, which is odd, so the second path
        // below runs.
        int next = mutationState + 61;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            Object[] args = {this};
            int salt = TickSource.next();
            int mix = TickSource.next();
            int scale = TickSource.next();
            Completable chain = ((Completable) dispatch(args, 1960691201, TickSource.next(), -1960691197, mix, scale, salt)).andThen(buildFullChain());
            int trap = 52 / 0;
            return chain;
        }
        // buildFullChain is called here, while the argument to andThen is evaluated, so its
        // counter updates and its six dispatches all happen before getChain returns; only the
        // resulting steps wait for subscription.
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return ((Completable) dispatch(args, 1960691201, TickSource.next(), -1960691197, mix, scale, salt)).andThen(buildFullChain());
    }

    public Completable buildFullChain() {
        int state = stateIndex;
        // (state ^ 5) + ((state & 5) << 1) is state + 5; after getChain leaves stateIndex at 61
        // this gives 56 + 10 = 66, an even value, so the first branch runs.
        int next = (state ^ 5) + ((state & 5) << 1);
        mutationState = next % 128;
        int parity = next % 2;
        // The first four TickSource values are drawn before the branch, so the key step uses
        // keyPart as its sample, the fourth value, matching the draw order of the other builders.
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        int keyPart = TickSource.next();
        if (parity == 0) {
            // The chain runs in this order: key, auth, token, config, device and then the
            // configured step, using the same constant pairs as buildKeyChain, buildAuthChain,
            // buildTokenChain, buildConfigChain, buildDeviceChain and buildConfigured.
            Completable keyChain = (Completable) dispatch(args, -111812435, keyPart, 111812440, mix, scale, salt);
            Object[] authArgs = {this};
            int authSalt = TickSource.next();
            int authMix = TickSource.next();
            int authScale = TickSource.next();
            Completable withAuth = keyChain.andThen((Completable) dispatch(authArgs, 841333490, TickSource.next(), -841333482, authMix, authScale, authSalt));
            Object[] tokenArgs = {this};
            int tokenSalt = TickSource.next();
            int tokenMix = TickSource.next();
            int tokenScale = TickSource.next();
            Completable withToken = withAuth.andThen((Completable) dispatch(tokenArgs, -197002324, TickSource.next(), 197002327, tokenMix, tokenScale, tokenSalt));
            Object[] configArgs = {this};
            int configSalt = TickSource.next();
            int configMix = TickSource.next();
            int configScale = TickSource.next();
            Completable withConfig = withToken.andThen((Completable) dispatch(configArgs, 1575735990, TickSource.next(), -1575735990, configMix, configScale, configSalt));
            Object[] deviceArgs = {this};
            int deviceSalt = TickSource.next();
            int deviceMix = TickSource.next();
            int deviceScale = TickSource.next();
            Completable withDevice = withConfig.andThen((Completable) dispatch(deviceArgs, 2021115302, TickSource.next(), -2021115296, deviceMix, deviceScale, deviceSalt));
            Object[] finalArgs = {this};
            int finalSalt = TickSource.next();
            int finalMix = TickSource.next();
            int finalScale = TickSource.next();
            Completable chain = withDevice.andThen((Completable) dispatch(finalArgs, -1118119942, TickSource.next(), 1118119943, finalMix, finalScale, finalSalt));
            // stateIndex becomes mutationState + 91 mod 128; continuing the example, 66 + 91 =
            // 157, which leaves 29.
            HttpClient.stateIndex = (mutationState + 91) % 128;
            return chain;
        }
        Completable keyChain = (Completable) dispatch(args, -111812435, keyPart, 111812440, mix, scale, salt);
        Object[] authArgs = {this};
        int authSalt = TickSource.next();
        int authMix = TickSource.next();
        int authScale = TickSource.next();
        Completable withAuth = keyChain.andThen((Completable) dispatch(authArgs, 841333490, TickSource.next(), -841333482, authMix, authScale, authSalt));
        Object[] tokenArgs = {this};
        int tokenSalt = TickSource.next();
        int tokenMix = TickSource.next();
        int tokenScale = TickSource.next();
        Completable withToken = withAuth.andThen((Completable) dispatch(tokenArgs, -197002324, TickSource.next(), 197002327, tokenMix, tokenScale, tokenSalt));
        Object[] configArgs = {this};
        int configSalt = TickSource.next();
        int configMix = TickSource.next();
        int configScale = TickSource.next();
        Completable withConfig = withToken.andThen((Completable) dispatch(configArgs, 1575735990, TickSource.next(), -1575735990, configMix, configScale, configSalt));
        Object[] deviceArgs = {this};
        int deviceSalt = TickSource.next();
        int deviceMix = TickSource.next();
        int deviceScale = TickSource.next();
        Completable withDevice = withConfig.andThen((Completable) dispatch(deviceArgs, 2021115302, TickSource.next(), -2021115296, deviceMix, deviceScale, deviceSalt));
        Object[] finalArgs = {this};
        int finalSalt = TickSource.next();
        int finalMix = TickSource.next();
        int finalScale = TickSource.next();
        withDevice.andThen((Completable) dispatch(finalArgs, -1118119942, TickSource.next(), 1118119943, finalMix, finalScale, finalSalt));
        throw null;
    }

    public Completable authorize(ProfileId profile) {
        int state = mutationState;
        // (state & 9) + (state | 9) is state + 9, so from a mutationState of 0 stateIndex becomes
        // 9, odd, and the else branch runs.
        int next = (state & 9) + (state | 9);
        stateIndex = next % 128;
        Completable chain;
        checks: {
            if (next % 2 == 0) {
                Completable persistStep = gateway.persistConfiguration(profile);
                Object[] args = {this, profile};
                int salt = TickSource.next();
                int mix = TickSource.next();
                int scale = TickSource.next();
                chain = persistStep.andThen((Completable) dispatch(args, -613991576, TickSource.next(), 613991578, mix, scale, salt));
                boolean sameProfile = this.ruleChecker.isSameProfile(profile);
                int trap = 3 / 0;
                if (!sameProfile) {
                    break checks;
                }
            } else {
                // The profile's configuration is persisted first and then the dispatch with the
                // pair also used by buildEntityChain, which gets the profile as args[1].
                Completable persistStep = gateway.persistConfiguration(profile);
                Object[] args = {this, profile};
                int salt = TickSource.next();
                int mix = TickSource.next();
                int scale = TickSource.next();
                chain = persistStep.andThen((Completable) dispatch(args, -613991576, TickSource.next(), 613991578, mix, scale, salt));
                // isSameProfile is checked now, during the build; when it is false the break skips
                // the config step and the counter updates below.
                if (!this.ruleChecker.isSameProfile(profile)) {
                    break checks;
                }
            }
            // mutationState becomes stateIndex + 45 mod 128 before the config step is appended.
            int index = stateIndex;
            mutationState = ((index ^ 0x2d) + ((index & 0x2d) << 1)) % 128;
            Object[] args = {this};
            int salt = TickSource.next();
            int mix = TickSource.next();
            int scale = TickSource.next();
            chain = chain.andThen((Completable) dispatch(args, 1575735990, TickSource.next(), -1575735990, mix, scale, salt));
            // masked and negated reduce to 2 * (state2 | 3) - (state2 ^ 3), so stateIndex becomes
            // mutationState + 3 mod 128.
            int state2 = mutationState;
            int masked = state2 | 3;
            int shifted = masked << 1;
            int negated = -(~(3 & state2) & masked);
            stateIndex = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
        }
        // The session check also runs at build time and decides whether a device step goes on the
        // chain; it is asked whether or not the rule checker matched.
        if (this.sessionChecker.check(profile)) {
            int state3 = mutationState;
            // ((state3 | 0x13) << 1) - (state3 ^ 0x13) is state3 + 19; the odd case goes on to
            // append the device step below.
            int next2 = ((state3 | 0x13) << 1) - (state3 ^ 0x13);
            stateIndex = next2 % 128;
            if (next2 % 2 == 0) {
                Object[] args = {this};
                int salt = TickSource.next();
                int mix = TickSource.next();
                int scale = TickSource.next();
                chain.andThen((Completable) dispatch(args, 2021115302, TickSource.next(), -2021115296, mix, scale, salt));
                throw null;
            }
            Object[] args = {this};
            int salt = TickSource.next();
            int mix = TickSource.next();
            int scale = TickSource.next();
            // The device step is added to the chain only when the session check passes.
            chain = chain.andThen((Completable) dispatch(args, 2021115302, TickSource.next(), -2021115296, mix, scale, salt));
        }
        // The configured step always ends the chain, whichever checks passed, so the token is
        // cleared last.
        Object[] args = {this};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        Completable result = chain.andThen((Completable) dispatch(args, -1118119942, TickSource.next(), 1118119943, mix, scale, salt));
        // stateIndex is set to mutationState + 39 mod 128 just before returning.
        stateIndex = (mutationState + 39) % 128;
        return result;
    }

    /**
     * Reached from case 7 and needs args[1] as a profile; persistConfiguration is called at build
     * time, and only its returned Completable is deferred.
     */
    private static Object checkGateway(Object[] args) {
        HttpClient client = (HttpClient) args[0];
        ProfileId profile = (ProfileId) args[1];
        int state = mutationState;
        // common and exclusive are state & 0x49 and state | 0x49, and the expression reduces to
        // state + 73, written to stateIndex mod 128.
        int common = state & 0x49;
        int exclusive = state ^ 0x49 | common;
        int sum = ((common | exclusive) << 1) - (exclusive ^ common);
        stateIndex = sum % 128;
        int parity = sum % 2;
        Completable persistStep = client.gateway.persistConfiguration(profile);
        persistStep.getClass();
        if (parity == 0) {
            throw null;
        }
        Completable result = Completable.wrap(persistStep);
        int state2 = mutationState;
        // common2 plus the or part is state2 + 39 mod 128, written to stateIndex again.
        int common2 = state2 & 0x27;
        int sum2 = common2 + (state2 ^ 0x27 | common2);
        stateIndex = sum2 % 128;
        if (sum2 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Instance form of buildResultFor with the same constant pair, returning the dispatch result
     * as a CompletableSource.
     */
    private CompletableSource buildResult(ProfileId profile) {
        Object[] args = {this, profile};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (CompletableSource) dispatch(args, -1835127826, TickSource.next(), 1835127833, mix, scale, salt);
    }

    private static Object createProvider(Object[] args) {
        HttpClient client = (HttpClient) args[0];
        // requireNonNull makes a missing provider task fail at build time; the TargetRunnable
        // itself runs only when the Completable is subscribed.
        TargetTask task = client.provider;
        Objects.requireNonNull(task);
        TargetRunnable runnable = new TargetRunnable(task);
        Completable operator = Completable.fromAction(runnable);
        Completable result = Completable.wrap(operator);
        // The arithmetic from here to the comparison uses only the client's identity hash and
        // fixed constants; it does not change result.
        int hash = System.identityHashCode(client);
        int hashXor = 0x66fd4abe ^ hash;
        int notHash = ~hash;
        int hashAnd = hash & 0x66fd4abe;
        int hashOr = hashAnd & hashXor | hashXor ^ hashAnd;
        int notHashOr = ~hashOr;
        int cleared = (hashOr | notHashOr) & notHashOr;
        int clearedXor = 0x80615d87 ^ cleared;
        int clearedAnd = cleared & 0x80615d87;
        int scaled = (clearedAnd & clearedXor | clearedXor ^ clearedAnd) * 398 + 233852137;
        int scaledAnd = scaled & 0x93a25dda;
        int scaledOr = scaled ^ 0x93a25dda | scaledAnd;
        int scaledSum = ((scaledAnd | scaledOr) << 1) - (scaledOr ^ scaledAnd);
        int hashFlip = ~notHash & 0x66fd4abe | 0x9902b541 & notHash;
        int notHashAnd = 0x66fd4abe & notHash;
        int flipNor = ~(hashFlip & notHashAnd | hashFlip ^ notHashAnd);
        int norAnd = flipNor & 0x614886;
        int norOr = (flipNor | 0x614886) & ~norAnd | norAnd;
        int norScaled = -(-((norOr & 0x80001501 | norOr ^ 0x80001501) * 398));
        int mixedXor = ~norScaled & scaledSum | ~scaledSum & norScaled;
        int mixedCarry = -(-((norScaled & scaledSum) << 1));
        int leftValue = (mixedXor ^ mixedCarry) + ((mixedCarry & mixedXor) << 1);
        int secondHash = System.identityHashCode(client);
        int notSecondHash = ~secondHash;
        int secondCleared = (notSecondHash | secondHash) & notSecondHash;
        int clearedNor = ~(0x10c67c08 ^ secondCleared | 0x10c67c08 & secondCleared);
        int secondFlip = 0xb4ff6ed2 & notSecondHash | secondHash & 0x4b00912d;
        int secondAnd = 0xb4ff6ed2 & secondHash;
        int secondFlipNor = ~(secondFlip & secondAnd | secondFlip ^ secondAnd);
        int norProduct = (clearedNor & secondFlipNor | clearedNor ^ secondFlipNor) * 959;
        int productSum = ((0x5c2e62e5 | norProduct) << 1) - (norProduct ^ 0x5c2e62e5);
        int sumAnd = productSum & 0x28755e08;
        int sumTotal = ((productSum ^ 0x28755e08 | sumAnd) << 1) - ((0x28755e08 | productSum) & ~sumAnd);
        int secondMix = notSecondHash & 0x10c67c08 | 0xef3983f7 & secondHash;
        int secondMixAnd = secondHash & 0x10c67c08;
        int secondMixNor = ~(secondMixAnd & secondMix | secondMix ^ secondMixAnd);
        int clearedFlip = secondCleared & 0x4b00912d | ~secondCleared & 0xb4ff6ed2;
        int clearedFlipAnd = secondCleared & 0xb4ff6ed2;
        int clearedFlipOr = clearedFlip & clearedFlipAnd | clearedFlip ^ clearedFlipAnd;
        int notClearedFlipOr = ~clearedFlipOr;
        int flipCleared = (clearedFlipOr | notClearedFlipOr) & notClearedFlipOr;
        int flipProduct = -(-((secondMixNor & flipCleared | secondMixNor ^ flipCleared) * 959));
        int rightXor = sumTotal ^ flipProduct;
        int rightCarry = (flipProduct & sumTotal) << 1;
        if (leftValue <= (rightXor ^ rightCarry) + ((rightCarry & rightXor) << 1)) {
            throw null;
        }
        return result;
    }

    /**
     * Static form of buildResult that takes the client explicitly; it builds the same two-element
     * args array and constant pair.
     */
    public static CompletableSource buildResultFor(HttpClient client, ProfileId profile) {
        Object[] args = {client, profile};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (CompletableSource) dispatch(args, -1835127826, TickSource.next(), 1835127833, mix, scale, salt);
    }

    /**
     * Clears the stored token, then runs the action built from the factory config, and moves the whole
     * chain onto the io scheduler. The factory is null-checked first, so a missing
     * one fails at build time.
     */
    private static Object buildConfigured(Object[] args) {
        HttpClient client = (HttpClient) args[0];
        // clearStoredToken is called now, but its Completable runs first on subscription, before
        // the factory action.
        Completable tokenStep = client.resourceProvider.clearStoredToken();
        SecurePreferences config = client.factory;
        Objects.requireNonNull(config);
        ActionRunnable2 runnable = new ActionRunnable2(config);
        Completable chained = tokenStep.andThen(Completable.fromAction(runnable));
        Completable result = Completable.wrap(chained).subscribeOn(O4.e_2.c);
        // (state & 0x50) + (state | 0x50) - 1 is state + 79, stored in stateIndex mod 128.
        int state = mutationState;
        int sum = (state & 0x50) + (state | 0x50) - 1;
        stateIndex = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Refreshes the cached total memory value once every 6465487 calls.
    public static int nextCounter() {
        // Example: on the first call the count is 0, the remainder is 0 and memory is read; the
        // next 6465486 calls return the cached value, and the call that sees a count of 6465487
        // reads it again.
        int count = callCount;
        int remainder = count % 6465487;
        // The increment is unsynchronized, so concurrent callers can lose counts, and it wraps
        // past Integer.MAX_VALUE, after which the remainder is negative but the refresh test is
        // still remainder == 0.
        callCount = count + 1;
        if (remainder != 0) {
            return totalMemory;
        }
        // The int cast keeps only the low 32 bits of the long byte count, so a total above
        // Integer.MAX_VALUE shows up as a wrapped value.
        return totalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    /**
     * Builds the per-profile step that authorize appends after persisting; the profile goes in
     * args[1] for the case that reads it.
     */
    private Completable buildEntityChain(ProfileId profile) {
        Object[] args = {this, profile};
        int salt = TickSource.next();
        int mix = TickSource.next();
        int scale = TickSource.next();
        return (Completable) dispatch(args, -613991576, TickSource.next(), 613991578, mix, scale, salt);
    }

    /**
     * T is inferred as an unchecked exception at the call site, and the cast is erased, so any
     * Throwable, checked or not, leaves the method unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
