/*
 * Reads a box's repeaters and the hosts connected to them through an API client built from that
 * box's stored configuration, and turns the results into domain objects. Each call rebuilds the
 * client through getApi, so every method depends only on the boxId it is given. Host lookups fetch
 * device types and raw hosts in parallel and join them in one mapper. Advice display dates are
 * kept in per-box app settings rather than sent to the box.
 */
package networkapp.data.device.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.debugging.repository.FbxLoggerImpl
import common.domain.error.model.InvalidIdException
import common.domain.error.model.NoEntityException

import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.device.mapper.LanHostListToDeviceList
import networkapp.data.device.mapper.RepeaterToRepeaterDomainMapper
import networkapp.domain.equipment.model.Repeater

class RepeaterRepositoryImpl(
    val preferences: FbxConfigurationRepository,
    val appPreferences: AppConfigurationRepository,
    val fbxLogger: FbxLoggerImpl,
) {
    val deviceTypeRepo: LanHostTypesHelper = LanHostTypesHelper(preferences)

    fun getApi(boxId: String): EvlevelOsApi = EvlevelOsService.get(preferences.loadBoxConfiguration(boxId))

    /**
     * Runs the request on the IO dispatcher. A missing or invalid repeater is logged as a warning
     * and returns null, while any other exception still reaches the caller.
     */
    suspend fun getRepeater(boxId: String, repeaterId: String): Repeater? = try {
        withContext(Dispatchers.IO) {
            RepeaterToRepeaterDomainMapper().invoke(
                getApi(boxId).getRepeater(repeaterId.toLong()).exec()
            )
        }
    } catch (e: NoEntityException) {
        fbxLogger.w("SetupRepeaterUseCase", "Not found")
        null
    } catch (e: InvalidIdException) {
        fbxLogger.w("SetupRepeaterUseCase", "Not found")
        null
    }

    suspend fun getRepeaters(boxId: String): ArrayList<Repeater> {
        val mapper = RepeaterToRepeaterDomainMapper()
        val repeaters = getApi(boxId).getRepeaters().exec()
        // One mapper instance converts every entry, and an empty list from the API gives an empty
        // ArrayList.
        return repeaters.mapTo(ArrayList()) { mapper.invoke(it) }
    }

    suspend fun getHosts(boxId: String, repeaterId: String) =
        coroutineScope {
            // Both requests start at once. If either one fails, coroutineScope cancels the other
            // and rethrows.
            val types = async { deviceTypeRepo.getTypes(boxId) }
            val result = async { getApi(boxId).getRepeaterHosts(repeaterId.toLong()).exec() }

            // The types are awaited first because the mapper needs them before it can convert the
            // hosts.
            LanHostListToDeviceList(types.await()).invoke(result.await())
        }

    fun setAdviceDisplay(boxId: String, advice: Repeater.Advice.Type, until: Long) {
        val boxAppSettings = appPreferences.getBoxAppSettings(boxId)
        when (advice) {
            // The copy changes only repeaterTooCloseDisplayDate, and update writes the result into
            // this box's preferences.
            Repeater.Advice.Type.TOO_CLOSE ->
                boxAppSettings.copy(repeaterTooCloseDisplayDate = until)
                    .update(appPreferences.getBoxPreferences(boxId))
            // LOW_RANGE has nothing to persist. Only TOO_CLOSE stores a display date, so this
            // branch leaves the settings as they are.
            Repeater.Advice.Type.LOW_RANGE -> return
        }
    }
}
