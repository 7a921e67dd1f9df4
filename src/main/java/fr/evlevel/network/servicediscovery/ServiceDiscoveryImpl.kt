/*
 * Wraps a ServiceDiscovery and passes stop calls straight through to it.
 */
package fr.evlevel.network.servicediscovery

import common.domain.network.repository.ServiceDiscovery

internal class ServiceDiscoveryImpl(
    val impl: ServiceDiscovery
) {
    fun stop() = impl.stop()
}
