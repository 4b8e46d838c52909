/*
 * Adapts a Maybe subscription to RequestWorkflow.runLoadProfile, passing the owner, the ProfileId
 * and the emitter wrapped in C4.b_2 on each subscribe; getThreadId separately caches the current
 * thread id in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * On subscribe, reads the record for one ProfileId through the owning RequestWorkflow and reports
 * it to the emitter.
 */
class EntityObservable implements MaybeOnSubscribe {

  private final ProfileId entity;
  private final RequestWorkflow owner;

    public static int cachedTid;
    public static int tidCounter;

  public EntityObservable(
      final RequestWorkflow owner, final ProfileId entity) {
    this.owner = owner;
    this.entity = entity;
  }

  @Override
  public void subscribe(final MaybeEmitter obj) {
    RequestWorkflow.runLoadProfile(this.owner, this.entity, new C4.b_2(obj));
  }

    /**
     * Rereads Process.myTid() only when the counter before incrementing is a multiple of 8245243,
     * so on the first call (counter 0) and every 8245243rd call after; other calls return
     * cachedTid, which may belong to another thread.
     */
    public static int getThreadId() {
        int currentCounter = tidCounter ;
        int modResult = currentCounter % 8245243;
        tidCounter = currentCounter +1;
        if (modResult != 0) {
            return cachedTid;
        }
        else {
            int tid = Process.myTid();
            cachedTid = tid;
            return tid;
        }

    }
}
