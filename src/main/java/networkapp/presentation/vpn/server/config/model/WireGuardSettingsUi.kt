/*
 * Groups display models. WarningUi pairs a text with colour attribute ids and an icon id.
 */
package networkapp.presentation.vpn.server.config.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

class WireGuardSettingsUi {
	data class WarningUi(
		val text: ParametricStringUi,
		val fgColor: Int,
		val bgColor: Int,
		val icon: Int,
	)
}
