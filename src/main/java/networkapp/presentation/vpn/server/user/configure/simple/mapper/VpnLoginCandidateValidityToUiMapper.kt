/*
 * Turns a presentation login validity into what the add-user form shows: an optional error string
 * resource, and whether validation is enabled, which only IS_VALID allows.
 */
package networkapp.presentation.vpn.server.user.configure.simple.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.user.configure.simple.model.WireGuardLoginValidity
import networkapp.presentation.vpn.server.user.configure.simple.model.WireGuardLoginValidityUi

class VpnLoginCandidateValidityToUiMapper : (WireGuardLoginValidity) -> WireGuardLoginValidityUi {
    override fun invoke(validity: WireGuardLoginValidity): WireGuardLoginValidityUi {
        return when (validity) {
            // An empty name shows no error but still keeps validation disabled.
            WireGuardLoginValidity.IS_EMPTY -> WireGuardLoginValidityUi(
                error = null,
                enableValidity = false
            )
            // Each error is a plain string resource with an empty argument list.
            WireGuardLoginValidity.IS_INVALID -> WireGuardLoginValidityUi(
                error = ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.wireguard_add_user_name_error),
                    emptyList(),
                    false
                ),
                enableValidity = false
            )
            // A name already taken gets its own message, separate from the one for a malformed
            // name.
            WireGuardLoginValidity.ALREADY_EXISTS -> WireGuardLoginValidityUi(
                error = ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.wireguard_add_user_error_exist),
                    emptyList(),
                    false
                ),
                enableValidity = false
            )
            WireGuardLoginValidity.IS_VALID -> WireGuardLoginValidityUi(
                error = null,
                enableValidity = true
            )
        }
    }
}
