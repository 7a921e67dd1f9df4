package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.threadContextElements

/**
 * Base class for operators over an upstream [flow] that can be fused with a channel.
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // collects the upstream [flow] into a collector of the downstream type
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    // collect from the flow into the channel in a separate coroutine
    final override suspend fun collectTo(scope: ProducerScope<T>) {
        val collector = SendingCollector(scope)
        flowCollect(collector)
    }

    final override suspend fun collect(collector: FlowCollector<T>) {
        /*
         * Fast-path: if this flow operator has the same context as the underlying flow and does not have
         * buffers, then we can collect directly into it.
         */
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // copyable thread context elements must be copied rather than simply added
            val hasCopyableElements = context.fold(false) { result, element ->
                result || element is CopyableThreadContextElement<*>
            }
            // Plain plus is enough only without copyable elements; foldCopies gives each copyable
            // element its own copy instead of sharing it.
            val newContext = if (!hasCopyableElements) {
                collectContext + context
            } else {
                foldCopies(collectContext, context, false)
            }
            // Merging added nothing, so the operator's context is already in effect and upstream
            // can be collected here with no context switch.
            if (newContext == collectContext) {
                return flowCollect(collector)
            }

            // Same dispatcher, so the context is switched without dispatching. Wrapping the
            // collector makes each emission run in the collector's own context again.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                @Suppress("DEPRECATION_ERROR")
                val newCollector = if (collector is SendingCollector || collector is NopCollector) {
                    collector
                } else {
                    UndispatchedContextCollector(collector, collectContext)
                }
                return withContextUndispatched(newContext, newCollector, threadContextElements(newContext)) {
                    flowCollect(newCollector)
                }
            }
        }
        // A buffer was requested or the dispatcher differs, so collection goes through a channel
        // in a separate coroutine.
        super.collect(collector)
    }

    final override fun toString(): String = "$flow -> ${super.toString()}"
}
