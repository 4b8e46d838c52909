/*
 * Builds Retrofit service proxies: each create method passes one interface to retrofit.create and
 * returns the proxy. Around each create call the methods update the static counters flowState and
 * flowStep, which every instance and method of the class shares, so the arithmetic results depend
 * on all earlier calls. Several methods test the parity of an intermediate sum and then throw
 * NullPointerException (through throw null) or ArithmeticException (through division by zero). The
 * counter values therefore decide whether a call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import retrofit2.Retrofit;

public class ApiServiceFactory {

    /**
     * Starts at 1, and each update in this class takes % 128 of the new value.
     */
    private static int flowState = 1;
    public static int callCounter = 0;
    private static int flowStep = 0;
    public static int cachedId = 0;

    public OAuthTokenApi createRemoteApi(final Retrofit retrofit) {
        int state = flowState;
        // differing is state XOR 0x69 and carry is the shared bits doubled, so sum equals state +
        // 105; from the starting state 1 it is 106, which is even, so nothing is thrown here.
        int differing = state & ~0x69 | ~state & 0x69;
        int carry = (state & 0x69) << 1;
        int sum = (differing ^ carry) + ((carry & differing) << 1);
        flowStep = sum % 128;
        int parity = sum % 2;
        OAuthTokenApi api = retrofit.create(OAuthTokenApi.class);
        if (parity != 0) {
            throw null;
        }
        int shifted = flowState + 96;
        // ~x + 2x equals x - 1, so next is flowState + 95; with flowState 1 it is 96 and the
        // division is skipped.
        int next = ~shifted + (shifted << 1);
        flowStep = next % 128;
        if (next % 2 != 0) {
            int trap = 44 / 0;
        }
        return api;
    }

    public ApiService createApiService(final Retrofit retrofit) {
        int step = flowStep;
        int shared = step & 0x7d;
        flowState = M_2.f(shared, ~(step ^ 0x7d | shared), 1, 128);
        ApiService service = retrofit.create(ApiService.class);
        int state = flowState;
        int low = state & 3;
        // low + (state | 3) equals state + 3, because (a & b) + (a | b) is a + b; an odd sum
        // throws after the proxy has already been built.
        int sum = low + (state ^ 3 | low);
        flowStep = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return service;
    }

    public TransactionService createTransactionService(final Retrofit retrofit) {
        // The parity is taken before create, so an odd value throws only after the proxy exists.
        int sum = flowState + 123;
        flowStep = sum % 128;
        int parity = sum % 2;
        TransactionService service = retrofit.create(TransactionService.class);
        if (parity != 0) {
            throw null;
        }
        int state = flowState;
        // doubled is 2·(state | 3) and negated is -(state ^ 3), and their sum is state + 3; for
        // example it is 4 when flowState is 1, so no division happens.
        int doubled = (state ^ 3 | state & 3) << 1;
        int negated = -(~state & 3 | state & ~3);
        int next = (doubled & negated) + (negated | doubled);
        flowStep = next % 128;
        if (next % 2 != 0) {
            int trap = 18 / 0;
        }
        return service;
    }

    public ClientChallengeApi createClientChallengeApi(final Retrofit retrofit) {
        int step = flowStep;
        int doubled = (step ^ 0x4d | step & 0x4d) << 1;
        int negated = -(~step & 0x4d | step & ~0x4d);
        // The expression reduces to flowStep + 77, so flowState becomes (flowStep + 77) % 128
        // before the proxy is created.
        flowState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        ClientChallengeApi api = retrofit.create(ClientChallengeApi.class);
        int current = flowStep;
        int differing = current ^ 0x1f;
        // ~-x is x - 1, so next is flowStep + 31; here an even value throws, for example flowStep
        // 1 gives 32.
        int next = ((current & 0x1f | differing) << 1) - ~-differing - 1;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return api;
    }

    public EnrollmentApi createEnrollmentApi(final Retrofit retrofit) {
        int step = flowStep;
        int shared = step & 0x33;
        // sum is flowStep + 51, and an even sum reaches the division at the check below.
        int sum = shared + (step ^ 0x33 | shared);
        flowState = sum % 128;
        int parity = sum % 2;
        EnrollmentApi api = retrofit.create(EnrollmentApi.class);
        if (parity == 0) {
            int trap = 87 / 0;
        }
        int current = flowStep;
        int low = current & 0x43;
        // next is flowStep + 67; if it is even, NullPointerException is thrown.
        int next = low + (current ^ 0x43 | low);
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return api;
    }

    public PushEnrollmentApi createApiService2(final Retrofit retrofit) {
        int state = flowState;
        int shared = state & 0x53;
        // This reduces to flowState + 83; the method has no parity check, so it returns the proxy
        // unless create itself throws.
        flowStep = (((state ^ 0x53 | shared) << 1) - ((state | 0x53) & ~shared)) % 128;
        PushEnrollmentApi api = retrofit.create(PushEnrollmentApi.class);
        int current = flowState;
        int low = current & 0x65;
        int combined = current ^ 0x65 | low;
        // flowStep becomes (flowState + 101) % 128.
        flowStep = (((low | combined) << 1) - (combined ^ low)) % 128;
        return api;
    }

    public CustomAuthenticatorApi createCustomAuthenticatorApi(final Retrofit retrofit) {
        int state = flowState;
        int differing = state ^ 0x19;
        flowStep = M_2.f((state & 0x19 | differing) << 1, ~-differing, 1, 128);
        CustomAuthenticatorApi api = retrofit.create(CustomAuthenticatorApi.class);
        int step = flowStep;
        // XOR plus doubled AND gives step + 111, and an even result ends in ArithmeticException.
        int next = (step & ~0x6f | ~step & 0x6f) - ~((step & 0x6f) << 1) - 1;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 43 / 0;
        }
        return api;
    }

    public ClientValidationApi createClientValidationApi(final Retrofit retrofit) {
        flowStep = (flowState + 73) % 128;
        ClientValidationApi api = retrofit.create(ClientValidationApi.class);
        int step = flowStep;
        int shared = step & 0x29;
        int combined = -(-(step ^ 0x29 | shared));
        // shared + combined is flowStep + 41, so flowState becomes (flowStep + 41) % 128.
        flowState = ((shared & combined) + (combined | shared)) % 128;
        return api;
    }

    public LoginTokenApi createLoginTokenApi(final Retrofit retrofit) {
        int step = flowStep;
        // XOR plus doubled AND is flowStep + 99, and the check below throws on an even sum.
        int sum = (step ^ 0x63) + ((step & 0x63) << 1);
        flowState = sum % 128;
        int parity = sum % 2;
        LoginTokenApi api = retrofit.create(LoginTokenApi.class);
        if (parity == 0) {
            throw null;
        }
        int current = flowStep;
        // This reduces to (flowStep + 49) % 128.
        flowState = (((current ^ 0x31 | current & 0x31) << 1) - (~current & 0x31 | current & ~0x31)) % 128;
        return api;
    }

    /**
     * Recomputes cachedId through IntMixer.mix on the first call and whenever callCounter is a
     * multiple of 5815486; otherwise it returns the stored value.
     */
    public static int getCachedId() {
        if ((callCounter % 5815486) == 0)
            cachedId = IntMixer.mix(1973400326);
        callCounter++;
        return cachedId;
    }

}
