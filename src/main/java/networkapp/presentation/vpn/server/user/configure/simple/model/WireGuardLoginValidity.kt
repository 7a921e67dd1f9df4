package networkapp.presentation.vpn.server.user.configure.simple.model

/**
 * Validity of the WireGuard user's login as the configure screen shows it; ALREADY_EXISTS comes from
 * the box refusing a login that is taken.
 */
enum class WireGuardLoginValidity {
    IS_EMPTY,
    IS_INVALID,
    IS_VALID,
    ALREADY_EXISTS
}
