/*
 * Converts a label shown on the debug screen back into an in-app update state by matching it
 * against localized resource strings.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugInAppUpdateState

class StringToInAppUpdateStateMapper(private val context: Context) :
    (String) -> DebugInAppUpdateState? {
    /**
     * A label matching none of the three resources yields null.
     */
    override fun invoke(value: String): DebugInAppUpdateState? = when (value) {
        context.getString(R.string.debug_update_state_available) -> DebugInAppUpdateState.AVAILABLE
        context.getString(R.string.debug_update_state_not_available) -> DebugInAppUpdateState.UP_TO_DATE
        context.getString(R.string.debug_update_state_error) -> DebugInAppUpdateState.ERROR
        else -> null
    }
}
