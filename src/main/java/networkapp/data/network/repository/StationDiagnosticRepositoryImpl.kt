/*
 * Fetches bandwidth requirements and starts a diagnostic of one station on a box, through the OS
 * service built from the stored configuration for the box id. Each suspend call runs its request
 * with exec() and turns the API entity into a domain model. Requirement fields go through
 * RequirementToDomain, while the diagnostic's status, checks and estimated rates are mapped field
 * by field. startDiagnostic passes the fixed "pub" value and the station id to
 * startHostDiagnostic.
 */
package networkapp.data.network.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import networkapp.data.network.mapper.ChecksToDomain
import networkapp.data.network.mapper.RequirementToDomain
import networkapp.domain.network.model.SpeedRequirements
import networkapp.domain.network.model.StationDiagnostic

/**
 * Implementation of station diagnostic repository
 */
class StationDiagnosticRepositoryImpl(private val preferences: FbxConfigurationRepository) {

    /**
     * Get speed requirements
     */
    suspend fun getSpeedRequirements(boxId: String) =
            EvlevelOsService[preferences.loadBoxConfiguration(boxId)]
            .getSpeedRequirements()
            .exec().activities.run {
                // run makes the activities object the receiver, so each of its four requirements
                // is read by name and converted into the matching SpeedRequirements field.
                SpeedRequirements(
                        uhdVideo = RequirementToDomain.invoke(uhdVideo),
                        browsing = RequirementToDomain.invoke(browsing),
                        emailing = RequirementToDomain.invoke(emailing),
                        hdTv = RequirementToDomain.invoke(hdTv)
                )
            }

    /**
     * Start station diagnostic
     */
    suspend fun startDiagnostic(boxId: String, stationId: String) = with(
            EvlevelOsService[preferences.loadBoxConfiguration(boxId)]
            .startHostDiagnostic("pub", stationId)
            .exec()
    ) {
        // The device is always null in the diagnostic returned from starting a run.
        StationDiagnostic(
                device = null,
                status = when (status) {
                    // With no else branch, every LanHostDiagnostic status must be mapped here.
                    // Checks go through ChecksToDomain, and rateDown and rateUp become download
                    // and upload.
                    LanHostDiagnostic.Status.ongoing -> StationDiagnostic.Status.ONGOING
                    LanHostDiagnostic.Status.done -> StationDiagnostic.Status.DONE
                },
                checks = ChecksToDomain()(checks),
                estimatedRates = StationDiagnostic.EstimatedRates(
                        download = estimatedRate.rateDown,
                        upload = estimatedRate.rateUp
                )
        )
    }

}
