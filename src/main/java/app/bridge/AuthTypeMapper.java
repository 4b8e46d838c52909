package app.bridge;

import app.bridge2.BiometricAuthType;
import auth.Completable;

/** Maps the Dart side's authenticator kinds to the SDK's. */
public final class AuthTypeMapper {
    private AuthTypeMapper() {
    }

    public static Completable toSdkType(BiometricAuthType type) {
        return Completable.valueOf(type.name());
    }
}
