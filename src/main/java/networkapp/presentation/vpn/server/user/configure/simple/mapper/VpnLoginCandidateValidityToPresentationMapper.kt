/*
 * Translates the domain login-validity result into the presentation enum, mapping each constant to
 * its same-named counterpart.
 */
package networkapp.presentation.vpn.server.user.configure.simple.mapper

import networkapp.domain.vpn.server.model.VpnLoginCandidateValidity
import networkapp.presentation.vpn.server.user.configure.simple.model.WireGuardLoginValidity

class VpnLoginCandidateValidityToPresentationMapper : (VpnLoginCandidateValidity) -> WireGuardLoginValidity {
    override fun invoke(validity: VpnLoginCandidateValidity): WireGuardLoginValidity {
        // The presentation enum also has ALREADY_EXISTS, which this mapping never produces.
        // Because the when is exhaustive, a new domain constant becomes a compile error here.
        return when (validity) {
            VpnLoginCandidateValidity.IS_EMPTY -> WireGuardLoginValidity.IS_EMPTY
            VpnLoginCandidateValidity.IS_INVALID -> WireGuardLoginValidity.IS_INVALID
            VpnLoginCandidateValidity.IS_VALID -> WireGuardLoginValidity.IS_VALID
        }
    }
}
