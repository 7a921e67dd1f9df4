package networkapp.presentation.network.wifisharing.guestaccess.rename.model

/**
 * The guest network name being typed and what is wrong with it, if anything.
 */
data class GuestSsidRename(
    val ssid: String,
    val status: Status,
) {
    enum class Status {
        OK,
        EMPTY,
        TOO_LONG,
        EXISTS
    }
}
