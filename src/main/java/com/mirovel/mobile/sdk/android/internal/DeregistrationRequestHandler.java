/*
 * Runs an authenticator deregistration. perform records the workflow step, profile, session and
 * callback, then calls dispatch, which, depending on a check over its integer arguments, either
 * looks up the registered authenticator whose id matches the step or reports a general error. A
 * match is handed, together with a DeregistrationRequestHandler$1 instance, to TimeoutResponse.
 * When the user accepts, confirmDeregistration builds a Completable through
 * RequestHandler.dispatch, applies the executor's transformer, then removes credentials through
 * the client, and reports success or a mapped error to the callback. Because the fields set in
 * perform are read later by startLookup, confirmDeregistration and the error paths, perform must
 * come first. The static counters are shared across instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCallback;
import com.mirovel.mobile.sdk.android.handlers.error.ResourceErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;
import java.util.Objects;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

import callback.VoidErrorCallback;

import u3.AuthenticatorHandler;

import w3.AppInfo;

import y3.ErrorStrings;

public class DeregistrationRequestHandler implements CallbackHub.RegistrationAction {

    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static int decodeTick;
    private static int decodeStep;
    private static int flowTick;
    private static int flowStep;
    /**
     * Read twice by decryptString: once to fix the key length and once as the source of the round
     * keys, with each word passed through a reflected helper first.
     */
    private static int[] cipherKey;

    /**
     * The five collaborators are final and are only assigned in the constructor.
     */
    private final RequestHandler requestFactory;
    private final UriStorage client;
    private final AuthenticatorManager repository;
    private final SchedulerHolder requestExecutor;
    private final ThrowableErrorMapper errorMapper;

    /**
     * Package-private so DeregistrationRequestHandler$1 can reach outer.callback; it is assigned
     * in perform and read by every error and success path.
     */
    VoidErrorCallback callback;
    /**
     * session, request and user hold the state of the current deregistration; each call to perform
     * replaces them.
     */
    private Utf8ByteString session;
    private WorkflowStep request;
    private ProfileId user;

    static {
        initTables();
        decodeTick = 0;
        decodeStep = 1;
        flowTick = 0;
        flowStep = 1;
        cipherKey = new int[]{};
    }

    /**
     * Only stores the collaborators; no work is started until perform.
     */
    public DeregistrationRequestHandler(final RequestHandler requestFactory, final UriStorage deregistrationClient,
                                        final AuthenticatorManager repository, final SchedulerHolder requestExecutor, final ThrowableErrorMapper errorMapper) {
        this.requestFactory = requestFactory;
        this.client = deregistrationClient;
        this.repository = repository;
        this.errorMapper = errorMapper;
        this.requestExecutor = requestExecutor;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decryptString(int[] encrypted, int length, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each encrypted int yields two chars, so the buffer holds twice as many chars as
            // there are ints.
            char[] decoded = new char[encrypted.length * 2];
            int[] key = cipherKey;
            Class<Integer> intType = int.class;
            Throwable failure;
            // A failure of any reflected call during key preparation or decoding breaks out to the
            // unwrapping code at the end of the method.
            prepare: {
                // Each key word is mapped through the helper, but afterwards only the mapped
                // array's length is used; the round-key values come from the second mapping of
                // cipherKey below.
                if (key != null) {
                    int keyLength = key.length;
                    int[] mapped = new int[keyLength];
                    for (int index = 0; index < keyLength; index++) {
                        int word = key[index];
                        int value;
                        try {
                            Object[] callArgs = {word};
                            Object method = ReflectionCache.get(1805879140);
                            if (method == null) {
                                int offset = KeyEvent.keyCodeFromString("") + 2056;
                                int size = View.resolveSize(0, 0) + 48;
                                char tag = (char) Gravity.getAbsoluteGravity(0, 0);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionCache.resolve(offset, size, tag, 1190187753, false, decodeName(first, second, (byte) second), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break prepare;
                        }
                        mapped[index] = value;
                    }
                    key = mapped;
                }
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] source = cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int word = source[index];
                        int value;
                        try {
                            Object[] callArgs = {word};
                            Object method = ReflectionCache.get(1805879140);
                            if (method == null) {
                                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2056;
                                int size = 48 - Color.alpha(0);
                                char tag = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = ReflectionCache.resolve(offset, size, tag, 1190187753, false, decodeName(first, second, (byte) second), new Class[]{intType});
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break prepare;
                        }
                        mapped[index] = value;
                    }
                    source = mapped;
                }
                // Copies keyLength mapped words into roundKeys; the rounds below read
                // roundKeys[0..17], so at least 18 words are needed.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                state.position = 0;
                rounds: while (true) {
                    int position = state.position;
                    // Each block consumes two ints, encrypted[position] and encrypted[position+1],
                    // so an array of odd length would read past its end.
                    if (position < encrypted.length) {
                        decodeTick = (decodeStep + 43) % 128;
                        int word = encrypted[position];
                        char high = block[0] = (char) (word >> 16);
                        char low = block[1] = (char) word;
                        char nextHigh = block[2] = (char) (encrypted[position + 1] >> 16);
                        // This increment only affects the local copy; state.position itself is not
                        // advanced in this method, and the loop relies on the helper called after
                        // each block, which receives state.
                        position++;
                        char nextLow = block[3] = (char) encrypted[position];
                        // The high and low chars are recombined, so state.left and state.right
                        // equal the two ints read; for example, 0x00010002 splits into 0x0001 and
                        // 0x0002 and comes back unchanged.
                        state.left = (high << 16) + low;
                        state.right = (nextHigh << 16) + nextLow;
                        // The round keys are reversed before each block and reversed back after
                        // it, so every block uses the same reversed order and the array is
                        // restored for the next block.
                        CipherState.reverseArray(roundKeys);
                        decodeTick = (decodeStep + 89) % 128;
                        int round = 0;
                        while (round < 16) {
                            // In each of the 16 rounds, left is XORed with the round key and
                            // mixed, the helper's result becomes the new right, and the old right
                            // becomes the new left.
                            int mixed = CipherState.mixWord(state.left ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = ReflectionCache.get(79060053);
                                if (method == null) {
                                    int offset = 525 - Gravity.getAbsoluteGravity(0, 0);
                                    int size = 47 - Gravity.getAbsoluteGravity(0, 0);
                                    char tag = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21846);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = ReflectionCache.resolve(offset, size, tag, 702876120, false, decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                            decodeTick = (decodeStep + 43) % 128;
                        }
                        // Undoes the swap from the last round, then XORs the two halves with
                        // roundKeys[16] and roundKeys[17].
                        int left = state.left;
                        int swapped = state.left = state.right;
                        state.right = left;
                        int right = left ^ roundKeys[16];
                        state.right = right;
                        int newLeft = swapped ^ roundKeys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (right >>> 16);
                        block[3] = (char) right;
                        CipherState.reverseArray(roundKeys);
                        int slot = state.position;
                        // slot*2 positions the output: block 0 fills chars 0 to 3, and the block
                        // starting at int 2 fills chars 4 to 7.
                        decoded[slot * 2] = block[0];
                        decoded[slot * 2 + 1] = block[1];
                        decoded[slot * 2 + 2] = block[2];
                        decoded[slot * 2 + 3] = block[3];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = ReflectionCache.get(-391276545);
                            if (method == null) {
                                method = ReflectionCache.resolve(View.MeasureSpec.getSize(0) + 144, Color.green(0) + 48,
                                        (char) (KeyEvent.keyCodeFromString("") + 63547), -973159822, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so trailing padding is dropped; for
                    // example, two ints give four chars and a length of 3 keeps three. length must
                    // not exceed the buffer size.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // As in the other decryptString, the cause of a reflection wrapper is thrown in place
            // of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Expects args as {handler, error}; it builds a GENERAL_ERROR result with the decoded message,
     * attaches the error, and delivers it to the handler's callback.
     */
    private static Object onGeneralError(Object[] args) {
        DeregistrationRequestHandler handler = (DeregistrationRequestHandler) args[0];
        Throwable error = (Throwable) args[1];
        WebErrorBuilder builder = new WebErrorBuilder(ErrorCallback.GENERAL_ERROR);
        int[] encrypted = {};
        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 74;
        Object[] out = new Object[1];
        decryptString(encrypted, length, out);
        ResourceErrorHandler result = builder.withMessage(((String) out[0]).intern()).withError(error).newResult();
        handler.callback.onError(result);
        int next = flowStep + 63;
        flowTick = next % 128;
        if (next % 2 != 0) {
            int unused = 70 / 0;
        }
        return null;
    }

    // Routes to the lookup or to the general-error path, depending on the given key values.
    public static Object dispatch(Object[] args, int selector, int low, int probe, int guard, int high, int shift) {
        // By bitwise identities, firstTerm equals high & (low ^ selector), secondTerm equals high
        // & (~selector | low), and thirdTerm equals (selector & high) | (low & ~high); all three
        // feed the weighted sums given to M_2.g.
        int notHigh = ~high;
        int notLow = ~low;
        int eitherNot = notHigh | notLow;
        int mixedNot = ~selector | notHigh;
        int firstTerm = ~(eitherNot | selector) | ~(mixedNot | low);
        int secondTerm = ~(selector | notHigh) | ~eitherNot;
        int thirdTerm = ~mixedNot | ~(notLow | high);
        int hash = M_2.t(probe, -786872706, 783392123 * guard + (high + low + shift));
        if (M_2.g(hash, -763691008,
                probe * 763984278 + (guard * -117547465 + (shift * 375824245
                + (thirdTerm * 563 + (secondTerm * 1126 + (firstTerm * 563 + (low * 375823682 + (high * 375823119 + 1642083618))))))),
                1830354944,
                -600899584 * hash + (-471334912 * probe + (-1731985408 * guard + (1963720704 * shift + (1744850439 * thirdTerm
                + (-805266418 * secondTerm + (firstTerm * 1744850439 + (218870266 * low + (-1525980173 * high + 1729888256))))))))) != 1) {
            // This branch reads args[1], so the one-element {handler} array that perform passes
            // would not be enough here; callers on this path pass {handler, error}.
            return onGeneralError(args);
        }
        return startLookup(args);
    }

    /**
     * Subscribes to the authenticator lookup: a match goes to TimeoutResponse, which wraps a new
     * callback bound to this handler, and a failure goes to ErrorConsumer3. The returned
     * Disposable is not kept.
     */
    private static Object startLookup(Object[] args) {
        DeregistrationRequestHandler handler = (DeregistrationRequestHandler) args[0];
        DeregistrationRequestHandler$1 deregistrationCallback = new DeregistrationRequestHandler$1(handler);
        handler.findMatchingRequest(handler.request).subscribe(new TimeoutResponse(deregistrationCallback), new ErrorConsumer3(handler));
        int next = flowTick + 49;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Static entry point to the private notifyError, so failures are mapped through errorMapper
     * before reaching the callback.
     */
    public static void forwardError(DeregistrationRequestHandler handler, Throwable error) {
        int next = flowStep + 103;
        flowTick = next % 128;
        int parity = next % 2;
        handler.notifyError(error);
        if (parity != 0) {
            throw null;
        }
        int following = flowTick + 47;
        flowStep = following % 128;
        if (following % 2 == 0) {
            int unused = 53 / 0;
        }
    }

    @Override
    public void perform(final WorkflowStep request, final ProfileId user, final Utf8ByteString session, final VoidErrorCallback callback) {
        flowStep = (flowTick + 119) % 128;
        this.request = request;
        this.callback = callback;
        this.user = user;
        this.session = session;
        Object[] args = {this};
        int selector = DispatchSeed.value();
        int shift = DispatchSeed.value();
        int guard = TickSource.value();
        // selector and shift come from DispatchSeed, while guard and probe come from TickSource;
        // the fixed low/high pair is the same as in dispatchStart.
        dispatch(args, selector, -2061092208, TickSource.value(), guard, 2061092209, shift);
        flowStep = (flowTick + 21) % 128;
    }

    private static SingleSource createRequest(ErrorStrings authenticator) {
        int next = flowStep + 47;
        flowTick = next % 128;
        int parity = next % 2;
        authenticator.resolve();
        Single.just(null);
        throw null;
    }

    /**
     * Returns the result of hasMatchingId unchanged; the counter updates do not affect it.
     */
    public static boolean matchesAuthenticator(WorkflowStep request, ErrorStrings authenticator) {
        flowTick = (flowStep + 93) % 128;
        boolean matches = hasMatchingId(request, authenticator);
        int next = flowStep + 93;
        flowTick = next % 128;
        if (next % 2 != 0) {
            int unused = 29 / 0;
        }
        return matches;
    }

    /**
     * Passes {handler, error} to dispatch, which is the argument layout onGeneralError reads.
     */
    public static void forwardGeneralError(DeregistrationRequestHandler handler, Throwable error) {
        int next = flowTick + 27;
        flowStep = next % 128;
        if (next % 2 != 0) {
            Object[] args = {handler, error};
            int selector = TickSource.value();
            int shift = TickSource.value();
            int guard = DispatchSeed.value();
            dispatch(args, selector, 385182736, TickSource.value(), guard, -385182736, shift);
            return;
        }
        Object[] args = {handler, error};
        int selector = TickSource.value();
        int shift = TickSource.value();
        int guard = DispatchSeed.value();
        dispatch(args, selector, 385182736, TickSource.value(), guard, -385182736, shift);
        throw null;
    }

    /**
     * Instance form of forwardGeneralError, with the same argument layout and key values.
     */
    private void reportGeneralError(Throwable error) {
        Object[] args = {this, error};
        int selector = TickSource.value();
        int shift = TickSource.value();
        int guard = DispatchSeed.value();
        dispatch(args, selector, 385182736, TickSource.value(), guard, -385182736, shift);
    }

    /**
     * Invokes handle on the matched AuthenticatorHandler.
     */
    private static void acceptAndFinish(AppInfo deregistrationCallback, AuthenticatorHandler handler) {
        int next = flowStep + 75;
        flowTick = next % 128;
        int parity = next % 2;
        handler.handle();
        if (parity != 0) {
            int unused = 79 / 0;
        }
        int following = flowStep + 121;
        flowTick = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
    }

    @SuppressLint("CheckResult")
    public void confirmDeregistration(final String pin) {
        // Argument order matters to RequestHandler.dispatch: factory, workflow step, PIN, session.
        Object[] requestArgs = {requestFactory, request, pin, session};
        int guard = TickSource.value();
        int shift = TickSource.value();
        int check = TickSource.value();
        Completable create = (Completable) RequestHandler.dispatch(-1611616641, TickSource.value(), shift, guard, 1611616641, check, requestArgs);
        Object[] transformArgs = {this.requestExecutor};
        int route = TickSource.value();
        int pipeline = TickSource.value();
        // andThen means credentials are removed only after the request Completable finishes
        // without error; if the request fails, removeCredentials is never subscribed.
        Completable chain = create.compose((CompletableTransformer) SchedulerHolder.dispatch(TickSource.value(), TickSource.value(), transformArgs, pipeline, -1607385924, route, 1607385926))
                .andThen(this.client.removeCredentials(request, user));
        Scheduler scheduler = q4.b_2.a();
        VoidErrorCallback currentCallback = callback;
        // Checks the callback here, so a missing callback fails before anything is subscribed
        // rather than later inside SuccessNotifier.
        Objects.requireNonNull(currentCallback);
        SuccessNotifier successNotifier = new SuccessNotifier(currentCallback);
        DeregistrationErrorForwarder errorForwarder = new DeregistrationErrorForwarder(this);
        A4.b_2 adapter = new A4.b_2(errorForwarder, successNotifier, 2);
        // A NullPointerException is rethrown as is; any other Throwable is passed to M_2.j and the
        // result is thrown.
        try {
            chain.subscribe(new A4.k_2(adapter, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
        int next = flowStep + 119;
        flowTick = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Compares the ids with equals, so a null id on the request throws, while a null id on the
     * authenticator only yields false.
     */
    private static boolean hasMatchingId(final WorkflowStep request, final ErrorStrings authenticator) {
        flowTick = (flowStep + 87) % 128;
        boolean equals = request.getId().equals(authenticator.getId());
        flowTick = (flowStep + 63) % 128;
        return equals;
    }

    /**
     * getRegisteredAuthenticators is called now, but filtering runs only when the Single is
     * subscribed; firstOrError emits the first authenticator accepted by UptimeFilter, or a
     * NoSuchElementException if none is accepted.
     */
    private Single<AuthenticatorHandler> findMatchingRequest(final WorkflowStep request) {
        Single matching = Observable
                .fromIterable(repository.getRegisteredAuthenticators())
                .filter(new UptimeFilter(request))
                .firstOrError()
                .map(NullSafeMapper.INSTANCE);
        flowStep = (flowTick + 99) % 128;
        return matching;
    }

    /**
     * Returns whatever createRequest produces; the counter updates around the call do not change
     * it.
     */
    public static SingleSource buildRequest(ErrorStrings authenticator) {
        flowTick = (flowStep + 71) % 128;
        SingleSource response = createRequest(authenticator);
        flowTick = (flowStep + 27) % 128;
        return response;
    }

    /**
     * Static bridge to acceptAndFinish.
     */
    public static void finishAcceptance(AppInfo deregistrationCallback, AuthenticatorHandler handler) {
        int next = flowTick + 119;
        flowStep = next % 128;
        int parity = next % 2;
        acceptAndFinish(deregistrationCallback, handler);
        if (parity == 0) {
            throw null;
        }
        flowTick = (flowStep + 79) % 128;
    }

    @SuppressLint("CheckResult")
    private void dispatchStart() {
        Object[] args = {this};
        int selector = DispatchSeed.value();
        int shift = DispatchSeed.value();
        int guard = TickSource.value();
        dispatch(args, selector, -2061092208, TickSource.value(), guard, 2061092209, shift);
    }

    /**
     * The throwable is mapped through errorMapper before reaching callback, which must already
     * have been set by perform.
     */
    private void notifyError(Throwable error) {
        flowTick = (flowStep + 17) % 128;
        callback.onError(errorMapper.mapError(error));
        int next = flowTick + 115;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds count*2+1 bytes: it starts at 116-seed, then subtracts successive nameTable bytes
     * starting from index offset*2+4; with count 0 and seed 0 it gives one character with code
     * 116.
     */
    private static String decodeName(byte offset, short count, short seed) {
        int value = 116 - seed;
        int index = offset * 2 + 4;
        byte[] table = nameTable;
        int limit = count * 2;
        byte[] result = new byte[limit + 1];
        int position = -1;
        if (table == null) {
            value += -limit;
            index++;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == limit) {
                return new String(result, 0);
            }
            value += -table[index];
            index++;
        }
    }

    /**
     * Reassigns both statics; the static initializer calls it before any other static is set.
     */
    public static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 201;
    }

    /**
     * Lets checked Throwables escape decryptString without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
