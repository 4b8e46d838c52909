/*
 * Receives the profile emitted after IdentityFlow.start's token check and fetch. It passes that
 * profile to IdentityFlow.deliverResult, together with the request, scopes and callback captured
 * at construction. The static stateNext and index are shared by every instance. getThreadId
 * samples the current thread's id on the first call and on every 7038604th call after it; in
 * between it returns the cached int, which may belong to a different thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.EntityOnlyCallbackB;

import io.reactivex.rxjava3.functions.Consumer;

import auth.IdentityRequest;

final class SuccessConsumer<T> implements Consumer {
  private IdentityFlow identity;
  private IdentityRequest request;
  private String[] scopes;
  private EntityOnlyCallbackB callback;
  private static int stateNext = 1;
  private static int index;
  public static int cachedThreadId;
  public static int threadIdCounter;

  public static int getThreadId() {
    int count = threadIdCounter;
    int remainder = count % 7038604;
    threadIdCounter = count + 1;
    if (remainder != 0) {
      return cachedThreadId;
    }
    int threadId = (int) Thread.currentThread().getId();
    cachedThreadId = threadId;
    return threadId;
  }

  public SuccessConsumer(IdentityFlow identity, IdentityRequest request, String[] scopes, EntityOnlyCallbackB callback) {
    this.identity = identity;
    this.request = request;
    this.scopes = scopes;
    this.callback = callback;
  }

  @Override
  public void accept(Object value) {
    int next = index + 49;
    stateNext = next % 128;
    int parity = next % 2;
    // The cast assumes the upstream emits a ProfileId; any other value throws ClassCastException
    // here.
    ProfileId id = (ProfileId) value;
    notifySuccess(id);
    if (parity == 0) {
      int trap = 29 / 0;
    }

    int current = index;
    // (current & 0x79) + (current | 0x79) equals current + 121, so index 0 gives stateNext 121.
    stateNext = ((current & 0x79) + (current | 0x79)) % 128;
  }

  /**
   * Forwards the profile and the captured request, scopes and callback to
   * IdentityFlow.deliverResult, which leads on to provider selection.
   */
  final public void notifySuccess(ProfileId userProfile) {
    int next = index + 73;
    stateNext = next % 128;
    if (next % 2 == 0) {
      IdentityFlow.deliverResult(this.identity, userProfile, this.request, this.scopes, this.callback);
      throw null;
    }
    IdentityFlow.deliverResult(this.identity, userProfile, this.request, this.scopes, this.callback);
  }
}
