/*
 * Describes a player device: its identity, status, network and firmware details, and a profile
 * that is set, not set or unsupported. Most details are nullable, while type, status and profile
 * are always present.
 */
package networkapp.domain.equipment.model

import networkapp.domain.common.model.AccessPoint

data class Player(
        val id: Int,
        val lanBrowserIds: List<String>?,
        val name: String?,
        val type: Type,
        val status: Status,
        val uptimeVal: Long?,
        val serial: String?,
        val firmwareVersion: String?,
        val mac: String?,
        val accessPoint: AccessPoint?,
        val systemApiAvailable: Boolean,
        val systemConfiguration: PlayerSystemConfiguration?,
        val profile: Profile
) {
    /**
     * Null when lanBrowserIds is null. An empty list gives an empty string, and otherwise the
     * first id is used.
     */
    val lanBrowserId = lanBrowserIds?.let { lanBrowserIds.firstOrNull() ?: "" }

    enum class Type {
        REVOLUTION, MINI_4K, ONE, DELTA, POP, DRIVE, OQEE, UNKNOWN
    }

    sealed interface Profile {
        data class Set(val name: String) : Profile
        object NotSet : Profile
        object Unsupported : Profile
    }

    enum class Status {
        CONNECTED, DISCONNECTED, REBOOTING
    }
}
