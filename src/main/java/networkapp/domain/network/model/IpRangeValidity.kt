package networkapp.domain.network.model

sealed interface IpRangeValidity {

    /**
     * copy() stays internal like the constructor, so other modules cannot create instances.
     */
    @ConsistentCopyVisibility
    data class InvalidIp internal constructor(
        val start: IpValidity,
        val end: IpValidity,
    )

    data object InvalidRange

    data object Valid
}
