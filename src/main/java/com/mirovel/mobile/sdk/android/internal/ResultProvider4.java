/*
 * A Dagger Provider that builds an SdkRequestHandler2 from an EnrollmentApi, a UserProfile and an
 * ErrorMapper15 taken from three other providers. create and createResult both pack three
 * arguments into an array and pass it to dispatch. Depending on a result from M_2.g, dispatch
 * returns either a ResultProvider4 from newProvider or an SdkRequestHandler2 from newHandler. get
 * goes through buildResult, which fetches from each provider and dispatches the same way
 * createResult does. branchState and branchCounter are static counters kept modulo 128, and each
 * path advances them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ResultProvider4 implements Provider {
    private static int branchState = 1;
    public static int pidCallCount;
    public static int pidValue;
    private static int branchCounter;
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public ResultProvider4(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    // An opaque predicate over the arguments picks which factory builds the result.
    public static Object dispatch(int tag, int noise, int salt, Object[] args, int mask, int check, int bias) {
        // The three mixes are bitwise combinations of tag, check and salt. mixLow is (tag & check
        // & ~salt) | (salt & check & ~tag), mixMid is check & (tag | ~salt), and mixHigh is (salt
        // & check) | (tag & ~check).
        int notCheck = ~check;
        int notTag = ~tag;
        int notEither = notCheck | notTag;
        int notSaltOrCheck = ~salt | notCheck;
        int mixLow = ~(notEither | salt) | ~(notSaltOrCheck | tag);
        int mixMid = ~(salt | notCheck) | ~notEither;
        int mixHigh = ~notSaltOrCheck | ~(notTag | check);
        int mixed = M_2.t(noise, -786872706, 783392123 * mask + (check + tag + bias));
        // Only a result of exactly 1 selects newHandler. The callers differ in tag plus check,
        // which is 0 for create and 1 for createResult and buildResult, and each caller casts the
        // returned object to the type it expects.
        if (M_2.g(mixed, -763691008,
                noise * 763984278 + (mask * -117547465 + (bias * 375824245
                + (mixHigh * 563 + (mixMid * 1126 + (mixLow * 563 + (tag * 375823682 + (check * 375823119 + 1642083618))))))),
                1830354944,
                -600899584 * mixed + (-471334912 * noise + (-1731985408 * mask + (1963720704 * bias + (1744850439 * mixHigh
                + (-805266418 * mixMid + (mixLow * 1744850439 + (218870266 * tag + (-1525980173 * check + 1729888256))))))))) != 1) {
            return newProvider(args);
        }
        return newHandler(args);
    }

    private static Object newProvider(Object[] args) {
        // The array order is fixed: slots 0, 1 and 2 become the first, second and third providers.
        Provider first = (Provider) args[0];
        Provider second = (Provider) args[1];
        Provider third = (Provider) args[2];
        ResultProvider4 provider = new ResultProvider4(first, second, third);
        int state = branchState;
        // These steps add without a plain plus: (state ^ 0x59) + 2 * (state & 0x59) equals state +
        // 89, so a branchState of 1 gives 90.
        int flipped = state & ~0x59 | ~state & 0x59;
        int carry = -(-((state & 0x59) << 1));
        int next = (flipped ^ carry) + ((carry & flipped) << 1);
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return provider;
    }

    @Override
    public Object get() {
        int counter = branchCounter;
        // Works out to counter + 13, as twice (counter | 13) minus (counter ^ 13); a counter of 90
        // gives 190 - 87 = 103.
        int merged = counter | 0xd;
        int shifted = merged << 1;
        int negated = -(~(counter & 0xd) & merged);
        int next = (shifted & negated) + (negated | shifted);
        branchState = next % 128;
        int parity = next % 2;
        SdkRequestHandler2 handler = buildResult();
        if (parity == 0) {
            int trap = 99 / 0;
        }
        return handler;
    }

    public SdkRequestHandler2 buildResult() {
        int counter = branchCounter;
        int flipped = counter ^ 0x5b;
        int carry = (counter & 0x5b) << 1;
        // Equals (branchCounter + 91) % 128.
        branchState = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;
        // Providers are read in order first, second, third, and each result is cast to the type
        // its constructor slot needs.
        Object[] args = {(EnrollmentApi) firstProvider.get(), (UserProfile) secondProvider.get(), (ErrorMapper15) thirdProvider.get()};
        int salt = TickSource.nextThreadId();
        int bias = ComponentFactory7.getUptime();
        int mask = TickSource.freeMemory7();
        SdkRequestHandler2 handler = (SdkRequestHandler2) dispatch(-1048732352, SettingsProvider.nextCachedId(), salt, args, mask, 1048732353, bias);
        int after = branchCounter;
        branchState = M_2.f(after & ~0xf | ~after & 0xf, ~((after & 0xf) << 1), 1, 128);
        return handler;
    }

    private static Object newHandler(Object[] args) {
        EnrollmentApi enrollmentApi = (EnrollmentApi) args[0];
        UserProfile userProfile = (UserProfile) args[1];
        ErrorMapper15 errorMapper15 = (ErrorMapper15) args[2];
        SdkRequestHandler2 handler = new SdkRequestHandler2(enrollmentApi, userProfile, errorMapper15);
        int counter = branchCounter;
        // Works out to counter + 67 before the modulo.
        int flipped = counter ^ 0x43;
        int doubled = (counter & 0x43 | flipped) << 1;
        int negated = -flipped;
        int next = (doubled & negated) + (doubled | negated);
        branchState = next % 128;
        if (next % 2 == 0) {
            int trap = 77 / 0;
        }
        return handler;
    }

    public static ResultProvider4 create(Provider provider, Provider provider2, Provider provider3) {
        Object[] args = {provider, provider2, provider3};
        int salt = TickSource.getUid();
        int bias = SettingsProvider.nextCachedId();
        int mask = TaskCallable.readThreadId();
        // Its tag and check sum to 0, unlike those in createResult, and the result is cast to
        // ResultProvider4.
        return (ResultProvider4) dispatch(-2046280430, SettingsProvider.nextCachedId(), salt, args, mask, 2046280430, bias);
    }

    // Re-reads the process id only once every 6617882 calls.
    public static int currentPid() {
        // The counter starts at 0, so the first call reads the real process id.
        int count = pidCallCount;
        int remainder = count % 6617882;
        pidCallCount = count + 1;
        if (remainder != 0) {
            return pidValue;
        }
        return pidValue = android.os.Process.myPid();
    }

    public static SdkRequestHandler2 createResult(EnrollmentApi enrollmentApi, UserProfile userProfile, ErrorMapper15 errorMapper15) {
        Object[] args = {enrollmentApi, userProfile, errorMapper15};
        int salt = TickSource.nextThreadId();
        int bias = ComponentFactory7.getUptime();
        int mask = TickSource.freeMemory7();
        return (SdkRequestHandler2) dispatch(-1048732352, SettingsProvider.nextCachedId(), salt, args, mask, 1048732353, bias);
    }
}
