package com.mirovel.mobile.sdk.android.internal;

import u4.c_2;

class Pair2Combiner implements c_2 {

  public static final Pair2Combiner INSTANCE = new Pair2Combiner();

  @Override
  public Object apply(Object first, Object second) {
    return new Pair2<>(first, second);
  }

  public Pair2Combiner() {}
}
