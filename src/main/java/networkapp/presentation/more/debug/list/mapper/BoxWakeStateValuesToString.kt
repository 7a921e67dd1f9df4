/*
 * Lists the labels of every DebugBoxWakeState in declaration order, each produced by
 * BoxWakeStateToString. UNKNOWN therefore contributes the reset label.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import networkapp.presentation.more.debug.list.model.DebugBoxWakeState

class BoxWakeStateValuesToString(
    context: Context,
) : () -> List<String> {
    private val stateMapper = BoxWakeStateToString(context)
    override fun invoke(): List<String> = DebugBoxWakeState.entries
        .map(stateMapper::invoke)
}
