/*
 * Joins a DhcpConfiguration with its static leases into one value.
 */
package networkapp.domain.network.model

data class DhcpSettings(
        val configuration: DhcpConfiguration,
        val staticLeases: List<DhcpStaticLease>
)
