/*
 * Outcome of checking an IP range: bad endpoints with each endpoint's validity, a bad range, or
 * valid.
 */
package networkapp.domain.network.model

sealed interface IpRangeValidity {

    @ConsistentCopyVisibility
    data class InvalidIp internal constructor(
        val start: IpValidity,
        val end: IpValidity,
    ) : IpRangeValidity

    data object InvalidRange : IpRangeValidity

    data object Valid : IpRangeValidity
}
