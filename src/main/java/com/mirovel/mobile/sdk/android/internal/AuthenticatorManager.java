/*
 * Builds reactive pipelines that list, filter, check and store a profile's authenticators, drawing
 * on four collaborators held in final fields and on a set of registered authenticators. Almost
 * every method packs its inputs into an Object array and calls the static dispatch with a constant
 * pair and seeds from helper classes. Dispatch turns these into a case number, and each case
 * unpacks the array in a fixed order and builds one pipeline, sometimes by calling dispatch again.
 * Several calls exist as a public static form and a private form with identical constants and
 * argument layout. The static ints primaryState and secondaryState are shared by every instance
 * and rewritten by most branches, while setRegisteredAuthenticators fills the set that
 * containsItemWithMethodId and getRegisteredAuthenticators read, so it must run first for those to
 * see any entries.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.q;

import C4.f_2;
import C4.h_2;
import C4.l_2;
import C4.m_2;

import D4.b_2;

import F4.d_2;
import F4.g_2;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import r4.D_2;
import r4.H_2;
import r4.k_2;
import r4.o_2;
import r4.r_2;
import r4.w_2;

import y3.e_2;

/**
 * Apart from registeredAuthenticators, instances keep no mutable state; the seed counter, the
 * cached seed and both state ints are static, so every instance and thread writes the same values.
 */
public class AuthenticatorManager {

    // Opaque state updated on every call.
    private static int secondaryState;
    /**
     * Last value produced by i_2.e inside nextSeed; it stays 0 until nextSeed first runs, and
     * since it is public it can also be read or replaced from outside this class.
     */
    public static int cachedSeed;
    /**
     * Number of nextSeed calls so far; because it starts at 0, the very first call recomputes the
     * seed, since 0 % 6202705 is 0.
     */
    public static int seedCounter;
    /**
     * Starts at 1 while secondaryState starts at the default 0; most branches below derive each of
     * the two from the other.
     */
    private static int primaryState = 1;
    /**
     * Registered authenticators for this manager; the final reference never changes, only its
     * contents, which setRegisteredAuthenticators replaces and getRegisteredAuthenticators copies
     * out.
     */
    private final Set<e_2> registeredAuthenticators = new HashSet<>();
    /**
     * Handed on alone, inside a one-element array, to DeviceSecurityChecker.dispatch by
     * streamFromUserClient.
     */
    private final DeviceSecurityChecker storage;
    /**
     * Asked for a new token storage per profile by getPinChecker and getAuthenticatorCompletable;
     * nothing here caches the storage it returns.
     */
    private final CredentialRepository repository;
    /**
     * Its sync() result feeds case 2, and case 17 hands it to MappingFunction2 to resolve a stored
     * profile.
     */
    private final ResolverConfig userSource;
    /**
     * Serves the profile and credential calls: loadProfile in case 17, storeProfile and
     * saveCredentials in resolveCompletable, and checkAccess in checkItemValidity.
     */
    private final UriStorage authenticatorClient;

    /**
     * Parameter and field names differ: tokenRepository is stored as userSource and the
     * UriStorage as authenticatorClient.
     */
    public AuthenticatorManager(
            final DeviceSecurityChecker storage,
            final CredentialRepository repository,
            final ResolverConfig tokenRepository,
            final UriStorage authenticatorClient) {
        // No argument is null-checked here; a null collaborator only surfaces as a
        // NullPointerException once a method that calls it runs.
        this.storage = storage;
        this.repository = repository;
        this.userSource = tokenRepository;
        this.authenticatorClient = authenticatorClient;
    }

    // Routes a call to the handler selected by mixing the integer arguments.
    public static Object dispatch(int i, int i1, int i2, int i3, Object[] args, int i4, int i5) {
        // i6 to i11 are bitwise mixes of i2, i3 and i4 that enter the selector only through the
        // weighted sums below, so they carry no meaning of their own.
        int i6 = ~i2;
        int i7 = ~i4;
        int i8 = i6 | i3;
        int i9 = ~(i6 | i7) | ~i8 | ~(i7 | i3);
        int i10 = ~(i4 | i3) | ~(i6 | i4);
        int i11 = i8 | i7;
        // t must be computed first because it feeds M_2.g twice, as its first argument and again
        // inside the last weighted sum.
        int t = M_2.t(i, -695401848, 988256597 * i1 + (i3 + i2 + i5));
        // All int products and sums here wrap on overflow as Java defines, and every caller's
        // constant pair and seeds rely on this exact arithmetic; altering any coefficient or
        // operand would send existing callers to a different case, whose casts could then fail on
        // an array laid out for another handler.
        switch (M_2.g(t, -418185216,
                i * 1127043160 + (i1 * 1512018807 + (i5 * -1367684709
                + (i11 * 286 + (i10 * -286 + (i9 * -286 + (i2 * -1367684423 + (i3 * -1367684995 + 376186498))))))),
                1903099904,
                1273561088 * t + (1063256064 * i + (479985664 * i1 + (-1171521536 * i5 + (-291357638 * i11
                + (291357638 * i10 + (i9 * 291357638 + (-1462879173 * i2 + (-880163897 * i3 - 1270611968)))))))))) {
            case 1:
                // Expects {manager, profileId}, the same layout getPinChecker reads.
                return getAuthenticatorCompletable(args);
            case 2:
                {
                    AuthenticatorManager manager = (AuthenticatorManager) args[0];
                    // Expects {manager}; the sync() stream is flatMapped through a
                    // SessionApplyFunction bound to this manager, and the result is wrapped in
                    // r_2.
                    r_2 items = new r_2(manager.userSource.sync().flatMap(new SessionApplyFunction(manager)));
                    int i12 = primaryState;
                    secondaryState = (-2 - ~((i12 ^ 0x3e) + ((i12 & 0x3e) << 1))) % 128;
                    return items;
                }
            case 3:
                {
                    // Case 3 calls dispatch again with the constant pair used by
                    // checkItemPipeline. It then wraps that result in C4.e_2 with
                    // BooleanResultMapper for the same method.
                    Object[] args1 = new Object[2];
                    // The nested call gets its own array in the {manager, method} layout, and
                    // authMethod is also kept for BooleanResultMapper below.
                    args1[0] = (AuthenticatorManager) args[0];
                    WorkflowStep authMethod = (WorkflowStep) args[1];
                    args1[1] = authMethod;
                    int seed1 = ErrorToSingleRecovery.getPriorityValue();
                    int seed2 = ApiResponse.refreshThreadCount();
                    int seed3 = DependencyProvider2.nextSequence();
                    // Seeds are read in the order seed1, seed2, seed3 and only then
                    // TickSource.errorCode(), since Java evaluates the call's arguments left to
                    // right after the earlier assignments.
                    D_2 available = (D_2) dispatch(TickSource.errorCode(), seed3, 883051768, -883051757, args1, seed1, seed2);
                    BooleanResultMapper function = new BooleanResultMapper(authMethod);
                    C4.e_2 maybe = new C4.e_2(available, function, 3);
                    int i12 = primaryState + 54;
                    secondaryState = (~i12 + (i12 << 1)) % 128;
                    return maybe;
                }
            case 4:
                return isAuthenticatorRegistered(args);
            case 5:
                return createAuthenticateObservable(args);
            case 6:
                return streamFromUserClient(args);
            case 7:
                return buildSingleForAuthenticator(args);
            case 8:
                return containsItemWithMethodId(args);
            case 9:
                return streamUserItems(args);
            case 10:
                return checkAvailabilityByType(args);
            case 11:
                {
                    // Starts from the method's type and maps it through ResultApplyFunction,
                    // which receives both the manager and the method.
                    AuthenticatorManager manager = (AuthenticatorManager) args[0];
                    WorkflowStep authMethod = (WorkflowStep) args[1];
                    // Each call builds a new ResultApplyFunction for the manager and method pair;
                    // D_2.i lifts the type first and g applies the function to it.
                    g_2 availability = D_2.i(authMethod.getType()).g(new ResultApplyFunction(manager, authMethod));
                    int i12 = primaryState;
                    int i13 = i12 & 0xd;
                    int i14 = (i12 | 0xd) & ~i13;
                    int i15 = i13 << 1;
                    secondaryState = (((i14 | i15) << 1) - (i14 ^ i15)) % 128;
                    return availability;
                }
            case 12:
                return observeIfAvailable(args);
            case 13:
                return observeIfEnabled(args);
            case 14:
                {
                    ProfileId profileId = (ProfileId) args[0];
                    WorkflowStep authMethod = (WorkflowStep) args[1];
                    // Unboxing preferred throws a NullPointerException if args[2] is null, while
                    // registered stays boxed and may pass through as null.
                    boolean preferred = (Boolean) args[2];
                    Boolean registered = (Boolean) args[3];
                    // Constructor order is profileId, method, registered, preferred, which swaps
                    // the last two relative to the args layout; callers fill args as profileId,
                    // method, preferred, registered.
                    UserIdentity identity = new UserIdentity(profileId, authMethod, registered, preferred);
                    int i12 = secondaryState;
                    primaryState = ((i12 & 0x37) + (i12 | 0x37)) % 128;
                    return identity;
                }
            case 15:
                {
                    // Case 15 first calls dispatch with the constant pair used by
                    // saveAuthenticatorInfoToStorage, passing only the manager. It then flatMaps
                    // with ProfileMapper for the given method and profile.
                    Object[] args1 = new Object[1];
                    AuthenticatorManager manager = (AuthenticatorManager) args[0];
                    args1[0] = manager;
                    ProfileId profileId = (ProfileId) args[1];
                    WorkflowStep authMethod = (WorkflowStep) args[2];
                    int seed1 = EntityMapper6.queryCpuTime();
                    int seed2 = DependencyProvider2.nextSequence();
                    int seed3 = SuccessConsumer.getThreadId();
                    // The cast assumes the nested case returns r_2; flatMap then applies
                    // ProfileMapper, built with the method before the profile, to each emitted
                    // item.
                    r_2 items = ((r_2) dispatch(SubscriptionAdapter.currentRealtime(), seed3, 647028744, -647028742, args1, seed1, seed2))
                            .flatMap(new ProfileMapper(manager, authMethod, profileId));
                    int i12 = primaryState;
                    secondaryState = ((i12 ^ 0x4d) + ((i12 & 0x4d) << 1)) % 128;
                    return items;
                }
            case 16:
                return buildItemMaybe(args);
            case 17:
                {
                    Object[] args1 = new Object[2];
                    AuthenticatorManager manager = (AuthenticatorManager) args[0];
                    ProfileId profileId = (ProfileId) args[1];
                    // Chain order: the stored profile mapped by MappingFunction2, then the
                    // nested lookup as fallback, then ResultMapper2, then the PIN
                    // default below.
                    k_2 stored = new k_2(manager.authenticatorClient.loadProfile(profileId));
                    ResolverConfig tokenRepository = manager.userSource;
                    args1[0] = manager;
                    args1[1] = profileId;
                    MappingFunction2 storedFunction = new MappingFunction2(tokenRepository);
                    // MappingFunction2 receives only the resolver config, not the manager, so this
                    // first stage depends on no other manager state.
                    l_2 resolved = new l_2(stored, storedFunction, 0);
                    int seed1 = DualSupplier.nextValue();
                    int seed2 = ApiResponse.refreshThreadCount();
                    int seed3 = TickSource.getStartTime();
                    // Built by the nested dispatch with the same constant pair and {manager,
                    // profileId} layout as getItemOnMaybe, and built eagerly even when the stored
                    // profile would resolve.
                    k_2 fallback = (k_2) dispatch(ItemListRunner.queryMaxMemory(), seed3, 483939061, -483939052, args1, seed1, seed2);
                    // A null fallback stops here with a NullPointerException reading "other is
                    // null", before any later stage of the chain is created.
                    Objects.requireNonNull(fallback, "other is null");
                    h_2 withFallback = new h_2(resolved, fallback, 4);
                    ResultMapper2 availabilityFunction = new ResultMapper2(manager);
                    // ResultMapper2 is applied after the fallback is attached, so it sees methods
                    // coming from either source.
                    l_2 available = new l_2(withFallback, availabilityFunction, 0);
                    // Falls back to the PIN authenticator when nothing else is found.
                    WorkflowStep pinMethod = WorkflowStep.createPin();
                    Objects.requireNonNull(pinMethod, "defaultItem is null");
                    q single = new q(available, pinMethod, 2);
                    int i12 = primaryState;
                    int i13 = i12 & 0x53;
                    secondaryState = M_2.f(i13, ~(i12 ^ 0x53 | i13), 1, 128);
                    return single;
                }
            default:
                // Any selector value outside 1 to 17 lands here, so an unmatched constant pair
                // reaches getPinChecker and its {manager, profileId} casts.
                return getPinChecker(args);
        }
    }

    /**
     * Uses the same nested lookup as case 3, but wraps the result in b_2 with
     * SlotSource instead of C4.e_2 with BooleanResultMapper.
     */
    private static Object observeIfAvailable(Object[] args) {
        Object[] args1 = new Object[2];
        args1[0] = (AuthenticatorManager) args[0];
        WorkflowStep authMethod = (WorkflowStep) args[1];
        args1[1] = authMethod;
        int seed1 = ErrorToSingleRecovery.getPriorityValue();
        int seed2 = ApiResponse.refreshThreadCount();
        int seed3 = DependencyProvider2.nextSequence();
        // The same three seed helpers and TickSource.errorCode() are called in the same order as
        // in case 3 and checkItemPipeline.
        D_2 available = (D_2) dispatch(TickSource.errorCode(), seed3, 883051768, -883051757, args1, seed1, seed2);
        SlotSource function = new SlotSource(authMethod);
        // b_2 receives SlotSource for the method with 1 as last argument, the same last argument
        // getItemsObservable passes to b_2.
        b_2 items = new b_2(available, function, 1);
        int i1 = primaryState;
        int i2 = i1 & 0x41;
        int i3 = ((i1 | 0x41) & ~i2) + (i2 << 1);
        secondaryState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 13 / 0;
        }
        return items;
    }

    /**
     * Emits the method through r_2.just when enabled is true and r_2.empty otherwise; enabled is
     * unboxed at the test, so a null Boolean throws a NullPointerException.
     */
    private static Object observeIfEnabled(Object[] args) {
        WorkflowStep authMethod = (WorkflowStep) args[0];
        Boolean enabled = (Boolean) args[1];
        secondaryState = (primaryState + 1) % 128;
        r_2 items;
        if (enabled) {
            int i = secondaryState;
            int i1 = ((i | 0x16) << 1) - (i ^ 0x16) - 1;
            primaryState = i1 % 128;
            int i2 = i1 % 2;
            items = r_2.just(authMethod);
            if (i2 == 0) {
                int i3 = 1 / 0;
            }
            int i3 = secondaryState;
            primaryState = i_2.B(i3 & 0x50, i3 | 0x50, 1, 128);
        } else {
            items = r_2.empty();
            int i = primaryState;
            int i1 = i & ~0x2b | ~i & 0x2b;
            int i2 = -(-((i & 0x2b) << 1));
            secondaryState = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        }
        int i = primaryState;
        int i1 = ((i | 0x6b) << 1) - (i ^ 0x6b);
        secondaryState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return items;
    }

    /**
     * Chooses the availability source by authenticator type. PIN answers with
     * authMethod.isEnabled(), BIOMETRIC with the constant pair used by checkBiometricSupport,
     * and CUSTOM with the pair used by checkRegisteredAuthenticator.
     */
    private static Object checkAvailabilityByType(Object[] args) {
        // Expects {manager, method, type}, the layout both createAuthenticatorFor forms build.
        AuthenticatorManager manager = (AuthenticatorManager) args[0];
        WorkflowStep authMethod = (WorkflowStep) args[1];
        auth.Completable type = (auth.Completable) args[2];
        int i = secondaryState;
        int i1 = i & 0x4d;
        int i2 = (i | 0x4d) & ~i1;
        int i3 = i1 << 1;
        primaryState = ((i2 & i3) + (i2 | i3)) % 128;
        // Types are compared by reference, so a null type or any constant other than PIN,
        // BIOMETRIC and CUSTOM falls through to the constant FALSE at the end.
        if (type == auth.Completable.PIN) {
            primaryState = (-2 - ~(secondaryState + 62)) % 128;
            // PIN needs no collaborator: the method's own isEnabled() value is lifted into a D_2
            // with D_2.i.
            d_2 result = D_2.i(authMethod.isEnabled());
            int i4 = primaryState;
            int i5 = (i4 | 0x4d) << 1;
            int i6 = -(i4 ^ 0x4d);
            secondaryState = ((i5 & i6) + (i6 | i5)) % 128;
            return result;
        }
        if (type == auth.Completable.BIOMETRIC) {
            int i4 = secondaryState;
            int i5 = i4 & 0x25;
            int i6 = i4 ^ 0x25 | i5;
            int i7 = (i5 & i6) + (i6 | i5);
            primaryState = i7 % 128;
            if (i7 % 2 != 0) {
                // Only the manager is passed, matching the {this} array that checkBiometricSupport
                // builds.
                Object[] args1 = {manager};
                int seed1 = ClientIntRunnable.getPid();
                int seed2 = SubscriptionAdapter.currentRealtime();
                int seed3 = ItemListRunner.queryMaxMemory();
                D_2 result = (D_2) dispatch(ErrorToSingleRecovery.getPriorityValue(), seed3, 1168730401, -1168730395, args1, seed1, seed2);
                int i8 = primaryState;
                int i9 = i8 & 0x15;
                int i10 = ((i8 | 0x15) & ~i9) + (i9 << 1);
                secondaryState = i10 % 128;
                if (i10 % 2 != 0) {
                    throw null;
                }
                return result;
            }
            Object[] args1 = {manager};
            int seed1 = ClientIntRunnable.getPid();
            int seed2 = SubscriptionAdapter.currentRealtime();
            int seed3 = ItemListRunner.queryMaxMemory();
            D_2 result = (D_2) dispatch(ErrorToSingleRecovery.getPriorityValue(), seed3, 1168730401, -1168730395, args1, seed1, seed2);
            throw null;
        }
        if (type == auth.Completable.CUSTOM) {
            int i4 = primaryState;
            int i5 = i4 ^ 0x21;
            int i6 = (i4 & 0x21 | i5) << 1;
            int i7 = -i5;
            int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            secondaryState = i8 % 128;
            if (i8 % 2 == 0) {
                // The manager and method are passed in the {this, method} layout of
                // checkRegisteredAuthenticator.
                Object[] args1 = {manager, authMethod};
                int seed1 = InstanceSupplier.nextThreadId();
                int seed2 = InstanceSupplier.nextThreadId();
                int seed3 = DependencyProvider2.nextSequence();
                D_2 result = (D_2) dispatch(TickSource.getFlowCode(), seed3, 436964075, -436964067, args1, seed1, seed2);
                int i9 = primaryState + 49;
                secondaryState = i9 % 128;
                if (i9 % 2 != 0) {
                    throw null;
                }
                return result;
            }
            Object[] args1 = {manager, authMethod};
            int seed1 = InstanceSupplier.nextThreadId();
            int seed2 = InstanceSupplier.nextThreadId();
            int seed3 = DependencyProvider2.nextSequence();
            D_2 result = (D_2) dispatch(TickSource.getFlowCode(), seed3, 436964075, -436964067, args1, seed1, seed2);
            throw null;
        }
        // For example, a null type reaches this point and yields D_2.i(Boolean.FALSE) without
        // touching any collaborator.
        d_2 result = D_2.i(Boolean.FALSE);
        primaryState = (secondaryState + 61) % 128;
        return result;
    }

    /**
     * Expects {method, enabled}, the layout toItemMaybe and the public buildItemMaybe overload
     * build; the overloads differ only in parameter types, so Java picks this one only for a
     * single Object[] argument.
     */
    static Object buildItemMaybe(final Object[] args) {
        WorkflowStep authMethod = (WorkflowStep) args[0];
        Boolean enabled = (Boolean) args[1];
        int i = secondaryState;
        int i1 = i & 0x1d;
        int i2 = ((i ^ 0x1d | i1) << 1) - ~-((i | 0x1d) & ~i1) - 1;
        primaryState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        k_2 maybe;
        // enabled is unboxed here, so null throws a NullPointerException; true wraps the method in
        // C4.q after a null check, and false returns the shared f_2.c.
        if (enabled) {
            Objects.requireNonNull(authMethod, "item is null");
            maybe = new C4.q(authMethod);
            int i3 = secondaryState;
            primaryState = ((i3 ^ 1) + ((i3 & 1) << 1)) % 128;
        } else {
            maybe = f_2.c;
            int i3 = primaryState;
            int i4 = i3 & 1;
            int i5 = i3 | 1;
            secondaryState = ((i4 & i5) + (i5 | i4)) % 128;
        }
        int i3 = secondaryState;
        int i4 = i3 & ~0x4d | ~i3 & 0x4d;
        int i5 = (i3 & 0x4d) << 1;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        primaryState = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return maybe;
    }

    /**
     * Expects {manager, method}, the layout both getObservable and buildAvailableItemMaybe forms
     * build.
     */
    private static Object containsItemWithMethodId(final Object[] args) {
        AuthenticatorManager manager = (AuthenticatorManager) args[0];
        WorkflowStep authMethod = (WorkflowStep) args[1];
        int i = primaryState;
        int i1 = i ^ 0x73;
        int i2 = (i & 0x73 | i1) << 1;
        int i3 = -i1;
        secondaryState = ((i2 ^ i3) + ((i2 & i3) << 1)) % 128;
        // Each registered authenticator is mapped to an id by AuthenticatorIdMapper and compared
        // with the method's id, using the field itself rather than a copy, on O4.e_2.b; with an
        // empty set nothing can match.
        F4.i_2 contained = r_2.fromIterable(manager.registeredAuthenticators).map(AuthenticatorIdMapper.INSTANCE).contains(authMethod.getMethodId()).q(O4.e_2.b);
        int i4 = primaryState + 29;
        secondaryState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return contained;
    }

    /**
     * Expects {manager, method, profileId, method2}, as both buildSingleForAuthenticatorChange
     * forms build it.
     */
    private static Object buildSingleForAuthenticator(final Object[] args) {
        AuthenticatorManager manager = (AuthenticatorManager) args[0];
        WorkflowStep authMethod = (WorkflowStep) args[1];
        ProfileId profileId = (ProfileId) args[2];
        WorkflowStep authMethod2 = (WorkflowStep) args[3];
        int i = primaryState;
        int i1 = i | 0x31;
        int i2 = i1 << 1;
        int i3 = -(~(i & 0x31) & i1);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        secondaryState = i4 % 128;
        if (i4 % 2 == 0) {
            // Re-packs into the layout buildAuthenticateObservable uses, with method2 first and
            // authMethod.equals(authMethod2) in the preferred slot; passing the same method twice
            // yields true, and a null authMethod throws a NullPointerException at equals.
            Object[] args1 = {manager, authMethod2, profileId, authMethod.equals(authMethod2)};
            int seed1 = TickSource.nextTimestamp();
            int seed2 = TickSource.getStartTime();
            int seed3 = TickSource.getStartTime();
            r_2 items = (r_2) dispatch(ErrorConsumer13.getUid(), seed3, -379278814, 379278819, args1, seed1, seed2);
            secondaryState = (primaryState + 49) % 128;
            return items;
        }
        Object[] args1 = {manager, authMethod2, profileId, authMethod.equals(authMethod2)};
        int seed1 = TickSource.nextTimestamp();
        int seed2 = TickSource.getStartTime();
        int seed3 = TickSource.getStartTime();
        r_2 items = (r_2) dispatch(ErrorConsumer13.getUid(), seed3, -379278814, 379278819, args1, seed1, seed2);
        throw null;
    }

    private static Object streamUserItems(final Object[] args) {
        AuthenticatorManager manager = (AuthenticatorManager) args[0];
        ProfileId profileId = (ProfileId) args[1];
        // EntityCallable captures the manager and profile, m_2 wraps it, and f is applied with
        // O4.e_2.c.
        EntityCallable callable = new EntityCallable(manager, profileId);
        h_2 maybe = new m_2(callable).f(O4.e_2.c);
        int i = secondaryState;
        int i1 = (i & 0x7e) + (i | 0x7e) - 1;
        primaryState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return maybe;
    }

    /**
     * The collaborator calls and the nested dispatch all run while this method builds its result,
     * in the order storeProfile, dispatch, then saveCredentials.
     */
    public r4.b_2 resolveCompletable(WorkflowStep authMethod, ProfileId profileId) {
        secondaryState = (primaryState + 65) % 128;
        r4.b_2 saveProfile = new r4.b_2(authenticatorClient.storeProfile(profileId));
        Object[] args = {this, profileId};
        int seed1 = DependencyProvider2.nextSequence();
        int seed2 = SubscriptionAdapter.currentRealtime();
        int seed3 = LoginStateConsumer.getFreeMemory();
        // Same constant pair and {this, profileId} layout as createDefaultService, so this stage
        // matches what that method returns.
        r4.b_2 createDefaultService = (r4.b_2) dispatch(EntityMapper6.queryCpuTime(), seed3, -1395356962, 1395356963, args, seed1, seed2);
        Objects.requireNonNull(createDefaultService, "other is null");
        // saveProfile precedes the default-service stage in the array handed to A4.g_2, and the
        // saveCredentials stage is appended afterwards through a.
        r4.f_2[] completableArr = {saveProfile, createDefaultService};
        c_2 saveCredentials = new A4.g_2(completableArr, 7).a(new r4.b_2(authenticatorClient.saveCredentials(authMethod, profileId)));
        int i1 = primaryState + 42;
        secondaryState = (~i1 + (i1 << 1)) % 128;
        return saveCredentials;
    }

    /**
     * Resolves the profile's auth method with the same constant pair as resolveAuthMethod, then
     * expands it through MappingFunction. buildFilteredStream, buildUnregisteredStream
     * and getPreferredItem all start from this stream.
     */
    public r_2 getItemsObservable(final ProfileId profileId) {
        Object[] args = {this, profileId};
        int seed1 = ErrorToSingleRecovery.getPriorityValue();
        int seed2 = ItemListRunner.queryMaxMemory();
        int seed3 = EntityMapper6.queryCpuTime();
        D_2 authMethod = (D_2) dispatch(TickSource.getFlowCode(), seed3, -1587096187, 1587096204, args, seed1, seed2);
        MappingFunction function = new MappingFunction(this, profileId);
        b_2 items = new b_2(authMethod, function, 1);
        int i1 = primaryState;
        int i2 = -2 - ~((i1 ^ 0x76) + ((i1 & 0x76) << 1));
        secondaryState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return items;
    }

    /**
     * Keeps only identities accepted by StringDecoder2.
     */
    public r_2 buildFilteredStream(final ProfileId profileId) {
        int i = secondaryState;
        primaryState = i_2.B(i & 0x34, i | 0x34, 1, 128);
        // Each call rebuilds the stream, so the auth-method lookup inside getItemsObservable runs
        // again every time.
        r_2 items = getItemsObservable(profileId).filter(StringDecoder2.INSTANCE);
        int i1 = secondaryState + 11;
        primaryState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return items;
    }

    public Set<e_2> getRegisteredAuthenticators() {
        // The copy detaches callers from the field: changing the returned set leaves registrations
        // unchanged, and later registrations do not show up in it.
        HashSet set = new HashSet<>(registeredAuthenticators);
        int i = secondaryState;
        int i1 = i ^ 0x71;
        int i2 = -(-((i & 0x71) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        primaryState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return set;
    }

    private static Object createAuthenticateObservable(final Object[] args) {
        // Expects {manager, method, profileId, preferred}; preferred is unboxed, so a null Boolean
        // throws a NullPointerException.
        AuthenticatorManager manager = (AuthenticatorManager) args[0];
        WorkflowStep authMethod = (WorkflowStep) args[1];
        ProfileId profileId = (ProfileId) args[2];
        boolean preferred = (Boolean) args[3];
        // checkItemValidity's D_2 is mapped through BooleanApplyFunction with the profile, method
        // and flag, turned into a stream with r(), and subscribed on O4.e_2.c.
        r_2 identities = manager.checkItemValidity(authMethod, profileId).j(new BooleanApplyFunction(profileId, authMethod, preferred)).r().subscribeOn(O4.e_2.c);
        int i = secondaryState;
        int i1 = (i & 0x60) + (i | 0x60);
        int i2 = ~i1 + (i1 << 1);
        primaryState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return identities;
    }

    /**
     * Creates a fresh token storage for the profile on each call and returns its stored WorkflowStep.
     */
    static Object getPinChecker(final Object[] args) {
        AuthenticatorManager manager = (AuthenticatorManager) args[0];
        ProfileId profileId = (ProfileId) args[1];
        int i = secondaryState;
        int i1 = (i ^ 6) + ((i & 6) << 1) - 1;
        primaryState = i1 % 128;
        int i2 = i1 % 2;
        ReflectiveServiceFactory settingsStorage = manager.repository.createTokenStorage(profileId);
        if (i2 == 0) {
            settingsStorage.createRequest();
            throw null;
        }
        return settingsStorage.createRequest();
    }

    /**
     * Expects {user}; despite its name it returns true exactly when user.isRegistered() is false,
     * and the result is autoboxed into the Object return.
     */
    private static Object isAuthenticatorRegistered(final Object[] args) {
        boolean unregistered = false;
        UserIdentity user = (UserIdentity) args[0];
        int i = secondaryState;
        int i1 = i & 0x53;
        int i2 = -(-(i ^ 0x53 | i1));
        primaryState = ((i1 & i2) + (i2 | i1)) % 128;
        if (!user.isRegistered()) {
            int i3 = secondaryState;
            primaryState = ((i3 & 0x21) + (i3 | 0x21)) % 128;
            unregistered = true;
        } else {
            int i3 = primaryState;
            int i4 = i3 & 9;
            int i5 = -(-(i3 ^ 9 | i4));
            secondaryState = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
        }
        int i3 = primaryState;
        int i4 = (i3 ^ 0x4f) + ((i3 & 0x4f) << 1);
        secondaryState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return unregistered;
    }

    /**
     * Packs {this, profileId, method}, the layout case 15 unpacks; the public static overload
     * further down uses the same constants.
     */
    private w_2 buildSingleForUser(final ProfileId profileId, final WorkflowStep authMethod) {
        Object[] args = {this, profileId, authMethod};
        int seed1 = TickSource.getStartTime();
        int seed2 = ErrorConsumer13.getUid();
        int seed3 = EntityMapper6.queryCpuTime();
        return (w_2) dispatch(LoginStateConsumer.getFreeMemory(), seed3, 1649147600, -1649147585, args, seed1, seed2);
    }

    /**
     * Shares constants with the public buildItemMaybe(WorkflowStep, Boolean) and packs {method,
     * enabled} in the same order.
     */
    private static o_2 toItemMaybe(WorkflowStep authMethod, Boolean enabled) {
        Object[] args = {authMethod, enabled};
        int seed1 = EntityMapper6.queryCpuTime();
        int seed2 = LoginStateConsumer.getFreeMemory();
        int seed3 = DependencyProvider2.nextSequence();
        return (o_2) dispatch(LoginStateConsumer.getFreeMemory(), seed3, 2040839361, -2040839345, args, seed1, seed2);
    }

    /**
     * Same constants and layout as the nested call inside resolveCompletable.
     */
    private r4.b_2 createDefaultService(ProfileId profileId) {
        Object[] args = {this, profileId};
        int seed1 = DependencyProvider2.nextSequence();
        int seed2 = SubscriptionAdapter.currentRealtime();
        int seed3 = LoginStateConsumer.getFreeMemory();
        return (r4.b_2) dispatch(EntityMapper6.queryCpuTime(), seed3, -1395356962, 1395356963, args, seed1, seed2);
    }

    public D_2<Boolean> checkItemValidity(WorkflowStep authMethod, ProfileId profileId) {
        int i = secondaryState;
        int i1 = i & 0x55;
        int i2 = i | 0x55;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        primaryState = i3 % 128;
        int i4 = i3 % 2;
        // checkAccess is called right away and its result wrapped in a new D_2 on each call, so
        // nothing is shared between calls.
        D_2<Boolean> itemValidityChecker = new D_2<>(authenticatorClient.checkAccess(authMethod, profileId));
        if (i4 == 0) {
            int i5 = 57 / 0;
        }
        return itemValidityChecker;
    }

    /**
     * Packs {this, method, profileId, preferred}, the layout createAuthenticateObservable reads
     * and buildSingleForAuthenticator re-packs.
     */
    private r_2 buildAuthenticateObservable(final WorkflowStep authMethod, final ProfileId profileId, boolean preferred) {
        Object[] args = {this, authMethod, profileId, preferred};
        int seed1 = TickSource.nextTimestamp();
        int seed2 = TickSource.getStartTime();
        int seed3 = TickSource.getStartTime();
        return (r_2) dispatch(ErrorConsumer13.getUid(), seed3, -379278814, 379278819, args, seed1, seed2);
    }

    /**
     * Builds {manager, method, type} for checkAvailabilityByType's layout; the private overload
     * passes this instead.
     */
    public static H_2 createAuthenticatorFor(AuthenticatorManager manager, WorkflowStep authMethod, auth.Completable type) {
        Object[] args = {manager, authMethod, type};
        int seed1 = InstanceSupplier.nextThreadId();
        int seed2 = ErrorToSingleRecovery.getPriorityValue();
        int seed3 = ErrorToSingleRecovery.getPriorityValue();
        return (H_2) dispatch(SubscriptionAdapter.currentRealtime(), seed3, 147339808, -147339798, args, seed1, seed2);
    }

    /**
     * Returns whatever the selected case yields, cast to WorkflowStep; a case returning another
     * type would fail here with a ClassCastException.
     */
    private WorkflowStep getStoredAuthMethod(ProfileId profileId) {
        Object[] args = {this, profileId};
        int seed1 = InstanceSupplier.nextThreadId();
        int seed2 = TickSource.getStartTime();
        int seed3 = TickSource.nextTimestamp();
        return (WorkflowStep) dispatch(TickSource.getFlowCode(), seed3, -838799139, 838799139, args, seed1, seed2);
    }

    /**
     * The set is cleared before addAll, so a null argument throws a NullPointerException after
     * clearing and leaves no registrations; duplicates collapse by the elements' equals and
     * hashCode.
     */
    public void setRegisteredAuthenticators(final Set<e_2> authenticators) {
        int i = primaryState;
        secondaryState = ((i ^ 0x63) + ((i & 0x63) << 1)) % 128;
        this.registeredAuthenticators.clear();
        this.registeredAuthenticators.addAll(authenticators);
        InstanceSupplier.nextThreadId();
        System.identityHashCode(this);
    }

    /**
     * The Boolean from dispatch is unboxed, so a null result would throw a NullPointerException;
     * the {user} layout matches isAuthenticatorRegistered.
     */
    private static boolean checkUnregistered(UserIdentity user) {
        Object[] args = {user};
        int seed1 = TickSource.getFlowCode();
        int seed2 = ClientIntRunnable.getPid();
        int seed3 = ErrorToSingleRecovery.getPriorityValue();
        return (Boolean) dispatch(DependencyProvider2.nextSequence(), seed3, 1046786223, -1046786219, args, seed1, seed2);
    }

    /**
     * Packs {method, enabled}, the layout observeIfEnabled reads; buildItemObservable is the
     * public form with the same constants.
     */
    private static w_2 toItemObservable(WorkflowStep authMethod, Boolean enabled) {
        Object[] args = {authMethod, enabled};
        int seed1 = TickSource.getFlowCode();
        int seed2 = ClientIntRunnable.getPid();
        int seed3 = LoginStateConsumer.getFreeMemory();
        return (w_2) dispatch(EntityMapper6.queryCpuTime(), seed3, 1971466673, -1971466660, args, seed1, seed2);
    }

    /**
     * Takes the first identity accepted by PreferredFilter through firstOrError and maps it to its
     * WorkflowStep with AuthenticatorTypeExtractor.
     */
    public D_2<WorkflowStep> getPreferredItem(ProfileId profileId) {
        int i = primaryState;
        int i1 = (i ^ 0x7d | i & 0x7d) << 1;
        int i2 = -(~i & 0x7d | i & ~0x7d);
        int i3 = (i1 & i2) + (i2 | i1);
        secondaryState = i3 % 128;
        int i4 = i3 % 2;
        // The stream comes from getItemsObservable, so the preferred lookup sees the same
        // identities that buildFilteredStream and buildUnregisteredStream filter.
        r_2 items = getItemsObservable(profileId);
        PreferredFilter filter = PreferredFilter.INSTANCE;
        if (i4 != 0) {
            items.filter(filter).firstOrError().j(AuthenticatorTypeExtractor.INSTANCE);
            throw null;
        }
        return items.filter(filter).firstOrError().j(AuthenticatorTypeExtractor.INSTANCE);
    }

    /**
     * Same constants as the first step of getItemsObservable, returned here without the
     * MappingFunction expansion.
     */
    private D_2<WorkflowStep> resolveAuthMethod(ProfileId profileId) {
        Object[] args = {this, profileId};
        int seed1 = ErrorToSingleRecovery.getPriorityValue();
        int seed2 = ItemListRunner.queryMaxMemory();
        int seed3 = EntityMapper6.queryCpuTime();
        return (D_2) dispatch(TickSource.getFlowCode(), seed3, -1587096187, 1587096204, args, seed1, seed2);
    }

    /**
     * Public form of the private buildSingleForUser, passing the given manager in place of this.
     */
    public static w_2 buildSingleForUser(AuthenticatorManager manager, ProfileId profileId, WorkflowStep authMethod) {
        Object[] args = {manager, profileId, authMethod};
        int seed1 = TickSource.getStartTime();
        int seed2 = ErrorConsumer13.getUid();
        int seed3 = EntityMapper6.queryCpuTime();
        return (w_2) dispatch(LoginStateConsumer.getFreeMemory(), seed3, 1649147600, -1649147585, args, seed1, seed2);
    }

    /**
     * These constants recur in case 3 and observeIfAvailable, which wrap the resulting D_2 in
     * different ways.
     */
    private D_2<Boolean> checkItemPipeline(final WorkflowStep authMethod) {
        Object[] args = {this, authMethod};
        int seed1 = ErrorToSingleRecovery.getPriorityValue();
        int seed2 = ApiResponse.refreshThreadCount();
        int seed3 = DependencyProvider2.nextSequence();
        return (D_2) dispatch(TickSource.errorCode(), seed3, 883051768, -883051757, args, seed1, seed2);
    }

    /**
     * Packs {profileId, method, preferred, registered}, the layout case 14 reads before reordering
     * the last two for the UserIdentity constructor.
     */
    public static UserIdentity createAuthenticatorInstance(final ProfileId profileId, final WorkflowStep authMethod, boolean preferred, final Boolean registered) {
        Object[] args = {profileId, authMethod, preferred, registered};
        int seed1 = DualSupplier.nextValue();
        int seed2 = SubscriptionAdapter.currentRealtime();
        int seed3 = ItemListRunner.queryMaxMemory();
        return (UserIdentity) dispatch(TickSource.getStartTime(), seed3, -872566320, 872566334, args, seed1, seed2);
    }

    /**
     * Public form of toItemObservable with identical constants and layout.
     */
    public static w_2 buildItemObservable(WorkflowStep authMethod, Boolean enabled) {
        Object[] args = {authMethod, enabled};
        int seed1 = TickSource.getFlowCode();
        int seed2 = ClientIntRunnable.getPid();
        int seed3 = LoginStateConsumer.getFreeMemory();
        return (w_2) dispatch(EntityMapper6.queryCpuTime(), seed3, 1971466673, -1971466660, args, seed1, seed2);
    }

    /**
     * Packs {manager, method}; the private overload passes this with identical constants.
     */
    public static r_2 getObservable(AuthenticatorManager manager, WorkflowStep authMethod) {
        Object[] args = {manager, authMethod};
        int seed1 = ClientIntRunnable.getPid();
        int seed2 = TickSource.getStartTime();
        int seed3 = TickSource.nextTimestamp();
        return (r_2) dispatch(SuccessConsumer.getThreadId(), seed3, -1952746340, 1952746352, args, seed1, seed2);
    }

    private r_2 getObservable(WorkflowStep authMethod) {
        Object[] args = {this, authMethod};
        int seed1 = ClientIntRunnable.getPid();
        int seed2 = TickSource.getStartTime();
        int seed3 = TickSource.nextTimestamp();
        return (r_2) dispatch(SuccessConsumer.getThreadId(), seed3, -1952746340, 1952746352, args, seed1, seed2);
    }

    /**
     * Packs only {this}; case 15 uses these constants for its nested call and then flatMaps the
     * result with ProfileMapper.
     */
    private r_2 saveAuthenticatorInfoToStorage() {
        Object[] args = {this};
        int seed1 = EntityMapper6.queryCpuTime();
        int seed2 = DependencyProvider2.nextSequence();
        int seed3 = SuccessConsumer.getThreadId();
        return (r_2) dispatch(SubscriptionAdapter.currentRealtime(), seed3, 647028744, -647028742, args, seed1, seed2);
    }

    /**
     * Expects {manager}; only the manager's DeviceSecurityChecker is handed on, in a one-element
     * array.
     */
    private static Object streamFromUserClient(final Object[] args) {
        Object[] args1 = new Object[1];
        AuthenticatorManager manager = (AuthenticatorManager) args[0];
        int i = primaryState;
        int i1 = ((i ^ 0x4b | i & 0x4b) << 1) - (~i & 0x4b | i & ~0x4b);
        secondaryState = i1 % 128;
        int i2 = i1 % 2;
        args1[0] = manager.storage;
        int seed1 = MemoryInfo.getMaxMemory();
        int seed2 = AppInfoBuilder.getCallerThreadId();
        int seed3 = TokenMatcher.getProcessUid();
        if (i2 != 0) {
            D_2 check = (D_2) DeviceSecurityChecker.dispatch(seed1, MemoryInfo.getMaxMemory(), 39145810, args1, -39145810, seed2, seed3);
            throw null;
        }
        // DeviceSecurityChecker.dispatch takes its array fourth, between its two constants, unlike
        // this class's dispatch, and MemoryInfo.getMaxMemory() is read again at the call rather
        // than reused from seed1.
        return (D_2) DeviceSecurityChecker.dispatch(seed1, MemoryInfo.getMaxMemory(), 39145810, args1, -39145810, seed2, seed3);
    }

    // Recomputes the seed once every 6202705 calls and returns the cached one otherwise.
    public static int nextSeed() {
        int counter = seedCounter;
        // Example: calls 1, 6202706 and 12405411 see counters 0, 6202705 and 12405410, whose
        // remainders are 0, so only those calls reach i_2.e.
        int i = counter % 6202705;
        // The counter advances before the cached value is returned; past Integer.MAX_VALUE it
        // wraps negative, where % still yields 0 on multiples of 6202705.
        seedCounter = counter + 1;
        if (i != 0) {
            return cachedSeed;
        }
        // The assignment stores and returns the new seed in one expression.
        return cachedSeed = i_2.e(444631650);
    }

    /**
     * Same constants and {this, profileId} layout as the fallback step of case 17.
     */
    private k_2 getItemOnMaybe(final ProfileId profileId) {
        Object[] args = {this, profileId};
        int seed1 = DualSupplier.nextValue();
        int seed2 = ApiResponse.refreshThreadCount();
        int seed3 = TickSource.getStartTime();
        return (k_2) dispatch(ItemListRunner.queryMaxMemory(), seed3, 483939061, -483939052, args, seed1, seed2);
    }

    /**
     * Packs {manager, method, profileId, method2}, the layout buildSingleForAuthenticator reads.
     */
    public static w_2 buildSingleForAuthenticatorChange(AuthenticatorManager manager, WorkflowStep authMethod, ProfileId profileId,
            WorkflowStep authMethod2) {
        Object[] args = {manager, authMethod, profileId, authMethod2};
        int seed1 = SubscriptionAdapter.currentRealtime();
        int seed2 = InstanceSupplier.nextThreadId();
        int seed3 = TickSource.errorCode();
        return (w_2) dispatch(ClientIntRunnable.getPid(), seed3, -527942271, 527942278, args, seed1, seed2);
    }

    /**
     * Private twin of createAuthenticatorInstance with identical constants and layout.
     */
    private static UserIdentity newUserIdentity(ProfileId profileId, WorkflowStep authMethod, boolean preferred,
            Boolean registered) {
        Object[] args = {profileId, authMethod, preferred, registered};
        int seed1 = DualSupplier.nextValue();
        int seed2 = SubscriptionAdapter.currentRealtime();
        int seed3 = ItemListRunner.queryMaxMemory();
        return (UserIdentity) dispatch(TickSource.getStartTime(), seed3, -872566320, 872566334, args, seed1, seed2);
    }

    /**
     * Constants match the CUSTOM branch of checkAvailabilityByType, which passes the same
     * {manager, method} layout.
     */
    private D_2<Boolean> checkRegisteredAuthenticator(WorkflowStep authMethod) {
        Object[] args = {this, authMethod};
        int seed1 = InstanceSupplier.nextThreadId();
        int seed2 = InstanceSupplier.nextThreadId();
        int seed3 = DependencyProvider2.nextSequence();
        return (D_2) dispatch(TickSource.getFlowCode(), seed3, 436964075, -436964067, args, seed1, seed2);
    }

    /**
     * Keeps only identities accepted by ValidityPredicate.
     */
    public r_2 buildUnregisteredStream(ProfileId profileId) {
        int i = secondaryState;
        int i1 = i & 0x47;
        int i2 = i1 + (i ^ 0x47 | i1);
        primaryState = i2 % 128;
        int i3 = i2 % 2;
        // Like getPreferredItem, it starts from getItemsObservable, so each call redoes the
        // auth-method lookup.
        r_2 items = getItemsObservable(profileId);
        ValidityPredicate filter = ValidityPredicate.INSTANCE;
        if (i3 == 0) {
            r_2 filtered = items.filter(filter);
            int i4 = 35 / 0;
            return filtered;
        }
        return items.filter(filter);
    }

    /**
     * Creates a fresh token storage for the profile and returns its createDefaultService result.
     */
    static Object getAuthenticatorCompletable(final Object[] args) {
        AuthenticatorManager authenticatorManager = (AuthenticatorManager) args[0];
        ProfileId profileId = (ProfileId) args[1];
        primaryState = (secondaryState + 53) % 128;
        // The storage from createTokenStorage is used once for createDefaultService and not kept.
        r4.b_2 createDefaultService = authenticatorManager.repository.createTokenStorage(profileId).createDefaultService();
        int i = primaryState;
        int i1 = i & 0x2b;
        int i2 = (i | 0x2b) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        secondaryState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return createDefaultService;
    }

    /**
     * Public form of toItemMaybe; the Object[] overload with the same name is the one that reads
     * this layout.
     */
    public static o_2 buildItemMaybe(WorkflowStep authMethod, Boolean enabled) {
        Object[] args = {authMethod, enabled};
        int seed1 = EntityMapper6.queryCpuTime();
        int seed2 = LoginStateConsumer.getFreeMemory();
        int seed3 = DependencyProvider2.nextSequence();
        return (o_2) dispatch(LoginStateConsumer.getFreeMemory(), seed3, 2040839361, -2040839345, args, seed1, seed2);
    }

    /**
     * Public form of getStoredAuthMethod, packing {manager, profileId} with identical constants.
     */
    public static WorkflowStep getStoredAuthMethod(AuthenticatorManager manager, ProfileId profileId) {
        Object[] args = {manager, profileId};
        int seed1 = InstanceSupplier.nextThreadId();
        int seed2 = TickSource.getStartTime();
        int seed3 = TickSource.nextTimestamp();
        return (WorkflowStep) dispatch(TickSource.getFlowCode(), seed3, -838799139, 838799139, args, seed1, seed2);
    }

    /**
     * Packs {manager, method}; the private buildAvailableItemMaybe passes this with identical
     * constants.
     */
    public static o_2 buildAvailableItemMaybe(AuthenticatorManager manager, WorkflowStep authMethod) {
        Object[] args = {manager, authMethod};
        int seed1 = ErrorToSingleRecovery.getPriorityValue();
        int seed2 = ApiResponse.refreshThreadCount();
        int seed3 = ErrorConsumer13.getUid();
        return (o_2) dispatch(DualSupplier.nextValue(), seed3, 1218003644, -1218003641, args, seed1, seed2);
    }

    /**
     * Public form of checkUnregistered, with the same unboxing of the dispatch result.
     */
    public static boolean isUnregistered(UserIdentity user) {
        Object[] args = {user};
        int seed1 = TickSource.getFlowCode();
        int seed2 = ClientIntRunnable.getPid();
        int seed3 = ErrorToSingleRecovery.getPriorityValue();
        return (Boolean) dispatch(DependencyProvider2.nextSequence(), seed3, 1046786223, -1046786219, args, seed1, seed2);
    }

    /**
     * Private twin of the public buildSingleForAuthenticatorChange, passing this as the manager.
     */
    private w_2 buildSingleForAuthenticatorChange(final WorkflowStep authMethod, final ProfileId profileId, final WorkflowStep authMethod2) {
        Object[] args = {this, authMethod, profileId, authMethod2};
        int seed1 = SubscriptionAdapter.currentRealtime();
        int seed2 = InstanceSupplier.nextThreadId();
        int seed3 = TickSource.errorCode();
        return (w_2) dispatch(ClientIntRunnable.getPid(), seed3, -527942271, 527942278, args, seed1, seed2);
    }

    /**
     * Private twin of the public createAuthenticatorFor, passing this as the manager.
     */
    private H_2 createAuthenticatorFor(final WorkflowStep authMethod, final auth.Completable type) {
        Object[] args = {this, authMethod, type};
        int seed1 = InstanceSupplier.nextThreadId();
        int seed2 = ErrorToSingleRecovery.getPriorityValue();
        int seed3 = ErrorToSingleRecovery.getPriorityValue();
        return (H_2) dispatch(SubscriptionAdapter.currentRealtime(), seed3, 147339808, -147339798, args, seed1, seed2);
    }

    /**
     * Private twin of the public buildAvailableItemMaybe, passing this as the manager.
     */
    private o_2 buildAvailableItemMaybe(WorkflowStep authMethod) {
        Object[] args = {this, authMethod};
        int seed1 = ErrorToSingleRecovery.getPriorityValue();
        int seed2 = ApiResponse.refreshThreadCount();
        int seed3 = ErrorConsumer13.getUid();
        return (o_2) dispatch(DualSupplier.nextValue(), seed3, 1218003644, -1218003641, args, seed1, seed2);
    }

    /**
     * Constants match the BIOMETRIC branch of checkAvailabilityByType, and only the manager is
     * passed.
     */
    private D_2<Boolean> checkBiometricSupport() {
        Object[] args = {this};
        int seed1 = ClientIntRunnable.getPid();
        int seed2 = SubscriptionAdapter.currentRealtime();
        int seed3 = ItemListRunner.queryMaxMemory();
        return (D_2) dispatch(ErrorToSingleRecovery.getPriorityValue(), seed3, 1168730401, -1168730395, args, seed1, seed2);
    }
}
