package app.auth;

import app.flutter.MirovelSdk;

/**
 * Holds one SDK instance. A null argument fails the constructor check.
 */
public final class SdkHolderFour {
   public final MirovelSdk sdk;

   public SdkHolderFour(MirovelSdk mirovelSDK) {
      numeric.Preconditions.checkNotNull(mirovelSDK, "mirovelSDK");
      this.sdk = mirovelSDK;
   }
}
