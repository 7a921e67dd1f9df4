/*
 * Backs a box list screen by merging boxes stored in the app with external boxes from a use case
 * and publishing the combined list through LiveData. On creation it marks loading and starts
 * loadBoxes, which fills appBoxes and waits briefly for externalBoxes before posting. Navigation
 * goes out as one-shot route events, errors through onError, and the progress of selecting a
 * paired box through boxLoadingStatus. appBoxes and externalBoxes are shared state rewritten by
 * loadBoxes, fetchExternalBoxes and poll, and generateBoxList always rebuilds the list from both,
 * app boxes first.
 */
package common.presentation.boxlist.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.box.usecase.BoxListUseCase
import common.domain.box.usecase.BoxStatusUseCase
import common.domain.box.usecase.CurrentBoxUseCase
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.boxlist.list.mapper.ExternalBoxModelsToKnownBox
import common.presentation.boxlist.list.model.BoxError
import common.presentation.boxlist.list.model.BoxListRoute
import common.presentation.boxlist.list.model.KnownBox
import common.presentation.boxlist.list.model.KnownBoxes
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class BoxListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxListUseCase,
    private val boxStatusUseCase: BoxStatusUseCase,
    private val currentBoxUseCase: CurrentBoxUseCase,
    private val boxDiscoveryUseCase: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsBoxUseCase
) : PollingViewModel() {
    /**
     * The annotation makes savedArgument read the key "knownBoxes" instead of the property name.
     */
    @ViewModelArgument(argumentName = "knownBoxes")
    private val initialExternalBoxes: KnownBoxes? by savedArgument()
    /**
     * When present, this id is used instead of the repository's current box to flag isCurrent, and
     * is restored as current in onInvalidTokenConfirmed.
     */
    private val boxId: String? by savedArgument()

    /**
     * Set when a paired box is chosen, so the error handler in selectBox can report which box
     * failed; cleared after an invalid token is confirmed.
     */
    private var selectedBoxId: String? = null

    /**
     * Seeded from boxes passed as an argument so that loadBoxes can post the list without waiting
     * for the external query.
     */
    private var externalBoxes = initialExternalBoxes?.list.orEmpty()


    private val _boxes = MutableLiveData<List<KnownBox>>()
    val boxes: LiveData<List<KnownBox>> = _boxes

    private val _route = SingleLiveEvent<BoxListRoute>()
    val route: LiveData<BoxListRoute> = _route

    private val _onError = MutableLiveData<BoxError>()
    val onError: LiveData<BoxError> = _onError

    private val _boxLoadingStatus = MutableLiveData<RequestStatus>()
    val boxLoadingStatus: LiveData<RequestStatus> = _boxLoadingStatus

    /**
     * Rebuilt from the repository by loadBoxes and re-flagged for isLocal by poll.
     */
    private var appBoxes: List<KnownBox> = emptyList()

    init {
        setLoading()
        loadBoxes()
    }

    // Reads the saved state entry named by the property's ViewModelArgument annotation, or by the property itself
    private inline fun <reified T> savedArgument() =
        ReadOnlyProperty<ArgumentViewModel, T?> { _, property ->
            val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            // A missing key yields null.
            savedStateHandle.get<Any>(key) as T?
        }

    private suspend fun fetchExternalBoxes() {
        // Marks external boxes against appBoxes and the current box id, so it should run only
        // after loadBoxes has filled appBoxes.
        externalBoxes = ExternalBoxModelsToKnownBox(
            appBoxes,
            currentBoxUseCase.boxRepository.getCurrentBox()?.id
        ).invoke(
            useCase.getExternalBoxList()
        )
    }

    fun addNewBox() {
        _route.value = BoxListRoute.Pairing
    }

    fun displayBoxSettings(boxId: String) {
        _route.value = BoxListRoute.Settings(boxId)
    }

    /**
     * forcePostValue controls only the redirect: with true, an empty merged list also emits the
     * Router route; poll passes false so a discovery update never redirects.
     */
    fun generateBoxList(forcePostValue: Boolean) {
        setDone()
        val newList = appBoxes + externalBoxes
        if (forcePostValue && newList.isEmpty()) {
            _route.value = BoxListRoute.Router
        }
        _boxes.value = newList
    }

    /**
     * If externalBoxes is empty, it waits up to one second for the external query, and otherwise
     * posts at once; the external job still posts again whenever it finishes.
     */
    fun loadBoxes() {
        viewModelScope.launch(errorHandler) {
            val currentBoxId = boxId ?: currentBoxUseCase.boxRepository.getCurrentBox()?.id
            appBoxes = useCase.boxRepository.getBoxList()
                .map {
                    KnownBox(
                        box = BoxModelToPresentation().invoke(it),
                        isPaired = it.isPaired,
                        isCurrent = it.id == currentBoxId,
                        pairingToken = it.externalToken,
                        isLocal = it.isLocal
                    )
                }
            // Records the number of app boxes, excluding external ones, as an analytics user
            // property.
            statsUseCase.repository.setUserProperty(appBoxes.size, "number_box")
            // Launched in the outer scope, so the timeout below cancels only the wait and not the
            // fetch itself.
            val externalBoxJob = launch {
                fetchExternalBoxes()
                generateBoxList(true)
            }
            coroutineScope {
                try {
                    // Example: with no pre-paired boxes and a query taking 3 s, the timeout fires
                    // after 1000 ms and app boxes are shown alone; at 3 s the job posts the merged
                    // list.
                    withTimeout(WAIT_FOR_EXTERNAL_BOXES_TIMEOUT) {
                        // Without pre-paired external boxes, wait for the external box query
                        if (externalBoxes.isEmpty()) {
                            externalBoxJob.join()
                        } else {
                            generateBoxList(true)
                        }
                    }
                } catch (e: Exception) {
                    // Catches the timeout and also any exception thrown while posting.
                    generateBoxList(true) // Show the list without waiting any longer for external boxes
                }
            }
        }
    }

    fun onInvalidTokenConfirmed(deletedBoxId: String?) {
        if (deletedBoxId != null) {
            // Read before deleting so the deleted box can still be compared with the current one.
            val currentBoxId = currentBoxUseCase.boxRepository.getCurrentBox()?.id
            useCase.boxRepository.deleteBox(deletedBoxId)
            loadBoxes()
            if (deletedBoxId == currentBoxId) {
                _route.value = BoxListRoute.Router
            }
        }
        // Runs whether or not a box was deleted, restoring the argument box id as current.
        currentBoxUseCase.boxRepository.setCurrentBox(boxId)
        selectedBoxId = null
        loadBoxes()
    }

    override suspend fun poll(firstAttempt: Boolean) {
        // Emissions with a null box or id are ignored.
        boxDiscoveryUseCase.refreshLocalBoxFlow(firstAttempt).collect { box ->
            box?.id?.let {
                // Only the discovered box is marked as local
                appBoxes = appBoxes.map { knownBox ->
                    KnownBox(
                        box = knownBox.box,
                        isPaired = knownBox.isPaired,
                        isCurrent = knownBox.isCurrent,
                        pairingToken = knownBox.pairingToken,
                        isLocal = knownBox.box.id == it
                    )
                }
                generateBoxList(false)
            }
        }
    }

    fun selectBox(boxId: String) {
        // Looks the id up in the published list, so an id not shown on screen does nothing.
        _boxes.value?.firstOrNull { it.box.id == boxId }?.let { box ->
            if (box.isPaired) {
                // The handler returns true for the error types it handles here and false for the
                // rest; a timeout with no selected box also returns false.
                viewModelScope.launch(errorHandler(_boxLoadingStatus) {
                    when (it.type) {
                        CommonExceptionType.APP_INVALID_TOKEN,
                        CommonExceptionType.CONNECTION_FAILED,
                        CommonExceptionType.NO_INTERNET -> {
                            _onError.value = BoxError(it, selectedBoxId)
                            setDone(_boxLoadingStatus)
                            true
                        }
                        CommonExceptionType.CONNECTION_TIMEOUT -> {
                            selectedBoxId?.let { selectedBoxId ->
                                _route.value = BoxListRoute.Timeout(selectedBoxId)
                                setDone(_boxLoadingStatus)
                                true
                            } ?: false
                        }
                        else -> false
                    }
                }) {
                    setLoading(_boxLoadingStatus)
                    selectedBoxId = boxId
                    // The status check comes before setCurrentBox, so if it throws, the current
                    // box is left unchanged and no Router route is sent.
                    boxStatusUseCase.checkBoxStatus(boxId)
                    currentBoxUseCase.boxRepository.setCurrentBox(boxId)
                    _route.value = BoxListRoute.Router
                    setDone(_boxLoadingStatus)
                }
            } else {
                // An unpaired box without a pairing token produces no route.
                box.pairingToken?.let {
                    _route.value = BoxListRoute.Authorization(boxId, it)
                }
            }
        }
    }

    companion object {
        /**
         * In milliseconds, as taken by withTimeout.
         */
        const val WAIT_FOR_EXTERNAL_BOXES_TIMEOUT = 1_000L
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Chosen from the boxes passed in as an argument, not from the external boxes fetched
        // later.
        val screenName = if (initialExternalBoxes?.list?.isNotEmpty() == true) {
            "boxListWithPrePaired"
        } else {
            "boxList"
        }
        statsUseCase.repository.setCurrentScreen(screenClass, screenName)
        statsUseCase.repository.onDisplay(arrayOf(screenName))
    }
}
