/*
 * Reads signing signatures for an installed package through PackageManager. The three
 * public-facing paths build an argument array and pass it to one static dispatch method, which
 * routes on its integer keys. One route reads signingInfo (GET_SIGNING_CERTIFICATES), another
 * reads the older signatures field (GET_SIGNATURES), and a third takes the app's own package name
 * and picks one of the first two by SessionStore.isRegistered. A null result on any of the
 * PackageManager routes becomes an empty array. The static stateSeed and stateIndex counters are
 * rewritten from each other as each route runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Reads an installed package's signing signatures through PackageManager. SessionStore.isRegistered
 * decides whether the signing-info lookup or the signatures lookup is used.
 */
public final class PackageSignatures {
    /**
     * Counts calls to getActiveThreadCount so that the thread count is refreshed only on call 0
     * and on every 7958273rd call after it.
     */
    public static int callCounter;
    public static int threadCount;
    /**
     * stateSeed starts at 1 and stateIndex at 0; each step of dispatch derives one of these from
     * the other, keeping the result as a remainder of 128.
     */
    private static int stateSeed = 1;
    private static int stateIndex;
    private final Context context;
    private final PackageManager packageManager;
    /**
     * Only getCurrentSignatures reads this, and uses isRegistered to choose between the
     * signing-info and plain-signatures lookups.
     */
    private final SessionStore config;

    public PackageSignatures(Context context, PackageManager packageManager, SessionStore sessionStore) {
        this.context = context;
        this.packageManager = packageManager;
        this.config = sessionStore;
    }

    @SuppressLint("NewApi")
    private final Signature[] getSigningInfoSignatures(String packageName) throws PackageManager.NameNotFoundException {
        // args must hold this at index 0 and the package name at index 1, because the
        // PackageManager routes in dispatch cast them in that order.
        Object[] args = {this, packageName};
        int key = TickSource.sample();
        int salt = TickSource.sample();
        int check = TickSource.sample();
        return (Signature[]) dispatch(salt, TickSource.sample(), 1482224002, args, key, check, -1482224002);
    }

    public static int getActiveThreadCount() {
        int i = callCounter;
        int i2 = i % 7958273;
        callCounter = i + 1;
        if (i2 != 0) {
            return threadCount;
        }
        int activeCount = Thread.activeCount();
        threadCount = activeCount;
        return activeCount;
    }

    // Routes to the signatures lookup, the signing-info lookup or the current-package lookup by the key arguments.
    public static Object dispatch(int a, int b, int c, Object[] args, int d, int e, int f) {
        // Any Throwable, including the checked NameNotFoundException, goes out through rethrow
        // unchanged, so the private callers that declare it still receive it.
        try {
            int notC = ~c;
            int mixA = ~(~f | notC | d);
            int notD = ~d;
            int mixB = ~(notC | f) | ~(notC | notD) | ~(notD | f);
            int mixC = ~(notD | c) | f;
            int t = M_2.t(b, -59450693, -946781377 * e + (c + f + a));
            int route = M_2.g(t, 573505536,
                    b * 1905372845 + (e * -249165559 + (a * 358500791
                    + (mixC * 273 + (mixB * -273 + (mixA * -273 + (f * 358500518 + (c * 358501064 - 1042343473))))))),
                    -553189376,
                    -884408320 * t + (-1651113984 * b + (-1205993472 * e + (-2040397824 * a + (1897147255 * mixC
                    + (-1897147255 * mixB + (mixA * -1897147255 + (357422218 * f + (-143250568 * c - 346488832)))))))));
            // A route of 1 selects the GET_SIGNATURES lookup and 2 selects getCurrentSignatures;
            // any other value falls through to the signing-info lookup below.
            if (route != 1) {
                if (route != 2) {
                    PackageSignatures packageSignatures = (PackageSignatures) args[0];
                    String packageName = (String) args[1];
                    int idx = stateIndex;
                    int low = idx & 0x1d;
                    stateSeed = M_2.f(low, ~-(-(idx ^ 0x1d | low)), 1, 128);
                    // signingInfo can be null, which leaves signers null so that it is replaced
                    // with an empty array further down.
                    SigningInfo signingInfo = packageSignatures.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                    Signature[] signers = null;
                    if (signingInfo != null) {
                        int seed = stateSeed;
                        // 2(a|b) - (a^b) equals a+b, so step is stateSeed+46, and ~step + 2*step
                        // takes off 1; stateSeed 1 gives stateIndex 46.
                        int step = ((seed | 0x2e) << 1) - (seed ^ 0x2e);
                        int v = ~step + (step << 1);
                        stateIndex = v % 128;
                        // A single-signer package returns its whole certificate history, while a
                        // multi-signer package returns the current APK content signers, which
                        // carry no history.
                        if (!signingInfo.hasMultipleSigners()) {
                            signers = signingInfo.getSigningCertificateHistory();
                            int seed1 = stateSeed;
                            stateIndex = (((seed1 | 0xf) << 1) - (seed1 ^ 0xf)) % 128;
                        } else {
                            signers = signingInfo.getApkContentsSigners();
                            int seed1 = stateSeed;
                            int lowBits = seed1 & 0x47;
                            int highBits = seed1 | 0x47;
                            // (a&b)+(a|b) equals a+b, so this sets stateIndex to stateSeed+71.
                            stateIndex = ((lowBits & highBits) + (highBits | lowBits)) % 128;
                        }
                    }
                    // Callers always get an array, never null; an empty array means that no signer
                    // was found.
                    if (signers == null) {
                        signers = new Signature[0];
                        int seed2 = stateSeed;
                        int flipped = seed2 ^ 0x3b;
                        int carry = -(-((seed2 & 0x3b) << 1));
                        stateIndex = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
                    }
                    int seed3 = stateSeed;
                    // The left-hand term is seed|0x75 and the right-hand term is seed^0x75, so
                    // stateIndex becomes stateSeed+117.
                    stateIndex = (((seed3 ^ 0x75 | seed3 & 0x75) << 1) - (~seed3 & 0x75 | seed3 & ~0x75)) % 128;
                    return signers;
                }
                return getCurrentSignatures(args);
            }
            PackageSignatures packageSignatures = (PackageSignatures) args[0];
            String packageName = (String) args[1];
            int seed = stateSeed;
            // (seed&0x42)+(seed|0x42) is seed+66, and -2 - ~x is x-1, giving stateSeed+65.
            stateIndex = (-2 - ~((seed & 0x42) + (seed | 0x42))) % 128;
            // The GET_SIGNATURES route reads the signatures field and, like the other route, swaps
            // a null for an empty array.
            Signature[] signatures = packageSignatures.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                int seed1 = stateSeed;
                int low = seed1 & 9;
                int high = -(-(seed1 ^ 9 | low));
                int sum = (low & high) + (high | low);
                int idx = sum % 128;
                stateIndex = idx;
                signatures = new Signature[0];
                int low2 = idx & 0x73;
                int high2 = (idx | 0x73) & ~low2;
                int carry = low2 << 1;
                stateSeed = ((high2 ^ carry) + ((high2 & carry) << 1)) % 128;
            }
            int idx = stateIndex;
            // Sets stateSeed to stateIndex+93 by the same 2(a|b) - (a^b) identity.
            stateSeed = (((idx | 0x5d) << 1) - (idx ^ 0x5d)) % 128;
            return signatures;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    private final Signature[] getPackageSignatures(String packageName) throws PackageManager.NameNotFoundException {
        Object[] args = {this, packageName};
        int key = TickSource.sample();
        int salt = TickSource.sample();
        int check = TickSource.sample();
        return (Signature[]) dispatch(salt, TickSource.sample(), 575997579, args, key, check, -575997578);
    }

    /**
     * Passes only this in args, which is all that getCurrentSignatures reads; the package name
     * comes from the context.
     */
    public final Signature[] getSignatures() {
        Object[] args = {this};
        int key = TickSource.sample();
        int salt = TickSource.sample();
        int check = TickSource.sample();
        return (Signature[]) dispatch(salt, TickSource.sample(), -1470418541, args, key, check, 1470418543);
    }

    // Uses the signing-info lookup when the store reports valid, else the signatures lookup; empty when the package is missing.
    private static Object getCurrentSignatures(Object[] args) {
        // Unlike dispatch, a NameNotFoundException is caught here, so a missing package yields an
        // empty array rather than an exception.
        PackageSignatures packageSignatures = (PackageSignatures) args[0];
        int v = stateSeed;
        // Adds 83 to stateSeed; the default stateSeed 1 gives 84, which is even, so the lookup
        // branch runs.
        int i = (v & 0x53) + (v | 0x53);
        stateIndex = i % 128;
        Signature[] signatureArr;
        if (i % 2 == 0) {
            String packageName = packageSignatures.context.getPackageName();
            try {
                // isRegistered true sends the lookup through signingInfo, and false sends it
                // through the GET_SIGNATURES field.
                if (packageSignatures.config.isRegistered()) {
                    int v1 = stateSeed;
                    int low = v1 & 0x75;
                    int high = -(-(v1 ^ 0x75 | low));
                    stateIndex = ((low ^ high) + ((high & low) << 1)) % 128;
                    signatureArr = packageSignatures.getSigningInfoSignatures(packageName);
                    int v2 = stateSeed;
                    stateIndex = M_2.f(v2 & ~0x5b | ~v2 & 0x5b, ~((v2 & 0x5b) << 1), 1, 128);
                } else {
                    signatureArr = packageSignatures.getPackageSignatures(packageName);
                    int v2 = stateSeed;
                    stateIndex = M_2.f(v2 & ~0x2d | ~v2 & 0x2d, ~((v2 & 0x2d) << 1), 1, 128);
                }
                int v3 = stateSeed;
                stateIndex = M_2.f(v3 & ~0x6f | ~v3 & 0x6f, ~-(-((v3 & 0x6f) << 1)), 1, 128);
            } catch (PackageManager.NameNotFoundException e) {
                signatureArr = new Signature[0];
            }
        } else {
            packageSignatures.context.getPackageName();
            packageSignatures.config.isRegistered();
            throw null;
        }
        int idx = stateIndex;
        int ored = idx | 0x77;
        // ~(idx&0x77) & ored is idx^0x77, so v4 is stateIndex+119 before the remainder by 128.
        int v4 = (ored << 1) - (~(idx & 0x77) & ored);
        stateSeed = v4 % 128;
        if (v4 % 2 == 0) {
            int n = 9 / 0;
        }
        return signatureArr;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
