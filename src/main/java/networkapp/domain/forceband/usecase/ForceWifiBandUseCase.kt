package networkapp.domain.forceband.usecase

import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.box.model.MinApiVersions
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.domain.forceband.model.ForceWifiBandRequirements
import networkapp.domain.forceband.model.ForceWifiBandStatus
import networkapp.domain.network.model.WifiInfoModel

/**
 * UseCase to force the wifi band to... Guess what ? 2.4Ghz !
 * The goal here will be to force the box to use 2.4Ghz for all the connected devices for 15 minutes
 */
class ForceWifiBandUseCase(
    val boxRepository: BoxRepositoryImpl,
    val networkRepository: WifiRepositoryImpl,
) {
    suspend fun checkRequirements(boxId: String): ForceWifiBandRequirements {
        val box = boxRepository.getBox(boxId)
        // A box that reports no API version throws IllegalStateException here instead of being
        // treated as too old.
        val apiVersion = box.apiVersion ?: error("Api version not available")
        return if (apiVersion < MinApiVersions.FORCE_WIFI_BAND) {
            ForceWifiBandRequirements.NeedUpdate(box)
        } else {
            val wifiConf = networkRepository.getWifiConfiguration(boxId)
            when {
                wifiConf.distinct -> ForceWifiBandRequirements.BandSplit
                // first throws NoSuchElementException if the configuration lists no 2.4GHz entry.
                wifiConf.wifiInfoList.first { it.band == WifiInfoModel.Band._2_4G }.isEnabled.not() -> ForceWifiBandRequirements.Disabled2d4g
                else -> ForceWifiBandRequirements.None
            }
        }
    }

    companion object {
        /**
         * 15 minutes = 900000 ms.
         */
        val BAND_FORCING_DURATION = TimeUnit.MINUTES.toMillis(15)
        val REFRESH_RATE = TimeUnit.SECONDS.toMillis(1)
        val WAITING_TIMEOUT = TimeUnit.SECONDS.toMillis(30)
    }

    /**
     * Function to wait for the wifi band status.
     * Polls the forced band status until it matches the requested state.
     *
     * In order to avoid a potential stream which will never finish, we wrapped it in a withTimeoutOrNull block
     *
     * @param boxId id of the box to query
     * @param forcedState The state you're waiting for.
     * @return true if the operation was finished before the timeout, false otherwise
     */
    suspend fun waitWifiBandState(boxId: String, forcedState: Boolean): Boolean {
        // Polling stops after 30 s, so a state the box never reaches yields false instead of
        // hanging.
        return withTimeoutOrNull(WAITING_TIMEOUT) {
            var status = networkRepository.getForcedWifiBandStatus(boxId)
            // Forced means non-zero remaining time; loop until that matches forcedState, polling
            // once per second.
            while ((status.remainingMs != 0L) != forcedState) {
                delay(REFRESH_RATE)
                status = networkRepository.getForcedWifiBandStatus(boxId)
            }
            true
        } ?: false
    }

    /**
     * This will return a Flow of ForceWifiBandStatus which will emit a status every time the remaining
     * forcing time elapses.
     *
     * Once a status without remaining time has been emitted, the collecting coroutine is cancelled.
     */
    fun getStatusFlow(boxId: String): Flow<ForceWifiBandStatus> = flow {
        var success = false
        while (!success) {
            val status = networkRepository.getForcedWifiBandStatus(boxId)
            emit(status)
            if (status.remainingMs == 0L) {
                success = true
            } else {
                // Sleeps for the whole reported remaining time, e.g. 900000 ms, then re-polls; a
                // non-zero answer starts another wait.
                delay(status.remainingMs)
            }
        }
        // This cancels the collector's coroutine, so code after collect in that coroutine does not
        // run normally.
        currentCoroutineContext().cancel()
    }
}
