/*
 * Wraps a box's OS API for Wi-Fi reads and writes. Each method resolves an API client for the
 * given box id from stored box configuration, runs one or more remote requests through exec(), and
 * then converts between API entities and domain models. The class keeps no state of its own
 * between calls beyond the two injected repositories. Some methods switch to the IO dispatcher and
 * others run in the caller's context. Read-then-write methods fetch the box's current
 * configuration before sending an edit, and private extension functions at the end map diagnostic
 * entries.
 */
package networkapp.data.network.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import fr.evlevel.android.fbxosapi.api.entity.WifiDiagnostic
import fr.evlevel.android.fbxosapi.api.entity.WifiPlanning
import fr.evlevel.android.fbxosapi.api.requestdata.TemporaryWifiDisableData
import fr.evlevel.android.fbxosapi.api.requestdata.WifiApConfigurationData
import fr.evlevel.android.fbxosapi.api.requestdata.WifiCustomKeysConfigurationData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.network.mapper.ApsAndBsssToWifiInfoCollection
import networkapp.data.network.mapper.ApsToRadioConfiguration
import networkapp.data.network.mapper.BssEncryptionToWifiInfoEncryption
import networkapp.data.network.mapper.GlobalWifiConfigurationToWifiGlobalStateModel
import networkapp.data.network.mapper.WifiCustomKeyListToWifiGuestAccessCollection
import networkapp.data.network.mapper.WifiDefaultConfigToDomainMapper
import networkapp.data.network.mapper.WifiPlanningDataToDomain
import networkapp.domain.forceband.model.ForceWifiBandStatus
import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.Diagnostic
import networkapp.domain.network.model.DiagnosticResult
import networkapp.domain.network.model.RadioConfiguration
import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.network.model.WifiGuestAccessConfiguration
import networkapp.domain.network.model.WifiInfoCollectionModel
import networkapp.domain.network.model.WifiInfoModel

class WifiRepositoryImpl(
    private val preferences: FbxConfigurationRepository,
    val appPreferences: AppConfigurationRepository,
) {
    /**
     * Loads the stored configuration for this box and indexes the service with it to obtain the
     * client. Every repository method calls this again, so nothing is cached in this class.
     */
    fun api(boxId: String): EvlevelOsApi = EvlevelOsService[preferences.loadBoxConfiguration(boxId)]

    suspend fun getDefaultWifiConfig(boxId: String) =
        WifiDefaultConfigToDomainMapper()(api(boxId).getDefaultConfig().exec())

    /**
     * AP entries and BSS entries of the diagnostic are mapped separately, using the private
     * extension functions defined below the class.
     */
    suspend fun getDiagnostic(boxId: String) =
        api(boxId).getDiagnostic().exec().let { data ->
            Diagnostic(
                aps = data.aps.map { it.toDomainAp() },
                bsss = data.bsss.map { it.toDomainBss() }
            )
        }

    /**
     * The box reports the remaining time in seconds, and it is converted to milliseconds; for
     * example, 90 becomes 90000.
     */
    suspend fun getForcedWifiBandStatus(boxId: String) =
        api(boxId).getTemporaryWifiDisable().exec().let { data ->
            ForceWifiBandStatus(
                remainingMs = TimeUnit.SECONDS.toMillis(data.remaining),
            )
        }

    suspend fun getWifiPlanning(boxId: String) =
        WifiPlanningDataToDomain(api(boxId).getWifiPlanning().exec())

    /**
     * A powerSaving value missing from the box's configuration is treated as disabled.
     */
    suspend fun isWifiPowerSavingEnabled(boxId: String): Boolean =
        api(boxId).getWifiConfiguration().exec().powerSaving ?: false

    suspend fun setWifiPowerSavingEnabled(boxId: String, enabled: Boolean) {
        val api = api(boxId)

        // The full current configuration is read first and sent back with only powerSaving
        // changed, so every other field is resent as it was read. These are two separate remote
        // calls, and anything changed on the box between them is overwritten by the values read.
        api.getWifiConfiguration().exec().let { base ->
            api.setWifiConfiguration(base.copy(powerSaving = enabled)).exec()
        }
    }

    suspend fun setWifiPlanning(boxId: String, planning: networkapp.domain.network.model.WifiPlanning) {
        api(boxId).setWifiPlanning(
            WifiPlanning(
                usePlanning = planning.isEnabled,
                resolution = planning.resolution,
                mapping = planning.planning.flatten().map {
                    if (it) WifiPlanning.MappingItem.on else WifiPlanning.MappingItem.off
                }
            )
        ).exec()
    }

    /**
     * duration is given in milliseconds and truncated to whole seconds, so 1500 becomes 1. The
     * trailing let {} discards the response, which makes the function return Unit.
     */
    suspend fun setWifiBandForced(boxId: String, band: WifiInfoModel.Band?, duration: Long) =
        api(boxId).setTemporaryWifiDisable(
            TemporaryWifiDisableData(
                duration = TimeUnit.MILLISECONDS.toSeconds(duration),
                keep = when (band) {
                    // A null band, or any value not listed here, sends keep as null.
                    WifiInfoModel.Band._2_4G -> TemporaryWifiDisableData.Keep._2d4g
                    WifiInfoModel.Band._5G -> TemporaryWifiDisableData.Keep._5g
                    WifiInfoModel.Band._6G -> TemporaryWifiDisableData.Keep._6g
                    else -> null
                },
            )
        ).exec().let {}

    suspend fun getRadioChannelCombinations(boxId: String, apId: Int): List<ApConfiguration> {
        val channelConfiguration = api(boxId).getWifiAccessPointAllowedChannelCombination(apId).exec()
        // Each allowed combination becomes one ApConfiguration. A secondary channel of zero or
        // less is reported as UNKNOWN rather than as a channel number.
        return channelConfiguration.map { config ->
            ApConfiguration(
                bandwidth = RadioConfiguration.Radio.Bandwidth(config.channelWidth),
                primaryChannel = RadioConfiguration.Radio.Channel(config.primary),
                secondaryChannel = if (config.secondary > 0) RadioConfiguration.Radio.Channel(config.secondary) else RadioConfiguration.Radio.Channel
                    .UNKNOWN,
                dfsTime = config.dfsCacTime,
            )
        }
    }

    suspend fun setRadioConfiguration(boxId: String, id: Int, configuration: ApConfiguration) {
        val evlevelApi = api(boxId)

        // The current access point list is fetched only to look up this id. If no access point
        // matches, the request is sent exactly as built.
        val allAps = api(boxId).getWifiAccessPoints().exec()
        val ap = allAps.find { it.id == id }
        // DFS is requested only when the chosen combination has a positive DFS time.
        val requestData = WifiApConfigurationData(
            config = WifiApConfigurationData.Configuration(
                channelWidth = configuration.bandwidth.value,
                primaryChannel = configuration.primaryChannel.value,
                secondaryChannel = configuration.secondaryChannel.value,
                dfsEnabled = configuration.dfsTime > 0,
                ht = null
            ),
        ).let {
            // Keep DFS enabled when the access point already has it enabled
            if (ap != null) {
                // Because of the OR, this request can switch DFS on but never off for an existing
                // access point. For example, dfsTime 0 with an access point that already has DFS
                // enabled still sends dfsEnabled true.
                it.copy(config = it.config.copy(dfsEnabled = it.config.dfsEnabled || ap.config.dfsEnabled))
            } else {
                it
            }
        }
        evlevelApi.editWifiAccessPoint(
            id = id,
            config = requestData
        ).exec().let {}
    }

    suspend fun getWifiState(boxId: String): WifiGlobalState =
        withContext(Dispatchers.IO) {
            val globalWifiConfigurationMapper = GlobalWifiConfigurationToWifiGlobalStateModel()
            api(boxId).getWifiState().exec()
                .let(globalWifiConfigurationMapper)
        }

    suspend fun getWifiInfo(boxId: String): WifiInfoCollectionModel =
        withContext(Dispatchers.IO) {
            // Both lists are fetched concurrently inside the withContext scope and awaited before
            // mapping. If either request fails, its exception propagates and the scope cancels the
            // other request.
            val aps = async { api(boxId).getWifiAccessPoints().exec() }
            val bsss = async { api(boxId).getWifiBsss().exec() }

            ApsAndBsssToWifiInfoCollection(aps.await(), bsss.await())
        }

    suspend fun setWifiEnabled(boxId: String, enabled: Boolean) =
        withContext(Dispatchers.IO) {
            // Sends a Global configuration that carries only the enabled flag; its other two
            // arguments are null.
            api(boxId).setWifiConfiguration(
                WifiConfiguration.Global(enabled, null, null)
            ).exec()

            // Returns Unit instead of the response from exec().
            Unit
        }

    suspend fun getWifiGuestAccesses(boxId: String) = withContext(Dispatchers.IO) {
        val mapper = WifiCustomKeyListToWifiGuestAccessCollection()
        mapper(api(boxId).getWifiCustomKeys().exec())
    }

    suspend fun deleteWifiGuestAccess(boxId: String, guestAccessId: Long) = withContext(Dispatchers.IO) {
        api(boxId).deleteWifiCustomKey(guestAccessId).exec()
        Unit
    }

    suspend fun getWifiGuestAccessConfiguration(boxId: String) =
        api(boxId).getWifiCustomKeysConfiguration().exec().let {
            // isEditable is the inverse of the box's ssidReadOnly flag.
            WifiGuestAccessConfiguration(
                ssid = it.ssid,
                isEditable = !it.ssidReadOnly,
                encryption = BssEncryptionToWifiInfoEncryption(it.encryption),
            )
        }

    /**
     * The response to the set call is mapped the same way as in the getter, so the caller receives
     * the configuration as the box reports it after the change.
     */
    suspend fun setWifiGuestAccessSsid(boxId: String, ssid: String) =
        api(boxId).setWifiCustomKeysConfiguration(WifiCustomKeysConfigurationData(ssid = ssid)).exec().let {
            WifiGuestAccessConfiguration(
                ssid = it.ssid,
                isEditable = !it.ssidReadOnly,
                encryption = BssEncryptionToWifiInfoEncryption(it.encryption),
            )
        }

    /**
     * distinct is true when at least one entry does not use the shared BSS configuration, and an
     * empty list gives false. extendedSsids is always null here, and canUseWeakestEncryption is
     * always true.
     */
    suspend fun getWifiConfiguration(boxId: String): WifiConfigurationModel {
        val wifiInfoList = getWifiInfo(boxId)
        return WifiConfigurationModel(
            wifiInfoList = wifiInfoList.wifiInfoList,
            distinct = wifiInfoList.wifiInfoList.any { !it.useSharedBssConfiguration },
            extendedSsids = null,
            canUseWeakestEncryption = true
        )
    }

    suspend fun getRadioConfiguration(boxId: String) =
        ApsToRadioConfiguration().invoke(api(boxId).getWifiAccessPoints().exec())
}

/**
 * Null codes, and codes not listed here, map to NONE. The all code is rejected with
 * IllegalStateException, which fails the whole getDiagnostic call.
 */
private fun WifiDiagnostic.Code?.toDomainProblem(): Diagnostic.Problem =
    when (this) {
        WifiDiagnostic.Code.network_security -> Diagnostic.Problem.WIFI_ENCRYPTION
        WifiDiagnostic.Code.network_visibility -> Diagnostic.Problem.NETWORK_VISIBILITY
        WifiDiagnostic.Code.network_disabled -> Diagnostic.Problem.NETWORK_DISABLED
        WifiDiagnostic.Code.channel_width -> Diagnostic.Problem.BANDWIDTH
        WifiDiagnostic.Code.channel_value -> Diagnostic.Problem.CHANNEL
        WifiDiagnostic.Code.all -> throw IllegalStateException("all type not allowed from server")
        else -> Diagnostic.Problem.NONE
    }

/**
 * Null severities, and any severity other than minor or major, map to OK.
 */
private fun WifiDiagnostic.Severity?.toDomainSeverity(): DiagnosticResult.Severity =
    when (this) {
        WifiDiagnostic.Severity.minor -> DiagnosticResult.Severity.WARNING
        WifiDiagnostic.Severity.major -> DiagnosticResult.Severity.BAD
        else -> DiagnosticResult.Severity.OK
    }

/**
 * Requires apId to be present. A null apId throws NullPointerException and aborts the mapping of
 * the whole diagnostic.
 */
private fun WifiDiagnostic.Entry.toDomainAp(): Diagnostic.Ap {
    val domainProblem = code.toDomainProblem()
    val domainSeverity = severity.toDomainSeverity()
    return Diagnostic.Ap(
        id = apId!!,
        problem = domainProblem,
        severity = domainSeverity
    )
}

private fun WifiDiagnostic.Entry.toDomainBss(): Diagnostic.Bss {
    val domainProblem = code.toDomainProblem()
    val domainSeverity = severity.toDomainSeverity()
    return Diagnostic.Bss(
        id = bssid!!,
        problem = domainProblem,
        severity = domainSeverity
    )
}
