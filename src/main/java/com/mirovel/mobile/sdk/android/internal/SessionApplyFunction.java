package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

class SessionApplyFunction implements n_2 {

  public static int callCount;
  public static int cachedMaxMemory;
  private final AuthenticatorManager manager;

  public SessionApplyFunction(AuthenticatorManager manager) {
    this.manager = manager;
  }

  public static int getMaxMemory() {
    int c = callCount++;
    if (c % 9644627 != 0) {
      return cachedMaxMemory;
    }
    cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    return cachedMaxMemory;
  }

  @Override
  public Object apply(Object object) {
    return AuthenticatorManager.buildObservableForItem(manager, (AuthMethod) object);
  }
}
