/*
 * Maps a port-forwarding source-IP value to the edit screen's UI state by checking which variant
 * it is.
 */
package networkapp.presentation.network.lan.port.edit.source.ip.mapper

import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import networkapp.presentation.network.lan.port.edit.source.ip.model.PortForwardingSourceIpUi

class PortForwardingSourceIpToUiMapper : (PortForwardingSourceIp) -> PortForwardingSourceIpUi {
    override fun invoke(sourceIp: PortForwardingSourceIp) = PortForwardingSourceIpUi(
        isAllChecked = sourceIp !is PortForwardingSourceIp.Custom,
        customIp = (sourceIp as? PortForwardingSourceIp.Custom)?.ip
    )
}
