package com.mirovel.mobile.sdk.android.internal;

import u4.n_2;

class ResultExtractor implements n_2 {
  public static final ResultExtractor INSTANCE = new ResultExtractor();

  @Override
  public Object apply(Object value) {
    return ((UserIdentity) value).getIdentifier();
  }

  public ResultExtractor() {}
}
