/*
 * Builds the MTU banner from WireGuard settings. When the MTU is missing or differs from the
 * recommended one, the banner uses warning colours and a text that names the recommended value.
 * Otherwise it uses OK colours and a plain default text.
 */
package networkapp.presentation.vpn.server.config.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.config.model.WireGuardSettings
import networkapp.presentation.vpn.server.config.model.WireGuardSettingsUi

class MtuWarningUiMapper : (WireGuardSettings) -> WireGuardSettingsUi.WarningUi {
	override fun invoke(settings: WireGuardSettings): WireGuardSettingsUi.WarningUi {
		val configuration = settings.configuration
		val constraints = settings.constraints
		val mtu = configuration.mtu
		val recommendedMtu = constraints.recommendedMtu
		// A null MTU counts as not recommended. For example, with recommendedMtu 1420, an MTU of
		// 1420 gets the OK banner, while null or 1280 gets the warning.
		return if (mtu == null || mtu != recommendedMtu) {
			// The recommended MTU is the only format argument of the warning string.
			WireGuardSettingsUi.WarningUi(
				ParametricStringUi(
					ParametricStringUi.StringResource(R.string.wireguard_settings_mtu_warning_not_recommended),
					listOf(recommendedMtu),
					false
				),
				R.attr.colorOnWarningBackground,
				R.attr.colorWarningBackground,
				R.drawable.ic_text_warning,
			)
		} else {
			WireGuardSettingsUi.WarningUi(
				ParametricStringUi(
					ParametricStringUi.StringResource(R.string.wireguard_settings_mtu_warning_default),
					emptyList(),
					false
				),
				R.attr.colorOnOkBackground,
				R.attr.colorOkBackground,
				R.drawable.ic_thumb_up,
			)
		}
	}
}
