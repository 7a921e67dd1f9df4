/*
 * Backs a camera details screen for one camera on one box. The camera comes from an optional
 * argument or from a load that first fetches the box gateways, because the camera mapper needs
 * them. Polling then keeps the camera up to date through a flow. User actions turn into one-shot
 * routes and dialogs. The gateways list and the last load job are shared: polling reuses the
 * gateways, and onMoreInfoClicked waits on the job.
 */
package networkapp.presentation.home.details.camera.details.viewmodel

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import networkapp.domain.analytics.home.camera.AnalyticsCameraUseCase
import networkapp.domain.equipment.usecase.CameraUseCase
import networkapp.domain.equipment.usecase.EquipmentUseCase
import networkapp.presentation.common.mapper.CameraEquipmentToPresentation
import networkapp.presentation.common.mapper.EquipmentsToPresentation
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.camera.details.model.CameraDialog
import networkapp.presentation.home.details.camera.details.model.Route
import networkapp.presentation.home.details.common.model.NetworkConnection

class CameraDetailsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: CameraUseCase,
    private val equipmentUseCase: EquipmentUseCase,
    private val statsUseCase: AnalyticsCameraUseCase
) : PollingViewModel() {

    private val boxId: String by argument()
    val cameraId: String by argument()
    /**
     * Optional camera passed in; when present, init shows it at once and skips the network load.
     */
    @ViewModelArgument("camera")
    private val initialCamera: Equipment.Camera? by argument()

    private val _camera: MutableLiveData<Equipment.Camera> = MutableLiveData()
    val camera: LiveData<Equipment.Camera> = _camera

    val route = SingleLiveEvent<Route>()

    private val actionStatus = SingleLiveEvent<RequestStatus>()

    val cameraDialog = SingleLiveEvent<CameraDialog>()

    /**
     * Empty until loadGateways runs; pollCameras loads it only while it is still empty.
     */
    private var gateways: List<Equipment> = emptyList()

    /**
     * Set by load and never cleared, so once a load has started, onMoreInfoClicked joins that job
     * instead of starting another.
     */
    private var refreshJob: Job? = null

    init {
        setLoading()
        initialCamera?.let {
            _camera.value = it
            setDone()
        } ?: run {
            load()
        }
    }

    fun load() {
        // Gateways must be loaded before mapping, since CameraEquipmentToPresentation is built
        // from them.
        refreshJob = viewModelScope.launch(errorHandler) {
            loadGateways()
            _camera.value = CameraEquipmentToPresentation(gateways)(
                useCase.getCamera(
                    boxId,
                    cameraId
                )
            )
        }
    }

    suspend fun loadGateways() {
        gateways = equipmentUseCase.getGateways(boxId).let {
            EquipmentsToPresentation()(it)
        }
    }

    fun onCameraLiveButtonClicked() {
        _camera.value?.let {
            // When the live feed app is not available, the user is routed to download it instead.
            if (it.isLiveFeedAppAvailable) {
                val type = BrandAppInfo.Type.SECURITY
                val brandApplicationsRepository = useCase.brandApplicationsRepository
                // Open the live feed in the security app when installed, otherwise its store page
                val deepLink: Intent = if (brandApplicationsRepository.getApp(type).isInstalled) {
                    // A null deep link falls back to the store intent for the security app.
                    brandApplicationsRepository.getDeepLink(BrandAppLink.Security.LiveFeed(boxId, cameraId))
                        ?: brandApplicationsRepository.getStoreIntent(type)
                } else {
                    brandApplicationsRepository.getStoreIntent(type)
                }
                route.value = Route.LiveFeed(deepLink)
            } else {
                route.value = Route.DownloadApp
            }
        }
    }

    fun onConfirmDialog(dialog: CameraDialog) {
        when (dialog) {
            CameraDialog.CONFIRM_FORGET -> {
                // Quit is routed only after forgetCamera returns; if it throws, errorHandler gets
                // the error and the screen stays.
                if (camera.value != null) {
                    viewModelScope.launch(errorHandler) {
                        useCase.forgetCamera(
                            boxId,
                            cameraId
                        )
                        route.value = Route.Quit
                    }
                }
            }

            // Nothing needs to happen on confirming this dialog.
            CameraDialog.FORGET_NOT_POSSIBLE -> {}
        }
    }

    fun onMoreInfoClicked() {
        // Errors here are reported through actionStatus, so setDone is skipped when the camera
        // payload is missing.
        viewModelScope.launch(errorHandler(actionStatus)) {
            setLoading(actionStatus)
            // Starts a load only when details are missing and no load has been launched yet.
            if (camera.value?.payload?.details == null && refreshJob == null) {
                load()
            }
            // Waits for any in-flight load; a finished or absent job returns at once.
            refreshJob?.join()
            route.value = Route.MoreInfo(
                camera.value?.payload
                    ?: error("Camera details not available")
            )
            setDone(actionStatus)
        }
    }

    fun onRequestForgetCamera() {
        _camera.value?.let { camera ->
            cameraDialog.value =
                if (camera.payload.connection is NetworkConnection.Network && camera.payload.connection.isConnected) {
                    CameraDialog.FORGET_NOT_POSSIBLE
                } else {
                    CameraDialog.CONFIRM_FORGET
                }
        }
    }

    override suspend fun poll(firstPolling: Boolean) {
        // coroutineScope keeps poll suspended until the launched polling collection ends.
        coroutineScope {
            launch {
                pollCameras(
                    firstPolling,
                    coroutineContext
                )
            }
        }
    }

    /**
     * The mapper captures the gateways at start. Each emitted camera is mapped with it and
     * published to _camera. Network failures go to retryWhenNetworkFail, whose handler forwards
     * them to silentErrorHandler with the given context. Any other error is logged and ends this
     * collection.
     */
    private suspend fun pollCameras(firstPolling: Boolean, context: CoroutineContext) {
        if (gateways.isEmpty()) {
            loadGateways()
        }
        val mapper = CameraEquipmentToPresentation(gateways)
        useCase.cameraFlow(
            boxId,
            cameraId,
            firstPolling
        )
            .transform { emit(mapper(it)) }
            .onEach { _camera.value = it }
            .retryWhenNetworkFail { error, _ -> silentErrorHandler.handleException(context, error) }
            .catch { Log.e(TAG, "Polling Error: ${it.message}") }
            .collect()
    }

    /**
     * Reports the current screen to analytics under the fixed label "cameraDetails".
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "cameraDetails")
    }

    companion object {
        private const val TAG = "CameraDetailsViewModel"
    }
}
