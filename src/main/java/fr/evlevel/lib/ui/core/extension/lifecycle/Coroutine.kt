package fr.evlevel.lib.ui.core.extension.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches a new coroutine running [block] once the [Lifecycle] is at least in the
 * [Lifecycle.State.RESUMED] state.
 *
 * If [repeat] is true, the [block] is cancelled when the [Lifecycle] falls below
 * [Lifecycle.State.RESUMED] and restarted each time it goes to that state again.
 * Otherwise the [block] is launched a single time in the owner's lifecycle scope.
 *
 * @see Lifecycle.repeatOnLifecycle for details.
 */
fun LifecycleOwner.launchWhenResumed(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    repeat: Boolean = true,
    block: suspend CoroutineScope.() -> Unit
): Job = launchJob(context, start, repeat, Lifecycle.State.RESUMED, block)

/**
 * Launches a new coroutine running [block] once the [Lifecycle] is at least in the
 * [Lifecycle.State.STARTED] state.
 *
 * If [repeat] is true, the [block] is cancelled when the [Lifecycle] falls below
 * [Lifecycle.State.STARTED] and restarted each time it goes to that state again.
 * Otherwise the [block] is launched a single time in the owner's lifecycle scope.
 *
 * @see Lifecycle.repeatOnLifecycle for details.
 */
fun LifecycleOwner.launchWhenStarted(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    repeat: Boolean = true,
    block: suspend CoroutineScope.() -> Unit
): Job = launchJob(context, start, repeat, Lifecycle.State.STARTED, block)

/**
 * Launches [block] a single time once the [Lifecycle] is at least in [targetState].
 */
fun LifecycleOwner.launchJob(
    targetState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job = launchJob(EmptyCoroutineContext, CoroutineStart.DEFAULT, false, targetState, block)

/**
 * Callers pass RESUMED, STARTED or (the single-run overload) any state.
 */
private fun LifecycleOwner.launchJob(
    context: CoroutineContext,
    start: CoroutineStart,
    repeat: Boolean,
    targetState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job = this.lifecycleScope.launch(context, start) {
    if (repeat) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so the returned Job stays
        // active until then and cancelling it stops the repeats.
        this@launchJob.lifecycle.repeatOnLifecycle(targetState, block)
    } else {
        this@launchJob.lifecycle.withStateAtLeast(targetState) {
            // withStateAtLeast takes a non-suspending block, so block is launched separately in
            // lifecycleScope; cancelling the returned Job after this launch does not cancel block.
            this@launchJob.lifecycleScope.launch(context, start, block)
        }
    }
}
