package com.mirovel.mobile.sdk.android.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import r4.D_2;
import r4.b_2;

/**
 * The earlier store of the device secret and its salt, as SecurePreferences keeps them, but in
 * the encrypted preferences file that PreferencesLoader opens. SecureStorage reads it, and
 * EntityCleanupCoordinator moves its salt (dispatch) and secret (getValue) into SecurePreferences,
 * then clears it (cleanup). A secret or salt not stored yet is made from the random source on its
 * first read and written.
 */
public final class PreferenceStore2 {
    static final String FILE = "preference_store";
    private static final int SALT_SIZE = 16;
    private static final int SECRET_SIZE = 32;

    private final PreferencesLoader loader;
    private final RandomGenerator random;
    private final TextCodec codec;
    private final ErrorMapper14 errorMapper;

    public PreferenceStore2(PreferencesLoader loader, RandomGenerator random, TextCodec codec, ErrorMapper14 errorMapper) {
        this.loader = loader;
        this.random = random;
        this.codec = codec;
        this.errorMapper = errorMapper;
    }

    private SharedPreferences preferences() {
        return loader.getSharedPreferences(FILE);
    }

    public byte[] loadSalt() {
        return (byte[]) loadCipher(this);
    }

    public D_2<char[]> loadChars() {
        Callable<char[]> read = new ProcessIdCallable2(this, SecurePreferences.SECRET);
        return new D_2<>(Single.fromCallable(read)
                .onErrorResumeNext(error -> Single.error(errorMapper.toFailure(error))));
    }

    public char[] getValue() {
        return readChars(this, SecurePreferences.SECRET);
    }

    public b_2 cleanup() {
        return new b_2(Completable.fromAction(new ProcessIdTask2(this)));
    }

    public static char[] readChars(PreferenceStore2 owner, String key) {
        String stored = owner.preferences().getString(key, null);
        if (stored == null) {
            stored = owner.codec.encodeNoWrap(owner.random.nextBytes(SECRET_SIZE));
            writePref(owner, key, stored);
        }
        return stored.toCharArray();
    }

    /** The salt, made and written when absent. */
    public static Object loadCipher(PreferenceStore2 owner) {
        String stored = owner.preferences().getString(SecurePreferences.SALT, null);
        if (stored != null) {
            return owner.codec.decodeDefault(stored);
        }
        byte[] salt = owner.random.nextBytes(SALT_SIZE);
        writePref(owner, SecurePreferences.SALT, owner.codec.encodeNoWrap(salt));
        return salt;
    }

    public static void writePref(PreferenceStore2 owner, String name, String argument) {
        owner.preferences().edit().putString(name, argument).commit();
    }

    /** Clears the store. */
    public static void runAction(PreferenceStore2 owner) {
        owner.preferences().edit().clear().commit();
    }

    /**
     * The key pair (third and sixth arguments) picks the operation: sum 2 is the Single of the
     * salt (EntityCleanupCoordinator).
     */
    public static Object dispatch(Object[] args, int pulse, int key, int sample, int gauge, int keyMirror, int tick) {
        PreferenceStore2 owner = (PreferenceStore2) args[0];
        if (key + keyMirror == 2) {
            Callable<byte[]> read = new ResultCallable6(owner);
            return new D_2<>(Single.fromCallable(read));
        }
        throw new IllegalArgumentException("No PreferenceStore2 operation " + key + "/" + keyMirror);
    }
}
