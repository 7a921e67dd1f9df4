package common.data.box.repository

import common.data.boxstore.mapper.ApiVersionMapper
import common.data.boxstore.mapper.BoxNameToBoxModelType
import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.box.model.BoxModel
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Data layer repository for box discovery and reachability
 *
 * @param preferences [FbxConfigurationRepository]
 */
class BoxDiscoveryRepositoryImpl(
    private val preferences: FbxConfigurationRepository
) {

    /**
     * Check if box is reachable from network
     *
     * @param boxId Id of box
     * @return true if box is reachable or false
     */
    suspend fun isBoxReachable(boxId: String): Boolean {
        return try {
            // Any exception from loading the configuration or querying the API configuration lands
            // in the catch below, so failure means unreachable.
            supervisorScope {
                val configuration = preferences.loadBoxConfiguration(boxId)
                EvlevelOsService.getEvlevelApiConfiguration(configuration)
            }
            // Reachable only means the API configuration call returned without throwing; its value
            // is not checked.
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Discover the box on the current network
     *
     * @return the [BoxModel] found; discovery failure is thrown
     */
    suspend fun discoverBox(): BoxModel = coroutineScope {
        // Suspends until the first box is reported or discovery fails; cancelling the caller
        // cancels this wait.
        suspendCancellableCoroutine { result ->
            val cb = object : EvlevelDiscoveryManager.EvlevelDiscoveryCallback {
                override fun onDiscoveryFailed(e: Exception) {
                    if (result.isActive) result.resumeWithException(e)
                }

                override fun onEvlevelDiscovered(freeboxes: ArrayList<FbxConfiguration>) {
                    // Both means of discovery may answer: the first box reported wins, the one
                    // found last when several are.
                    val box = freeboxes.firstOrNull { it.evlevelUid == EvlevelDiscoveryManager.localEvlevelUid }
                        ?: freeboxes.firstOrNull()
                    if (box != null && result.isActive) {
                        result.resume(
                            BoxModel(
                                name = null,
                                defaultName = box.name ?: "",
                                id = box.evlevelUid,
                                model = BoxNameToBoxModelType()(box.boxModel),
                                isLocal = box.isLocal,
                                apiVersion = ApiVersionMapper(box)
                            )
                        )
                    }
                }
            }
            EvlevelOsService.startDiscovery(cb)
        }
    }
}
