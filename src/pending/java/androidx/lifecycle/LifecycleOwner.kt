/*
 * Provides a lifecycle-bound coroutine scope for any LifecycleOwner, created lazily once and
 * cached on its lifecycle. It also offers logging helpers under one tag: debug and info output
 * depends on the tag's loggable level, while warnings are always written.
 */
package androidx.lifecycle

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private const val TAG = "FIAM.Headless"

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScopeImpl
    get() {
        // Compare-and-set retry: if another thread stores a scope between the get and the set, the
        // CAS fails, this newScope is dropped, and the next pass returns the stored one.
        while (true) {
            val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                // Only the scope that won the CAS is registered, so a lifecycle never has two
                // registered scopes.
                newScope.register()
                return newScope
            }
        }
    }
fun logd(msg: String) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, msg)
    }
}
fun logi(msg: String) {
    if (Log.isLoggable(TAG, Log.INFO)) {
        Log.i(TAG, msg)
    }
}
fun logw(msg: String) {
    Log.w(TAG, msg)
}
