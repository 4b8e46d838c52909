/*
 * Wraps the platform FingerprintManager for a stored Context. The manager is looked up again on
 * every call, and only when the device reports the fingerprint feature. CryptoWrapper and
 * FingerprintManager.CryptoObject are converted in both directions by checking cipher, then
 * signature, then mac, so at most one primitive is carried across. authenticate hands the
 * converted crypto and an AuthCallbackAdapter around the listener to the framework. Without the
 * feature, each method returns false or does nothing.
 */
package app.fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintHelper {
    private final Context context;

    private FingerprintHelper(Context context) {
        this.context = context;
    }

    public static FingerprintHelper create(Context context) {
        return new FingerprintHelper(context);
    }

    /**
     * Checks the feature first so that a device without fingerprint support yields null instead of
     * a manager lookup. Every caller treats null as unavailable.
     */
    private static FingerprintManager getFingerprintManager(Context ctx) {
        if (ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return ctx.getSystemService(FingerprintManager.class);
        }
        return null;
    }

    /**
     * Returns null for a null object or for one holding none of the three primitives. The first
     * non-null primitive wins, so a cipher hides any signature or mac.
     */
    public static CryptoWrapper wrapCrypto(FingerprintManager.CryptoObject cryptoObject) {
        if (cryptoObject != null) {
            if (cryptoObject.getCipher() != null) {
                return new CryptoWrapper(cryptoObject.getCipher());
            }

            if (cryptoObject.getSignature() != null) {
                return new CryptoWrapper(cryptoObject.getSignature());
            }

            if (cryptoObject.getMac() != null) {
                return new CryptoWrapper(cryptoObject.getMac());
            }
        }
        return null;
    }

    private static FingerprintManager.AuthenticationCallback createCallback(FingerprintListener listener) {
        return new AuthCallbackAdapter(listener);
    }

    /**
     * A null wrapper, or one with no primitive set, gives null, and authentication then runs
     * without a crypto object.
     */
    private static FingerprintManager.CryptoObject toCryptoObject(CryptoWrapper wrapper) {
        if (wrapper != null) {
            Cipher cipher = wrapper.cipher;
            if (cipher != null) {
                return new FingerprintManager.CryptoObject(cipher);
            }

            Signature signature = wrapper.signature;
            if (signature != null) {
                return new FingerprintManager.CryptoObject(signature);
            }

            Mac mac = wrapper.mac;
            if (mac != null) {
                return new FingerprintManager.CryptoObject(mac);
            }
        }
        return null;
    }

    public void authenticate(CryptoWrapper crypto, int flags, CancellationSignal cancel, FingerprintListener listener, Handler handler) {
        FingerprintManager fm = getFingerprintManager(context);

        // With no manager, the request is dropped: no adapter is created and the listener receives
        // no callback at all.
        if (fm != null) {
            fm.authenticate(toCryptoObject(crypto), cancel, flags, createCallback(listener), handler);
        }
    }

    @Deprecated
    public void authenticateWithCancelSignal(CryptoWrapper crypto, int flags, androidx.core.os.b_2 cancel, FingerprintListener listener, Handler handler) {
        CancellationSignal signal;
        // A null cancel yields a null signal, so the request runs without any way to cancel it.
        if (cancel != null) {
            // Lazily create the framework signal, carrying over an earlier cancel request
            synchronized (cancel) {
                if (cancel.b == null) {
                    CancellationSignal created = cancel.b = new CancellationSignal();
                    if (cancel.a) {
                        created.cancel();
                    }
                }
                signal = cancel.b;
            }
        } else {
            signal = null;
        }

        authenticate(crypto, flags, signal, listener, handler);
    }

    /**
     * Returns false, rather than throwing, when the fingerprint feature is missing.
     */
    public boolean hasEnrolledFingerprints() {
        FingerprintManager fm = getFingerprintManager(context);

        return fm != null && fm.hasEnrolledFingerprints();
    }

    public boolean isHardwareDetected() {
        FingerprintManager fm = getFingerprintManager(context);
        return fm != null && fm.isHardwareDetected();
    }
}
