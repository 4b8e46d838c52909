/*
 * Adapts FingerprintManager callbacks to the biometric listener reached through owner, which must
 * be a FingerprintListenerBridge. Errors go straight to the listener's onError. Failures and help
 * messages are posted into the AuthViewModel behind the listener's weak-or-soft viewModelRef.
 * Success turns the framework crypto object into CryptoData and reports it as an AuthResult.
 */
package app.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.lifecycle.G_2;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import app.biometric.AuthEventListener;
import app.biometric.AuthResult;
import app.biometric.AuthViewModel;
import app.biometric.CryptoData;
import app.biometric.FingerprintListenerBridge;

public final class AuthCallbackAdapter extends FingerprintManager.AuthenticationCallback {
    public final FingerprintListener owner;

    public AuthCallbackAdapter(FingerprintListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errorMessage) {
        ((AuthEventListener) ((FingerprintListenerBridge) owner).provider.listener).onError(errorCode, errorMessage);
    }

    @Override
    public final void onAuthenticationFailed() {
        Reference viewModelRef = ((AuthEventListener) ((FingerprintListenerBridge) owner).provider.listener).viewModelRef;
        // A failure is recorded only while the view model is still reachable and its
        // authenticating flag is set. Otherwise the failure is dropped without any report.
        if (viewModelRef.get() != null && ((AuthViewModel) viewModelRef.get()).authenticating) {
            AuthViewModel viewModel = (AuthViewModel) viewModelRef.get();
            // failureState is created on the first failure, and later failures update that same
            // holder.
            if (viewModel.failureState == null) {
                viewModel.failureState = new G_2(0);
            }
            AuthViewModel.update(viewModel.failureState, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpMessage) {
        Reference viewModelRef = ((AuthEventListener) ((FingerprintListenerBridge) owner).provider.listener).viewModelRef;
        // Unlike failures, help messages are posted whether or not authenticating is set, as long
        // as the view model is still reachable.
        if (viewModelRef.get() != null) {
            AuthViewModel viewModel = (AuthViewModel) viewModelRef.get();
            if (viewModel.helpMessage == null) {
                viewModel.helpMessage = new G_2(0);
            }
            AuthViewModel.update(viewModel.helpMessage, helpMessage);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        CryptoWrapper wrapper = FingerprintHelper.wrapCrypto(result.getCryptoObject());
        FingerprintListenerBridge bridge = (FingerprintListenerBridge) owner;
        CryptoData cryptoData = null;
        // The checks mirror wrapCrypto's order: cipher, then signature, then mac. With no crypto
        // object, cryptoData stays null and success is still reported.
        if (wrapper != null) {
            Cipher cipher = wrapper.cipher;
            if (cipher != null) {
                cryptoData = new CryptoData(cipher);
            } else {
                Signature signature = wrapper.signature;
                if (signature != null) {
                    cryptoData = new CryptoData(signature);
                } else {
                    Mac mac = wrapper.mac;
                    if (mac != null) {
                        cryptoData = new CryptoData(mac);
                    }
                }
            }
        }
        AuthResult authResult = new AuthResult(cryptoData, 2);
        ((AuthEventListener) bridge.provider.listener).onSuccess(authResult);
    }
}
