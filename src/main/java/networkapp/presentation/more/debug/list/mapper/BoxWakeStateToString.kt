/*
 * Turns a debug wake state into its localized label, one string resource per state.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.more.debug.list.model.DebugBoxWakeState

class BoxWakeStateToString(
    private val context: Context,
) : (DebugBoxWakeState) -> String {
    override fun invoke(state: DebugBoxWakeState): String {
        val valueRes = when (state) {
            DebugBoxWakeState.SLEEPING -> R.string.debug_wop_state_value_sleeping
            DebugBoxWakeState.SHUT_DOWN -> R.string.debug_wop_state_value_shut_down
            DebugBoxWakeState.AWAKEN -> R.string.debug_wop_state_value_awaken
            // UNKNOWN shows the reset label, the same one BooleanStringEntriesMapper appends as
            // its optional third choice.
            DebugBoxWakeState.UNKNOWN -> R.string.debug_boolean_reset_value
        }
        return context.str(valueRes)
    }
}
