package networkapp.data.network.mapper

import networkapp.domain.network.model.PortForwarding

object SourceIpToDataMapper : (@JvmSuppressWildcards PortForwarding.SourceIp) -> String {
    override fun invoke(
        sourceIp: PortForwarding.SourceIp
    ): String {
        // A source that covers all IPs is sent as the wildcard address 0.0.0.0.
        return if (sourceIp.isAllIp) "0.0.0.0" else sourceIp.ip.orEmpty()
    }
}
