/*
 * Stands in as a network service discovery repository that rejects every discovery request, so
 * callers must catch the exception and use another method.
 */
package common.data.network.unsupported.repository

import common.domain.network.model.NetworkService
import common.domain.network.repository.NetworkServiceDiscoveryRepository
import common.domain.network.repository.ServiceDiscovery

internal class UnsupportedNetworkServiceDiscovery : NetworkServiceDiscoveryRepository {
    override fun discoverNetworkService(
        serviceName: String,
        onServiceDiscovered: (NetworkService) -> Unit
    ): ServiceDiscovery = throw UnsupportedOperationException("Network Service Discovery is not available, use a fallback method.")
}
