/*
 * A Provider that builds a SecureValueCodec from an AppInfoBuilder, a RandomGenerator and a
 * KeyDeriver, each pulled from its own wrapped provider on every get(). Both construction of the
 * factory (create) and construction of the codec (resolveComponent, createComponent) go through
 * dispatch. dispatch chooses between createFactory and buildComponent from M_2.g over its six int
 * arguments, passing along the same args array. The static stateValue and stateIndex are shared by
 * all instances and rewritten on each call with values reduced by % 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentFactory7 implements Provider
{
    private static int stateValue;
    private static int stateIndex = 1;
    public static int cachedUptime;
    public static int callCounter;
    private final Provider signatureProvider;
    private final Provider requestDataProvider;
    private final Provider keyDeriverProvider;

    public ComponentFactory7(Provider signatureProvider,
                             Provider requestDataProvider,
                             Provider keyDeriverProvider)
    {
        this.signatureProvider = signatureProvider;
        this.requestDataProvider = requestDataProvider;
        this.keyDeriverProvider = keyDeriverProvider;
    }

    /**
     * termA, termB and andMask are bitwise mixes of second, fifth and sixth that feed M_2.t and
     * M_2.g along with the raw arguments. A result of 1 builds a SecureValueCodec, and any other
     * value builds a ComponentFactory7. args must hold three objects of the types the chosen
     * builder casts to, in order.
     */
    public static Object dispatch(Object[] args, int first, int second, int third, int fourth, int fifth, int sixth)
    {
        int termA = ~(sixth | second);
        int orMask = ~fifth | ~second;
        int andMask = ~orMask | sixth;
        int termB = ~(second | fifth) | ~(~sixth | fifth) | ~(orMask | sixth);
        int mixed = M_2.t(first, -829309908, -101282902 * fourth + (fifth + sixth + third));

        int check = M_2.g(mixed, 1017511936,
                first * -1871011668 + (fourth * -1587019414 + (third * 1745018721
                        + (termB * 58 + (andMask * -116 + (termA * -58 + (sixth * 1745018779 + (fifth * 1745018779 + 1790267665))))))),
                -1139146752,
                -1134166016 * mixed + (-1643118592 * first + (1710751744 * fourth + (-1190395904 * third + (1233194106 * termB
                        + (1828579084 * andMask + (-1233194106 * termA + (42798203 * sixth + (fifth * 42798203 - 224002048))))))))
        );
        if (check != 1)
            return createFactory(args);

        return buildComponent(args);
    }

    /**
     * Reads SystemClock.uptimeMillis(), truncated to int, only when callCounter is a multiple of
     * 9780606, including the first call at 0. Every other call returns the cached value.
     */
    public static int getUptime()
    {
        int value = callCounter;
        int mod = value % 9780606;
        callCounter = value + 1;

        int computed;
        if (mod != 0)
            computed = cachedUptime;
        else
        {
            int temp = (int) SystemClock.uptimeMillis();
            cachedUptime = temp;
            computed = temp;
        }
        return computed;
    }

    /**
     * args[0..2] are taken in the same order as the constructor's parameters: signature, request
     * data, key deriver. Swapping them would silently wire the wrong providers.
     */
    private static Object createFactory(Object[] args)
    {
        Object arg0 = args[0];
        Provider p1 = (Provider) arg0;
        arg0 = args[1];
        Provider p2 = (Provider) arg0;
        arg0 = args[2];
        Provider p3 = (Provider) arg0;

        ComponentFactory7 factoryInstance = new ComponentFactory7(p1, p2, p3);

        int current = stateValue;
        int merged = current | 0xf;
        int doubled = merged << 1;
        int negated = -(~(current & 0xf) & merged);
        // negated is −(current ^ 15) and doubled is 2(current | 15). The (x ^ y) + ((x & y) << 1)
        // form is plain addition, so next equals current + 15.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        stateIndex = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return factoryInstance;
    }

    @Override
    public Object get()
    {
        int current = ComponentFactory7.stateValue;
        // sum is current + 126, and ~sum + 2·sum equals sum − 1. This sets stateIndex to
        // (stateValue + 125) % 128.
        int sum = (current & 0x7e) + (current | 0x7e);
        int next = ~sum + (sum << 1);
        stateIndex = next % 128;

        if (next % 2 == 0)
        {
            this.resolveComponent();
            throw null;
        }

        final SecureValueCodec return_ = this.resolveComponent();

        int index = ComponentFactory7.stateIndex;
        // The xor-plus-shifted-and form is addition, so stateValue becomes (stateIndex + 27) %
        // 128.
        int after = (index ^ 0x1b) + ((index & 0x1b) << 1);
        stateValue = after % 128;
        if (after % 2 != 0)
        {
            throw null;
        }

        return return_;
    }

    public SecureValueCodec resolveComponent()
    {
        int current = ComponentFactory7.stateValue;
        int shared = current & 0x5d;
        // merged reduces to current | 0x5d, and 2(s | m) − (m ^ s) equals s + m, which is current
        // + 93. So stateIndex becomes (stateValue + 93) % 128.
        int merged = -(-(current ^ 0x5d | shared));
        int next = ((shared | merged) << 1) - (merged ^ shared);
        stateIndex = next % 128;

        int parity = next % 2;
        // The signature and request-data providers are queried once per call before the branch.
        // The key deriver is queried only when the args array is built.
        AppInfoBuilder appInfoBuilder = (AppInfoBuilder) this.signatureProvider.get();
        final RandomGenerator requestData = (RandomGenerator) this.requestDataProvider.get();
        if (parity == 0)
        {
            Object[] args = new Object[]{appInfoBuilder, requestData, (KeyDeriver) this.keyDeriverProvider.get()};
            int tick = TickCounter.nextTick();
            int clock = TickSource.nextCount();
            int seed = AppInfoBuilder.getCallerThreadId();
            SecureValueCodec result = (SecureValueCodec) ComponentFactory7.dispatch(args, AppInfoBuilder.getCallerThreadId(), tick, clock, seed, -520194345, 520194346);
            int trap = 39 / 0;
            return result;
        }

        // The args are ordered as buildComponent reads them: AppInfoBuilder, RandomGenerator,
        // KeyDeriver. Because the result is cast to SecureValueCodec, the call succeeds only when
        // dispatch takes its buildComponent branch.
        Object[] args = new Object[]{appInfoBuilder, requestData, (KeyDeriver) this.keyDeriverProvider.get()};
        int tick = TickCounter.nextTick();
        int clock = TickSource.nextCount();
        int seed = AppInfoBuilder.getCallerThreadId();
        return (SecureValueCodec) ComponentFactory7.dispatch(args, AppInfoBuilder.getCallerThreadId(), tick, clock, seed, -520194345, 520194346);
    }

    private static Object buildComponent(Object[] args)
    {
        Object arg0 = args[0];
        AppInfoBuilder p1 = (AppInfoBuilder) arg0;
        arg0 = args[1];
        RandomGenerator p2 = (RandomGenerator) arg0;
        arg0 = args[2];
        KeyDeriver p3 = (KeyDeriver) arg0;
        // A new SecureValueCodec is created on every call; nothing is cached between get() calls.
        SecureValueCodec productInstance = new SecureValueCodec(p1, p2, p3);

        int current = stateIndex;
        int shared = current & 0x5b;
        int merged = current | 0x5b;
        // With s = c & 0x5b and m = c | 0x5b, s & m is s and m | s is m. So next is c + 91, and
        // stateValue becomes (stateIndex + 91) % 128.
        int next = (shared & merged) + (merged | shared);
        stateValue = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }

        return productInstance;
    }

    public static ComponentFactory7 create(Provider signatureProvider,
                                           Provider requestDataProvider,
                                           Provider keyDeriverProvider)
    {
        // The providers go into args in constructor order, because createFactory casts them back
        // by position. The three TickSource values are read before the fourth, which is passed as
        // first.
        Object[] args = new Object[]{signatureProvider, requestDataProvider, keyDeriverProvider};
        int value = TickSource.nextCount();
        int value2 = TickSource.nextCount();
        int value3 = TickSource.nextCount();
        return (ComponentFactory7) dispatch(args, TickSource.nextCount(), value, value2, value3,
                -529173204, 529173204);
    }

    /**
     * Static entry that builds a codec from instances the caller already has, through the same
     * dispatch arguments that resolveComponent uses.
     */
    public static SecureValueCodec createComponent(AppInfoBuilder appInfoBuilder, RandomGenerator requestData, KeyDeriver keyDeriver)
    {
        Object[] args = new Object[]{appInfoBuilder, requestData, keyDeriver};
        int tick = TickCounter.nextTick();
        int clock = TickSource.nextCount();
        int seed = AppInfoBuilder.getCallerThreadId();
        return (SecureValueCodec) ComponentFactory7.dispatch(args, AppInfoBuilder.getCallerThreadId(), tick, clock, seed,
                -520194345, 520194346);
    }
}
