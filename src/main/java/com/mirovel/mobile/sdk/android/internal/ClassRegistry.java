/*
 * Builds a fixed, ordered list of classes from this package and y3.ApiConfig. One entry is loaded
 * by name with Class.forName from a string that decodeString produces from the static encodedData
 * array, which the static initializer fills. currentRealtime caches SystemClock.elapsedRealtime
 * and refreshes it only on every 7640151st call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import y3.ApiConfig;

public final class ClassRegistry {
    private static short[] encodedData = null;
    private static int encodedOffset = 0;
    /**
     * realtimeCounter counts calls to currentRealtime, and realtimeCache holds the last sampled
     * value.
     */
    public static int realtimeCounter;
    public static int realtimeCache;

    static{
        initEncodedData();
    }

    /**
     * The counter is read before the increment, so the first call (counter 0) samples the clock,
     * and calls 2 to 7640151 return the cached value truncated to int.
     */
    public static int currentRealtime() {
        int counter = realtimeCounter;
        int remainder = counter % 7640151;
        realtimeCounter = counter + 1;
        if (remainder != 0) {
            return realtimeCache;
        }
        realtimeCache = (int) SystemClock.elapsedRealtime();
        return realtimeCache;
    }

    /**
     * Each call returns a new list, and its order is fixed: the class loaded by name always lands
     * at index 13, between SecureByteReader and SessionChecker. ClassNotFoundException from
     * Class.forName propagates to the caller.
     */
    public final ObjectList<Object> buildRegistry() throws ClassNotFoundException {
        ObjectList<Object> classes = new ObjectList<>();
        classes.add(RequestFactory2.class);
        classes.add(AccountStatusLoader.class);
        classes.add(AppTokenFactory.class);
        classes.add(ApiConfig.class);
        classes.add(RequestEncoder.class);
        classes.add(ResourceLookup.class);
        classes.add(CredentialDecoder.class);
        classes.add(EcKeyStoreManager.class);
        classes.add(DefaultCryptoFactory.class);
        classes.add(EcdsaSignatureCodec.class);
        classes.add(AuthFlowController2.class);
        classes.add(FlagChecker.class);
        classes.add(SecureByteReader.class);
        byte randomByte = ((byte) (0));
        Object[] stringLiteral = new Object[1];
        // With all three arguments derived from zero, decodeString builds a name of 0 * 4 + 42 =
        // 42 characters.
        decodeString((byte) randomByte, (byte) randomByte, (byte) (randomByte - 1), stringLiteral);
        classes.add(Class.forName((String) stringLiteral[0]));
        classes.add(SessionChecker.class);
        classes.add(BooleanStream.class);
        classes.add(CredentialChecker.class);
        classes.add(AppSignatureProvider.class);
        classes.add(AppKeyProvider.class);
        classes.add(SystemInfoProvider.class);
        classes.add(CertificatePinnedSocketFactory.class);
        classes.add(CertificateChainTrustManager.class);
        classes.add(KeyStoreManager.class);
        classes.add(TrafficTaggingSocketFactory.class);
        classes.add(SslSocketFactoryProvider.class);
        classes.add(StreamBodyDecoder.class);
        classes.add(KeyLoader.class);
        classes.add(KeyRecord.class);
        classes.add(StringDecoder3.class);
        classes.add(Result.class);
        classes.add(SecurePreferences.class);
        classes.add(ProfileRepository.class);
        classes.add(PasswordKeyCipher.class);
        classes.add(CipherHelper.class);
        classes.add(CipherKeyWrapper.class);
        classes.add(FingerprintKeyCipher.class);
        classes.add(Storage.class);
        classes.add(RequestConfig.class);
        classes.add(PgpMessageDecryptor.class);
        classes.add(PgpMessageEncryptor.class);
        classes.add(KeySigner.class);
        classes.add(KeystoreCipher.class);
        // The return values of these two calls are discarded; only their side effects remain.
        TickSource.nextClassCounter();
        ThreadCounter.countActiveThreads();
        return classes;
    }

    // Decodes a class name from encodedData into result[0]
    private static void decodeString(byte lengthFactor, short start, short offset, Object[] result) {
        // Writes the running value as each character, then updates it by subtracting the next
        // element of encodedData and adding 237. The output length is lengthFactor * 4 + 42, and
        // the first element read is at offset + 5.
        int value = start * 4 + 99;
        short[] data = encodedData;
        int index = offset + 4;
        int extra = lengthFactor * 4;
        char[] decoded = new char[extra + 42];
        int last = extra + 41;
        int position = -1;
        if (data == null) {
            value = value + -index + 237;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            decoded[position] = (char) value;
            if (position == last) {
                result[0] = new String(decoded);
                return;
            }
            value = value + -data[index] + 237;
        }
    }

    /**
     * Runs from the static initializer, so encodedData is set before any call to buildRegistry
     * reaches decodeString.
     */
    public static void initEncodedData() {
        encodedData = new short[]{};
        encodedOffset = 73;
    }
}
