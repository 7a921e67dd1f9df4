/*
 * Drives a station diagnostic for a box. It first decides whether the feature can run at all,
 * based on the WAN line state and the box API version. It then lists the reachable LAN devices
 * that can be tested and starts a diagnostic on one of them. The result is enriched with the full
 * device and its estimated rates. Separately, a caller-supplied measured rate is graded against
 * the box's speed requirements for each kind of usage.
 */
package networkapp.domain.network.usecase

import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.box.model.MinApiVersions
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.network.repository.StationDiagnosticRepositoryImpl
import networkapp.data.network.repository.WanRepositoryImpl
import networkapp.domain.common.model.AccessPoint
import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.usecase.DeviceFilter
import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.domain.network.model.NetworkUsage
import networkapp.domain.network.model.NetworkUsage.Level
import networkapp.domain.network.model.SpeedRequirements
import networkapp.domain.network.model.StationDiagnostic
import networkapp.domain.network.model.StationDiagnosticAvailability
import networkapp.domain.network.model.StationDiagnosticSetupState

class StationDiagnosticUseCase(
    private val boxRepository: BoxRepositoryImpl,
    private val lanRepository: LanRepositoryImpl,
    private val diagnosticRepository: StationDiagnosticRepositoryImpl,
    private val wanRepository: WanRepositoryImpl
) {

    suspend fun getSetupState(boxId: String): StationDiagnosticSetupState {
        val mainLineState = wanRepository.getMainLineConnectionStatus(boxId).state
        // Only UP and GOING_DOWN count as a usable line; any other state returns WanDown before
        // the box is even fetched.
        if (mainLineState != MainLineConnectionStatus.State.UP &&
            mainLineState != MainLineConnectionStatus.State.GOING_DOWN
        )
            return StationDiagnosticSetupState.NotAvailable.WanDown

        val box = boxRepository.getBox(boxId)
        // A null apiVersion, or one below the minimum, gives BoxOutdated, which the when below
        // turns into NeedUpdate carrying the box.
        val availability = box.apiVersion
            ?.takeIf { it >= MinApiVersions.STATION_DIAGNOSTIC }
            ?.let { StationDiagnosticAvailability.Available }
            ?: StationDiagnosticAvailability.BoxOutdated(box)

        return when (availability) {
            is StationDiagnosticAvailability.BoxOutdated -> StationDiagnosticSetupState.NotAvailable.NeedUpdate(availability.box)
            else -> StationDiagnosticSetupState.Available
        }
    }

    /**
     * Keeps only the DeviceFilter survivors whose status is Reachable, so unreachable devices are
     * never offered for a diagnostic.
     */
    suspend fun getAvailableDevices(boxId: String): List<Device> =
        lanRepository.getDevices(boxId, "pub")
            .let { DeviceFilter.filter(it) }
            .filter { it.status is Device.ConnectivityStatus.Reachable }

    suspend fun startDiagnostic(boxId: String, deviceId: String): StationDiagnostic = coroutineScope {
        val result = async {
            val diagnostic = diagnosticRepository.startDiagnostic(boxId, deviceId)
            appendDevice(boxId, deviceId, diagnostic)
        }
        // The diagnostic runs concurrently with this delay, so the call never returns in under
        // five seconds even if the repository answers sooner; a failure inside async cancels the
        // scope and is rethrown.
        delay(5000)
        result.await()
    }

    private suspend fun appendDevice(
        boxId: String,
        pluggableDeviceId: String,
        result: StationDiagnostic
    ): StationDiagnostic {
        val device = lanRepository.getDevice(boxId, "pub", pluggableDeviceId)
        // Any device not on Wi-Fi, including one with a null access point, takes its rates from
        // the WAN max-rate check details, or 0/0 when there are none; Wi-Fi devices keep the
        // diagnostic's own estimate.
        val rates = if (device.accessPoint?.type != AccessPoint.ConnectionType.WIFI)
            result.checks.wanMaxRate.details?.let { StationDiagnostic.EstimatedRates(it.downloadBandwidth, it.uploadBandwidth) } ?: StationDiagnostic.EstimatedRates(0L, 0L)
        else result.estimatedRates
        return StationDiagnostic(
            device = device,
            status = result.status,
            checks = result.checks,
            estimatedRates = rates
        )
    }

    /**
     * With recommendedBw 100 and requiredBw 20, a rate of 150 is EXCELLENT, 100 or 20 is GOOD, and
     * 19 is LIMITED; a rate exactly at the recommended value is GOOD.
     */
    private fun getUsageLevel(measuredRate: Long, profile: SpeedRequirements.Requirement) =
        when {
            measuredRate > profile.recommendedBw -> Level.EXCELLENT
            measuredRate <= profile.recommendedBw && profile.requiredBw <= measuredRate -> Level.GOOD
            else -> Level.LIMITED
        }

    /**
     * Fetches the requirements once and grades the same measured rate against all four usage
     * profiles.
     */
    suspend fun getNetworkUsage(boxId: String, measuredRate: Long): NetworkUsage {
        val bandwidth = diagnosticRepository.getSpeedRequirements(boxId)
        return NetworkUsage(
            email = getUsageLevel(measuredRate, bandwidth.emailing),
            internet = getUsageLevel(measuredRate, bandwidth.browsing),
            hdTv = getUsageLevel(measuredRate, bandwidth.hdTv),
            uhdVideo = getUsageLevel(measuredRate, bandwidth.uhdVideo)
        )
    }
}
