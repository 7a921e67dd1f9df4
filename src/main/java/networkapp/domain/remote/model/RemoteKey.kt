package networkapp.domain.remote.model

/**
 * A key of the remote, sent to the player as a HID key code in the report that carries it.
 */
sealed interface RemoteKey {
    val code: Int
    val reportId: Int
}
