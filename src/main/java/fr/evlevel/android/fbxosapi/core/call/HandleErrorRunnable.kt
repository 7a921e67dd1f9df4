/*
 * On success, reports the triggering call to the resolver and clears the factory's authentication
 * lock. Then, holding the factory's monitor, it processes a retry clone of each queued call and
 * empties the queue.
 */
package fr.evlevel.android.fbxosapi.core.call

import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolver

/**
 * Retries the queued calls
 */
internal class HandleErrorRunnable(
    val call: BaseCall,
    val factory: FbxCallAdapterFactory,
    val resolver: FbxErrorResolver
) : Runnable {
    override fun run() {
        resolver.notifySuccess(call)
        factory.authenticationLock = false
        // Post back all pending calls
        synchronized(factory) {
            factory.logger.i("FbxCallAdapterFactory", "Retry calls queue")
            for (queuedCall in factory.callQueue) {
                queuedCall.cloneForRetry().process()
            }

            // Clear queued calls
            factory.callQueue.clear()
        }
    }
}
