/*
 * Wraps a nullable source address in a domain SourceIp with an any-source flag; a null source
 * stays null with the flag false.
 */
package networkapp.data.network.mapper

import networkapp.domain.network.model.PortForwarding

class StringToSourceIpMapper : (String?) -> PortForwarding.SourceIp {
    // "0.0.0.0" stands for any source address
    override fun invoke(source: String?): PortForwarding.SourceIp =
        PortForwarding.SourceIp(source, source == "0.0.0.0")
}
