/*
 * Backs a screen that lists a profile's devices together with per-status visibility flags. At
 * creation it loads the profile once, and later polling refreshes it through the same LiveData.
 * Each refresh passes the current flags back into the mapper, so header toggles survive updates.
 * Edit clicks emit a one-shot event, and the screen name is forwarded to analytics.
 */
package networkapp.presentation.profile.devices.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import networkapp.domain.analytics.profil.details.AnalyticsProfileDetailsUseCase
import networkapp.domain.profile.usecase.ProfileManagementUseCase
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.profile.devices.mapper.ProfileDevicesToPresentation
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceList

class ProfileDeviceListViewModel(
    override val savedStateHandle: SavedStateHandle,
    imageUseCase: ImageUseCase,
    private val statsUseCase: AnalyticsProfileDetailsUseCase,
    private val useCase: ProfileManagementUseCase,
) : PollingViewModel(),
    ImageManagerViewModel {
    // Arguments
    private val boxId: String by argument()
    /**
     * Both arguments are re-read from savedStateHandle on every access through the argument()
     * delegate, and a missing key throws.
     */
    private val profileId: Long by argument()

    /**
     * Built during construction, so boxId must already be present in savedStateHandle when the
     * view model is created.
     */
    override val imageManager: ImageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    private val _profileDevices = MutableLiveData<ProfileDeviceList>()
    val profileDevices: LiveData<ProfileDeviceList> = _profileDevices

    private val _requestEditDevices = SingleLiveEvent<Unit>()
    val requestEditDevices: LiveData<Unit> = _requestEditDevices

    init {
        setLoading()
        viewModelScope.launch(errorHandler) {
            // The first load has no flags yet, so it maps with an empty status map.
            _profileDevices.value = ProfileDevicesToPresentation().invoke(useCase.getProfile(boxId, profileId), emptyMap())
            setDone()
        }
    }

    // Reads a saved state argument keyed by its @ViewModelArgument name, or by the property name
    private fun <T> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val key =
                property.annotations
                    .filterIsInstance<ViewModelArgument>()
                    .firstOrNull()
                    ?.argumentName
                    ?.takeIf { it.isNotEmpty() }
                    ?: property.name
            // For example, an annotation with an empty argumentName falls back to the property
            // name, so the key becomes "boxId".
            savedStateHandle.get<T>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    override suspend fun poll(firstPolling: Boolean) {
        coroutineScope {
            // Because of coroutineScope, poll returns only once pollProfile's flow ends.
            launch { pollProfile(firstPolling, coroutineContext) }
        }
    }

    private suspend fun pollProfile(
        firstPolling: Boolean,
        context: CoroutineContext,
    ) {
        val mapper = ProfileDevicesToPresentation()
        // Each emitted profile is mapped with the latest statusMap, so the flags toggled by
        // onHeaderClicked are kept. Failures go through retryWhenNetworkFail, which reports to
        // silentErrorHandler. Anything still thrown is logged by catch, which ends this
        // collection.
        useCase.profileFlow(firstPolling, boxId, profileId)
            .map { profile ->
                mapper.invoke(profile, _profileDevices.value?.statusMap.orEmpty())
            }
            .onEach(_profileDevices::setValue)
            .retryWhenNetworkFail { throwable, _ ->
                silentErrorHandler.handleException(context, throwable)
            }
            .catch { Log.e("ProfileDeviceListViewModel", "Polling Error: ${it.message}") }
            .collect()
    }

    fun onEditClicked() = _requestEditDevices.call()

    fun onHeaderClicked(status: Device.Status) {
        // This does nothing until a first list has been published.
        val currentStatusMap = _profileDevices.value?.statusMap ?: return
        // A status missing from the map counts as false, so the first click on it stores true.
        val shouldNotDisplay = currentStatusMap[status] == true
        _profileDevices.value?.run {
            // Publishes a new ProfileDeviceList with a copied map instead of mutating the current
            // one, so observers receive a fresh value. For example, a status stored as true
            // becomes false.
            _profileDevices.value =
                ProfileDeviceList(
                    devices = devices,
                    statusMap =
                        statusMap.toMutableMap().apply {
                            put(status, shouldNotDisplay.not())
                        },
                    profileName = profileName,
                )
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "profileDevices")
    }
}
