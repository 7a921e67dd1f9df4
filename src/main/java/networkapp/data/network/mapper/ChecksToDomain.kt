/*
 * Converts the box's per-station diagnostic checks into the domain checks model by building one
 * domain check per source check, each pairing a domain verdict with optional details. The details
 * of six checks go to the mapper instances held as fields. Profile pause has no details mapper: it
 * takes the network control rule's verdict and carries that rule's profile id directly. A null
 * details value stays null in the domain check rather than going through a mapper.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

/**
 * Mapper for [LanHostDiagnostic.Checks] to [StationDiagnostic.Checks].
 * @see invoke function for more informations.
 */
class ChecksToDomain : (LanHostDiagnostic.Checks) -> StationDiagnostic.Checks {
    /**
     * The details mappers are built once with this object and reused on every call to invoke, so
     * mapping many stations does not create new mapper instances each time.
     */
    private val wanRateDetailsMapper = WanRateDetailsToDomain()
    private val wanMaxRateDetailsMapper = WanMaxRateDetailsToDomain()
    private val wifiChannelDetailsMapper = LanWifiChannelDetailsToDomain()
    private val wifiRssiDetailsMapper = LanWifiRssiDetailsToDomain()
    private val wifiBandDetailsMapper = LanWifiBandDetailsToDomain()
    private val lanLinkStationDetailsMapper = LanLinkStationDetailsToDomain()

    /**
     * Convert [LanHostDiagnostic.Checks] to [StationDiagnostic.Checks].
     * Each verdict is mapped with [VerdictToDomain], and details are mapped only when present.
     * @return [StationDiagnostic.Checks]
     */
    override fun invoke(checks: LanHostDiagnostic.Checks) = StationDiagnostic.Checks(
        wanRate = StationDiagnostic.Checks.Check.WanRate(
            VerdictToDomain(checks.wanRate.verdict),
            checks.wanRate.details?.let { wanRateDetailsMapper(it) }
        ),
        wanMaxRate = StationDiagnostic.Checks.Check.WanMaxRate(
            VerdictToDomain(checks.wanMaxRate.verdict),
            checks.wanMaxRate.details?.let { wanMaxRateDetailsMapper(it) }
        ),
        profilePause = StationDiagnostic.Checks.Check.ProfilePause(
            VerdictToDomain(checks.networkControlRule.verdict),
            checks.networkControlRule.profileId,
        ),
        wifiRange = StationDiagnostic.Checks.Check.WifiRange(
            VerdictToDomain(checks.lanWifiRssi.verdict),
            checks.lanWifiRssi.details?.let { wifiRssiDetailsMapper(it) }
        ),
        wifiBand = StationDiagnostic.Checks.Check.WifiBand(
            VerdictToDomain(checks.lanWifiBand.verdict),
            checks.lanWifiBand.details?.let { wifiBandDetailsMapper(it) }
        ),
        wifiChannel = StationDiagnostic.Checks.Check.WifiChannel(
            VerdictToDomain(checks.lanWifiChannel.verdict),
            checks.lanWifiChannel.details?.let { wifiChannelDetailsMapper(it) }
        ),
        lanLinkStation = StationDiagnostic.Checks.Check.LanLinkStation(
            VerdictToDomain(checks.lanLinkStation.verdict),
            checks.lanLinkStation.details?.let { lanLinkStationDetailsMapper(it) }
        ),
    )
}
