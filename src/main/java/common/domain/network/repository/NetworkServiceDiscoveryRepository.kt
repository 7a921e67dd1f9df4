package common.domain.network.repository

import common.domain.network.model.NetworkService

/**
 * onServiceFound may fire many times; call stop on the returned ServiceDiscovery to end scanning.
 */
interface NetworkServiceDiscoveryRepository {
    /**
     * Scan the network for [serviceType] and report each one found to [onServiceFound].
     *
     * @param serviceType The full service type such as _http._tcp.
     * @return [ServiceDiscovery] with [ServiceDiscovery.stop].
     */
    fun discoverNetworkService(
        serviceType: String,
        onServiceFound: (NetworkService) -> Unit
    ): ServiceDiscovery
}
