/*
 * Adapts EntityListFetcher.compareEntities to a raw Comparator over TransactionMessage, shared
 * through INSTANCE; comparing any other type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.util.Comparator;

class EntityComparator implements Comparator {
  public static final EntityComparator INSTANCE = new EntityComparator();

  public EntityComparator() {
  }

  @Override
  public int compare(final Object message1, final Object message2) {
    return EntityListFetcher.compareEntities((TransactionMessage) message1, (TransactionMessage) message2);
  }

}
