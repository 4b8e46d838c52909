/*
 * A Provider whose get() takes an ErrorBodyConverter from the wrapped provider and wraps it in a
 * new ErrorConverter. Both the static create path and the instance path construct objects through
 * createInstance. That method picks what to build from M_2.g over a mix of its six int arguments:
 * a result other than 1 builds a ClientProvider9 from args[0], and a result of exactly 1 builds an
 * ErrorConverter from args[0]. The static stateIndex and stateValue are shared by all instances
 * and rewritten on every call, each reduced with % 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ClientProvider9 implements Provider
{
    private static int stateIndex;
    private static int stateValue = 1;
    public static int cachedCpuTime;
    public static int callCounter;
    private final Provider handlerProvider;

    public ClientProvider9(Provider handlerProvider)
    {
        this.handlerProvider = handlerProvider;
    }

    /**
     * Reads the elapsed CPU time, truncated to int, only when callCounter is a multiple of
     * 9672580, starting with the first call at 0. Every other call returns the last stored value.
     */
    public static int getCpuTime()
    {
        int count = callCounter;
        int remainder = count % 9672580;
        callCounter = count + 1;

        if (remainder != 0)
            return cachedCpuTime;

        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    /**
     * termA, termB and termC are bitwise combinations of third, fourth and sixth, fed together
     * with the raw arguments into the sums given to M_2.t and M_2.g. Only M_2.g's result decides
     * the branch. args[0] must have the type that the taken branch casts to, otherwise a
     * ClassCastException is thrown.
     */
    public static Object createInstance(int first, int second, int third, int fourth, int fifth, int sixth, Object[] args)
    {
        int notFourth = ~fourth;
        int orMask = ~third | notFourth;
        int andMask = ~orMask;
        int termA = ~(notFourth | sixth) | andMask;
        int termB = ~(notFourth | ~sixth | third) | ~(orMask | sixth) | ~(fourth | sixth | third);
        int termC = ~(third | fourth) | (sixth | andMask);
        int mixed = M_2.t(fifth, -1076018391, 5090439 * second + (fourth + sixth + first));

        int tmp = M_2.g(
                mixed, -1125187584,
                fifth * 741505039 + (second * 1582232257 + (first * -1092730761
                        + (termC * 307 + (termB * -307 + (termA * -307 + (sixth * -1092731068 + (fourth * -1092730454 + 799718796))))))),
                -410583040,
                1028194304 * mixed + (-1222115328 * fifth + (1616379904 * second + (1256718336 * first + (168349733 * termC
                        + (-168349733 * termB + (termA * -168349733 + (1088368604 * sixth + (1425068070 * fourth - 1475346432))))))))
        );
        if (tmp != 1)
        {
            // In this branch args[0] must be a Provider, which becomes the new instance's
            // handlerProvider.
            Object firstValue = args[0];
            Provider handlerProvider = (Provider) firstValue;

            ClientProvider9 instance = new ClientProvider9(handlerProvider);

            int current = stateValue;
            int shared = current & 0x4d;
            stateIndex = M_2.f((current ^ 0x4d | shared) << 1, ~-((current | 0x4d) & ~shared), 1, 128);
            return instance;
        }
        else
        {
            // In this branch args[0] must be an ErrorBodyConverter, which the returned
            // ErrorConverter wraps.
            Object firstValue = args[0];
            ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) firstValue;
            ErrorConverter errorConverter = new ErrorConverter(errorBodyConverter);

            // For example, a stateIndex of 10 sets stateValue to 35.
            stateValue = (stateIndex + 25) % 128;
            return errorConverter;
        }
    }

    @Override
    public Object get()
    {
        int current = stateValue;
        // (a & 0x71) + (a | 0x71) equals a + 0x71, so this sets stateIndex to (stateValue + 113) %
        // 128. With the initial stateValue of 1 that gives 114.
        stateIndex = ((current & 0x71) + (current | 0x71)) % 128;

        ErrorConverter instance = buildHelper();

        int next = stateValue;
        int flipped = next & ~0xf | ~next & 0xf;
        int carry = (next & 0xf) << 1;
        // flipped is next ^ 0xf and carry is 2 × (next & 0xf). The expression 2(f | c) − (f ^ c)
        // equals f + c, which here is next + 15, so stateIndex becomes (stateValue + 15) % 128.
        stateIndex = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        return instance;
    }

    public ErrorConverter buildHelper()
    {
        int current = stateIndex;
        // ~y is −y − 1, so −2 − ~y equals y − 1. The inner sum equals current + 78, so stateValue
        // becomes (stateIndex + 77) % 128.
        stateValue = (-2 - ~((current ^ 0x4e) + ((current & 0x4e) << 1))) % 128;
        // A fresh ErrorBodyConverter is requested from the wrapped provider on every call. If the
        // provider returns any other type, the cast fails.
        Object[] args = {(ErrorBodyConverter) handlerProvider.get()};
        int seed = TickSource.nextCount();
        // The result is cast to ErrorConverter, so this call succeeds only when createInstance
        // takes its ErrorConverter branch for these arguments.
        ErrorConverter converter = (ErrorConverter) createInstance(ErrorSingleMapper.seed(), ErrorSingleMapper.seed(), seed,
                -2128591985, TickSource.nextCount(), 2128591986, args);
        // By the same identity, next equals stateValue + 41 before the % 128.
        int next = -2 - ~(stateValue + 42);
        stateIndex = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return converter;
    }

    /**
     * Builds the ErrorConverter straight from a converter the caller already has. No provider
     * lookup is made and the shared state is not touched.
     */
    public static ErrorConverter createConverter(ErrorBodyConverter<ErrorResponse4> converter)
    {
        Object[] args = {converter};
        int seed = TickSource.nextCount();
        return (ErrorConverter) createInstance(ErrorSingleMapper.seed(), ErrorSingleMapper.seed(), seed,
                -2128591985, TickSource.nextCount(), 2128591986, args);
    }

    /**
     * Wraps handlerProvider as args[0]. The result is cast to ClientProvider9, so it succeeds only
     * when createInstance takes its provider branch.
     */
    public static ClientProvider9 create(Provider handlerProvider)
    {
        Object[] args = new Object[]{handlerProvider};

        int priority = CallAdapterFactory.getThreadPriority();

        Object obj = createInstance(SingleProviderSupplier.nextElapsedRealtime(), ClientFactory4.opaqueValue(), priority,
                -1127047664, ErrorSingleMapper.seed(), 1127047664, args);
        return (ClientProvider9) obj;
    }
}
