/*
 * Retrofit converter factory that turns values into request strings through their toString, for
 * any type whose raw class is KeyBytes or a subtype. stringConverter asks isPayloadType, which
 * goes through dispatch to checkPayloadType; create goes through the same dispatch to newInstance,
 * with M_2.g over the integer keys picking the branch. Each step moves the static state and
 * lastState by a fixed offset modulo 128, and in some steps an odd or even sum throws
 * NullPointerException. The nested ToStringConverter keeps its own separate pair of counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ResponseConverterFactory extends Converter.Factory {

    public static int invocationCount;
    public static int totalMemory;
    private static int state = 1;

    private static int lastState;

    /**
     * Private, so instances come only from newInstance by way of create.
     */
    private ResponseConverterFactory() {}

    // Chooses between the type check and the factory creation through an opaque predicate over the keys.
    public static Object dispatch(Object[] args, int i, int i1, int i2, int i3, int i4, int i5) {
        // Returns a Boolean from the type-check branch and a ResponseConverterFactory from the
        // other. Callers cast the result to what they expect, so the keys they pass must select
        // that branch.
        int i6 = ~i1;
        int i7 = ~i;
        int i8 = ~i2;
        int i9 = ~(i7 | i8) | i6;
        int i10 = ~(i | i1);
        int i11 = i2 | i10;
        int i12 = ~(i2 | i1) | (~(i6 | i7 | i8) | i10 | ~(i | i2));
        int t = M_2.t(i5, -51365948, 1272450877 * i4 + (i + i1 + i3));
        if (M_2.g(t, 516358144,
                i5 * 1141305060 + (i4 * -1484311963 + (i3 * 1187242569
                + (i12 * 177 + (i11 * 177 + (i9 * -354 + (i1 * 1187242392 + (i * 1187242746 + 1002376400))))))),
                -861863936,
                -124846080 * t + (-578813952 * i5 + (-1881145344 * i4 + (-849346560 * i3 + (587901737 * i12
                + (i11 * 587901737 + (-1175803474 * i9 + (-1437248296 * i1 + (-261444822 * i + 922746880))))))))) != 1) {
            return checkPayloadType(args);
        }
        return newInstance(args);
    }

    private static boolean isPayloadType(final Type type) {
        // The type travels as args[0], and the returned Boolean is unboxed here.
        return (Boolean) dispatch(new Object[] { type }, -852099985, 852099985,
                TickSource.nextValue(), TickSource.getUid(), TickSource.nextSequence(),
                TickSource.sample());
    }

    public static ResponseConverterFactory create() {
        // Passes an empty args array, which newInstance does not read.
        return (ResponseConverterFactory) dispatch(new Object[] {}, 1415687702, -1415687701, TickSource.sample(), ThreadStats.getActiveThreadCount(), TickSource.getPid(), TickSource.getThreadCount());
    }

    private static Object checkPayloadType(Object[] args) {
        Type type = (Type) args[0];
        int i = state;
        int i1 = i & 0x43;
        int i2 = -(-(i ^ 0x43 | i1));
        // i1 + i2 equals state + 67. With state 1 it is 68, which is even, so the check result is
        // returned; an odd value runs the check and then throws NullPointerException.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        lastState = i3 % 128;
        int i4 = i3 % 2;
        // getRawType strips type arguments, so a parameterized type such as List<String> is tested
        // as List.
        Class rawType = Converter.Factory.getRawType(type);
        if (i4 != 0) {
            KeyBytes.class.isAssignableFrom(rawType);
            throw null;
        }
        // True when rawType is KeyBytes or a subtype of it.
        return KeyBytes.class.isAssignableFrom(rawType);
    }

    private static Object newInstance(Object[] args) {
        ResponseConverterFactory factory = new ResponseConverterFactory();
        int i = state;
        int i1 = i & 0x75;
        // Equals state + 117. With state 1 it is 118, which is even, so the factory is returned;
        // an odd value throws NullPointerException.
        int i2 = i1 + (i ^ 0x75 | i1);
        lastState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return factory;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        int i = state;
        int i1 = i & 0x3f;
        int i2 = i ^ 0x3f | i1;
        // All of i1's bits are in i2, so the sum is state + 63. With state 1 it is 64, which is
        // even, and the type check below runs once; an odd value runs the check and then throws.
        int i3 = (i1 & i2) + (i2 | i1);
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            isPayloadType(type);
            throw null;
        }
        if (isPayloadType(type)) {
            // A new converter is created for each matching type.
            ToStringConverter converter = new ToStringConverter();
            int current = lastState;
            state = (((current | 0x3d) << 1) - (current ^ 0x3d)) % 128;
            return converter;
        }
        int i4 = state;
        int i5 = i4 & 0x43;
        int i6 = i4 ^ 0x43 | i5;
        // i5 + i6 equals state + 67; an odd sum throws NullPointerException instead of declining
        // the type.
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        lastState = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit moves
        // on to the next factory.
        return null;
    }

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getTotalMemory() {
        int count = invocationCount;
        int remainder = count % 9631917;
        invocationCount = count + 1;
        if (remainder != 0) {
            return totalMemory;
        }
        // totalMemory is a long; the int cast keeps only the low 32 bits.
        return totalMemory = (int) Runtime.getRuntime().totalMemory();
    }


    /**
     * Converter handed out by stringConverter for KeyBytes types; its state and lastState are
     * separate from the outer class's.
     */
    public static final class ToStringConverter implements Converter {

        public static int invocationCount;
        private static int state = 1;
        public static int maxMemory;
        private static int lastState;

        // Re-reads the runtime value only when the call counter is a multiple of the period.
        public static int getMaxMemory() {
            int count = invocationCount;
            // The first call (count 0) reads the value; the next 9431945 calls reuse maxMemory,
            // which is 0 before any read.
            int remainder = count % 9431946;
            invocationCount = count + 1;
            if (remainder != 0) {
                return maxMemory;
            }
            return maxMemory = (int) Runtime.getRuntime().maxMemory();
        }

        @Override
        public Object convert(final Object value) {
            int current = lastState;
            int i = current | 0x75;
            // Reduces to lastState + 117. With lastState 0 it is 117, which is odd, so stringify's
            // result is returned; an even value calls stringify and then throws.
            int i1 = (i << 1) - ~-(~(current & 0x75) & i) - 1;
            state = i1 % 128;
            int i2 = i1 % 2;
            // A value that is not a KeyBytes fails here with ClassCastException, which
            // stringConverter avoids by handing this converter out only for KeyBytes types.
            KeyBytes keyBytes = (KeyBytes) value;
            if (i2 == 0) {
                stringify(keyBytes);
                throw null;
            }
            return stringify(keyBytes);
        }

        public String stringify(final KeyBytes value) {
            int i = state;
            int i1 = (i ^ 0x6b | i & 0x6b) << 1;
            int i2 = -(~i & 0x6b | i & ~0x6b);
            // Reduces to state + 107 modulo 128.
            lastState = ((i1 & i2) + (i2 | i1)) % 128;
            // A null value throws NullPointerException here.
            String string = value.toString();
            int i3 = state;
            int i4 = i3 & 0x7d;
            int i5 = (i3 ^ 0x7d | i4) << 1;
            int i6 = -((i3 | 0x7d) & ~i4);
            // Both updates read state, so this one, state + 125 modulo 128, replaces the previous
            // lastState.
            lastState = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
            return string;
        }

    }

}
