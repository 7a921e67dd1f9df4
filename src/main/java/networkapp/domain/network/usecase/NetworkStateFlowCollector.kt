/*
 * Hands periodicEmit the value 2000L, the initialDelay flag, a producer that fetches the box's
 * network state through WifiUseCase.getNetworkState, and an error handler that rethrows whatever
 * it receives.
 */
package networkapp.domain.network.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStateFlowCollector(
    private val initialDelay: Boolean,
    private val wifiUseCase: WifiUseCase,
    private val boxId: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.periodicEmit(
            2000L,
            initialDelay,
            { throw it },
            { wifiUseCase.getNetworkState(boxId) },
        )
    }
}
