/*
 * Pairs an IpRange with optional errors for its start and end, each error being one of three
 * kinds.
 */
package networkapp.presentation.network.lan.dhcp.iprange.model

import networkapp.presentation.network.lan.dhcp.common.model.IpRange

data class IpRangeInput(
    val ipRange: IpRange,
    val errors: Errors?
) {
    data class Errors(
        val start: Error?,
        val end: Error?
    ) {
        enum class Error {
            NOT_RANGE_END,
            INVALID_SYNTAX,
            OUT_OF_NETWORK
        }

        companion object {
            /**
             * Both fields are null; this is the shared value for a range that has no errors.
             */
            val NO_ERRORS = Errors(null, null)
        }
    }
}
