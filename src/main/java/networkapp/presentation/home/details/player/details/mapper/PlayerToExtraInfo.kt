/*
 * Collects a domain player's system details for display, turning its uptime into an estimated boot
 * time.
 */
package networkapp.presentation.home.details.player.details.mapper

import java.util.Calendar
import java.util.concurrent.TimeUnit

import networkapp.domain.equipment.model.Player
import networkapp.presentation.home.details.player.details.model.Player as PresentationPlayer

class PlayerToExtraInfo : Function1<Player, PresentationPlayer.Details> {

    override fun invoke(player: Player): PresentationPlayer.Details {
        val isConnected = player.status == Player.Status.CONNECTED
        // Boot time is now minus uptime seconds, kept only for a connected player with positive
        // uptime; e.g. uptimeVal 3600 gives current epoch millis minus 3 600 000, stored in
        // uptimeMs. Otherwise null.
        val bootTime = player.systemConfiguration?.uptimeVal
            ?.takeIf { isConnected && it > 0 }
            ?.let {
                Calendar.getInstance().timeInMillis - TimeUnit.SECONDS.toMillis(it)
            }
        return PresentationPlayer.Details(
            uptimeMs = bootTime,
            firmwareVersion = player.systemConfiguration?.firmwareVersion,
            serial = player.systemConfiguration?.serial,
            mac = player.mac,
        )
    }
}
