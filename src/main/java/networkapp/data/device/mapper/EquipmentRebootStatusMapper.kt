/*
 * Adjusts a player's reported status just after a reboot, using a reboot timestamp stored per box
 * and per player in the app configuration.
 */
package networkapp.data.device.mapper

import java.util.Calendar
import java.util.concurrent.TimeUnit

import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.domain.equipment.model.Player

internal class EquipmentRebootStatusMapper(
    boxId: String,
    repository: AppConfigurationRepository
) : (Player) -> Player {

    private val rebootRetriever = RebootStatusRetriever(boxId, repository)

    override fun invoke(config: Player): Player {
        // If no preferences or no stored value exist, 0 is used, so the elapsed time is huge and
        // the reported status is kept.
        val lastDeclaredReboot = rebootRetriever.preferences
            ?.getPlayerPreferences(rebootRetriever.boxId, config.id)
            ?.getLong("lastReboot", 0L) ?: 0L
        val secondsSinceLastDeclaredReboot =
            TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis - lastDeclaredReboot)

        // Worked example: a reboot declared 60 s ago and a DISCONNECTED player give 60 < 180, so
        // the player is returned as CONNECTED.
        fun isRebootStatusValid(status: Player.Status) = when (status) {
            Player.Status.CONNECTED -> secondsSinceLastDeclaredReboot >= 15
            Player.Status.DISCONNECTED -> secondsSinceLastDeclaredReboot >= 180
            else -> true
        }

        // Set status to CONNECTED if status is invalid
        return config.takeIf { isRebootStatusValid(it.status) } ?: config.copy(status = Player.Status.CONNECTED)
    }
}
