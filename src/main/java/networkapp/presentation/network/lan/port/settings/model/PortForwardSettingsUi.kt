/*
 * Ready-to-render list items plus whether the floating button should show.
 */
package networkapp.presentation.network.lan.port.settings.model

data class PortForwardSettingsUi(
    val items: ArrayList<PortForwardSettingsItem>,
    val showFloatingButton: Boolean,
)
