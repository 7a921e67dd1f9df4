/*
 * Holds a service discovery repository together with the mapper that converts discovered services.
 */
package fr.evlevel.network.servicediscovery

import common.domain.network.repository.NetworkServiceDiscoveryRepository

internal class DnsServiceDiscoveryWrapper(val repository: NetworkServiceDiscoveryRepository) {

    val networkServiceMapper = NetworkServiceToFbxOs()
}
