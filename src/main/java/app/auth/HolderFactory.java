/*
 * Dagger Provider that builds a new SDK holder on every get. It chooses the holder type by
 * selector and fetches the SDK from the wrapped provider each time.
 */
package app.auth;

import app.flutter.MirovelSdk;
import dagger.internal.Provider;

public final class HolderFactory implements Provider {
   public final int selector;
   public final Provider provider;

   public HolderFactory(Provider provider, int selector) {
      super();
      this.selector = selector;
      this.provider = provider;
   }

   @Override
   public Object get() {
      MirovelSdk sdk;
      // Selector 0 gives SdkHolderTwo; any other value, negatives included, gives SdkHolderThree.
      switch(this.selector){
         case 0:
            sdk = (MirovelSdk)this.provider.get();
            return new SdkHolderTwo(sdk);
         default:
            sdk = (MirovelSdk)this.provider.get();
            return new SdkHolderThree(sdk);
      }
   }
}
