/*
 * Holds one SDK reference as a TokenHolder, checked for null on construction.
 */
package app.auth;

import app.flutter.MirovelSdk;

public final class SdkHolderThree implements TokenHolder {
   public final MirovelSdk sdk;

   public SdkHolderThree(MirovelSdk mirovelSDK) {
      util.Preconditions.checkNotNull(mirovelSDK, "mirovelSDK");
      this.sdk = mirovelSDK;
   }
}
