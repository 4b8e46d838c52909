/*
 * Maps a ValueRecord to its value field. A non-ValueRecord input throws ClassCastException, and a
 * null input throws NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import records.ValueRecord;

import functional.Function;

class ValueExtractor implements Function {

  public static final ValueExtractor INSTANCE = new ValueExtractor();

  @Override
  public Object apply(Object input) {
    return ((ValueRecord) input).value;
  }

  public ValueExtractor() {}
}
