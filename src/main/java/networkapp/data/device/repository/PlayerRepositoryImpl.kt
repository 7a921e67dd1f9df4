/*
 * Lists a box's media players, reads a player's system details and reboots a player through the
 * box OS API, creating a client from the stored box configuration on each call. getPlayers filters
 * the raw players, then maps them to domain models, then passes them through the reboot status
 * mapper built with the box id and app preferences. reboot records the reboot time in that
 * player's preferences.
 */
package networkapp.data.device.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import java.util.Calendar

import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.device.mapper.EquipmentRebootStatusMapper
import networkapp.data.device.mapper.EvlevelPlayerToDomain

class PlayerRepositoryImpl(
    private val preferences: FbxConfigurationRepository,
    private val appPreferences: AppConfigurationRepository
) {
    suspend fun getPlayers(boxId: String) = run {
        val toDomain = EvlevelPlayerToDomain()
        val rebootStatusMapper = EquipmentRebootStatusMapper(boxId, appPreferences)
        // A player is kept only if it has an id or at least one LAN gid. Players matching neither
        // are dropped before mapping, which keeps them out of the list entirely.
        EvlevelOsService.get(preferences.loadBoxConfiguration(boxId)).getEvlevelPlayers().exec()
            .filter { it.id != null || !it.lanGids.isNullOrEmpty() }
            .map { player -> toDomain.invoke(player) }
            .map { player -> rebootStatusMapper.invoke(player) }
    }

    /**
     * uptimeVal is widened to Long for the domain model.
     */
    suspend fun getPlayerConfiguration(boxId: String, id: Int) = EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))
        .getPlayerSystemConfig(id).exec().let { config ->
            networkapp.domain.equipment.model.PlayerSystemConfiguration(
                config.firmwareVersion,
                config.serial,
                config.uptimeVal.toLong()
            )
        }

    suspend fun reboot(boxId: String, id: Int){
        EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))
            .playerReboot(id, Unit).exec().also {
                Calendar.getInstance().also { lastReboot ->
                    appPreferences.getPlayerPreferences(boxId, id).edit().putLong("lastReboot", lastReboot.timeInMillis).apply()
                }
            }
    }
}
