/*
 * Starts NetDataManager.getPolicyLinks as a coroutine in the caller's scope and returns its
 * Deferred, so the caller can await the fetch later.
 */
package com.dream.common

import com.dream.common.manager.NetDataManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object DeferredBuilder {
    fun build(scope: CoroutineScope): Deferred<Unit> {
        return scope.async {
            NetDataManager.getPolicyLinks()
        }
    }
}
