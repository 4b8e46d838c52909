/*
 * Opens SharedPreferences for a profile-scoped name and wraps them with the repository's
 * cryptoKeys in an AuthResult, serving as the second map stage of persistConfiguration. Its
 * companion caches the current thread's priority, refreshing it on the first call and then once
 * every 9922283 calls.
 */
package com.mirovel.mobile.sdk.android.internal

import android.content.SharedPreferences
import io.reactivex.rxjava3.functions.Function
internal class StorageMapper internal constructor(private val provider: CredentialRepository) : Function<Any, AuthResult> {
  override fun apply(prefsName: Any): AuthResult {
    return createStorage(prefsName as String)
  }

  /**
   * Uses the same dispatch call and arguments as CredentialRepository.openPreferences, so a given
   * name opens the same preferences by either path.
   */
  fun createStorage(prefsName: String): AuthResult {
    val args = arrayOf<Any?>(provider.prefsHelper, prefsName)
    val seed = TickSource.nextSeed()
    val priority = TickSource.nextPriority()
    val threads = TickSource.activeThreads()
    val preferences = AuthRequest2.dispatch(-1452066117, TickSource.pid(), args,
            seed, 1452066118, threads, priority
    ) as SharedPreferences

    val schema = provider.cryptoKeys
    return AuthResult(preferences, schema)
  }

  companion object {
    @JvmField
    var threadPriority = 0
    @JvmField
    var callCount = 0

    @JvmStatic
    fun currentPriority(): Int {
      // callCount++ yields the old value, so the first call sees 0 and reads the priority.
      val count = callCount++
      if (count % 9922283 == 0) {
        threadPriority = Thread.currentThread().priority
      }
      return threadPriority
    }
  }
}
