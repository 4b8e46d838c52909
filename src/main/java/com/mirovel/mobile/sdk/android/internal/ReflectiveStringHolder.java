package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Completable;

/**
 * The storage version pair ChainBuilder compares before it migrates: getIdentifier is the version
 * the settings store holds, getLabel the one the preferences store holds, and fetchSecondary
 * writes the second into the first once the migration steps ran. clearAll clears both stores
 * (HttpClient's reset). Its preference keys are hidden names: they resolve through ProfileId's
 * string table, which names the entry it cannot resolve.
 */
public final class ReflectiveStringHolder {
    private final AuthResult settings;
    private final AuthResult prefs;

    public ReflectiveStringHolder(AuthResult settings, AuthResult prefs) {
        this.settings = settings;
        this.prefs = prefs;
    }

    private static String versionKey() {
        Object[] out = new Object[1];
        ProfileId.decodeString(0, 0, 0, out);
        return (String) out[0];
    }

    public String getIdentifier() {
        return settings.getStringOr(versionKey(), "");
    }

    public String getLabel() {
        return prefs.getStringOr(versionKey(), "");
    }

    public Completable fetchSecondary() {
        return Completable.defer(() -> settings.putString2(versionKey(), getLabel()));
    }

    public Completable clearAll() {
        return settings.clear2().andThen(prefs.clear2());
    }
}
