/*
 * Gives the localized label for each box wake state shown in the debug list.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugBoxWakeState

class BoxWakeStateToString(private val context: Context) : (DebugBoxWakeState) -> String {

    /**
     * The resource id is picked first and then resolved once with getString. The when covers every
     * DebugBoxWakeState, so adding a state breaks compilation until it gets a label here.
     */
    override fun invoke(state: DebugBoxWakeState): String = context.getString(
        when (state) {
            DebugBoxWakeState.SLEEPING -> R.string.debug_wop_state_value_sleeping
            DebugBoxWakeState.SHUT_DOWN -> R.string.debug_wop_state_value_shut_down
            DebugBoxWakeState.AWAKEN -> R.string.debug_wop_state_value_awaken
            // UNKNOWN reuses the boolean reset label rather than having its own string.
            DebugBoxWakeState.UNKNOWN -> R.string.debug_boolean_reset_value
        }
    )
}
