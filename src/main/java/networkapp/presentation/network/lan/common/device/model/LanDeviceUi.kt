/*
 * Screen state holding the ordered, mixed list of headers, sections and device rows.
 */
package networkapp.presentation.network.lan.common.device.model

data class LanDeviceUi(
    val items: List<LanDeviceListItem>
)
