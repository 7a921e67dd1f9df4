/*
 * A function object that turns a WireGuardUser into its list of WireGuardUserActionUi items. It
 * fits anywhere a (WireGuardUser) -> List<WireGuardUserActionUi> is expected.
 */
package networkapp.presentation.vpn.server.user.action.mapper

import networkapp.presentation.vpn.server.user.action.model.WireGuardUserActionUi
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

class WireGuardUserActionsMapper : (WireGuardUser) -> List<WireGuardUserActionUi> {
	override fun invoke(user: WireGuardUser): List<WireGuardUserActionUi> {
		TODO()
	}
}
