/*
 * Holds one camera's identity, connection status and optional addresses, access point and down
 * time, each of which may be null.
 */
package networkapp.domain.equipment.model

import networkapp.domain.common.model.AccessPoint

data class Camera(
    val id: String,
    val lanBrowserId: String?,
    val name: String,
    val status: Status,
    val accessPoint: AccessPoint?,
    val macAddress: String?,
    val ipv4: String?,
    val ipv6: String?,
    val downTime: Long?,
) {
    enum class Status {
        CONNECTED, DISCONNECTED, UNKNOWN
    }
}
