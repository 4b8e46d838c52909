/*
 * Builds, signs, stores and confirms a TransactionConfirmation for a SigningTransaction as chains
 * of the r4 reactive types. fetchToken and fetchSecret pack their inputs into an Object[] and call
 * dispatch. Its three-argument branch creates the confirmation, signs the signing data with the
 * transaction's entity through KeySigner, and chains SignPayloadFunction and
 * StoreConfirmationFunction around that same confirmation. The public static methods forward into
 * private steps: dispatchSign records the signed data and signs the payload, dispatchStore records
 * the signature and writes the confirmation as JSON to Storage, confirmTransaction calls the API,
 * and handleProfileError may delete the profile key. The static counters are shared by all
 * instances and stay in 0..127.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;

import F4.d_2;
import F4.g_2;

import O4.e_2;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileEntity;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import r4.D_2;
import r4.H_2;
import r4.b_2;
import r4.f_2;
import r4.k_2;

public class TokenRepository {

    /**
     * Delta table read by decodeName and filled by initDecodeTable during class initialization;
     * while it is null, decodeName takes its first byte from a different value.
     */
    private static byte[] decodeBytes = null;
    private static int decodeSeed;
    /**
     * decryptCounter and decryptState are rewritten inside decryptChars, each as the other plus a
     * constant, modulo 128; only the parity of one such step is used, to choose a reversal path.
     */
    private static int decryptCounter;
    private static int decryptState;
    /**
     * The instance and bridge methods update these counters the same way, each writing one from
     * the other plus a constant, modulo 128; the parity of the step picks which path a method
     * takes.
     */
    private static int branchCounter;
    private static int branchState;
    /**
     * Passed as the second int to the reflected per-character transform for every character
     * decoded.
     */
    private static int charKey;

    private final ApiCallWrapper primaryApi;
    private final KeySigner repository;
    /**
     * Used only for deleteKey when a profile has to be cleared.
     */
    private final PreferenceStore3 clock;
    /**
     * Supplies the token that is stored as the second profile id in each confirmation.
     */
    private final TokenSupplier config;
    /**
     * Handed to ConfigRepository.dispatch to obtain the key value placed in each confirmation.
     */
    private final ConfigRepository keyStore;
    private final Storage sessionStore;
    /**
     * Source of the confirmation timestamp, which is read in milliseconds and converted to
     * seconds.
     */
    private final SignatureData timer;
    private final JsonMapper2 mapper;

    static {
        decodeSeed = 0;
        // Sets decodeBytes and overwrites decodeSeed with 191, so decodeSeed & 1 is 1 where
        // decryptChars derives a name argument from it.
        initDecodeTable();
        decryptCounter = 0;
        decryptState = 1;
        branchCounter = 0;
        branchState = 1;
        charKey = 1888964131;
    }

    /**
     * Stores the collaborators without checks; a null one fails only when the step that uses it
     * runs.
     */
    public TokenRepository(final ApiCallWrapper primaryApi,
                           final KeySigner repository,
                           final Storage sessionStore,
                           final PreferenceStore3 clock,
                           final TokenSupplier config,
                           final ConfigRepository keyStore,
                           final SignatureData timer,
                           final JsonMapper2 mapper)
    {
        this.primaryApi = primaryApi;
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.clock = clock;
        this.config = config;
        this.keyStore = keyStore;
        this.timer = timer;
        this.mapper = mapper;
    }

    /**
     * Decodes {@code text} into {@code result[0]}: every char is shifted by {@code offset} and passed
     * through a reflectively resolved transform, then the result is rotated by {@code shift} and,
     * if {@code reverse} is set, reversed.
     */
    private static void decryptChars(boolean reverse, String text, int shift, int offset, int length, Object[] result) {
        try {
            Object source;
            // A null text leaves input null; with length above zero, the first read of
            // input[index] throws NullPointerException, which the outer catch passes through
            // rethrow.
            if (text != null) {
                decryptCounter = (decryptState + 25) % 128;
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] input = (char[]) source;
            // CipherState carries the index, the current input char and the shift, and it is the
            // only argument given to the reflected step method, so that method can read and move
            // the loop position.
            CipherState state = new CipherState();
            char[] output = new char[length];
            state.index = 0;
            Throwable failure;
            decrypt: while (true) {
                // Nothing in the main loop body increments state.index itself; each pass relies on
                // the reflected step method called after the transform to advance it, and the loop
                // ends when the index reaches length.
                int index = state.index;
                if (index >= length) {
                    // Performs a left rotation by shift: copy[0..shift) lands at the end and
                    // copy[shift..length) at the start. With length 5 and output "abcde", shift 2
                    // gives "cdeab". A shift above length makes arraycopy throw
                    // IndexOutOfBoundsException, and a shift of 0 or less skips the rotation.
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int tail = state.shift;
                        System.arraycopy(copy, 0, output, length - tail, tail);
                        int head = state.shift;
                        System.arraycopy(copy, head, output, 0, length - head);
                        decryptState = (decryptCounter + 105) % 128;
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        decryptCounter = (decryptState + 79) % 128;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                output = reversed;
                                break;
                            }
                            // The parity of decryptState + 29 chooses between the two reversal
                            // paths.
                            int step = decryptState + 29;
                            decryptCounter = step % 128;
                            if (step % 2 != 0) {
                                reversed[position] = output[length / position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // ReflectionCache caches the method by key and resolves it
                                    // only on a miss, using key arguments computed from platform
                                    // values; every step call in this method uses the same key
                                    // 246067354.
                                    Object method = ReflectionCache.lookupMethod(246067354);
                                    if (method == null) {
                                        int keyBase = 2293 - (ViewConfiguration.getScrollBarSize() >> 8);
                                        int keyLength = 47 - (ViewConfiguration.getTouchSlop() >> 8);
                                        char keyChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = ReflectionCache.resolveMethod(keyBase, keyLength, keyChar, 603579671, false,
                                                decodeName(first, second, (byte) (second - 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decrypt;
                                }
                            } else {
                                // Plain reversal: position 0 takes the last char, so "abc" becomes
                                // "cba".
                                reversed[position] = output[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.lookupMethod(246067354);
                                    if (method == null) {
                                        int keyBase = View.combineMeasuredStates(0, 0) + 2293;
                                        int keyLength = 46 - ImageFormat.getBitsPerPixel(0);
                                        char keyChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = ReflectionCache.resolveMethod(keyBase, keyLength, keyChar, 603579671, false,
                                                decodeName(first, second, (byte) (second - 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decrypt;
                                }
                            }
                        }
                    }
                    // The method is void, so the decoded text is returned through result[0].
                    result[0] = new String(output);
                    return;
                }
                // The offset is added to each input char using char arithmetic, which wraps modulo
                // 65536; offset 3 turns 'a' (97) into 'd' (100) before the transform. The raw
                // input char is also stored in state.current for the step method.
                char shifted = output[index] = (char) (offset + (state.current = input[index]));
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The transform takes the shifted char as an int together with charKey, and
                    // its boxed Character return is unboxed; a null return would throw
                    // NullPointerException and end in rethrow.
                    Object method = ReflectionCache.lookupMethod(-1544088965);
                    if (method == null) {
                        int keyBase = 2009 - Gravity.getAbsoluteGravity(0, 0);
                        int keyLength = 47 - TextUtils.getCapsMode("", 0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Takes the signum of elapsedRealtime minus 1; on a running device the
                        // clock is positive, which gives 0.
                        char keyChar = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                        byte first = (byte) (decodeSeed & 1);
                        byte second = (byte) (first - 1);
                        String name = decodeName(first, second, (byte) (second - 1));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = ReflectionCache.resolveMethod(keyBase, keyLength, keyChar, -1901836298, false, name, types);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                output[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.lookupMethod(246067354);
                    if (method == null) {
                        int keyBase = View.combineMeasuredStates(0, 0) + 2293;
                        int keyLength = 47 - TextUtils.getCapsMode("", 0, 0);
                        char keyChar = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = ReflectionCache.resolveMethod(keyBase, keyLength, keyChar, 603579671, false,
                                decodeName(first, second, (byte) (second - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful step loops back; any throwable from the step falls through
                    // to the break below with failure set.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is thrown when present, which surfaces the
            // original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets any throwable, checked ones included, leave this method without being
            // declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Hands an error from the confirm step to handleProfileError together with the transaction's
     * profile entity; the counters are only updated around the call.
     */
    private f_2 onConfirmError(SigningTransaction transaction, Throwable th) {
        branchCounter = (branchState + 65) % 128;
        b_2 result = handleProfileError(transaction.getEntity(), th);
        branchCounter = (branchState + 121) % 128;
        return result;
    }

    /**
     * Sends the transaction id and signature to the API through confirmTransaction and returns
     * that result.
     */
    private f_2 confirmSigned(SigningTransaction transaction, String signature) {
        int step = branchState + 101;
        branchCounter = step % 128;
        int parity = step % 2;
        String transactionId = transaction.getTransactionId();
        if (parity != 0) {
            confirmTransaction(transactionId, signature);
            throw null;
        }
        b_2 result = confirmTransaction(transactionId, signature);
        int step2 = branchState + 13;
        branchCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 30 / 0;
        }
        return result;
    }

    /**
     * Selects one of the signing steps from the mixed key values and runs it with {@code args}.
     */
    public static Object dispatch(int first, int key, int check, int keyOffset, int salt, Object[] args, int mix) {
        // By De Morgan, sharedTerm is key & ~keyOffset; orTerm is (key & ~check) | sharedTerm |
        // (~keyOffset & ~check); andTerm is (key & check) | sharedTerm; and xorTerm is (~check &
        // ~key) | (keyOffset & ~key).
        int notKey = ~key;
        int sharedTerm = ~(notKey | keyOffset);
        int orTerm = ~(notKey | check) | sharedTerm | ~(keyOffset | check);
        int andTerm = ~(notKey | ~check) | sharedTerm;
        int xorTerm = ~(check | key) | ~(~keyOffset | key);
        // mixed adds key + keyOffset into its input, and the two M_2 calls combine that with
        // first, salt, mix and the bit terms to produce the selector.
        int mixed = M_2.t(mix, 1849324972, 929125522 * salt + (key + keyOffset + first));
        int selector = M_2.g(mixed, -2087387136,
                mix * 1549712660 + (salt * 548722830 + (first * -2058558961
                + (xorTerm * 715 + (andTerm * -715 + (orTerm * -715 + (keyOffset * -2058559676 + (key * -2058557531 - 518432259))))))),
                -343605248,
                -1810169856 * mixed + (1012400128 * mix + (-291241984 * salt + (-1933443072 * first + (-470851707 * xorTerm
                + (470851707 * andTerm + (orTerm * 470851707 + (-1462591364 * keyOffset + (1419820811 * key + 1146290176)))))))));
        // Selector 1 runs the three-argument sign chain below, 2 runs dispatchSign, and any other
        // value runs dispatchStore. Each branch casts args by position, so the caller's array must
        // match the branch chosen: three entries for 1 and four for the others.
        if (selector != 1) {
            if (selector != 2) {
                return dispatchStore(args);
            }
            return dispatchSign(args);
        }
        TokenRepository tokenRepository = (TokenRepository) args[0];
        SigningTransaction transaction = (SigningTransaction) args[1];
        String signingData = (String) args[2];
        TransactionConfirmation confirmation = tokenRepository.createConfirmation(transaction);
        // The confirmation is created first so that the same instance reaches both
        // SignPayloadFunction and StoreConfirmationFunction. The sign result passes to those two
        // steps in that order, and ErrorMapper22 is applied through l to the whole chain.
        g_2 chain = tokenRepository.repository.sign(transaction.getEntity(), signingData).q(e_2.b)
                .g(new SignPayloadFunction(tokenRepository, confirmation, transaction))
                .g(new StoreConfirmationFunction(tokenRepository, confirmation, transaction)).l(ErrorMapper22.INSTANCE);
        branchCounter = (branchState + 103) % 128;
        return chain;
    }

    /**
     * Builds the error result from a TokenHolder with the DEFAULT request config, a token string
     * decoded by decryptChars and interned, and the throwable, all wrapped by D_2.e.
     */
    private static H_2 errorResult(Throwable th) {
        TokenHolder holder = new TokenHolder(RequestBuilder.RequestConfig.DEFAULT);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Each ternary is the signum (-1, 0 or 1) of a platform value, so shift is 84 to 86,
        // offset is 188 to 190 and length is 150 to 152.
        int shift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 85;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int offset = 189 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 151;
        Object[] result = new Object[1];
        decryptChars(false, "",
                shift, offset, length, result);
        d_2 error = D_2.e(holder.withToken(((String) result[0]).intern()).withError(th).build());
        int step = branchState + 63;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return error;
    }

    /**
     * Packs this, the transaction and its signing data into the three-entry layout and calls
     * dispatch with key -1348507735 and keyOffset 1348507736, whose sum is 1. The result is then
     * chained through ConfigValueFunction and ErrorMappingFunction2, and both are given this
     * repository and the transaction.
     */
    public b_2 fetchToken(SigningTransaction param)
    {
        Object[] args = {this, param, param.getSigningData()};
        // check comes from a separate, earlier TickSource.value call than the ones that supply
        // first and salt.
        int check = TickSource.value();
        c_2 chainedAction = ((D_2) dispatch(TickSource.value(), -1348507735, check, 1348507736, TickSource.value(), args, StartupRunnable.getStartupValue()))
                .h(new ConfigValueFunction(this, param)).h(new ErrorMappingFunction2(this, param));
        int step = branchCounter + 117;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return chainedAction;
    }

    /**
     * Uses the same dispatch keys and three-entry layout as fetchToken, with the signature in
     * place of the signing data and no further chaining.
     */
    private D_2<String> fetchSecret(SigningTransaction signingTransaction, String signature) {
        Object[] args = {this, signingTransaction, signature};
        int check = TickSource.value();
        return (D_2) dispatch(TickSource.value(), -1348507735, check, 1348507736, TickSource.value(), args, StartupRunnable.getStartupValue());
    }

    /**
     * By default returns b_2.g(th). For a RequestBuilder error with the DEFAULT config, it first
     * clears the profile and then chains b_2.g(th) after the deletion with a.
     */
    private b_2 handleProfileError(ProfileEntity entity, Throwable th) {
        A4.g_2 result = b_2.g(th);
        if (th instanceof RequestBuilder) {
            branchCounter = (branchState + 17) % 128;
            if (((RequestBuilder) th).getConfig() == RequestBuilder.RequestConfig.DEFAULT) {
                branchCounter = (branchState + 109) % 128;
                return clearProfile(entity).a(b_2.g(th));
            }
        }
        return result;
    }

    /**
     * Deletes the key named by the entity's profile id through the PreferenceStore3, applies
     * l(e_2.c) and wraps the resulting chain in A4.g_2.
     */
    private b_2 clearProfile(ProfileEntity entity) {
        branchCounter = (branchState + 117) % 128;
        c_2 cleared = clock.deleteKey(entity.getProfileId()).l(e_2.c);
        A4.g_2 result = new A4.g_2(cleared, 8);
        int step = branchState + 89;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Static bridge for the four-entry layout {repository, confirmation, transaction, signature};
     * key 2138463224 and keyOffset -2138463222 sum to 2, and these are the same keys the private
     * signConfirmation uses.
     */
    public static H_2 signConfirmation(TokenRepository tokenRepository, TransactionConfirmation confirmation, SigningTransaction transaction, String signature) {
        branchState = (branchCounter + 79) % 128;
        Object[] args = {tokenRepository, confirmation, transaction, signature};
        int check = TickSource.value();
        H_2 result = (H_2) dispatch(TickSource.value(), 2138463224, check, -2138463222, StartupRunnable.getStartupValue(), args, TickSource.value());
        branchCounter = (branchState + 23) % 128;
        return result;
    }

    /**
     * Static bridge into the private onConfirmError for the given repository.
     */
    public static f_2 onConfirmError(TokenRepository tokenRepository, SigningTransaction transaction, Throwable th) {
        branchState = (branchCounter + 77) % 128;
        f_2 result = tokenRepository.onConfirmError(transaction, th);
        branchCounter = (branchState + 53) % 128;
        return result;
    }

    /**
     * Static bridge into the private confirmSigned for the given repository.
     */
    public static f_2 confirmSigned(TokenRepository tokenRepository, SigningTransaction transaction, String signature) {
        int step = branchCounter + 1;
        branchState = step % 128;
        if (step % 2 == 0) {
            tokenRepository.confirmSigned(transaction, signature);
            throw null;
        }
        f_2 result = tokenRepository.confirmSigned(transaction, signature);
        branchState = (branchCounter + 9) % 128;
        return result;
    }

    /**
     * Unpacks the four-entry layout and delegates to the private storeConfirmation.
     */
    private static Object dispatchStore(Object[] args) {
        TokenRepository tokenRepository = (TokenRepository) args[0];
        TransactionConfirmation confirmation = (TransactionConfirmation) args[1];
        SigningTransaction transaction = (SigningTransaction) args[2];
        String signature = (String) args[3];
        int step = branchState + 125;
        branchCounter = step % 128;
        int parity = step % 2;
        H_2 result = tokenRepository.storeConfirmation(confirmation, transaction, signature);
        if (parity != 0) {
            int unused = 70 / 0;
        }
        return result;
    }

    /**
     * Static bridge that returns errorResult for th.
     */
    public static H_2 mapSigningError(Throwable th) {
        int step = branchState + 125;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            errorResult(th);
            throw null;
        }
        return errorResult(th);
    }

    /**
     * setSignedData runs before getPayload is read, so the payload is signed only after the signed
     * data is recorded on the confirmation.
     */
    private static Object dispatchSign(Object[] args) {
        TokenRepository tokenRepository = (TokenRepository) args[0];
        TransactionConfirmation confirmation = (TransactionConfirmation) args[1];
        SigningTransaction transaction = (SigningTransaction) args[2];
        String signedData = (String) args[3];
        int step = branchCounter + 47;
        branchState = step % 128;
        if (step % 2 == 0) {
            confirmation.setSignedData(signedData);
            D_2<String> result = tokenRepository.repository.sign(transaction.getEntity(), confirmation.getPayload());
            int unused = 19 / 0;
            return result;
        }
        confirmation.setSignedData(signedData);
        return tokenRepository.repository.sign(transaction.getEntity(), confirmation.getPayload());
    }

    /**
     * Instance form of the static signConfirmation, with the same keys and argument layout.
     */
    private H_2 signConfirmation(TransactionConfirmation confirmation, SigningTransaction transaction, String signature) {
        Object[] args = {this, confirmation, transaction, signature};
        int check = TickSource.value();
        return (H_2) dispatch(TickSource.value(), 2138463224, check, -2138463222, StartupRunnable.getStartupValue(), args, TickSource.value());
    }

    /**
     * Uses the four-entry layout with key -1179067233 and keyOffset 1179067233, whose sum is 0.
     */
    public static H_2 storeConfirmation(TokenRepository tokenRepository, TransactionConfirmation confirmation, SigningTransaction transaction, String signature) {
        Object[] args = {tokenRepository, confirmation, transaction, signature};
        int check = TickSource.value();
        return (H_2) dispatch(TickSource.value(), -1179067233, check, 1179067233, TickSource.value(), args, TickSource.value());
    }

    /**
     * setSignature runs before toJson, so the stored JSON is produced after the signature is set;
     * the store call is keyed by the transaction's entity.
     */
    private H_2 storeConfirmation(TransactionConfirmation confirmation, SigningTransaction transaction, String signature) {
        branchCounter = (branchState + 61) % 128;
        confirmation.setSignature(signature);
        D_2<String> result = sessionStore.store(transaction.getEntity(), mapper.toJson(confirmation));
        branchState = (branchCounter + 27) % 128;
        return result;
    }

    /**
     * Passes the transaction id and signature to primaryApi.confirm and returns its result.
     */
    private b_2 confirmTransaction(String transactionId, String signature) {
        int step = branchCounter + 27;
        branchState = step % 128;
        if (step % 2 == 0) {
            primaryApi.confirm(transactionId, signature);
            throw null;
        }
        return primaryApi.confirm(transactionId, signature);
    }

    /**
     * Collects the transaction id, the entity's profile id, the token from config, the timestamp
     * in seconds and a key value from ConfigRepository.dispatch with keyStore (mapped by
     * ToStringMapper), then builds the confirmation from them.
     */
    private TransactionConfirmation createConfirmation(SigningTransaction signingTransaction) {
        String transactionId = signingTransaction.getTransactionId();
        String profileId = signingTransaction.getEntity().getProfileId();
        String profileId2 = (String) this.config.getToken().blockingGet();
        // The TimeUnit conversion truncates, so 1999 ms becomes 1 s.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(this.timer.getTimestamp());
        Object[] objArr = {this.keyStore};
        int memoryKey = FreeMemoryCache5.getFreeMemory();
        int signerKey = TickSource.value();
        String keyValue = (String) ((k_2) ConfigRepository.dispatch(StorageMapper.currentPriority(), memoryKey, -1219418192, FreeMemoryCache5.getFreeMemory(), 1219418194, signerKey, objArr))
                .c(ToStringMapper.INSTANCE).a();
        TransactionConfirmation transactionConfirmation = new TransactionConfirmation(transactionId, keyValue, profileId, profileId2, seconds);
        int step = branchCounter + 91;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return transactionConfirmation;
    }

    /**
     * Builds count * 4 + 1 bytes as a running sum: byte 0 comes from start, or from position and
     * count when the table is null, and each later byte adds the next table entry. Every caller
     * here passes count 0, so the result is a single char and the table is never read.
     */
    private static String decodeName(byte start, byte count, byte position) {
        int last = count * 4;
        byte[] table = decodeBytes;
        int index = position + 4;
        int value = start + 98;
        byte[] bytes = new byte[last + 1];
        int i;
        if (table == null) {
            i = 0;
            value = index + last;
        } else {
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) value;
            index++;
            if (i == last) {
                // The deprecated hibyte constructor with 0 maps each byte to a char whose high
                // byte is 0.
                return new String(bytes, 0);
            }
            i++;
            value += table[index];
        }
    }

    /**
     * Public and repeatable: each call replaces decodeBytes and resets decodeSeed to 191.
     */
    public static void initDecodeTable() {
        decodeBytes = new byte[]{};
        decodeSeed = 191;
    }

    /**
     * The unchecked cast to T lets a checked throwable pass without a throws clause; the method
     * never returns, and its RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
