/*
 * A function object that turns a WireGuardUser into a ParametricStringUi. It can be passed
 * anywhere a (WireGuardUser) -> ParametricStringUi is expected.
 */
package networkapp.presentation.vpn.server.user.action.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

class WireGuardUserActionsDescMapper : (WireGuardUser) -> ParametricStringUi {
	override fun invoke(user: WireGuardUser): ParametricStringUi {
		TODO()
	}
}
