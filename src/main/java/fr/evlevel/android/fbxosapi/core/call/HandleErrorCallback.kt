package fr.evlevel.android.fbxosapi.core.call

import fr.evlevel.android.fbxosapi.core.error.FbxErrorResolver

/**
 * Fails the queued calls on the main thread
 */
internal class HandleErrorCallback(
    val call: BaseCall,
    val factory: FbxCallAdapterFactory,
    val resolver: FbxErrorResolver
) {
    /**
     * Order on the main thread: the resolver hears about the triggering call first, then the
     * lock is released. After that every queued call fails with the same exception and the
     * queue is emptied.
     */
    fun setFailure(e: Exception) {
        // Post failure
        factory.handler.post {
            resolver.notifyFailure(call, e)
            factory.authenticationLock = false
            // Notify all pending calls
            synchronized(factory) {
                factory.logger.e("FbxCallAdapterFactory", "Fail calls queue with error", e)
                // An empty queue only logs the error.
                for (queuedCall in factory.callQueue) {
                    queuedCall.notifyFailure(e)
                }

                // Clear queued calls
                factory.callQueue.clear()
            }
        }
    }
}
