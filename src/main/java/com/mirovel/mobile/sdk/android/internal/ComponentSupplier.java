/*
 * Builds AuthenticatorRegistrationManager objects for a Dagger graph, and routes every
 * construction through one static dispatch method. Each static entry point packs its inputs into
 * an Object array, samples TickSource four times and passes a fixed pair of constants. dispatch
 * derives a selector from these keys. It then wraps five providers in a new ComponentSupplier,
 * builds a manager from five resolved dependencies, or runs the reflective session-flag update.
 * get() resolves the five held providers and uses the manager path. The static counters stateA and
 * stateB are shared by all instances and are rewritten by the dispatch targets, get and
 * buildResult.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

public final class ComponentSupplier implements Provider {

    /**
     * Byte table read by decodeString. Static initializers run in textual order, so this null is
     * replaced by initConstants in the static block below.
     */
    private static byte[] EMPTY_BYTES = null;
    private static int ZERO_OFFSET = 0;
    /**
     * Cache and call counter for getProcessUid. Both are public, so a write from outside changes
     * the value returned and when the next refresh happens.
     */
    public static int cachedUid;
    public static int uidCallCount;
    /**
     * Shared counters. Most updates reduce them with % 128, and the parity of some updates decides
     * which branch runs.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Providers for the five dependencies. buildResult resolves them in this order each time get()
     * is called.
     */
    private final Provider secretKeyDeriverProvider;
    private final Provider profileRepositoryProvider;
    private final Provider authenticatorManagerProvider;
    private final Provider apiComponentProvider;
    private final Provider errorTranslatorProvider;

    static {
        // decodeString reads EMPTY_BYTES, so this call must run before any decodeString call. It
        // comes first here, so the table is set before the counters.
        initConstants();
        stateA = 0;
        stateB = 1;
    }

    /**
     * Stores the providers without resolving them, so no dependency is created until get() or
     * buildResult runs.
     */
    public ComponentSupplier(final Provider secretKeyDeriverProvider, final Provider profileRepositoryProvider, final Provider authenticatorManagerProvider,
            final Provider apiComponentProvider, final Provider errorTranslatorProvider) {
        this.secretKeyDeriverProvider = secretKeyDeriverProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.authenticatorManagerProvider = authenticatorManagerProvider;
        this.apiComponentProvider = apiComponentProvider;
        this.errorTranslatorProvider = errorTranslatorProvider;
    }

    public static AuthenticatorRegistrationManager createManager(final ProfileRepository secretKeyDeriver, final ProfileRepository2 profileRepository,
            final AuthenticatorManager authenticatorManager, final ApiComponent apiComponent, final SystemErrorMapper errorTranslator) {
        // The array order matches the indices 0 to 4 that newManager reads.
        final Object[] args = {secretKeyDeriver, profileRepository, authenticatorManager, apiComponent, errorTranslator};
        // Java evaluates arguments left to right, so the fourth TickSource sample, passed as e, is
        // taken after these three.
        final int seed = TickSource.sample();
        final int key = TickSource.sample();
        final int shared = TickSource.sample();
        // The cast expects dispatch to take the manager branch. The ComponentSupplier branch would
        // fail the cast with ClassCastException, and the session-flag branch would return null.
        return (AuthenticatorRegistrationManager) dispatch(seed, 1404468604, -1404468602, key, TickSource.sample(), shared, args);
    }

    // Reads a session flag reflectively and, when present, writes it back as enabled.
    private static Object applySessionFlag(final Object[] args) {
        // Both arguments must be Number instances, which updateSessionFlag supplies as boxed
        // longs. Anything else throws ClassCastException, and the outer catch rethrows it.
        try {
            final long first = ((Number) args[0]).longValue();
            final long second = ((Number) args[1]).longValue();
            final int state = stateB;
            // (x & 11) + (x | 11) equals x + 11. For example, stateB 1 gives 12, an even sum.
            final int sum = (state & 11) + (state | 11);
            stateA = sum % 128;
            if (sum % 2 != 0) {
                final long remainder = first % (second >>> 9);
                SessionFlags.class.getField("").get(null);
            } else {
                SessionFlags.class.getField("").get(null);
            }
            final int state2 = stateB;
            stateA = ((state2 & 121) + (state2 | 121)) % 128;
            // b, b1 and b2 come out as -1, 0 and 1. They are passed to decodeString as its m, n
            // and decodeFactor arguments.
            final byte b = (byte) -1;
            final byte b1 = (byte) (b + 1);
            final byte b2 = (byte) (b1 + 1);
            Throwable failure;
            // A reflection failure leaves this labeled block through a break, with the exception
            // held in failure. Normal completion returns from inside the block, so the unwrap code
            // after it runs only after a break.
            invocation:
            {
                Object flag;
                try {
                    final Object[] nameHolder = new Object[1];
                    decodeString(b, b1, b2, nameHolder);
                    // A null parameter-type array asks for the public method with no parameters.
                    // The method is invoked with a null receiver, so it is called statically.
                    final Method getter = SessionFlags.class.getMethod((String) nameHolder[0], (Class<?>[]) null);
                    getter.setAccessible(true);
                    flag = getter.invoke(null, (Object[]) null);
                } catch (final Throwable e) {
                    failure = e;
                    break invocation;
                }
                // When the getter returns null, the setter is skipped and only the counters move.
                // The flag is written back only when the getter returned an object.
                if (flag != null) {
                    final int updatedStateB = stateA;
                    stateB = ((updatedStateB & ~11 | ~updatedStateB & 11) + ((11 & updatedStateB) << 1)) % 128;
                    final int updatedStateA = updatedStateB ^ 75;
                    stateB = M_2.f((updatedStateB & 75 | updatedStateA) << 1, ~-updatedStateA, 1, 128);
                    try {
                        // The setter receives the flag object and true, matching the
                        // (SessionFlags, boolean) signature looked up below. true is boxed to
                        // Boolean here, and reflection unboxes it for the boolean parameter.
                        final Object[] setterArgs = new Object[2];
                        setterArgs[1] = true;
                        setterArgs[0] = flag;
                        final Object[] nameHolder = new Object[1];
                        // The third argument here is b1 rather than b2, so this name is built with
                        // a different decodeFactor than the getter's name.
                        decodeString(b, b1, (byte) b1, nameHolder);
                        final String name = (String) nameHolder[0];
                        final Class<?>[] types = {SessionFlags.class, boolean.class};
                        final Method setter = SessionFlags.class.getMethod(name, types);
                        setter.setAccessible(true);
                        setter.invoke(null, setterArgs);
                    } catch (final Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    stateA = (stateB + 15) % 128;
                } else {
                    final int updatedStateB = stateA;
                    final int low = updatedStateB & 17;
                    final int high = -(-(updatedStateB ^ 17 | low));
                    stateB = ((low & high) + (high | low)) % 128;
                }
                final int current = stateB;
                final int low = current & 101;
                final int next = ((current | 101) & ~low) - ~(low << 1) - 1;
                stateA = next % 128;
                if (next % 2 != 0) {
                    final int crash = 97 / 0;
                }
                return null;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the target's own exception, while a lookup failure
            // with no cause is rethrown as it is.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (final Throwable undeclared) {
            // rethrow lets checked Throwables escape from a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Derives a selector from the keys and runs the matching operation on the arguments.
    public static Object dispatch(final int a, final int b, final int c, final int d, final int e, final int f, final Object[] result) {
        // The parameter named result is the input array. Only a to f feed the selector, and the
        // array layout must suit the branch taken: five Providers for 1, five resolved
        // dependencies for 2, and two Numbers for any other value.
        final int inverted = ~(b | a);
        final int combined = c | inverted;
        final int masked = ~(a | ~c) | b;
        final int t = M_2.t(e, 1521317780, -1932811043 * f + (b + c + d));
        final int selector = M_2.g(t, -394526720,
                e * -1188939004 + (f * -1844343719 + (d * 1794637741
                + (masked * 161 + (combined * 161 + (inverted * -161 + (c * 1794637580 + (b * 1794637580 + 2133191799))))))),
                821297152,
                -1444151296 * t + (-1398800384 * e + (-2098724864 * f + (201850880 * d + (1121407813 * masked
                + (combined * 1121407813 + (-1121407813 * inverted + (-919556932 * c + (b * -919556932 - 154402816)))))))));
        // Any selector other than 1 or 2, including a negative one, reaches applySessionFlag.
        if (selector != 1) {
            if (selector != 2) {
                return applySessionFlag(result);
            }
            return newManager(result);
        }
        final Provider secretKeyDeriverProvider = (Provider) result[0];
        final Provider profileRepositoryProvider = (Provider) result[1];
        final Provider authenticatorManagerProvider = (Provider) result[2];
        final Provider apiComponentProvider = (Provider) result[3];
        final Provider errorTranslatorProvider = (Provider) result[4];
        final ComponentSupplier supplier = new ComponentSupplier(secretKeyDeriverProvider, profileRepositoryProvider, authenticatorManagerProvider,
                apiComponentProvider, errorTranslatorProvider);
        final int current = stateB;
        stateA = M_2.u(current & 30, current | 30, -1, 128);
        return supplier;
    }

    @Override
    public Object get() {
        // get() is the Provider entry point. It delegates to buildResult, which calls get() on all
        // five providers every time it runs.
        stateB = (stateA + 47) % 128;
        final AuthenticatorRegistrationManager manager = buildResult();
        final int current = stateB;
        final int low = current & 71;
        final int high = (current | 71) & ~low;
        final int shifted = low << 1;
        final int next = ((high | shifted) << 1) - (high ^ shifted);
        stateA = next % 128;
        if (next % 2 != 0) {
            final int crash = 84 / 0;
        }
        return manager;
    }

    public AuthenticatorRegistrationManager buildResult() {
        final int d2 = stateB;
        final int low = d2 & 57;
        final int high = -(-(d2 ^ 57 | low));
        stateA = ((low & high) + (high | low)) % 128;
        // Providers are resolved in index order 0 to 4 and cast to the types newManager reads. A
        // provider that returns another type fails here with ClassCastException.
        final Object[] args = {(ProfileRepository) secretKeyDeriverProvider.get(), (ProfileRepository2) profileRepositoryProvider.get(),
                (AuthenticatorManager) authenticatorManagerProvider.get(), (ApiComponent) apiComponentProvider.get(),
                (SystemErrorMapper) errorTranslatorProvider.get()};
        final int seed = TickSource.sample();
        final int key = TickSource.sample();
        final int shared = TickSource.sample();
        // Uses the same constant pair as createManager, so both paths reach dispatch the same way.
        final AuthenticatorRegistrationManager c =
                (AuthenticatorRegistrationManager) dispatch(seed, 1404468604, -1404468602, key, TickSource.sample(), shared, args);
        final int d1 = stateB;
        final int next = (d1 ^ 102) + ((d1 & 102) << 1) - 1;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return c;
    }

    private static Object newManager(final Object[] result) {
        // Indices 0 to 4 must hold these types in this order, the layout built by createManager
        // and buildResult.
        final ProfileRepository secretKeyDeriver = (ProfileRepository) result[0];
        final ProfileRepository2 profileRepository = (ProfileRepository2) result[1];
        final AuthenticatorManager authenticatorManager = (AuthenticatorManager) result[2];
        final ApiComponent apiComponent = (ApiComponent) result[3];
        final SystemErrorMapper errorTranslator = (SystemErrorMapper) result[4];
        final AuthenticatorRegistrationManager manager =
                new AuthenticatorRegistrationManager(secretKeyDeriver, profileRepository, authenticatorManager, apiComponent, errorTranslator);
        final int current = stateB;
        final int toggled = current & ~53 | ~current & 53;
        final int shifted = -(-((current & 53) << 1));
        final int next = ((toggled | shifted) << 1) - (shifted ^ toggled);
        stateA = next % 128;
        if (next % 2 != 0) {
            final int crash = 5 / 0;
        }
        return manager;
    }

    public static int getProcessUid() {
        // The uid comes from android.os.Process.myUid() when the call count is a multiple of
        // 5016648, and from cachedUid otherwise. For example, the first call (count 0) fetches it,
        // and calls 2 through 5016648 reuse it.
        final int count = uidCallCount;
        final int remainder = count % 5016648;
        // The counter wraps to negative after Integer.MAX_VALUE. Java's % then yields zero or a
        // negative remainder, so a refresh still happens whenever the count is a multiple of
        // 5016648.
        uidCallCount = count + 1;

        return remainder != 0
                ? cachedUid
                : (cachedUid = android.os.Process.myUid());
    }

    public static void updateSessionFlag(final long first, final long second) {
        // The longs are boxed to Long, which applySessionFlag reads back through
        // Number.longValue().
        final Object[] args = {first, second};
        final int seed = TickSource.sample();
        final int key = TickSource.sample();
        final int shared = TickSource.sample();
        // The value returned by dispatch is not used.
        dispatch(seed, 263542356, -263542356, key, TickSource.sample(), shared, args);
    }

    public static ComponentSupplier create(final Provider secretKeyDeriverProvider, final Provider profileRepositoryProvider,
            final Provider authenticatorManagerProvider, final Provider apiComponentProvider, final Provider errorTranslatorProvider) {
        final Object[] args = {secretKeyDeriverProvider, profileRepositoryProvider, authenticatorManagerProvider, apiComponentProvider,
                errorTranslatorProvider};
        final int seed = TickSource.sample();
        final int key = TickSource.sample();
        final int salt = TickSource.sample();
        // The cast requires this pair to select the branch that builds a ComponentSupplier. The
        // manager branch would fail it with ClassCastException.
        return (ComponentSupplier) dispatch(seed, 171455300, -171455299, key, TickSource.sample(), salt, args);
    }

    // Builds a member name from the literal table into result[0].
    private static void decodeString(final int m, final short n, final int decodeFactor, final Object[] result) {
        // The output has n * 3 + 1 chars, so n must not be negative. The first char is 953 - 336 *
        // decodeFactor, plus m + 4 only when the table is null. Each later char adds the next
        // table byte, starting at index m + 5, to the previous value, and n = 0 reads no table
        // byte.
        int index = m + 4;
        final byte[] table = EMPTY_BYTES;
        final int last = n * 3;
        int value = 953 - decodeFactor * 336;
        final char[] data = new char[last + 1];
        int position;
        if (table == null) {
            value = index + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            data[position] = (char) value;
            index++;
            if (position == last) {
                result[0] = new String(data);
                return;
            }
            position++;
            value = table[index] + value;
        }
    }

    /**
     * The cast to T is erased at runtime, so the Throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * This method is public, so calling it again replaces EMPTY_BYTES with a new empty array and
     * sets ZERO_OFFSET back to 91.
     */
    public static void initConstants() {
        EMPTY_BYTES = new byte[]{};
        ZERO_OFFSET = 91;
    }
}
