package networkapp.domain.vpn.server.model

/**
 * Validity of a login proposed for a VPN user: empty, not allowed, or valid.
 */
enum class VpnLoginCandidateValidity {
    IS_EMPTY,
    IS_INVALID,
    IS_VALID
}
