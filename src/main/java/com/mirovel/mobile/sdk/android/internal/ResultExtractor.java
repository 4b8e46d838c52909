/*
 * Maps a UserIdentity to its id for RxJava chains; any other input fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ResultExtractor implements Function {
  public static final ResultExtractor INSTANCE = new ResultExtractor();

  @Override
  public Object apply(Object value) {
    return ((UserIdentity) value).getId();
  }

  public ResultExtractor() {}
}
