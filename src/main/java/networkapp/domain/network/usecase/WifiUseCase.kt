/*
 * Reads a box's Wi-Fi, standby, repeater and MAC-filter data into domain results, and writes Wi-Fi
 * and standby settings back through the repositories. The standby calls compare the box's API
 * version with MinApiVersions.STANDBY. Boxes at or above that version use the standby repository.
 * Older boxes fall back to the Wi-Fi planning, whose on/off slots are inverted so they read as a
 * standby planning. Plannings hold 7 days of 48 half-hour slots, which
 * getNextWifiPlanningChangeTime scans to find the next change. Independent reads run in parallel
 * inside coroutineScope, and the state is polled by networkStateFlow every 3 s and by
 * waitWifiState every 500 ms for up to 30 s.
 */
package networkapp.domain.network.usecase

import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.box.model.MinApiVersions
import fr.evlevel.lib.core.extension.core.secondsSinceStartOfDay
import java.net.ConnectException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import networkapp.data.device.repository.RepeaterRepositoryImpl
import networkapp.data.network.repository.MacFilterRepositoryImpl
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.data.standby.repository.StandByRepositoryImpl
import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.common.usecase.TipsUseCase
import networkapp.domain.network.model.NetworkState
import networkapp.domain.network.model.StandbyPlanning
import networkapp.domain.equipment.model.Repeater
import networkapp.domain.network.model.WifiConfigurationErrors
import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.network.model.WifiPlanning
import networkapp.domain.network.model.WifiState
import networkapp.domain.network.model.WifiStatus
import networkapp.domain.standby.model.StandbyConfiguration
import networkapp.domain.standby.model.StandbyPlanningMode
import networkapp.domain.standby.model.StandbyStatus
import networkapp.domain.user.model.Tip

/**
 * Holds no mutable state of its own; each call passes the given boxId to the injected repositories
 * and use cases.
 */
class WifiUseCase(
    val repository: WifiRepositoryImpl,
    val standbyRepository: StandByRepositoryImpl,
    val repeaterRepository: RepeaterRepositoryImpl,
    val macFilterRepository: MacFilterRepositoryImpl,
    val tipsUseCase: TipsUseCase,
    val boxRepository: BoxRepositoryImpl,
    val macFilterStatsUseCase: AnalyticsMacFilterUseCase
) {
    /**
     * For standby-capable boxes, the configuration and status are fetched concurrently; if either
     * throws, coroutineScope cancels the other and rethrows.
     */
    suspend fun getStandbyPlanning(boxId: String): StandbyPlanning = if (!isStandbyAvailable(boxId)) getStandbyPlanningCompat(boxId) else coroutineScope {
        val configurationDeferred = async { standbyRepository.getStandbyConfiguration(boxId) }
        val statusDeferred = async { standbyRepository.getStandbyStatus(boxId) }

        StandbyPlanning(configurationDeferred.await(), statusDeferred.await().isSuspendAvailable, boxRepository.getBox(boxId).model)
    }

    suspend fun getNetworkState(boxId: String) = coroutineScope {
        val repeatersDeferred = async { getRepeaters(boxId) }
        // The status step waits for the repeater fetch and receives its list, while the standby
        // and MAC-filter fetches run alongside.
        val wifiStatusDeferred = async { getWifiStatus(boxId, repeatersDeferred.await()) }
        val standbyStatusDeferred = async { getStandbyStatus(boxId) }
        val macFilterTypeDeferred = async { macFilterRepository.getFilterType(boxId) }
        val macFilterType = macFilterTypeDeferred.await()

        // The analytics state is set as soon as the filter type is known, before the Wi-Fi and
        // standby results are awaited, so it is recorded even if one of those later throws.
        macFilterStatsUseCase.setMacFilterState(macFilterType)

        NetworkState(
            wifiStatus = wifiStatusDeferred.await(),
            standbyStatus = standbyStatusDeferred.await(),
            macFilterType = macFilterType
        )
    }


    /**
     * The network state, fetched again every 3 s; initialDelay makes the first fetch wait one period.
     */
    fun networkStateFlow(initialDelay: Boolean, boxId: String): Flow<NetworkState> =
        flow { periodicEmit(3000L, initialDelay) { getNetworkState(boxId) } }

    // Repeaters of the box, or an empty list when they can't be fetched
    private suspend fun getRepeaters(boxId: String) = try {
        repeaterRepository.getRepeaters(boxId)
    } catch (e: Exception) {
        emptyList()
    }

    suspend fun getStandbyPlanningCompat(boxId: String): StandbyPlanning {
        val wifiPlanning = getWifiPlanning(boxId)
        // The wifi planning tells when wifi is on, the standby planning when it is off
        val configuration = StandbyConfiguration(
            wifiPlanning.isEnabled,
            inverted(wifiPlanning.planning),
            StandbyPlanningMode.WIFI_OFF,
            wifiPlanning.resolution
        )
        // Suspend is never reported as available on this fallback path.
        return StandbyPlanning(configuration, false, boxRepository.getBox(boxId).model)
    }

    /**
     * Besides returning the status, this updates the planning tips as a side effect, so every
     * caller, including each network-state poll, may subscribe to or consume a tip.
     */
    suspend fun getStandbyStatus(boxId: String): StandbyStatus {
        val status = if (isStandbyAvailable(boxId)) {
            standbyRepository.getStandbyStatus(boxId)
        } else {
            getStandbyStatusCompat(boxId)
        }
        // The tip follows the planning mode: for example, WIFI_OFF with the planning disabled
        // subscribes to WifiPlanning, and any other mode with it enabled marks SleepPlanning
        // consumed.
        if (tipsUseCase.canSubscribe(boxId, Tip.SleepPlanning, Tip.WifiPlanning)) {
            val tip: Tip = when (status.planningMode) {
                StandbyPlanningMode.WIFI_OFF -> Tip.WifiPlanning
                else -> Tip.SleepPlanning
            }
            if (!status.isEnabled) {
                tipsUseCase.subscribeToTip(boxId, tip)
            } else {
                tipsUseCase.behaviorRepository.setTipConsumed(tip)
            }
        }
        return status
    }

    suspend fun getWifiState(boxId: String): WifiState {
        val status = getWifiStatus(boxId)
        // A Disabled state maps to a stopped state; only an enabled Wi-Fi looks at the
        // per-configuration state.
        return when (status.globalState.state) {
            WifiGlobalState.State.Disabled.Configuration -> WifiState.Stopped
            WifiGlobalState.State.Disabled.Planning -> WifiState.StoppedByPlanning
            is WifiGlobalState.State.Enabled -> status.configuration.getAggregatedState()
        }
    }

    /**
     * Saves a standby planning: as the box's standby configuration when it has standby, else as its Wi-Fi planning,
     * which tells when the Wi-Fi is on (the inverse of getStandbyPlanningCompat).
     */
    suspend fun setWifiPlanning(boxId: String, planning: StandbyConfiguration) {
        if (isStandbyAvailable(boxId)) {
            standbyRepository.setStandbyConfiguration(boxId, planning)
        } else {
            repository.setWifiPlanning(boxId, WifiPlanning(planning.isEnabled, planning.resolution, inverted(planning.planning)))
        }
    }

    suspend fun disableWifiPlanning(boxId: String) {
        // Reading before writing keeps the slots and resolution unchanged; only the enabled flag
        // is cleared.
        val wifiPlanning = repository.getWifiPlanning(boxId)
        val disabledWifiPlanning = wifiPlanning.copy(isEnabled = false)
        repository.setWifiPlanning(boxId, disabledWifiPlanning)
    }

    // Return the next wifi planning change, in ms.
    suspend fun getNextWifiPlanningChangeTime(
        boxId: String,
        now: Calendar,
        wifiPlanning: WifiPlanning? = null
    ): Long? {
        // Current slot, counted from the start of the week
        val daySlotOffset =
            (48 * now.secondsSinceStartOfDay() / TimeUnit.DAYS.toSeconds(1)).toInt() + ((now.get(
                Calendar.DAY_OF_WEEK
            ) + 5) % 7) * 48

        // A planning passed in by the caller is used as is, which saves a second fetch; a disabled
        // planning yields null.
        return (wifiPlanning ?: getWifiPlanning(boxId)).run {
            if (!isEnabled) {
                null
            } else {

                val weekSlot = planning
                val slotsPerWeek = 48 * 7

                // State of the wifi planning at the given time
                val day = weekSlot[(now.get(Calendar.DAY_OF_WEEK) + 5) % 7]
                // Since the resolution is checked to be 48, day.size gives the same slot as
                // daySlotOffset's 48-based index.
                val inWifiState =
                    day[(day.size * now.secondsSinceStartOfDay() / TimeUnit.DAYS.toSeconds(1)).toInt()]
                var i = 0
                // Scans forward up to one full week, wrapping from Sunday back to Monday through
                // the /48 % 7 day index. Slot i = 0 is the current slot and always matches, so i
                // ends as the count of slots before the first one that differs.
                while (i < slotsPerWeek) {
                    if (weekSlot[(daySlotOffset + i) / 48 % 7][(daySlotOffset + i) % 48] != inWifiState) {
                        break
                    }
                    i++
                }
                // If all 336 slots hold the same state, the planning never changes and the result
                // is null.
                if (i < slotsPerWeek) {

                    // Align on the start of the current slot
                    val slotsPerHour = 48 / TimeUnit.DAYS.toHours(1).toDouble()
                    // slotsPerHour is 2.0, so minutesPerSlot is 30.0.
                    val minutesPerSlot = TimeUnit.HOURS.toMinutes(1) / slotsPerHour

                    // This floors the minute of the caller's Calendar in place, for example 10:47
                    // becomes 10:30; seconds and milliseconds are left as they are.
                    now.set(
                        Calendar.MINUTE,
                        (floor(now.get(Calendar.MINUTE) / minutesPerSlot) * minutesPerSlot).toInt()
                    )


                    // The result is an epoch timestamp based on now.timeInMillis plus i slots of
                    // 1,800,000 ms each; for example, i = 3 adds 5,400,000 ms.
                    now.timeInMillis + i * (24 * 60 / 48.0 * TimeUnit.MINUTES.toMillis(
                        1
                    )).toLong()
                } else {
                    null
                }
            }
        }
    }

    /**
     * Passes the planning it already fetched, so the next change time needs no second request; the
     * current time is read from the default Calendar.
     */
    suspend fun getStandbyStatusCompat(boxId: String): StandbyStatus = getWifiPlanning(boxId).run {
        StandbyStatus(isEnabled, StandbyPlanningMode.WIFI_OFF, getNextWifiPlanningChangeTime(boxId, Calendar.getInstance(), this), false)
    }

    suspend fun getWifiPlanning(boxId: String): WifiPlanning = repository.getWifiPlanning(boxId).apply {
        // check throws IllegalStateException for any other resolution, since the slot arithmetic
        // in this class assumes 48 slots per day.
        check(resolution == 48) { "Unsupported Wifi planning resolution : $this" }
    }

    /**
     * The status is built on Dispatchers.Default; the given repeater list, or null, is handed on
     * unchanged.
     */
    suspend fun getWifiStatus(boxId: String, repeaterList: List<Repeater>? = null): WifiStatus =
        withContext(Dispatchers.Default) { GetWifiStatusOuter(this@WifiUseCase, boxId, repeaterList)(this) }

    suspend fun getWifiConfiguration(boxId: String, repeaterList: List<Repeater>?): WifiConfigurationModel =
        coroutineScope { WifiConfigurationBlock(this@WifiUseCase, boxId, repeaterList)(this) }

    suspend fun getStandbyConfiguration(boxId: String) = standbyRepository.getStandbyConfiguration(boxId)

    /**
     * A null expected state defaults to WifiState.Started.
     */
    internal suspend fun waitWifiStateInner(boxId: String, expectedState: WifiState.Started?) =
        coroutineScope { WaitWifiStateLoop(this@WifiUseCase, boxId, expectedState ?: WifiState.Started)(this) }

    /**
     * Writes only when the state must change. When a planning has turned the Wi-Fi off, enabling
     * it disables the planning instead of setting the enabled flag.
     */
    suspend fun setWifiEnabled(boxId: String, enabled: Boolean) {
        when (repository.getWifiState(boxId).state) {
            WifiGlobalState.State.Disabled.Configuration -> if (enabled) repository.setWifiEnabled(boxId, true)
            WifiGlobalState.State.Disabled.Planning -> if (enabled) disableWifiPlanning(boxId) else repository.setWifiEnabled(boxId, false)
            is WifiGlobalState.State.Enabled -> if (!enabled) repository.setWifiEnabled(boxId, false)
        }
    }

    /**
     * Polls every 500 ms. Reaching the wanted state returns Unit, which is non-null, whereas a
     * timeout after WIFI_ENABLE_TIMEOUT makes withTimeoutOrNull return null and raises
     * ConnectException.
     */
    suspend fun waitWifiState(boxId: String, wantedState: WifiState.Started): Unit = withTimeoutOrNull(WIFI_ENABLE_TIMEOUT) {
        while (true) {
            if (getWifiState(boxId) == wantedState) {
                return@withTimeoutOrNull
            }

            delay(500)
        }
    } ?: throw ConnectException()

    /**
     * Throws IllegalStateException when the box has no API version, so every standby-dependent
     * call fails rather than guessing.
     */
    fun isStandbyAvailable(boxId: String): Boolean = checkNotNull(boxRepository.getBox(boxId).apiVersion) { "Api version not available" } >= MinApiVersions.STANDBY

    suspend fun isWifiDisabledByPlanning(boxId: String): Boolean = repository.getWifiState(boxId).state == WifiGlobalState.State.Disabled.Planning

    companion object {
        val WIFI_ENABLE_TIMEOUT = TimeUnit.SECONDS.toMillis(30)

        val WEAKEST_ENCRYPTION = listOf(WifiEncryptionType.WEP, WifiEncryptionType.WPA_TKIP, WifiEncryptionType.WPA_AES_TKIP, WifiEncryptionType.WPA_AES, WifiEncryptionType.UNKNOWN)

        /**
         * WEP keys must be 10 or 26 characters of uppercase hex digits; lowercase letters fail the
         * format check.
         */
        val WEP_KEY_VALID_LENGTHS = intArrayOf(10, 26)
        val WEP_KEY_FORMAT = Regex("[0-9A-F]+")

        // Returns the first rule broken by the key, or null when the key is valid
        fun checkPassword(key: String, encryption: WifiEncryptionType): WifiConfigurationErrors.Error.KeyError? = when {
            // The rules are tried in order. A WEP key is checked for format before length, so
            // "abcdef0123" gives INVALID_WEP_FORMAT. Every key that gets past the WEP rules must
            // then be 8 to 63 characters long, so a three-character WPA key gives TOO_SHORT.
            encryption == WifiEncryptionType.WEP && !WEP_KEY_FORMAT.matches(key) -> WifiConfigurationErrors.Error.KeyError.INVALID_WEP_FORMAT
            encryption == WifiEncryptionType.WEP && !WEP_KEY_VALID_LENGTHS.contains(key.length) -> WifiConfigurationErrors.Error.KeyError.INVALID_WEP_LENGTH
            key.length < 8 -> WifiConfigurationErrors.Error.KeyError.TOO_SHORT
            key.length > 63 -> WifiConfigurationErrors.Error.KeyError.TOO_LONG
            else -> null
        }

        /**
         * Returns the indexes of days whose slot lists differ by content. originalSlots must have
         * at least as many days as updatedWifiPlanning, or indexing throws.
         */
        fun getEditedDayIndexes(
            originalSlots: List<List<Boolean>>,
            updatedWifiPlanning: ArrayList<List<Boolean>>
        ): ArrayList<Int> = arrayListOf<Int>().apply {
            updatedWifiPlanning.forEachIndexed { index, day ->
                if (day != originalSlots[index]) {
                    add(index)
                }
            }
        }

        /**
         * Builds new lists and leaves the input untouched; for example, [[true, false]] becomes
         * [[false, true]]. This is how the Wi-Fi-on planning and the standby-off planning are
         * converted in both directions.
         */
        fun inverted(list: List<List<Boolean>>): ArrayList<List<Boolean>> = ArrayList<List<Boolean>>(list.size).apply {
            list.forEach { day ->

                val invertedDay = ArrayList<Boolean>(day.size).apply {
                    day.forEach { add(!it) }
                }
                add(invertedDay)
            }
        }
    }
}
