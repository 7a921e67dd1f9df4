/*
 * Converts the box's main internet connection status into the domain model. State and media are
 * translated to domain enums, both IP addresses pass through unchanged, and download and upload
 * rates are built from the reported rate and bandwidth values.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.ConnectionStatus
import networkapp.domain.network.model.MainLineConnectionStatus

/**
 * Covert [ConnectionStatus] to [MainLineConnectionStatus].
 */
class MainLineConnectionStatusToDomain : (ConnectionStatus) -> MainLineConnectionStatus {
    /**
     * Each instant rate is the reported rate multiplied by 8.0, so 1250 becomes 10000.0. The max
     * is the bandwidth as a Double only when it is above zero, so a bandwidth of 0 gives a null
     * max rather than 0.0.
     */
    override fun invoke(data: ConnectionStatus) = MainLineConnectionStatus(
        state = when (data.state) {
            // Any state not listed, including values added to the box enum later, falls into
            // UNKNOWN through the else branch.
            ConnectionStatus.State.up -> MainLineConnectionStatus.State.UP
            ConnectionStatus.State.going_up -> MainLineConnectionStatus.State.GOING_UP
            ConnectionStatus.State.down -> MainLineConnectionStatus.State.DOWN
            ConnectionStatus.State.going_down -> MainLineConnectionStatus.State.GOING_DOWN
            else -> MainLineConnectionStatus.State.UNKNOWN
        },
        ipv4 = data.ipv4,
        ipv6 = data.ipv6,
        media = when (data.media) {
            // Media types not listed here fall into UNKNOWN in the same way.
            ConnectionStatus.Media.ftth -> MainLineConnectionStatus.Media.FTTH
            ConnectionStatus.Media.xdsl -> MainLineConnectionStatus.Media.XDSL
            ConnectionStatus.Media.backup_4g -> MainLineConnectionStatus.Media.BACKUP_4G
            ConnectionStatus.Media.ethernet -> MainLineConnectionStatus.Media.ETHERNET
            else -> MainLineConnectionStatus.Media.UNKNOWN
        },
        downloadRate = MainLineConnectionStatus.Rate(
            instant = data.rateDown * 8.0,
            max = data.bandwidthDown.toDouble().takeIf { data.bandwidthDown > 0 },
        ),
        uploadRate = MainLineConnectionStatus.Rate(
            instant = data.rateUp * 8.0,
            max = data.bandwidthUp.toDouble().takeIf { data.bandwidthUp > 0 },
        ),
    )
}
