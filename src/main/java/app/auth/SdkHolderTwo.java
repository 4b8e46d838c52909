/*
 * Holds one SDK reference as a FingerprintHolder, checked for null on construction.
 */
package app.auth;

import app.flutter.MirovelSdk;

public final class SdkHolderTwo implements FingerprintHolder {
   public final MirovelSdk sdk;

   public SdkHolderTwo(MirovelSdk mirovelSDK) {
      util.Preconditions.checkNotNull(mirovelSDK, "mirovelSDK");
      this.sdk = mirovelSDK;
   }
}
