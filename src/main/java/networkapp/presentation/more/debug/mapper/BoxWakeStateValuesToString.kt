/*
 * Produces the labels of all box wake states, in enum declaration order, by running each entry
 * through BoxWakeStateToString.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import networkapp.presentation.more.debug.list.model.DebugBoxWakeState

class BoxWakeStateValuesToString(context: Context) : () -> List<String> {

    private val stateMapper = BoxWakeStateToString(context)

    override fun invoke(): List<String> = DebugBoxWakeState.entries.map(stateMapper::invoke)
}
