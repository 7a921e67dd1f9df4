/*
 * Drives a screen that shows one device on a box, keeps its details current and turns user actions
 * into routes, one-shot events and box requests. Details come either from a one-off fetch (at
 * start, after an edit or a block change) or from the polling flow, and both pass through the same
 * mapper into onDeviceDetails, which publishes them and ends the loading state. Navigation, delete
 * requests and messages go out as single events, while block and unblock progress is reported on
 * actionStatus, apart from the main loading state.
 */
package networkapp.presentation.device.detail.viewmodel

import android.content.DialogInterface
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.android.fbxosapi.api.requestdata.LanHostData
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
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
import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.domain.device.main.model.DeviceRead
import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.presentation.device.block.model.BlockConfirmationResult
import networkapp.presentation.device.detail.mapper.DeviceDetailsToPresentation
import networkapp.presentation.device.detail.model.CannotBlockMessage
import networkapp.presentation.device.detail.model.DeleteAction
import networkapp.presentation.device.detail.model.DeviceDetails
import networkapp.presentation.device.profile.model.ProfileSuggestionResult

class DeviceDetailViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DeviceManagementUseCase,
    iuc: ImageUseCase,
    private val statsUseCase: AnalyticsDeviceUseCase,
) : PollingViewModel(), ImageManagerViewModel {

    /**
     * Each access runs the delegate again and reads saved state, so a missing key throws
     * IllegalArgumentException at first use, not at construction.
     */
    private val boxId: String by argument()
    private val deviceId: String by argument()
    private val lanInterface: String by argument()

    /**
     * Reads boxId while the view model is being built, so a missing boxId argument makes
     * construction itself fail.
     */
    override val imageManager: ImageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    private val _deviceDetails = MutableLiveData<DeviceDetails>()
    val deviceDetails: LiveData<DeviceDetails> = _deviceDetails

    private val _requestDelete = SingleLiveEvent<DeleteAction>()
    val requestDelete: LiveData<DeleteAction> = _requestDelete

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private val _onWakeUp = SingleLiveEvent<Unit>()
    val onWakeUp: LiveData<Unit> = _onWakeUp

    /**
     * Turned off after a wake request succeeds and on again only by onWolMessageDismissed, so taps
     * while the message is shown send nothing; a failed request leaves it on.
     */
    private var canRequestWakeUp = true

    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    private val _showCannotBlockMessage = SingleLiveEvent<CannotBlockMessage>()
    val showCannotBlockMessage: LiveData<CannotBlockMessage> = _showCannotBlockMessage

    private val _showCustomizationMessage = SingleLiveEvent<Unit>()
    val showCustomizationMessage: LiveData<Unit> = _showCustomizationMessage

    /**
     * Null until the first details are handled; after that it holds the first load's flag for the
     * rest of the view model's life.
     */
    private var isNew: Boolean? = null

    // Reads the argument from the saved state, keyed by a non-empty @ViewModelArgument name or the property name
    private fun argument() = ReadOnlyProperty<Any?, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // With no annotation the property name is the key, so deviceId is read under "deviceId"; a
        // value stored under another type is not read as a String here.
        savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private suspend fun onDeviceDetails(deviceDetails: DeviceDetails) {
        // The "new" flag is kept from the first load, and the device is marked as read only once
        if (isNew == null) {
            isNew = deviceDetails.device.isNew
            val deviceToMarkAsRead = DeviceRead(deviceId, System.currentTimeMillis())
            // The read mark is saved before anything is published, so if this call throws, the
            // first details never reach deviceDetails.
            useCase.deviceReadRepository.setDeviceRead(boxId, deviceToMarkAsRead)
        }

        // Checked on every result, including poll results, so the message can fire again each time
        // a result still suggests customization.
        if (deviceDetails.suggestCustomization) {
            _showCustomizationMessage.call()
        }

        // Every result is republished with the first-load flag, so the device keeps the flag it
        // had on opening even if later loads report otherwise.
        isNew?.let {
            _deviceDetails.value = deviceDetails.copy(device = deviceDetails.device.copy(isNew = it))
        }

        setDone()
    }

    /**
     * The screen stays in loading state until the first fetch reaches onDeviceDetails.
     */
    init {
        setLoading()
        fetchDevice()
    }

    /**
     * The context passed in is the polling scope's, so silentErrorHandler reports against it;
     * errors that get past the retry and reach catch are only logged and end this run's collection
     * without a visible error.
     */
    private suspend fun pollDeviceDetails(isFirstPolling: Boolean, context: CoroutineContext) {
        val deviceDetailsToPresentation = DeviceDetailsToPresentation()
        useCase.deviceDetailsFlow(isFirstPolling, boxId, lanInterface, deviceId)
            .map { deviceDetailsToPresentation(it) }
            .onEach(::onDeviceDetails)
            .retryWhenNetworkFail { throwable, _ -> silentErrorHandler.handleException(context, throwable) }
            .catch { Log.d("DeviceDetailViewModel", "Polling Error: ${it.message}") }
            .collect()
    }

    /**
     * Polling is stopped before the one-off load; errors in the load go to errorHandler rather
     * than the silent handler used for polling.
     */
    fun fetchDevice() {
        stopPolling()
        viewModelScope.launch(errorHandler) {
            setLoading()
            val deviceDetailsToPresentation = DeviceDetailsToPresentation()
            val deviceDetailsFromCloud = useCase.getDeviceDetails(boxId, lanInterface, deviceId)
            onDeviceDetails(deviceDetailsToPresentation(deviceDetailsFromCloud))
            setDone()
        }
    }

    /**
     * Does nothing until details are loaded; a null blockState counts as not suggesting profiles
     * and leads straight to the Block route.
     */
    fun onBlockButtonClicked() {
        _deviceDetails.value?.let { deviceDetails ->
            if (deviceDetails.blockState?.shouldSuggestProfiles == true) {
                _route.value = Route.ProfileSuggestion(boxId)
            } else {
                _route.value = Route.Block(boxId, deviceDetails)
            }
        }
    }

    /**
     * The details are read before launch, so the block request uses the device as it was when the
     * result arrived; failures are reported on actionStatus, and results not matched below are
     * ignored.
     */
    fun onBlockConfirmationResult(result: BlockConfirmationResult) {
        if (_deviceDetails.value != null) {
            val deviceDetails = _deviceDetails.value!!
            viewModelScope.launch(errorHandler(_actionStatus)) {
                when (result) {
                    BlockConfirmationResult.BLOCK -> setBlockedStatus(deviceDetails, true)
                    BlockConfirmationResult.UNBLOCK -> setBlockedStatus(deviceDetails, false)
                    BlockConfirmationResult.ALREADY_BLOCKED -> _showCannotBlockMessage.value = CannotBlockMessage.AlreadyBlocked
                    BlockConfirmationResult.UNBLOCKABLE -> _showCannotBlockMessage.value = CannotBlockMessage.CannotBeBlocked
                    else -> { }
                }
            }
        }
    }

    fun onCustomizationSuggestionButtonClicked() {
        _route.value = Route.Modify(boxId, deviceId, lanInterface)
    }

    /**
     * The analytics click is recorded only when details are loaded; the DeleteAction flag is true
     * when the device has a networkControl value.
     */
    fun onDeleteClicked() {
        _deviceDetails.value?.let {
            statsUseCase.repository.onClick(arrayOf("device_delete"), *emptyArray<AnalyticsParam>())
            _requestDelete.value = DeleteAction(it.device.networkControl != null)
        }
    }

    fun onIdentifyButtonClicked() {
        _deviceDetails.value?.let {
            _route.value = Route.Identify(boxId, lanInterface, it)
        }
    }

    fun onModifyClicked() {
        _route.value = Route.Modify(boxId, deviceId, lanInterface)
    }

    /** The edit screen answers BUTTON_POSITIVE once it has saved: the details are loaded again. */
    fun onEditResult(result: Int) {
        if (result == DialogInterface.BUTTON_POSITIVE) fetchDevice()
    }

    fun onMoreInfoButtonClicked() {
        _route.value = Route.OtherInfo(boxId, deviceId)
    }

    /**
     * When details are not loaded, BLOCK_WITHOUT_PROFILE sets the route to null.
     */
    fun onProfileSuggestionResult(result: ProfileSuggestionResult) {
        _route.value = when (result) {
            ProfileSuggestionResult.CREATE_NEW_PROFILE -> Route.CreateProfile(boxId, deviceId)
            ProfileSuggestionResult.BLOCK_WITHOUT_PROFILE -> deviceDetails.value?.let { Route.Block(boxId, it) }
        }
    }

    /**
     * Uses the MAC from the loaded details; with none loaded the coroutine does nothing, and
     * canRequestWakeUp is cleared only after exec returns without throwing.
     */
    fun onWakeOnLanButtonClicked() {
        if (canRequestWakeUp) {
            viewModelScope.launch(errorHandler) {
                _deviceDetails.value?.let { deviceDetails ->
                    useCase.lanRepository.api(boxId)
                        .wakeLanHost("pub", LanHostData.WOL(deviceDetails.device.mac, ""))
                        .exec()
                    _onWakeUp.call()
                    canRequestWakeUp = false
                }
            }
        }
    }

    fun onWolMessageDismissed() {
        canRequestWakeUp = true
    }

    /**
     * coroutineScope waits for the child, so poll returns only when the details flow finishes or
     * its errors are caught.
     */
    override suspend fun poll(isFirstPolling: Boolean) {
        coroutineScope {
            launch {
                pollDeviceDetails(isFirstPolling, coroutineContext)
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("deviceDetails"))
    }

    /**
     * Quit is emitted only after removal returns; on failure errorHandler takes the error and the
     * screen stays.
     */
    fun removeDevice() {
        viewModelScope.launch(errorHandler) {
            setLoading()
            useCase.removeDevice(boxId, lanInterface, deviceId)
            _route.value = Route.Quit
            setDone()
        }
    }

    /**
     * fetchDevice launches its load without waiting, so actionStatus reaches done before the
     * refreshed details arrive.
     */
    private suspend fun setBlockedStatus(deviceDetails: DeviceDetails, isBlocked: Boolean) {
        setLoading(_actionStatus)
        useCase.setDeviceBlocked(
            boxId,
            deviceDetails.device.id,
            deviceDetails.device.lanInterface,
            isBlocked
        )
        fetchDevice()
        setDone(_actionStatus)
    }

    /**
     * Each route carries the box id and whatever the target screen needs, from ids up to the full
     * DeviceDetails.
     */
    sealed interface Route {
        data object Quit : Route
        data class Block(val boxId: String, val deviceDetails: DeviceDetails) : Route
        data class CreateProfile(val boxId: String, val deviceId: String) : Route
        data class Identify(val boxId: String, val lanInterface: String, val deviceDetails: DeviceDetails) : Route
        data class Modify(val boxId: String, val deviceId: String, val lanInterface: String) : Route
        data class OtherInfo(val boxId: String, val deviceId: String) : Route
        data class ProfileSuggestion(val boxId: String) : Route
    }
}
