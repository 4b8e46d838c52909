/*
 * Adapts CredentialRepository.decoder.buildKey to an RxJava Function, turning a stream of base
 * names into profile-scoped preference names for one ProfileId. A companion counter refreshes a
 * cached thread id only on every 8620686th call.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.model.entity.ProfileId
import io.reactivex.rxjava3.functions.Function
internal class KeyResolver internal constructor(private val entity: ProfileId) : Function<Any, String> {
  override fun apply(prefsKey: Any): String {
    return decodeKey(prefsKey as String)
  }

  fun decodeKey(key: String): String {
    return CredentialRepository.decoder.buildKey(entity, key)
  }

  companion object {
    @JvmField
    var threadIdCount = 0
    @JvmField
    var callCount = 0

    @JvmStatic
    fun currentThreadId(): Int {
      val count = threadIdCount
      // Count 0 triggers the refresh, so the first call stores the id and later calls return the
      // cached value until the count reaches another multiple.
      if (count % 8620686 == 0) {
        callCount = Thread.currentThread().id.toInt()
      }
      threadIdCount = count + 1
      return callCount
    }
  }
}
