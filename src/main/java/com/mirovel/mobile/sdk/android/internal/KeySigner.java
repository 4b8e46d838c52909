/*
 * Signs strings with a private key and hands the result out through reactive wrappers. signData
 * looks up stored data by profile id and applies two mappers. The key is built from a request's
 * callback payload plus a secret picked by the request's retry flag. The shared Signature signs
 * the text's bytes, and byteEncoder turns the signature into a string for an emitter. Each helper
 * packs its arguments into an Object array and goes through dispatch. The static flowCounter and
 * flowState fields are rewritten on most paths, so every instance and thread shares them.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;
import F4.g_2;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.security.PrivateKey;
import java.security.Signature;

import n7.t_2;
import n7.y_2;

import r4.D_2;
import r4.E_2;
import r4.H_2;

import r7.c_2;

public class KeySigner {
    /**
     * Counts currentUptime calls; only the call whose count is a multiple of 6105040 reads the
     * clock again.
     */
    public static int callCounter;
    // Branch state shared by the scrambled control-flow checks below.
    private static int flowState;
    /**
     * The last SystemClock.uptimeMillis reading, truncated to int, which currentUptime returns
     * between reads.
     */
    public static int lastUptime;
    /**
     * Starts at 1. Helpers add a constant to it and reduce the sum modulo 128, and the parity of
     * that sum picks a branch.
     */
    private static int flowCounter = 1;
    private final PreferenceStore3 keyRepository;
    private final AppInfoBuilder secretHolder;
    /**
     * A single Signature object is reused for every signing, and initSign, update and sign run
     * back to back on it for each signature.
     */
    private final Signature signature;
    private final c_2 keyFactory;
    private final TextCodec byteEncoder;
    private final RequestConfig keySpecFactory;
    private final PgpKeyHelper charEncoder;

    public KeySigner(final PreferenceStore3 keyRepository, final AppInfoBuilder secretHolder, final Signature signature, final c_2 keyFactory, final TextCodec byteEncoder, final RequestConfig keySpecFactory, final PgpKeyHelper charEncoder) {
        this.keyRepository = keyRepository;
        this.secretHolder = secretHolder;
        this.signature = signature;
        this.keyFactory = keyFactory;
        this.byteEncoder = byteEncoder;
        this.keySpecFactory = keySpecFactory;
        this.charEncoder = charEncoder;
    }

    /**
     * Reads args as {KeySigner, String data, PrivateKey, emitter}. Signs the data's
     * TextEncoding.CHARSET bytes through dispatch, encodes the signature bytes as a string and
     * passes it to emitter.b. An exception from signing or encoding reaches emitter.a instead.
     */
    private static Object signAndReport(final Object[] args) {
        final KeySigner keySigner = (KeySigner) args[0];
        final String data = (String) args[1];
        final PrivateKey key = (PrivateKey) args[2];
        final E_2 emitter = (E_2) args[3];
        int counter = KeySigner.flowCounter;
        int shared = counter & 0x51;
        int combined = counter | 0x51;
        // (shared & combined) + (combined | shared) equals counter + 0x51. From the initial
        // counter 1 this gives 1 + 81 = 82, so flowState becomes 82 and parity is 0.
        int sum = (shared & combined) + (combined | shared);
        flowState = sum % 128;
        int parity = sum % 2;
        done: {
            Exception error;
            failed: {
                try {
                    if (parity == 0) {
                        // Passes {KeySigner, byte[], PrivateKey}, the layout computeSignature
                        // reads.
                        Object[] signArgs = {keySigner, data.getBytes(TextEncoding.CHARSET), key};
                        int mix = TickSource.seed();
                        int seed = TickSource.seed();
                        int salt = TickSource.seed();
                        byte[] signed = (byte[]) dispatch(signArgs, seed, -1390474860, 1390474860, TickSource.seed(), salt, mix);
                        String encoded = keySigner.byteEncoder.byteArrayToString(signed);
                        ((F4.c_2) emitter).b(encoded);
                        // Leaving the outer block here skips the error callback once the string
                        // has been emitted.
                        break done;
                    }
                    Object[] signArgs = {keySigner, data.getBytes(TextEncoding.CHARSET), key};
                    int mix = TickSource.seed();
                    int seed = TickSource.seed();
                    int salt = TickSource.seed();
                    byte[] signed = (byte[]) dispatch(signArgs, seed, -1390474860, 1390474860, TickSource.seed(), salt, mix);
                    String encoded = keySigner.byteEncoder.byteArrayToString(signed);
                    ((F4.c_2) emitter).b(encoded);
                } catch (Exception caught) {
                    error = caught;
                    break failed;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception caught) {
                        error = caught;
                    }
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            ((F4.c_2) emitter).a(error);
        }
        int state = flowState;
        // Writes the next counter from flowState through M_2.f; the method's return value is
        // always null.
        KeySigner.flowCounter = M_2.f(state & ~0x51 | ~state & 0x51, ~-(-((state & 0x51) << 1)), 1, 128);
        return null;
    }

    /**
     * Reads args as {KeySigner, PrivateKey, String data} and wraps a PrivateKeySubscriber built
     * from them in a d_2 with tag 0.
     */
    private static Object createKeyObservable(final Object[] args) {
        final KeySigner keySigner = (KeySigner) args[0];
        final PrivateKey key = (PrivateKey) args[1];
        final String data = (String) args[2];
        final PrivateKeySubscriber subscriber = new PrivateKeySubscriber(keySigner, data, key);
        final d_2 observable = new d_2(subscriber, 0);
        int counter = KeySigner.flowCounter;
        // Simplifies to counter + 11, so a counter of 1 yields 12, an even value that returns the
        // observable.
        int next = -2 - ~((counter ^ 0xc) + ((counter & 0xc) << 1));
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Reads args as {KeySigner, RequestData} and wraps a CallableTask5 over them in a d_2 with tag
     * 2.
     */
    private static Object createLoadKeyObservable(final Object[] args) {
        final KeySigner keySigner = (KeySigner) args[0];
        final RequestData request = (RequestData) args[1];
        final CallableTask5 task = new CallableTask5(keySigner, request);
        final d_2 observable = new d_2(task, 2);
        int counter = KeySigner.flowCounter;
        int shared = counter & 0x5d;
        int doubled = (counter ^ 0x5d | shared) << 1;
        int negated = -((counter | 0x5d) & ~shared);
        // The sum reduces to counter + 0x5d; from 1 it is 94, which is even.
        int next = (doubled & negated) + (negated | doubled);
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 9 / 0;
        }
        return observable;
    }

    // Routes each call to its implementation by the value mixed from the selector arguments.
    public static Object dispatch(final Object[] args, final int seed, final int code, final int offsetCode, final int noise, final int salt, final int mix) {
        // Each wrapper passes a fixed code/offsetCode pair, with TickSource or memory readings in
        // the other selector slots. The args array must match the layout of the case reached, or
        // the casts inside throw ClassCastException.
        int notOffset = ~offsetCode;
        int offsetOnly = ~(notOffset | code);
        int notCode = ~code;
        int codeOnly = ~(notCode | offsetCode);
        int mixedCode = ~(~mix | notCode) | codeOnly;
        int mixedOffset = ~(mix | notOffset) | (codeOnly | offsetOnly);
        int mixed = M_2.t(noise, 1787681333, -168536539 * salt + (code + offsetCode + seed));
        switch (M_2.g(mixed, -2030960640,
                noise * 30625011 + (salt * 1252505731 + (seed * -925913209
                + (mixedOffset * 432 + (mixedCode * 432 + (offsetOnly * -864 + (offsetCode * -925912777 + (code * -925914073 + 175428941))))))),
                899809280,
                1778253824 * mixed + (216268800 * noise + (1604583424 * salt + (366215168 * seed + (-1289454384 * mixedOffset
                + (mixedCode * -1289454384 + (-1716058528 * offsetOnly + (-923239215 * offsetCode + (-1349843359 * code + 1460535296)))))))))) {
            case 1:
                return createKeyObservable(args);
            case 2:
                return createLoadKeyObservable(args);
            case 3: {
                Object[] secretArgs = new Object[2];
                final KeySigner keySigner = (KeySigner) args[0];
                final RequestData request = (RequestData) args[1];
                int counter = KeySigner.flowCounter;
                int shared = counter & 0x45;
                // Simplifies to counter + 69, modulo 128.
                flowState = (((counter ^ 0x45 | shared) << 1) - ((counter | 0x45) & ~shared)) % 128;
                // Builds the key in three steps. The callback payload is parsed into a spec
                // builder, the builder is fed the secret key ring made from the chars returned by
                // the nested dispatch, and keyFactory turns the resulting parameters into a
                // PrivateKey.
                final y_2 specBuilder = keySigner.keySpecFactory.parse(request.getCallback().getPayload());
                final PgpKeyHelper charEncoder = keySigner.charEncoder;
                secretArgs[0] = keySigner;
                // The retry flag fills the {KeySigner, Boolean} layout that acquireSecretChars
                // reads.
                secretArgs[1] = request.isRetryable();
                int secretMix = TickSource.seed();
                int secretSeed = TickSource.seed();
                int secretSalt = TickSource.seed();
                final t_2 params = specBuilder.c(charEncoder.toSecretKeyRing((char[]) dispatch(secretArgs, secretSeed, 1943819828, -1943819822, TickSource.seed(), secretSalt, secretMix)));
                final PrivateKey key = keySigner.keyFactory.b(params);
                int counterAfter = KeySigner.flowCounter;
                int diff = counterAfter ^ 0x1d;
                int doubled = (counterAfter & 0x1d | diff) << 1;
                int negated = -diff;
                flowState = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
                return key;
            }
            case 4:
                return createSignObservable(args);
            case 5:
                return signAndReport(args);
            case 6:
                return acquireSecretChars(args);
            // Any selector result other than 1 to 6 ends in signing, which expects {KeySigner,
            // byte[], PrivateKey}.
            default:
                return computeSignature(args);
        }
    }

    /**
     * Returns the secret as a char array: getAlternateInfo when the request is retryable,
     * getAppInfo otherwise.
     */
    private static Object acquireSecretChars(final Object[] args) {
        final KeySigner keySigner = (KeySigner) args[0];
        final boolean retryable = (Boolean) args[1];
        int counter = KeySigner.flowCounter;
        int diff = counter ^ 0x1f;
        int carry = -(-((counter & 0x1f) << 1));
        // diff + carry equals counter + 31, so from 1 the state is 32.
        int state = (((diff | carry) << 1) - (carry ^ diff)) % 128;
        flowState = state;
        if (retryable) {
            int doubled = (state ^ 0x1d | state & 0x1d) << 1;
            int negated = -(state & ~0x1d | ~state & 0x1d);
            // next is state + 29. For state 32 that is 61, which is odd, so the alternate secret
            // is returned.
            int next = (doubled ^ negated) + ((doubled & negated) << 1);
            KeySigner.flowCounter = next % 128;
            if (next % 2 == 0) {
                keySigner.secretHolder.getAlternateInfo().toCharArray();
                throw null;
            }
            return keySigner.secretHolder.getAlternateInfo().toCharArray();
        }
        final char[] secret = keySigner.secretHolder.getAppInfo().toCharArray();
        int counterAfter = KeySigner.flowCounter;
        int shared = counterAfter & 0x13;
        int exclusive = (counterAfter | 0x13) & ~shared;
        int doubledShared = shared << 1;
        // Equals counterAfter + 19. With the counter still at 1 this is 20, even, so the secret is
        // returned.
        int next = (exclusive ^ doubledShared) + ((exclusive & doubledShared) << 1);
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 87 / 0;
        }
        return secret;
    }

    /**
     * Looks up the stored entry by the profile's id, then applies KeySignerMapper and
     * PrivateKeyMapper in that order. The second mapper carries the text to be signed.
     */
    public D_2<String> signData(final UserProfile userProfile, final String data) {
        final g_2 pipeline = keyRepository.getValue(userProfile.getProfileId())
                .g(new KeySignerMapper(this))
                .g(new PrivateKeyMapper(this, data));
        int state = flowState;
        int shared = state & 0x11;
        int combined = -(-(state ^ 0x11 | shared));
        // Sets flowCounter to flowState + 17, modulo 128.
        flowCounter = ((shared ^ combined) + ((combined & shared) << 1)) % 128;
        return pipeline;
    }

    /**
     * Static entry point that uses the same {KeySigner, RequestData} layout and selector pair as
     * loadPrivateKey.
     */
    public static PrivateKey loadPrivateKeyFor(final KeySigner keySigner, final RequestData request) {
        Object[] args = {keySigner, request};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (PrivateKey) dispatch(args, seed, 1111987573, -1111987570, TickSource.seed(), salt, mix);
    }

    /**
     * Call 0 reads SystemClock, calls 1 through 6105039 return the cached value, and call 6105040
     * reads the clock again.
     */
    public static int currentUptime() {
        int count = KeySigner.callCounter;
        int remainder = count % 6105040;
        KeySigner.callCounter = count + 1;
        if (remainder != 0) {
            return KeySigner.lastUptime;
        }
        return KeySigner.lastUptime = (int) SystemClock.uptimeMillis();
    }

    private D_2<PrivateKey> loadKeyObservable(final RequestData request) {
        Object[] args = {this, request};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (D_2) dispatch(args, seed, -1734789643, 1734789645, TickSource.seed(), salt, mix);
    }

    /**
     * Reads args as {KeySigner, String, PrivateKey} and re-dispatches them reordered as
     * {KeySigner, PrivateKey, String}, the layout createKeyObservable reads.
     */
    private static Object createSignObservable(final Object[] args) {
        final KeySigner keySigner = (KeySigner) args[0];
        final String data = (String) args[1];
        final PrivateKey key = (PrivateKey) args[2];
        int counter = KeySigner.flowCounter;
        // Equals counter + 103. From 1 that is 104, even, so the first branch returns the
        // dispatched value.
        int next = (counter ^ 0x68) + ((counter & 0x68) << 1) - 1;
        flowState = next % 128;
        if (next % 2 == 0) {
            Object[] signArgs = {keySigner, key, data};
            int mix = TickSource.seed();
            int seed = TickSource.seed();
            int salt = TickSource.seed();
            return (D_2) dispatch(signArgs, seed, -1161963139, 1161963140, TickSource.seed(), salt, mix);
        }
        Object[] signArgs = {keySigner, key, data};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        D_2 observable = (D_2) dispatch(signArgs, seed, -1161963139, 1161963140, TickSource.seed(), salt, mix);
        throw null;
    }

    public static H_2 createSubscriberFor(final KeySigner keySigner, final String data, final PrivateKey key) {
        Object[] args = {keySigner, data, key};
        // Unlike most wrappers, fills the mix slot from Pair2.readTotalMemory instead of
        // TickSource.
        int mix = Pair2.readTotalMemory();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (H_2) dispatch(args, seed, -1908750604, 1908750608, TickSource.seed(), salt, mix);
    }

    private D_2<String> signObservable(final PrivateKey key, final String data) {
        Object[] args = {this, key, data};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (D_2) dispatch(args, seed, -1161963139, 1161963140, TickSource.seed(), salt, mix);
    }

    private void signAndNotify(final String data, final PrivateKey key, final E_2 emitter) {
        Object[] args = {this, data, key, emitter};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        // Packs {this, data, key, emitter}, the layout signAndReport reads; the dispatched result
        // is discarded.
        dispatch(args, seed, 1477853280, -1477853275, Pair2.readTotalMemory(), salt, mix);
    }

    public static void signAndNotifyFor(final KeySigner keySigner, final String data, final PrivateKey key, final E_2 emitter) {
        Object[] args = {keySigner, data, key, emitter};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        dispatch(args, seed, 1477853280, -1477853275, Pair2.readTotalMemory(), salt, mix);
    }

    private H_2 createSubscriber(final String data, final PrivateKey key) {
        Object[] args = {this, data, key};
        int mix = Pair2.readTotalMemory();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (H_2) dispatch(args, seed, -1908750604, 1908750608, TickSource.seed(), salt, mix);
    }

    /**
     * Passes {this, input, key}, the layout computeSignature reads.
     */
    private byte[] signBytes(final byte[] input, final PrivateKey privateKey) {
        Object[] args = {this, input, privateKey};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (byte[]) dispatch(args, seed, -1390474860, 1390474860, TickSource.seed(), salt, mix);
    }

    /**
     * Runs initSign, update and sign on the shared Signature and returns the raw signature bytes.
     * Any throwable, including checked security exceptions, is rethrown unchanged through rethrow.
     */
    private static Object computeSignature(final Object[] args) {
        try {
            final KeySigner keySigner = (KeySigner) args[0];
            final byte[] input = (byte[]) args[1];
            final PrivateKey key = (PrivateKey) args[2];
            int counter = KeySigner.flowCounter;
            // Reduces to counter + 85. From 1 that is 86, even, so the else branch signs.
            int next = (counter & ~0x55 | ~counter & 0x55) - ~-(-((counter & 0x55) << 1)) - 1;
            flowState = next % 128;
            byte[] signed;
            if (next % 2 != 0) {
                keySigner.signature.initSign(key);
                keySigner.signature.update(input);
                signed = keySigner.signature.sign();
                int trap = 66 / 0;
            } else {
                keySigner.signature.initSign(key);
                keySigner.signature.update(input);
                signed = keySigner.signature.sign();
            }
            int state = flowState;
            int combined = state | 0x57;
            int doubled = combined << 1;
            int negated = -(~(state & 0x57) & combined);
            // For state 86 this is 174 + (-1) = 173, which is odd, and flowCounter becomes 173 %
            // 128 = 45.
            int after = (doubled & negated) + (negated | doubled);
            KeySigner.flowCounter = after % 128;
            if (after % 2 == 0) {
                int trap = 4 / 0;
            }
            return signed;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static D_2 loadKeyObservableFor(final KeySigner keySigner, final RequestData request) {
        Object[] args = {keySigner, request};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (D_2) dispatch(args, seed, -1734789643, 1734789645, TickSource.seed(), salt, mix);
    }

    private char[] toCharArray2(final boolean isRetryable) {
        // Uses the same selector pair and {KeySigner, Boolean} layout as the nested call in case
        // 3.
        Object[] args = {this, isRetryable};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (char[]) dispatch(args, seed, 1943819828, -1943819822, TickSource.seed(), salt, mix);
    }

    private PrivateKey loadPrivateKey(final RequestData request) {
        Object[] args = {this, request};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (PrivateKey) dispatch(args, seed, 1111987573, -1111987570, TickSource.seed(), salt, mix);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave callers that declare
     * nothing. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable ex) throws T {
        throw (T) ex;
    }
}
