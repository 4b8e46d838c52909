/*
 * Holds the MirovelSdk. Construction with null fails in Preconditions.
 */
package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class SdkHolder {
   public final MirovelSdk sdk;

   public SdkHolder(MirovelSdk mirovelSDK) {
      Preconditions.checkNotNull(mirovelSDK, "mirovelSDK");
      this.sdk = mirovelSDK;
   }
}
