/*
 * Parses a wake state label back to a DebugBoxWakeState by matching it against the localized
 * labels for awaken, shut down and sleeping. Null or any other string gives UNKNOWN.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.more.debug.list.model.DebugBoxWakeState

class StringToBoxWakeStateMapper(private val context: Context) : (String?) -> DebugBoxWakeState {
    /**
     * The match is exact equality with strings from the context's current resources, so a label
     * produced under another locale falls through to UNKNOWN.
     */
    override fun invoke(name: String?): DebugBoxWakeState = when (name) {
        context.getString(R.string.debug_wop_state_value_awaken) -> DebugBoxWakeState.AWAKEN
        context.getString(R.string.debug_wop_state_value_shut_down) -> DebugBoxWakeState.SHUT_DOWN
        context.getString(R.string.debug_wop_state_value_sleeping) -> DebugBoxWakeState.SLEEPING
        else -> DebugBoxWakeState.UNKNOWN
    }
}
