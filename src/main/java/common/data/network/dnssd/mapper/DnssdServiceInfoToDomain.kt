/*
 * Builds a domain NetworkService from a browsed service's name, a looked-up IP, and the resolved
 * port and TXT records, and is called as a plain function value.
 */
package common.data.network.dnssd.mapper

import common.data.network.dnssd.model.DnssdResolvedService
import common.data.network.dnssd.model.DnssdService
import common.domain.network.model.NetworkService

class DnssdServiceInfoToDomain: (DnssdService, DnssdResolvedService, String) -> NetworkService {
    override fun invoke(
        service: DnssdService,
        resolvedService: DnssdResolvedService,
        ip: String,
    ): NetworkService {
        // The records are copied into a LinkedHashMap, so later changes to the resolved map don't
        // reach the result, and the source map's iteration order is kept.
        return NetworkService(
            service.name,
            ip,
            resolvedService.port,
            LinkedHashMap(resolvedService.records)
        )
    }
}
