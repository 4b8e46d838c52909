package com.mirovel.mobile.sdk.android.internal;

import u4.c_2;

class PairCombiner implements c_2 {

  public static final PairCombiner INSTANCE = new PairCombiner();

  @Override
  public Object apply(Object first, Object second) {
    return new Pair2<>(first, second);
  }

  public PairCombiner() {}
}
