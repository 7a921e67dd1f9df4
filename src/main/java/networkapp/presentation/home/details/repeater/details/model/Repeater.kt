/*
 * Holds one repeater as its screens use it. It is parcelable, so it can travel as a navigation
 * argument or saved state, and every nested type it holds is parcelable too. A few read-only
 * properties derive display and action rules from stored fields instead of storing them.
 */
package networkapp.presentation.home.details.repeater.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.common.model.NetworkConnection

/**
 * Presentation repeater, built from the domain repeater by RepeaterToPresentation.
 */
@Parcelize
data class Repeater(
    val alias: String?,
    val model: Model,
    val status: Status,
    val firmwareVersion: String?,
    val serialNumber: String?,
    val mac: Mac,
    val ip: Ip,
    val primaryName: String?,
    val brightness: Int,
    val connection: NetworkConnection,
    val upTimeInMs: Long?,
    val ledStatus: LedStatus,
    val isConnectedToBox: Boolean,
    val warnings: List<Warning>,
    val isAbandoned: Boolean,
    val connectedDevices: Int = 0,
) : Parcelable {
    /**
     * The shown name is the alias alone, so it is null when no alias is set.
     */
    val name: String? get() = alias

    /** The repeater's location is its name as the box holds it (the location picker renames it). */
    val locationName: String? get() = primaryName

    /**
     * canReboot follows isConnectedToBox alone; status plays no part in it.
     */
    val canReboot: Boolean get() = isConnectedToBox

    enum class Model { POP, UNKNOWN }

    enum class LedStatus { ON, OFF, CHANGING, SETTLING, UNKNOWN }

    sealed interface Status : Parcelable {
        @Parcelize
        data class Connected(val signal: Boolean, val offline: Boolean) : Status

        @Parcelize
        data object Disconnected : Status

        @Parcelize
        data object Rebooting : Status

        @Parcelize
        data object Updating : Status
    }

    sealed interface Warning : Parcelable {
        @Parcelize
        data object TooClose : Warning

        @Parcelize
        data object LowRange : Warning
    }

    @Parcelize
    data class Mac(val backhaul: String?, val band24GHz: String?, val band5GHz: String?) : Parcelable

    @Parcelize
    data class Ip(val ipv4: String?, val ipv6: String?) : Parcelable
}
