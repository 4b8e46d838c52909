package com.mirovel.mobile.sdk.android.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import r4.D_2;
import r4.b_2;

/**
 * The SDK's store of the device secret (the password PasswordKeyCipher and Result wrap keys
 * with) and of the salt for it, both Base64 text in a SharedPreferences file that
 * ContextPreferencesLoader opens. Callers also name it Config. A secret or salt that is not
 * stored yet is made from the random source on its first read and written. EntityCleanupCoordinator
 * moves both into it from PreferenceStore2 with save and saveValue.
 */
public final class SecurePreferences {
    static final String FILE = "secure_preferences";
    static final String SECRET = "secret";
    static final String SALT = "salt";
    private static final int SALT_SIZE = 16;
    private static final int SECRET_SIZE = 32;

    private final ContextPreferencesLoader loader;
    private final RandomGenerator random;
    private final TextCodec codec;
    private final ErrorMapper14 errorMapper;

    public SecurePreferences(ContextPreferencesLoader loader, RandomGenerator random, TextCodec codec, ErrorMapper14 errorMapper) {
        this.loader = loader;
        this.random = random;
        this.codec = codec;
        this.errorMapper = errorMapper;
    }

    private SharedPreferences preferences() {
        Object[] args = {loader, FILE};
        return (SharedPreferences) ContextPreferencesLoader.dispatch(-1452066117, 0, args, 0, 1452066118, 0, 0);
    }

    /** The salt as the characters of its stored text (PasswordKeyCipher mixes it with the password),
     *  read when subscribed; a storage failure comes out as ErrorMapper14's failure. */
    public D_2<char[]> loadSalt() {
        Callable<char[]> read = new ProcessIdCallable(this);
        return new D_2<>(Single.fromCallable(read)
                .onErrorResumeNext(error -> Single.error(errorMapper.toFailure(error))));
    }

    /** The secret, read when subscribed and made on its first read. */
    public Single<char[]> readSecret() {
        Callable<char[]> read = new CharArrayTask(this, SECRET);
        return Single.fromCallable(read).onErrorResumeNext(error -> Single.error(errorMapper.toFailure(error)));
    }

    /** Writes the salt that the given Single gives. */
    public b_2 save(D_2<byte[]> salt) {
        return new b_2(salt.flatMapCompletable(bytes -> Completable.fromAction(new UidTask5(this, SALT, codec.encodeNoWrap(bytes)))));
    }

    /** Writes the given secret. */
    public b_2 saveValue(char[] secret) {
        return new b_2(Completable.fromAction(new UidTask5(this, SECRET, new String(secret))));
    }

    public static Object readStoredValue(SecurePreferences config) {
        String stored = config.preferences().getString(SALT, null);
        if (stored == null) {
            stored = config.codec.encodeNoWrap(config.random.nextBytes(SALT_SIZE));
            writeStoredValue(config, SALT, stored);
        }
        return stored.toCharArray();
    }

    public static void writeStoredValue(SecurePreferences config, String key, String value) {
        config.preferences().edit().putString(key, value).commit();
    }

    public static void clearStore(SecurePreferences config) {
        config.preferences().edit().clear().commit();
    }

    private static char[] readChars(SecurePreferences config, String name) {
        String stored = config.preferences().getString(name, null);
        if (stored == null) {
            stored = config.codec.encodeNoWrap(config.random.nextBytes(SECRET_SIZE));
            writeStoredValue(config, name, stored);
        }
        return stored.toCharArray();
    }

    /**
     * The key pair (first and last arguments) picks the operation: sum 1 reads the chars stored
     * under args[1], creating them when absent (CharArrayTask); sum 3 is the Completable that
     * clears the store (ActionRunnable2).
     */
    public static Object dispatch(int key, int tick, Object[] args, int seed, int noise, int salt, int keyMirror) {
        SecurePreferences config = (SecurePreferences) args[0];
        switch (key + keyMirror) {
            case 1:
                return readChars(config, (String) args[1]);
            case 3:
                return Completable.fromAction(new TaskRunner3(config));
            default:
                throw new IllegalArgumentException("No SecurePreferences operation " + key + "/" + keyMirror);
        }
    }

    public static Object dispatchCall(int key, int tick, Object[] args, int seed, int noise, int salt, int keyMirror) {
        return dispatch(key, tick, args, seed, noise, salt, keyMirror);
    }
}
