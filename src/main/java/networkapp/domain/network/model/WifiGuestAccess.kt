/*
 * Holds one guest Wi-Fi access: its credentials, access type, expiry settings and user counts,
 * with a capacity worked out from maxUsers on every read.
 */
package networkapp.domain.network.model

data class WifiGuestAccess(
    val id: Long?,
    val name: String?,
    val password: String,
    val accessType: AccessType,
    val expires: Boolean,
    val duration: Long,
    val users: Int,
    val maxUsers: Int
) {
    /** How many users the access takes: maxUsers 0 means no limit. */
    val capacity: Capacity get() = if (maxUsers == 0) Capacity.Unlimited else Capacity.Limited(maxUsers)

    /**
     * Limited carries the raw maxUsers value, and Unlimited carries none.
     */
    sealed interface Capacity {
        object Unlimited : Capacity
        data class Limited(val maxUsers: Int) : Capacity
    }

    enum class AccessType {
        FULL, INTERNET_ONLY, UNKNOWN
    }
}
