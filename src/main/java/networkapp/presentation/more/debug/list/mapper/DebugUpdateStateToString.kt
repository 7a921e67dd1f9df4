/*
 * Turns a DebugInAppUpdateState into its localized label by looking up one string resource per
 * state through LinkRepositoryImpl.str.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import common.data.link.repository.LinkRepositoryImpl

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugInAppUpdateState

internal class DebugUpdateStateToString(private val context: Context) : (DebugInAppUpdateState) -> String {
    override operator fun invoke(mode: DebugInAppUpdateState): String {
        // The when has no else branch, so a new state will not compile until it gets a label here.
        // UP_TO_DATE uses the not-available string.
        return when (mode) {
            DebugInAppUpdateState.UP_TO_DATE -> LinkRepositoryImpl.str(R.string.debug_update_state_not_available, context, *arrayOf<Any>())
            DebugInAppUpdateState.AVAILABLE -> LinkRepositoryImpl.str(R.string.debug_update_state_available, context, *arrayOf<Any>())
            DebugInAppUpdateState.ERROR -> LinkRepositoryImpl.str(R.string.debug_update_state_error, context, *arrayOf<Any>())
        }
    }
}
