package networkapp.domain.network.model

/**
 * Why a guest network name can't be used: empty, longer than an SSID may be, or already the name of a main network.
 */
enum class GuestSsidError {
    EMPTY,
    TOO_LONG,
    CONFLICT
}
