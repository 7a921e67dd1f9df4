/*
 * Describes one found network service: its name, IP address, port and a raw records map.
 */
package common.domain.network.model

data class NetworkService(
    val name: String,
    val ip: String,
    val port: Int,
    val records: LinkedHashMap<*, *>,
)
