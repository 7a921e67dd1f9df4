/*
 * Holds one guest Wi-Fi access for display: its name, password, expiry and whether it grants full
 * or internet-only access.
 */
package networkapp.presentation.network.wifisharing.guestaccess.common.model

data class WifiGuestAccess(
    val id: Long,
    val name: String?,
    val index: Int,
    val password: String,
    val expires: Long?,
    val accessType: AccessType,
    val isFull: Boolean
) {
    enum class AccessType {
        FULL,
        INTERNET_ONLY,
        UNKNOWN
    }
}
