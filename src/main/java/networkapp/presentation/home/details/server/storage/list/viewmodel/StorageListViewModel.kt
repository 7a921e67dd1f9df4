/*
 * Loads a box's storage partitions into a list model for its screen and turns user taps into
 * routes. On creation it sets loading, then in one coroutine checks whether the download app can
 * be launched, maps each domain partition to a presentation item, publishes the list, calls
 * setDone, and only then marks the box's storage info as displayed. Failures in that coroutine go
 * to the base class errorHandler. Click handlers post Route values that the screen observes
 * through route.
 */
package networkapp.presentation.home.details.server.storage.list.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.apps.model.BrandAppInfo
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.model.Partition
import networkapp.domain.equipment.usecase.ServerUseCase
import networkapp.presentation.home.details.server.storage.list.model.StorageList
import networkapp.presentation.home.details.server.storage.list.model.Partition as PartitionItem

class StorageListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ServerUseCase,
    private val statUseCase: AnalyticsServerUseCase
) : RequestStatusViewModel(null) {

    /**
     * StartApp carries an intent to launch; AppInstall is chosen when the download app has no
     * launch intent.
     */
    sealed interface Route {
        data class StartApp(val intent: Intent) : Route
        data object AppInstall : Route
    }

    /**
     * Supplied as a screen argument; every repository and use case call here is keyed by it.
     */
    private val boxId: String by argument()

    private val _storageList = MutableLiveData<StorageList>()
    val storageList: LiveData<StorageList> = _storageList

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        setLoading()
        viewModelScope.launch(errorHandler) {
            // True only when a launch intent exists; StorageList receives it alongside the
            // partitions.
            val intentDownloadNas =
                useCase.brandAppsRepository.getLaunchIntent(BrandAppInfo.Type.DOWNLOAD) != null

            // Each partition maps field by field, and a null path becomes an empty string.
            _storageList.value = StorageList(
                useCase.getStoragePartitions(boxId).map { partition ->
                    PartitionItem(
                        partition.path ?: "",
                        partition.diskId,
                        partition.label,
                        partition.usedBytes,
                        partition.freeBytes,
                        when (partition.type) {
                            Partition.Type.INTERNAL -> PartitionItem.Type.INTERNAL
                            Partition.Type.RAID -> PartitionItem.Type.RAID
                            Partition.Type.SATA -> PartitionItem.Type.SATA
                            Partition.Type.USB -> PartitionItem.Type.USB
                            Partition.Type.NVME -> PartitionItem.Type.NVME
                            // Throwing here sends the error to errorHandler, so no list is
                            // published and setDone and the settings update are skipped.
                            Partition.Type.UNKNOWN -> throw IllegalArgumentException("Unknown type disks should be filtered out")
                        },
                    )
                },
                intentDownloadNas,
            )
            setDone()

            // Mark the storage info of this box as displayed once the list has been shown
            val appConfigRepository = useCase.storageRepository.appConfigRepository
            // This runs only after the list is set and setDone is called. If loading fails, the
            // stored setting is left unchanged.
            appConfigRepository.getBoxAppSettings(boxId)
                .copy(serverStorageInfoDisplayed = true)
                .update(appConfigRepository.getBoxPreferences(boxId))
        }
    }

    /**
     * The launch intent is checked again at click time instead of reusing the flag in the list, so
     * the current install state decides the route.
     */
    fun onFilesButtonClicked() {
        _route.value =
            if (useCase.brandAppsRepository.getLaunchIntent(BrandAppInfo.Type.DOWNLOAD) != null) {
                Route.StartApp(useCase.getShowPartitionAppIntent(boxId, null)!!)
            } else {
                Route.AppInstall
            }
    }

    /**
     * The path comes from a PartitionItem in the published list.
     */
    fun onPartitionClicked(path: String) {
        _route.value = Route.StartApp(useCase.getShowPartitionAppIntent(boxId, path)!!)
    }

    /**
     * Reports screenClass to analytics under the fixed name storageList.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(screenClass, "storageList")
    }
}
