/*
 * Result of checking an IP address: valid, outside the network, or malformed.
 */
package networkapp.domain.network.model

enum class IpValidity {
    VALID,
    OUT_OF_NETWORK,
    INVALID_SYNTAX
}
