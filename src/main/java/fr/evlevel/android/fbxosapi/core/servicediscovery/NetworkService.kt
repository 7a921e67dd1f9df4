package fr.evlevel.android.fbxosapi.core.servicediscovery

/**
 * Networked (discovered) service container
 *
 * @property name       The service name.
 * @property ip         The Internet Protocol (IP) address of the service.
 * @property port       The port at which the service is running.
 * @property records    The service records.
 */
data class NetworkService (val name: String, val ip: String, val port: Int, val records: LinkedHashMap<*, *>)
