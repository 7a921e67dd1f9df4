/*
 * The view model reads its boxId, lanInterface and deviceDetails arguments from the saved state.
 * Construction starts the identification load at once. After that, each picker callback turns the
 * user's choice either into one Route event or into an asynchronous name update. Routes go through
 * a SingleLiveEvent, so each one is delivered once. Failures of the name update are reported to
 * actionStatus, and failures of the load go to the general errorHandler.
 */
package networkapp.presentation.device.identify.info.viewmodel

import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.domain.device.customization.usecase.DeviceCustomizationUseCase
import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.detail.model.DeviceDetails
import networkapp.presentation.device.identify.action.model.IdentificationActionPickerChoice
import networkapp.presentation.device.identify.info.model.DeviceIdentification

/**
 * The identification screen of an unknown device: what the box knows of it, then whether the user recognises it
 * (then renames it or keeps its name as its own) or not (then may block it). Loading the identification and
 * keeping the name are in DeviceIdentificationViewModelFetchData.kt and DeviceIdentificationViewModelSetCustomName.kt.
 */
class DeviceIdentificationViewModel(
    override val savedStateHandle: SavedStateHandle,
    internal val useCase: DeviceManagementUseCase,
    internal val customizationUseCase: DeviceCustomizationUseCase,
    imageUseCase: ImageUseCase,
    private val statsUseCase: AnalyticsDeviceUseCase
) : RequestStatusViewModel(), ImageManagerViewModel {

    enum class Route {
        IdentifiedActionPicker,
        NotIdentifiedActionPicker,
        NotIdentified,
        BlockConfirmation,
        AlreadyBlocked,
        Unblockable,
        BackWithResultOk
    }

    /**
     * boxId must already be in the saved state, since imageManager reads it while the view model
     * is being built.
     */
    internal val boxId: String by argument()
    internal val lanInterface: String by argument()
    internal val deviceDetails: DeviceDetails by argument()

    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    /**
     * These are internal so that the fetch and set-name code can post to them.
     */
    internal val _deviceIdentification = MutableLiveData<DeviceIdentification>()
    val deviceIdentification: LiveData<DeviceIdentification> = _deviceIdentification

    internal val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    internal val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Property initializers run before this block in declaration order, so the arguments and
     * imageManager are ready when the load starts.
     */
    init {
        viewModelScope.launch(errorHandler) { fetchDataBody() }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onIdentifiedButtonClicked(contentResolver: ContentResolver) {
        _route.value = Route.IdentifiedActionPicker
    }

    fun onNotIdentifiedButtonClicked() {
        _route.value = Route.NotIdentifiedActionPicker
    }

    /** Recognised: YES edits the device, NO keeps its current name as the user's own. */
    fun onIdentifiedActionPicked(result: PickerResult<IdentificationActionPickerChoice>) {
        // A result that is not Single yields null, and nothing happens. On NO, the name is kept
        // only once an identification has loaded; if none has, the pick is dropped without any
        // feedback.
        when ((result as? PickerResult.Single)?.value) {
            IdentificationActionPickerChoice.YES -> _route.value = Route.NotIdentified
            IdentificationActionPickerChoice.NO -> _deviceIdentification.value?.let { identification ->
                viewModelScope.launch(errorHandler(_actionStatus)) { setDeviceCustomNameUpdateBody(identification) }
            }
            null -> Unit
        }
    }

    /** Not recognised: YES blocks the device (when it can be), NO leaves it as it is. */
    fun onNotIdentifiedActionPicked(result: PickerResult<IdentificationActionPickerChoice>) {
        // The order of checks matters: a blocked device routes to AlreadyBlocked even when it also
        // cannot be blocked. Both checks read the deviceDetails argument, not freshly loaded data.
        _route.value = when ((result as? PickerResult.Single)?.value) {
            IdentificationActionPickerChoice.YES -> when {
                deviceDetails.device.status == Device.Status.BLOCKED -> Route.AlreadyBlocked
                !deviceDetails.device.canBeBlocked -> Route.Unblockable
                else -> Route.BlockConfirmation
            }
            IdentificationActionPickerChoice.NO -> Route.BackWithResultOk
            // Returning here skips the assignment, so a result that is not Single emits no route.
            null -> return
        }
    }

    /**
     * Reports this screen to analytics under the fixed name deviceIdentification.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "deviceIdentification")
    }
}
