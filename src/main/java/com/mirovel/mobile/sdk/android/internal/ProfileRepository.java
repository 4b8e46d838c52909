/*
 * Routes profile key operations through one static dispatch: the public and static entry points
 * pack their arguments and pass integers that dispatch folds into a switch key, which selects a
 * private handler. The handlers build reactive chains. These chains look up keys through the
 * keyFactory and keyProvider Result objects, call into the PasswordKeyCipher, and transform values
 * with the mapper classes. The static flowState and sequenceState are shared by every instance.
 * Each handler steps one of them modulo 128 from the other and checks the parity of the new value.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.q;

import F4.g_2;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import javax.crypto.SecretKey;

import r4.D_2;
import r4.b_2;
import r4.k_2;

/**
 * Holds two Result instances and a PasswordKeyCipher. Every operation packs its
 * arguments into an Object[] and goes through dispatch, with the repository at index 0.
 */
public final class ProfileRepository {

    private static int sequenceState;
    public static int callCounter;
    public static int bootTimeSeed;
    private static int flowState = 1;

    /**
     * Read by getKeyFactoryOf, createEncryptedSession, createDerivedSession and checkValid, and by
     * other classes through keyFactoryOf.
     */
    private final Result keyFactory;
    /**
     * Read only by createEncryptedSession, which uses it twice, and by checkValid.
     */
    private final Result keyProvider;
    private final PasswordKeyCipher cipherFactory;

    public ProfileRepository(Result keyFactory,
                             Result keyProvider,
                             PasswordKeyCipher cipherFactory) {
        this.keyFactory = keyFactory;
        this.keyProvider = keyProvider;
        this.cipherFactory = cipherFactory;
    }

    private static Object getCipherFactoryOf(Object[] objectArray) {
        ProfileRepository repository = (ProfileRepository) objectArray[0];
        int n = flowState;
        int n2 = n & 0x51;
        int n3 = n ^ 0x51 | n2;
        // (n & 0x51) + (n | 0x51) equals n + 81; the second sum below reduces to n + 49 and
        // overwrites this value, so sequenceState ends at (flowState + 49) % 128.
        int n4 = ((n2 | n3) << 1) - (n2 ^ n3);
        sequenceState = n4 % 128;
        int n5 = n4 % 2;
        PasswordKeyCipher cipherFactory = repository.cipherFactory;
        if (n5 != 0) {
            int n6 = 34 / 0;
        }
        int n7 = n & 0x31;
        int n8 = ((n | 0x31) & ~n7) - ~(n7 << 1) - 1;
        sequenceState = n8 % 128;
        if (n8 % 2 != 0) {
            int n9 = 2 / 0;
        }
        return cipherFactory;
    }

    // Picks the implementation for a call from a key computed out of the arguments.
    public static Object dispatch(Object[] objectArray, int n, int n2, int n3, int n4, int n5, int n6) {
        // The key comes from all six integers through M_2.t and M_2.g; callers pass a matched
        // constant pair in n2 and n6, such as -273884000 and 273884002, next to runtime values.
        int n7 = ~n6;
        int n8 = n7 | n2;
        int n9 = ~n4;
        int n10 = ~n8 | ~(n9 | n2);
        int n11 = n8 | n9;
        int n12 = ~(n4 | n2) | ~(n7 | ~n2);
        int t = M_2.t(n3, 1761575915, -1311665080 * n5 + (n2 + n6 + n));
        int key = M_2.g(t, 1627848704,
                n3 * 1069087493 + (n5 * -858626504 + (n * 1226043599
                + (n12 * 510 + (n11 * -510 + (n10 * 510 + (n6 * 1226043089 + (n2 * 1226044109 - 1701849991))))))),
                739704832,
                1783169024 * t + (-649461760 * n3 + (175112192 * n5 + (-77725696 * n + (-1995296350 * n12
                + (1995296350 * n11 + (n10 * -1995296350 + (1917570655 * n6 + (-2073022045 * n2 + 412680192)))))))));
        // Keys 1 to 4 go to their own handlers. Key 5 falls out of the switch to
        // createDerivedSession. Any other value, including 0 or a negative one, returns the key
        // factory.
        switch (key) {
            default: {
                return getKeyFactoryOf(objectArray);
            }
            case 1: {
                return getCipherFactoryOf(objectArray);
            }
            case 2: {
                return deriveSessionKey(objectArray);
            }
            case 3: {
                return createKeyPipeline(objectArray);
            }
            case 4: {
                return createEncryptedSession(objectArray);
            }
            case 5: 
        }
        return createDerivedSession(objectArray);
    }

    /**
     * Expects four entries: repository, profile id, HexByteString and char[] password. The result
     * of decryptPassword is mapped by DerivedBytesMapper into a key-factory call for the same
     * profile.
     */
    private static Object deriveSessionKey(Object[] objectArray) {
        ProfileRepository repository = (ProfileRepository) objectArray[0];
        ProfileId profileId = (ProfileId) objectArray[1];
        HexByteString key = (HexByteString) objectArray[2];
        char[] password = (char[]) objectArray[3];
        b_2 result = repository.cipherFactory.decryptPassword(key, password)
                .h(new DerivedBytesMapper<>(repository, profileId));
        int n = sequenceState;
        // (n ^ 0x1d) + ((n & 0x1d) << 1) is n + 29, so flowState becomes (sequenceState + 29) %
        // 128.
        int n2 = (n ^ 0x1d) + ((n & 0x1d) << 1);
        flowState = n2 % 128;
        if (n2 % 2 == 0) {
            int n3 = 29 / 0;
        }
        return result;
    }

    private static Object getKeyFactoryOf(Object[] objectArray) {
        ProfileRepository repository = (ProfileRepository) objectArray[0];
        int n = flowState;
        int n2 = n & 0x1d;
        int n3 = -(-(n | 0x1d));
        // n2 ^ n3 plus twice n2 & n3 is n2 + n3, which is n + 29. With flowState at its initial 1
        // the sum is 30, which is even, so the field is returned.
        int n4 = (n2 ^ n3) + ((n3 & n2) << 1);
        sequenceState = n4 % 128;
        int n5 = n4 % 2;
        Result keyFactory = repository.keyFactory;
        if (n5 != 0) {
            throw null;
        }
        return keyFactory;
    }

    /**
     * Each Result.dispatch call takes its own argument array, hence three arrays. The keyProvider
     * lookup is mapped through KeyWrapMapper and DerivationResultMapper. It is then joined through
     * a with a second keyProvider call, and through c with a keyFactory lookup.
     */
    private static Object createEncryptedSession(Object[] objectArray) {
        Object[] keyFactoryArgs = new Object[2];
        Object[] writeArgs = new Object[2];
        Object[] readArgs = new Object[2];
        ProfileRepository repository = (ProfileRepository) objectArray[0];
        ProfileId profileId = (ProfileId) objectArray[1];
        char[] password = (char[]) objectArray[2];
        readArgs[0] = repository.keyProvider;
        readArgs[1] = profileId;
        int n = TickSource.value();
        int n2 = TickSource.value();
        int n3 = TickSource.value();
        b_2 stored = ((D_2) Result.dispatch(TickSource.value(), 925093663, n2, -925093663, n3, n, readArgs))
                .g(new KeyWrapMapper<>(repository, password)).h(new DerivationResultMapper<>(repository, profileId, password));
        writeArgs[0] = repository.keyProvider;
        writeArgs[1] = profileId;
        int n4 = TickSource.value();
        int n5 = TickSource.value();
        int n6 = TickSource.value();
        b_2 chained = stored.a((b_2) Result.dispatch(TickSource.value(), 1082672315, n5, -1082672314, n6, n4, writeArgs));
        keyFactoryArgs[0] = repository.keyFactory;
        keyFactoryArgs[1] = profileId;
        int n7 = TickSource.value();
        int n8 = TickSource.value();
        int n9 = TickSource.value();
        q result = chained.c((D_2) Result.dispatch(TickSource.value(), 925093663, n8, -925093663, n9, n7, keyFactoryArgs));
        int n10 = flowState;
        int n11 = n10 & 0x47;
        // ((n | 0x47) & ~(n & 0x47)) is n ^ 0x47, and adding twice the and gives n + 71, so
        // sequenceState becomes (flowState + 71) % 128.
        int n12 = ((n10 | 0x47) & ~n11) + (n11 << 1);
        sequenceState = n12 % 128;
        if (n12 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Looks up the key factory for the profile, then applies l with a DerivationErrorMapper and g
     * with a KeyWrapTransformer; both get the same repository and password, and the mapper also
     * gets the profile id.
     */
    private static Object createDerivedSession(Object[] objectArray) {
        Object[] keyFactoryArgs = new Object[2];
        ProfileRepository repository = (ProfileRepository) objectArray[0];
        ProfileId profileId = (ProfileId) objectArray[1];
        char[] password = (char[]) objectArray[2];
        keyFactoryArgs[0] = repository.keyFactory;
        keyFactoryArgs[1] = profileId;
        int n = TickSource.value();
        int n2 = TickSource.value();
        int n3 = TickSource.value();
        g_2 result = ((D_2) Result.dispatch(TickSource.value(), 925093663, n2, -925093663, n3, n, keyFactoryArgs))
                .l(new DerivationErrorMapper<>(repository, profileId, password)).g(new KeyWrapTransformer<>(repository, password));
        int n4 = sequenceState + 12;
        // ~n4 + (n4 << 1) is n4 - 1, so flowState becomes (sequenceState + 11) % 128; from
        // sequenceState 0 that is 11.
        int n5 = ~n4 + (n4 << 1);
        flowState = n5 % 128;
        if (n5 % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static Object createKeyPipeline(Object[] objectArray) {
        // Copies only the first three entries into a fresh array, so any extra input entries do
        // not reach the nested dispatch.
        Object[] objectArray2 = new Object[]{(ProfileRepository) objectArray[0], (ProfileId) objectArray[1], (char[]) objectArray[2]};
        int n = flowState;
        // ((n | 0x15) << 1) - (n ^ 0x15) is n + 21.
        sequenceState = (((n | 0x15) << 1) - (n ^ 0x15)) % 128;
        int n2 = EntityPredicate.nextValue();
        int n3 = TickSource.getThreadId();
        int n4 = ExecutionTask.getThreadId();
        // Uses the same constant pair as deriveSecretKey, with fresh runtime values.
        D_2 keyPipeline = (D_2) dispatch(objectArray2, n3, 1892858011, AuthResult.nextToken(), n2, n4, -1892858007);
        int n5 = sequenceState;
        int n6 = n5 & 0x3f;
        // n6 + ((n5 ^ 0x3f) | n6) is n5 + 63, so flowState becomes (sequenceState + 63) % 128.
        int n7 = n6 + (n5 ^ 0x3f | n6);
        flowState = n7 % 128;
        if (n7 % 2 == 0) {
            throw null;
        }
        return keyPipeline;
    }

    public final b_2 encrypt(ProfileId profileId, HexByteString key, char[] password) {
        // Packs four entries in the order deriveSessionKey reads them.
        Object[] args = {this, profileId, key, password};
        int n = EntityPredicate.nextValue();
        int n2 = EntityPredicate.nextValue();
        int n3 = AuthErrorConsumer.seed();
        return (b_2) dispatch(args, n2, -273884000, ErrorForwarder.sampleUid(), n, n3, 273884002);
    }

    public D_2<Boolean> checkValid(ProfileId profileId) {
        int s = flowState;
        int b = s & 0x65;
        sequenceState = M_2.f(b, ~-(-(s ^ 0x65 | b)), 1, 128);
        Object[] keyFactoryArgs = {keyFactory, profileId};
        int n = ProviderFactory8.getUptime();
        int n2 = TickSource.getUid();
        int n3 = RequestProvider5.elapsedCpuTime();
        // Filters the key-factory lookup for the profile with TrueBooleanFilter.INSTANCE, then
        // combines it through g with a keyProvider lookup for the same profile; both lookups use
        // the same constant pair.
        k_2 filtered = ((D_2) Result.dispatch(TickSource.value(), -1795304531, n2, 1795304536, n3, n, keyFactoryArgs))
                .f(TrueBooleanFilter.INSTANCE);
        Object[] keyProviderArgs = {keyProvider, profileId};
        int n4 = ProviderFactory8.getUptime();
        int n5 = TickSource.getUid();
        int n6 = RequestProvider5.elapsedCpuTime();
        q result = filtered.g((D_2) Result.dispatch(TickSource.value(), -1795304531, n5, 1795304536, n6, n4, keyProviderArgs));
        int p = sequenceState;
        // (p & 0x52) + (p | 0x52) is p + 82, and ~r + (r << 1) is r - 1, so flowState becomes
        // (sequenceState + 81) % 128.
        int r = (p & 0x52) + (p | 0x52);
        int v = ~r + (r << 1);
        flowState = v % 128;
        if (v % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * A one-element array is enough because getKeyFactoryOf reads only index 0; DerivedBytesMapper
     * uses this because keyFactory is private.
     */
    public static final Result keyFactoryOf(ProfileRepository repository) {
        Object[] args = {repository};
        int n = EntityPredicate.nextValue();
        int n2 = ErrorForwarder.sampleUid();
        int n3 = AuthErrorConsumer.seed();
        return (Result) dispatch(args, n2, -776989348, BlockingResponseInterceptor.BlockedResponseException.getActiveThreadCount(), n, n3, 776989348);
    }

    public final D_2<HexByteString> encrypt(ProfileId profileId, char[] password) {
        // Repository, profile id and password, the layout that createEncryptedSession,
        // createDerivedSession and createKeyPipeline read.
        Object[] args = {this, profileId, password};
        int n = ResourceProvider3.nextPriority();
        int n2 = DeliveryTask.getProcessId();
        int n3 = TokenRequestMapper.getProcessUid();
        return (D_2) dispatch(args, n2, 1286370540, BlockingResponseInterceptor.BlockedResponseException.getActiveThreadCount(), n, n3, -1286370535);
    }

    /**
     * Reads only index 0, like keyFactoryOf; KeyWrapTransformer reaches the private cipher factory
     * this way.
     */
    public static final PasswordKeyCipher cipherFactoryOf(ProfileRepository repository) {
        Object[] args = {repository};
        int n = TickSource.getElapsedRealtime();
        int n2 = AuthErrorConsumer.seed();
        int n3 = AuthErrorConsumer.seed();
        return (PasswordKeyCipher) dispatch(args, n2, 22150649, TickSource.getThreadId(), n, n3, -22150648);
    }

    /**
     * Static form of the three-entry call, with the repository passed in place of this.
     */
    public static final D_2 deriveKeyFromSession(ProfileRepository repository, ProfileId profileId, char[] password) {
        Object[] args = {repository, profileId, password};
        int n = EcdsaSignatureCodec.CallCounter.nextValue();
        int n2 = ResourceProvider3.nextPriority();
        int n3 = TokenRequestMapper.getProcessUid();
        return (D_2) dispatch(args, n2, -1212972386, ExecutionTask.getThreadId(), n, n3, 1212972389);
    }

    /**
     * Uses the same constant pair as the nested dispatch in createKeyPipeline.
     */
    private final D_2<SecretKey> deriveSecretKey(ProfileId profileId, char[] password) {
        Object[] args = {this, profileId, password};
        int n = EntityPredicate.nextValue();
        int n2 = TickSource.getThreadId();
        int n3 = ExecutionTask.getThreadId();
        return (D_2) dispatch(args, n2, 1892858011, AuthResult.nextToken(), n, n3, -1892858007);
    }

    // The cached value is refreshed once every 7891687 calls.
    public static int bootTimeSeed() {
        // The first call (callCounter 0) stores android.os.Process.getStartElapsedRealtime
        // narrowed from long to int; calls 1 through 7891686 return the stored value.
        int cc = callCounter;
        int remainder = cc % 7891687;
        callCounter = cc + 1;
        if (remainder != 0) {
            return bootTimeSeed;
        }
        return bootTimeSeed = (int) android.os.Process.getStartElapsedRealtime();
    }
}
