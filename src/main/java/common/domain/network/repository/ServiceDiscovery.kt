package common.domain.network.repository

/**
 * Discovery of a network service.
 *
 * This is a convenience class that allows to stop the discovery of a [NetworkService] with [stop].
 *
 * @param stop The lambda to stop the underlying discovery of a [NetworkService].
 */
class ServiceDiscovery(
    val stop: () -> Unit
)
