/*
 * Wires a deregistration flow together and runs it. The constructor stores the collaborators and
 * builds a MemoryErrorHandler for DEVICE_DEREGISTERED, tagged with a string produced by decrypt.
 * execute() takes a stream from ObservableRequester.invokeChain, chains it with
 * oidcClient.observeLoggedIn(), and lets only true values through TruthyPredicate. Each true value
 * is mapped by ProcessCounter to the request chain from createDeregistrationChain. It subscribes
 * with DeregistrationRunnable for completion, which ends in registerAuthenticator, and with
 * DeregistrationTaskErrorConsumer for errors.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode7;
import com.mirovel.mobile.sdk.android.handlers.error.MemoryErrorHandler;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.b_2;

import callback.EntityCallback;

import auth.BiometricCredential;

public final class DeregistrationTask {

    private static byte[] nameBytes = null;
    private static long cipherKey;

    private final ObservableRequester isLoggedIn;
    private final TokenStore deregistrationRequest;
    private final AuthenticationHandler3 registrationInteractor;
    private final ConfigRepository oidcClient;
    private final ErrorTranslator2 errorTranslator;
    private final MemoryErrorHandler errorHandler;

    static {
        // Static initialization runs before any constructor, so cipherKey is already set when the
        // constructor calls decrypt.
        initNameTable();
        cipherKey = 8486572700363298218L;
    }

    public DeregistrationTask(ObservableRequester isLoggedIn, TokenStore deregistrationRequest, AuthenticationHandler3 registrationInteractor, ConfigRepository oidcClient,
                              ErrorTranslator2 errorTranslator) {
        this.isLoggedIn = isLoggedIn;
        this.deregistrationRequest = deregistrationRequest;
        this.registrationInteractor = registrationInteractor;
        this.oidcClient = oidcClient;
        this.errorTranslator = errorTranslator;

        MemoryErrorBuilder errorBuilder = new MemoryErrorBuilder(ErrorCode7.DEVICE_DEREGISTERED);
        float complexValue = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and offset is 1.
        int offset = 1 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        Object[] tag = new Object[1];
        decrypt("", offset, tag);
        // decrypt has filled tag[0] by this point; interning gives the tag a shared canonical
        // String instance.
        errorHandler = errorBuilder.withTag(((String) tag[0]).intern()).build();
    }

    // Decodes an encoded string and stores the result in out[0].
    private static void decrypt(String encoded, int offset, Object[] out) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CipherState state = new CipherState();
            // The prepared buffer holds a four-char prefix before the data. Decoding starts at
            // index 4, and each char is mixed with the prefix char at index % 4; for example,
            // index 6 mixes with buffer[2].
            char[] buffer = CipherState.prepare(cipherKey ^ 0xb3074ea19816a7ffL, chars, offset);
            state.index = 4;
            // Nothing in this method changes state.index except the reflective advance call, so
            // the loop ends only if that call moves the index forward.
            while (state.index < buffer.length) {
                int index = state.index;
                int dataIndex = state.dataIndex = index - 4;
                long mixed = buffer[index] ^ buffer[index % 4];
                try {
                    Object[] charArgs = {mixed, (long) dataIndex, cipherKey};
                    Object decodeChar = ReflectionCache.get(970924109);
                    // On a cache miss the decoder method is resolved with a three-long signature;
                    // later passes reuse the cached Method.
                    if (decodeChar == null) {
                        int base = 1730 - ExpandableListView.getPackedPositionType(0L);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int span = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47;
                        char marker = (char) KeyEvent.normalizeMetaState(0);
                        byte first = (byte) 0;
                        byte second = first;
                        decodeChar = ReflectionCache.resolve(base, span, marker, 344749504, false, buildName(first, second, second),
                                new Class[]{long.class, long.class, long.class});
                    }
                    buffer[index] = (Character) ((Method) decodeChar).invoke(null, charArgs);
                    Object[] stepArgs = {state, state};
                    Object advance = ReflectionCache.get(878311788);
                    if (advance == null) {
                        int base = 1824 - TextUtils.indexOf("", "", 0, 0);
                        int span = (byte) KeyEvent.getModifierMetaStateMask() + 47;
                        char marker = (char) View.resolveSizeAndState(0, 0, 0);
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        advance = ReflectionCache.resolve(base, span, marker, 420130017, false, buildName(first, second, second),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, stepArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps a target's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the target's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Skips the four-char prefix; for example, a 10-char buffer yields a 6-char string.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged through sneakyThrow without this
            // method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static bridge that lets ProcessCounter reach the private createDeregistrationChain.
     */
    public static final b_2 chainOf(DeregistrationTask task) {
        return task.createDeregistrationChain();
    }

    /**
     * Reached through runDeregistration, which DeregistrationRunnable calls on completion.
     */
    private static final void deregister(DeregistrationTask task, BiometricCredential config, EntityCallback callback) {
        task.registrationInteractor.registerAuthenticator(config, callback);
    }

    public static final ErrorTranslator2 getErrorTranslator(DeregistrationTask task) {
        return task.errorTranslator;
    }

    private final b_2 createDeregistrationChain() {
        // ignoreElements drops the request's items, so only its completion or error moves on down
        // the chain.
        return deregistrationRequest.execute().ignoreElements();
    }

    public static void runDeregistration(DeregistrationTask task, BiometricCredential config, EntityCallback callback) {
        deregister(task, config, callback);
    }

    @SuppressLint("CheckResult")
    public final void execute(BiometricCredential config, EntityCallback callback) {
        // The source stream is obtained through the reflective dispatcher.
        Object[] dispatchArgs = {isLoggedIn};
        int mode = TickSource.sample();
        int phase = TickSource.sample();
        // Only true values pass TruthyPredicate, so ProcessCounter receives a value only after a
        // true one arrives.
        b_2 chain = ((b_2) ObservableRequester.invokeChain(TickSource.sample(), TickSource.sample(), dispatchArgs, mode, phase, 11460170, -11460169))
                .c(oidcClient.observeLoggedIn())
                .f(TruthyPredicate.INSTANCE)
                .g(D_2.e(errorHandler))
                .h(new ProcessCounter<>(this));
        Scheduler scheduler = q4.b_2.a();
        // The completion action calls registerAuthenticator with this same credential and
        // callback; the error consumer is given the callback and this task.
        DeregistrationRunnable onComplete = new DeregistrationRunnable(this, config, callback);
        DeregistrationTaskErrorConsumer onError = new DeregistrationTaskErrorConsumer<>(callback, this);
        A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
        try {
            chain.j(new k_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    // Builds a short name from the name table for the reflective lookup.
    private static String buildName(short valueSeed, int sizeSeed, byte offsetSeed) {
        // With sizeSeed 0, size is 1, so the loop writes one byte and returns before reading the
        // table. Each further byte would be the previous value minus table[position]. new
        // String(bytes, 0) maps each byte to a char whose high byte is 0.
        byte[] table = nameBytes;
        int value = 106 - valueSeed * 4;
        int size = 1 - sizeSeed * 3;
        int position = 3 - offsetSeed * 2;
        byte[] result = new byte[size];
        int index = 0;
        if (table == null) {
            value = -value + size;
        }
        while (true) {
            int next = index + 1;
            position++;
            result[index] = (byte) value;
            if (next == size) {
                return new String(result, 0);
            }
            value = -table[position] + value;
            index = next;
        }
    }

    public static void initNameTable() {
        // An empty table is enough for decrypt's two calls, which both pass sizeSeed 0, so
        // buildName never reads it.
        nameBytes = new byte[]{};
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
