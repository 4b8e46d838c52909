/*
 * Adapts an RxJava Consumer: each emitted item is cast to Pair2 and passed, together with the
 * stored AuthDispatcher, SigningTransaction and callback, to AuthDispatcher.dispatch along with
 * elapsed-time, thread and cached id values. getMaxMemory separately caches Runtime.maxMemory.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class ResultConsumer3 implements Consumer {

  private final AuthDispatcher target;
  private final SigningTransaction config;
  private final ActionHandler.Callback2 listener;

  public ResultConsumer3(final AuthDispatcher target, final SigningTransaction config, final ActionHandler.Callback2 listener) {
    this.target = target;
    this.config = config;
    this.listener = listener;
  }

  @Override
  public void accept(final Object item) {
    // An item that is not a Pair2 fails here with ClassCastException before dispatch runs.
    Object[] args = {target, config, listener, (Pair2) item};
    int elapsed = ElapsedTimeCallable.getElapsedRealtime();
    int threadId = SessionFactory9.getThreadId();
    int cachedId = PairProvider.getCachedId();
    AuthDispatcher.dispatch(1824590378, args, elapsed, -1824590375, threadId, TickSource.getLimit(), cachedId);
  }

  public static int stateA;
  public static int maxMemory;
  public static int getMaxMemory(){
    // The first call and every 8045890th call after it refresh the value; the int cast turns a
    // Long.MAX_VALUE limit into -1.
    if(stateA ++ % 8045890 != 0){
      return maxMemory;
    } else return maxMemory = (int)java.lang.Runtime.getRuntime().maxMemory();
  }
}
