package common.data.box.repository

import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Data layer repository for box discovery and reachability
 *
 * @param preferences [FbxConfigurationRepository]
 */
internal class BoxDiscoveryRepositoryImpl(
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
     * Discover [Box] from the current network
     *
     * @return [Result] with success or failed [Exception]
     */
    suspend fun discoverBox(): Result<Box?> = coroutineScope {
        // Suspends until the first box is reported or discovery fails; cancelling the caller
        // cancels this wait.
        suspendCancellableCoroutine { result ->
            val cb = object : DiscoveryCallback {
                override fun onFailure(e: Exception) {
                    result.resume(Result.failure(e))
                }

                override fun onNewBox(box: NetworkService) {
                    when (box) {
                        is MdnsService -> {
                            // mDNS answers with an unknown variant do not resume, so the wait
                            // continues until another answer arrives.
                            if (box.variant != BoxModelInfo.VARIANT_UNKNOWN.uid) {
                                result.resume(
                                    Result.success(
                                        Box(
                                            uid = if (box.uid == FbxUid.NO_UID) null else box.uid,
                                            name = box.boxName,
                                            variant = BoxModelInfo.findByUid(box.variant)
                                        )
                                    )
                                )
                            }
                        }
                        is UpnpService -> {
                            // UPnP answers carry only a uid, so name and variant stay null.
                            result.resume(
                                Result.success(
                                    Box(
                                        uid = box.uid,
                                        name = null,
                                        variant = null
                                    )
                                )
                            )
                        }
                    }
                }
            }
            EvlevelOsService.startDiscovery(cb)
        }
    }
}
