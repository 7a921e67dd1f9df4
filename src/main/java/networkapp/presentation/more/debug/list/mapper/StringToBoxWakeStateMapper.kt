/*
 * Turns a wake-state label back into DebugBoxWakeState by exact match against three string
 * resources.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugBoxWakeState

class StringToBoxWakeStateMapper(val context: Context) : (String?) -> DebugBoxWakeState {
    /**
     * Null or text matching none of the three labels gives UNKNOWN rather than null, so the update
     * mapper always has a state to store.
     */
    override fun invoke(value: String?): DebugBoxWakeState = when (value) {
        context.getString(R.string.debug_wop_state_value_awaken) -> DebugBoxWakeState.AWAKEN
        context.getString(R.string.debug_wop_state_value_shut_down) -> DebugBoxWakeState.SHUT_DOWN
        context.getString(R.string.debug_wop_state_value_sleeping) -> DebugBoxWakeState.SLEEPING
        else -> DebugBoxWakeState.UNKNOWN
    }
}
