/*
 * Reads and writes the box's standby settings and reads its current standby status. Each call
 * loads the stored box configuration for boxId, gets an EvlevelOsService from it and executes one
 * request. Results become domain types through the mappers or inline code. The only state held is
 * the preferences repository, so the calls need no particular order.
 */
package networkapp.data.standby.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.android.fbxosapi.api.entity.StandbyConfiguration
import fr.evlevel.android.fbxosapi.api.entity.StandbyStatus
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import java.util.concurrent.TimeUnit
import networkapp.data.standby.mapper.PlanningModeToDomain
import networkapp.data.standby.mapper.StandbyConfigurationToDomain
import networkapp.domain.standby.model.StandbyConfiguration as AppStandbyConfiguration
import networkapp.domain.standby.model.StandbyPlanningMode
import networkapp.domain.standby.model.StandbyStatus as DomainStandbyStatus

class StandByRepositoryImpl(
    private val preferences: FbxConfigurationRepository
) {

    /**
     * Passes the API configuration straight to StandbyConfigurationToDomain, so the return type is
     * whatever that mapper produces.
     */
    suspend fun getStandbyConfiguration(boxId: String) =
        StandbyConfigurationToDomain().invoke(
            EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))
                .getStandbyConfiguration().exec()
        )

    /** Sends the planning row by row, each day's slots after the other, as getStandbyConfiguration reads it. */
    suspend fun setStandbyConfiguration(boxId: String, configuration: AppStandbyConfiguration) {
        // When resolution is null it is taken from the length of the first planning row, so a
        // first row of 48 slots gives 48. With an empty planning, first() throws
        // NoSuchElementException before the edit request is made.
        EvlevelOsService.get(preferences.loadBoxConfiguration(boxId)).editStandbyConfiguration(
            StandbyConfiguration(
                usePlanning = configuration.isEnabled,
                planningMode = when (configuration.planningMode) {
                    // This when is an argument expression with no else branch, so a new
                    // StandbyPlanningMode value will not compile until it is mapped here.
                    StandbyPlanningMode.SUSPEND -> StandbyStatus.PlanningMode.suspend
                    StandbyPlanningMode.WIFI_OFF -> StandbyStatus.PlanningMode.wifi_off
                },
                resolution = configuration.resolution ?: configuration.planning.first().size,
                mapping = configuration.planning.flatten()
            )
        ).exec()
    }

    suspend fun getStandbyStatus(boxId: String): DomainStandbyStatus {
        val standbyStatus = EvlevelOsService.get(
            preferences.loadBoxConfiguration(boxId)
        ).getStandbyStatus().exec()
        // nextChange arrives in seconds and is turned into milliseconds, so 90 becomes 90000. The
        // last flag is true only when the box lists suspend among its available planning modes.
        return DomainStandbyStatus(
            standbyStatus.usePlanning,
            PlanningModeToDomain().invoke(standbyStatus.planningMode),
            // A non-positive next change means none is scheduled
            standbyStatus.nextChange.takeIf { it > 0 }?.let { TimeUnit.SECONDS.toMillis(it) },
            standbyStatus.availablePlanningModes.contains(StandbyStatus.PlanningMode.suspend)
        )
    }
}
