/*
 * Declares twenty overloads of convert, each taking one internal type and returning another, for
 * example a UriBuilder turned into a UriResolver. Java picks an overload at compile time from the
 * argument's static type, so each parameter type must differ from the others.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ObjectConverters {
    StatusProbe convert(SessionFlags input);

    IdSource convert(UuidGenerator input);

    TextCodec convert(Base64Codec input);

    ByteToCharEncoder convert(CharEncoder input);

    BooleanObservableSource convert(CredentialChecker input);

    SessionStore convert(DeviceInfo input);

    TokenSupplier convert(DeviceIdProvider input);

    JsonMapper2 convert(JsonMapper input);

    CryptoProvider convert(CryptoProvider2 input);

    KeyDerivation convert(SecretKeyGenerator input);

    KeyStoreWrapper convert(KeyStoreAccessor input);

    LabelSource convert(LocaleInfo input);

    BytesToStringConverter convert(StringDecoder3 input);

    KeyManagerProvider convert(KeyManagerLoader input);

    BooleanFlowProvider convert(SecureByteReader input);

    DatabaseFactory convert(SqlCipherDatabaseOpener input);

    CryptoFactory convert(DefaultCryptoFactory input);

    SignatureData convert(SystemInfoProvider input);

    TrustManagerSource convert(TrustManagerProvider input);

    UriResolver convert(UriBuilder input);
}
