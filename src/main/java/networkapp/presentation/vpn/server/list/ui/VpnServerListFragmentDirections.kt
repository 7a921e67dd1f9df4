/*
 * Collects the server list's navigation actions into companion factories that return
 * NavDirections. The private constructor leaves the companion as the only way in.
 */
package networkapp.presentation.vpn.server.list.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.common.model.UnsupportedVpnServer
import networkapp.presentation.vpn.server.file.user.model.WireGuardUserPicker

/**
 * The server list's navigation actions, one per route of its view model.
 */
class VpnServerListFragmentDirections private constructor() {
    companion object {
        /**
         * This route needs no arguments, so ActionOnlyNavDirections is used with just the action
         * id. Its bundle is empty and its equality rests on that id alone.
         */
        fun actionVpnServerListToHelpDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.actionVpnServerListToHelpDialog)

        fun actionVpnServerListToUnsupportedDialog(protocol: UnsupportedVpnServer): NavDirections =
            ActionVpnServerListToUnsupportedDialog(protocol)

        fun actionVpnServerListToWireGuardSettings(boxId: String, vpnServerId: String): NavDirections =
            ActionVpnServerListToWireGuardSettings(boxId, vpnServerId)

        fun actionVpnServerListToWireGuardDevicePicker(initialArgument: WireGuardUserPicker): NavDirections =
            ActionVpnServerListToWireGuardDevicePicker(initialArgument)

        /**
         * Only the box id is passed, unlike the settings route above, which also needs the server
         * id.
         */
        fun actionVpnServerListToWireGuardUsersList(boxId: String): NavDirections =
            ActionVpnServerListToWireGuardUsersList(boxId)
    }
}
