/*
 * Final stage of persistConfiguration: passes each AuthResult to AuthResult.dispatch with counter,
 * tick and thread-count values. It casts the result to b_2 and returns it as the f_2 that
 * flatMapCompletable expects, so any other result type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal

import r4.b_2
import r4.f_2
import io.reactivex.rxjava3.functions.Function
internal object StorageQueryMapper : Function<Any, f_2> {
  override fun apply(authResult: Any): f_2 {
    return loadQuery(authResult as AuthResult)
  }

  fun loadQuery(authResult: AuthResult): f_2 {
    val args = arrayOf<Any?>(authResult)
    val counter = CounterSource.getUid()
    val tick = TickSource.value()
    val threads = ThreadCounter.countActiveThreads()
    return AuthResult.dispatch(counter, args, tick, -13173538, TickSource.value(), threads, 13173551) as b_2
  }
}
