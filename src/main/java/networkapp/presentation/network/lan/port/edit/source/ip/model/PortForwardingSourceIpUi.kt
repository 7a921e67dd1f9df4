/*
 * Holds the source-IP screen state: the all-sources flag and an optional custom address.
 */
package networkapp.presentation.network.lan.port.edit.source.ip.model

data class PortForwardingSourceIpUi(
    val isAllChecked: Boolean,
    val customIp: String?
)
