/*
 * Wraps an EntityOnlyCallbackB so that preCallback runs before the delegate sees either result,
 * and onSuccess first also calls System.identityHashCode and TickSource.probe, discarding their
 * results. MemoryUtils keeps a shared call counter and a cached heap limit.
 */
package com.mirovel.mobile.sdk.android.internal

import kotlin.Unit as ResponseResult
import callback.EntityOnlyCallbackB
import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo

class ClearingCallbackWrapper(private val delegate: EntityOnlyCallbackB, private val preCallback: () -> ResponseResult) : EntityOnlyCallbackB {

    override fun onSuccess(customInfo: CustomInfo) {
        System.identityHashCode(this)
        TickSource.probe()
        preCallback.invoke()
        delegate.onSuccess(customInfo)
    }

    override fun onError(error: ReflectiveProvider) {
        preCallback.invoke()
        delegate.onError(error)
    }
    companion object MemoryUtils {
        var maxMemoryCache = 0
        var cacheCallCount = 0

        // Reloads the maximum heap size on the first call and then once every 7037916 calls.
        fun getMaxMemory(): Int {
            val count = cacheCallCount
            cacheCallCount = count + 1
            // After the counter wraps past Int.MAX_VALUE, count turns negative, yet any multiple
            // of 7037916 still leaves remainder 0 and triggers a reload.
            if (count % 7037916 != 0) {
                return maxMemoryCache
            }
            // maxMemory returns a Long, and toInt keeps only its low 32 bits, so a limit above
            // Int.MAX_VALUE can come back negative.
            maxMemoryCache = Runtime.getRuntime().maxMemory().toInt()
            return maxMemoryCache
        }
    }
}
