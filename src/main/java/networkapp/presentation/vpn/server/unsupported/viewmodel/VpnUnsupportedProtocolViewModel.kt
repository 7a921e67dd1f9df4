/*
 * A view model for the unsupported-protocol dialog. It passes null to RequestStatusViewModel and
 * exposes the SavedStateHandle it is given.
 */
package networkapp.presentation.vpn.server.unsupported.viewmodel

import androidx.lifecycle.SavedStateHandle
import common.presentation.common.viewmodel.RequestStatusViewModel

class VpnUnsupportedProtocolViewModel(override val savedStateHandle: SavedStateHandle) : RequestStatusViewModel(null)
