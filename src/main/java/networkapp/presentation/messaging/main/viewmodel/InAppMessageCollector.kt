/*
 * Bridges a flow to a plain callback: each emitted in-app message is handed directly to the
 * callback.
 */
package networkapp.presentation.messaging.main.viewmodel

import common.presentation.messaging.main.model.InAppMessage

import kotlinx.coroutines.flow.FlowCollector

class InAppMessageCollector(private val callback: (InAppMessage) -> Unit) : FlowCollector<InAppMessage> {

    override suspend fun emit(value: InAppMessage) = callback(value)
}
