/*
 * Handles a discovered collection of shared box configurations: it records boxes not yet in the
 * stored list and resumes a suspended caller with a BoxModel for every discovered box. As a
 * Function1 it can be handed over wherever a callback over that collection is expected. First it
 * reads the known ids. Then, for each new box, it fetches or creates the cached configuration,
 * copies in the remote details, persists it and drops the cached component. Last, it maps the
 * whole result and resumes the continuation.
 */
package common.data.boxstore.repository

import common.data.boxstore.mapper.BoxTypeToDomain
import common.domain.box.model.BoxModel
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.FbxSharedConfiguration
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ExternalBoxListCallback(
    private val repository: BoxRepositoryImpl,
    private val coroutine: CancellableContinuation<List<BoxModel>>
) : Function1<Collection<FbxSharedConfiguration>, Unit> {

    override fun invoke(
        result: Collection<FbxSharedConfiguration>
    ) {
        val knownBoxIds = repository.preferences.getBoxList().map { it.uid }
        // Boxes already listed keep their stored settings and are not rewritten here.
        val newBoxes = result.filterNot { knownBoxIds.contains(it.uid) }
        newBoxes.forEach { remoteBox ->
            with(repository.preferences) {
                // get / create configuration object
                val fbxConfiguration = FbxConfigurationStore.cache[remoteBox.uid]
                    ?: FbxConfiguration(remoteBox.uid).also { config ->
                        FbxConfigurationStore.set(config)
                    }
                // update known info
                fbxConfiguration.apply {
                    name = remoteBox.name
                    boxModel = remoteBox.boxModel
                    apiDomain = remoteBox.apiDomain
                    securePort = remoteBox.port
                    saveToPreferences(getBoxPreferences(evlevelUid))
                }
            }
            // clear cached component
            EvlevelOsService.componentCache.remove(remoteBox.uid)
        }
        val localUid = EvlevelDiscoveryManager.localEvlevelUid
        // All results are mapped, both known and new boxes. The remote name fills both name slots,
        // no stored Box is passed to the type mapper, and a box counts as local when its uid
        // equals the discovered local uid.
        val boxes = result.map { remoteBox ->
            BoxModel(
                remoteBox.name,
                remoteBox.name,
                remoteBox.uid,
                BoxTypeToDomain.invoke(null, remoteBox.boxModel),
                remoteBox.uid == localUid,
                false,
                remoteBox.tokenHash
            )
        }
        // A continuation can be resumed only once, so this callback must be invoked a single time.
        coroutine.resume(boxes)
    }
}
