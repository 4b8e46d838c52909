/*
 * An RxJava Function that ignores its Boolean input and returns the handler's user-loading
 * completable. Whatever value arrives, the next stage is the token store's execute() with its
 * items discarded.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ResultToObservableMapper<T, R> implements Function {

  private ResponseErrorHandler outer;

  public ResultToObservableMapper(final ResponseErrorHandler outer) {
    this.outer = outer;
  }

  @Override
  public Object apply(final Object o) {
    return mapToObservable((Boolean) o);
  }

  public final f_2 mapToObservable(final Boolean input) {
    return ResponseErrorHandler.access$loadUserCompletable(outer);
  }
}
