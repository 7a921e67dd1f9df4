/*
 * Maps the domain BoxWakeState back to the debug-screen DebugBoxWakeState one-to-one, mirroring
 * the to-domain mapper.
 */
package networkapp.presentation.more.debug.mapper

import common.domain.box.model.BoxWakeState
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugBoxWakeState
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class DebugBoxWakeStateToPresentationMapper : (BoxWakeState) -> DebugBoxWakeState {

    override fun invoke(state: BoxWakeState): DebugBoxWakeState = when (state) {
        BoxWakeState.AWAKEN -> DebugBoxWakeState.AWAKEN
        BoxWakeState.SLEEPING -> DebugBoxWakeState.SLEEPING
        BoxWakeState.SHUT_DOWN -> DebugBoxWakeState.SHUT_DOWN
        BoxWakeState.UNKNOWN -> DebugBoxWakeState.UNKNOWN
    }

    /**
     * Returns the string resource id for a configuration type label: SEPARATED gets the separated
     * label and every other type the unified one.
     */
    fun invoke(type: WifiConfigurationType): Int = when (type) {
        WifiConfigurationType.SEPARATED -> R.string.wifi_settings_configuration_type_separated
        else -> R.string.wifi_settings_configuration_type_unified
    }
}
