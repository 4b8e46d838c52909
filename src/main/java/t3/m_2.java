// The SDK's callback for an OTP operation under its shrunk name: onSuccess, or onError with the OTP error.
package t3;

import com.mirovel.mobile.sdk.android.handlers.error.A_2;

public interface m_2 {
    void onSuccess();

    void onError(A_2 error);
}
