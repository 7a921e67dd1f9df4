/*
 * Form state for a login: the error text to show, if any, and whether validation is enabled.
 */
package networkapp.presentation.vpn.server.user.configure.simple.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class WireGuardLoginValidityUi(
    val error: ParametricStringUi?,
    val enableValidity: Boolean
)
