/*
 * Turns a debug in-app update state into a localized label. It picks a string resource for each
 * enum value and resolves it through the held context.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugInAppUpdateState

class DebugUpdateStateToString(private val context: Context) : (DebugInAppUpdateState) -> String {

    override fun invoke(mode: DebugInAppUpdateState): String = context.getString(
        when (mode) {
            // UP_TO_DATE reuses the "not available" string, so the label says that no update is
            // available.
            DebugInAppUpdateState.UP_TO_DATE -> R.string.debug_update_state_not_available
            DebugInAppUpdateState.AVAILABLE -> R.string.debug_update_state_available
            DebugInAppUpdateState.ERROR -> R.string.debug_update_state_error
        },
    )
}
