/*
 * Drives the screen where a box's weekly Wi-Fi or standby schedule is edited and saved. It loads
 * the planning for the box id in saved state and keeps the edited copy in `_wifiPlanning`. It also
 * records the loaded enabled flag, slots and planning type as a baseline. Each edit replaces
 * `_wifiPlanning` with a copy and then calls `checkValidate`, which compares the copy with that
 * baseline. `validate` sends the copy to the box and emits a `WifiPlanningResult` through `done`.
 * Navigation requests go out once each through `route`. Every edit method does nothing until the
 * first load has set `_wifiPlanning`.
 */
package networkapp.presentation.network.wifiplanning.configuration.viewmodel

import android.content.Context
import android.util.Range
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.common.model.AnalyticsBooleanValue
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.domain.review.usecase.ReviewUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import networkapp.domain.analytics.network.wifiplanning.AnalyticsWifiPlanningUseCase
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.domain.standby.model.StandbyPlanningMode
import networkapp.domain.user.model.Tip
import networkapp.domain.user.usecase.UserBehaviorUseCase
import networkapp.presentation.network.wifiplanning.common.mapper.StandbyBoxTypeToPresentation
import networkapp.presentation.network.wifiplanning.configuration.mapper.WifiPlanningPresentationToDomain
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning.PlanningType
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanningResult
import networkapp.presentation.network.wifiplanning.help.message.model.WifiPlanningMessage
import networkapp.presentation.network.wifiplanning.mode.model.StandbyModePickerRequest

internal class WifiPlanningViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiUseCase,
    private val boxUseCase: BoxDiscoveryUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val behaviorUseCase: UserBehaviorUseCase,
    private val statsUseCase: AnalyticsWifiPlanningUseCase,
) : RequestStatusViewModel() {

    /**
     * One-shot navigation targets, emitted through `_route`.
     */
    sealed interface Route {

        data class HelpMessage(val message: WifiPlanningMessage) : Route

        data object StandbyModeAdvice : Route

        data class StandbyModePicker(val request: StandbyModePickerRequest) : Route
    }

    // Saved state key comes from the @ViewModelArgument name when set, else from the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The lambda runs on every read of `boxId`, so the lookup is repeated each time. A missing
        // entry throws on the first read, which happens in the `loadData` call from `init`.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Holds the edited state. Edits always assign a new copy rather than mutating it, so observers
     * are notified.
     */
    private val _wifiPlanning = MutableLiveData<WifiPlanning>()
    val wifiPlanning: LiveData<WifiPlanning> = _wifiPlanning

    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _validateStatus = MutableLiveData<RequestStatus>()
    val validateStatus: LiveData<RequestStatus> = _validateStatus

    /**
     * Single-event holders deliver each navigation or final result once, so a re-subscribing
     * observer does not replay it.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private val _done = SingleLiveEvent<WifiPlanningResult>()
    val done: LiveData<WifiPlanningResult> = _done

    private val planningToDomain = WifiPlanningPresentationToDomain()
    /**
     * Baseline captured by `fetchWifiPlanning`. `checkValidate` compares against it, `validate`
     * picks its result from it, and `editedDays` is computed against `originalSlots`.
     * `originalSlots` is always set before `_wifiPlanning`, so no guarded edit can read it
     * uninitialised.
     */
    private var originalEnabledState: Boolean? = null
    private lateinit var originalSlots: List<List<Boolean>>
    private var originalPlanningType: PlanningType? = null

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch(errorHandler) {
            setLoading()
            fetchWifiPlanning()
        }
    }

    private suspend fun fetchWifiPlanning() {
        val planning = useCase.getStandbyPlanning(boxId)

        // A planning counts as unified when every day has identical slots. An empty list also
        // counts, because its distinct size is 0.
        val wifiPlanning = WifiPlanning(
            isEnabled = planning.configuration.isEnabled,
            isUnified = planning.configuration.planning.distinct().size <= 1,
            selectedDayIndex = 0,
            planning = planning.configuration.planning,
            editedDays = emptyList(),
            planningType = if (planning.isSuspendAvailable) {
                PlanningType.StandBy(
                    mode = when (planning.configuration.planningMode) {
                        StandbyPlanningMode.SUSPEND -> PlanningType.StandBy.Mode.SUSPEND
                        StandbyPlanningMode.WIFI_OFF -> PlanningType.StandBy.Mode.WIFI
                    },
                    boxType = StandbyBoxTypeToPresentation(planning.boxType),
                )
            } else {
                PlanningType.WifiOnly
            }
        )

        // The baseline is stored before the LiveData is published, so `checkValidate` and
        // observers see matching originals.
        originalSlots = planning.configuration.planning
        originalEnabledState = planning.configuration.isEnabled
        originalPlanningType = wifiPlanning.planningType
        _wifiPlanning.value = wifiPlanning

        setDone()
        // Right after a load, `editedDays` is empty and the other fields equal the baseline, so
        // `canValidate` becomes false.
        checkValidate()
        sendUserProperty()

        // The help check waits `HELP_DISPLAY_DELAY` ms inside the same coroutine. If
        // `viewModelScope` is cancelled first, the help check never runs.
        delay(HELP_DISPLAY_DELAY)
        checkHelpDisplay()
    }

    private fun setTipConsumed(planning: WifiPlanning) {
        val tip = when (planning.planningType) {
            PlanningType.WifiOnly -> Tip.WifiPlanning
            is PlanningType.StandBy -> Tip.SleepPlanning
        }
        behaviorUseCase.behaviorRepository.setTipConsumed(tip)
    }

    fun onStandbyModeChoice(choice: PlanningType.StandBy.Mode) {
        // A new mode applies only to standby plannings. For `WifiOnly`, the early return also
        // skips `checkValidate`.
        _wifiPlanning.value?.let { wifiPlanning ->
            when (val planningType = wifiPlanning.planningType) {
                is PlanningType.StandBy -> _wifiPlanning.value = wifiPlanning.copy(
                    planningType = PlanningType.StandBy(
                        mode = choice,
                        boxType = planningType.boxType,
                    ),
                )

                PlanningType.WifiOnly -> return
            }
        }
        checkValidate()
    }

    fun checkHelpDisplay() {
        _wifiPlanning.value?.let { wifiPlanning ->
            val prefs = useCase.repository.appPreferences.context.getSharedPreferences(
                "wifi-preferences",
                Context.MODE_PRIVATE
            )
            // The help message is routed only while this flag is false and the planning is
            // enabled. This method reads the flag but never writes it.
            val displayed = prefs.getBoolean("pref-wifi-settings-help-displayed", false)

            if (!displayed && wifiPlanning.isEnabled) {
                val messageId = when (wifiPlanning.planningType) {
                    PlanningType.WifiOnly -> WifiPlanningMessage.Help
                    is PlanningType.StandBy -> WifiPlanningMessage.StandbyHelp
                }

                _route.value = Route.HelpMessage(messageId)
            }
        }
    }

    /**
     * Validation is allowed when at least one day differs from the original slots, the enabled
     * flag was toggled, or the planning type or mode changed. Toggling `isUnified` alone leaves it
     * false.
     */
    fun checkValidate() {
        _wifiPlanning.value?.let { wifiPlanning ->
            _canValidate.value = !(
                    // no unsaved changes
                    wifiPlanning.editedDays.isEmpty() &&
                            wifiPlanning.isEnabled == originalEnabledState &&
                            wifiPlanning.planningType == originalPlanningType
                    )
        }
    }

    fun onEnabledClicked() {
        _wifiPlanning.value?.let { wifiPlanning ->
            val isEnabled = !wifiPlanning.isEnabled
            val domainPlanning = planningToDomain(wifiPlanning)
            // There are three outcomes. An enabled planning is disabled with its slots kept. A
            // disabled planning that has any set slot is just re-enabled. A disabled, all-empty
            // planning is enabled with a default schedule.
            _wifiPlanning.value = if (wifiPlanning.isEnabled || domainPlanning.planning.flatten().any { it }) {
                wifiPlanning.copy(isEnabled = isEnabled)
            } else {
                // Empty planning: every slot is set except those between 7:00 and 23:00
                val days = domainPlanning.planning
                // `days.first()` throws if the planning has no days. The slot count of day 0 is
                // used for every day.
                val slots = days.first().size
                val slotsPerHour = (slots / TimeUnit.DAYS.toHours(1)).toInt()
                // `android.util.Range` includes both ends. With 48 slots per day, `slotsPerHour`
                // is 2 and the range is 14..45. Slots 0–13 (00:00–07:00) and 46–47 (23:00–24:00)
                // end up set.
                val range = Range(slotsPerHour * 7, slotsPerHour * 23 - 1)
                val newSlots = days.map { List(slots) { slot -> !range.contains(slot) } }
                wifiPlanning.copy(
                    isEnabled = true,
                    planning = newSlots,
                    editedDays = WifiUseCase.getEditedDayIndexes(originalSlots, ArrayList(newSlots)),
                )
            }
        }
        checkValidate()
        checkHelpDisplay()
    }

    fun onNextDayClicked() {
        _wifiPlanning.value?.let { wifiPlanning ->
            _wifiPlanning.value = wifiPlanning.copy(selectedDayIndex = (wifiPlanning.selectedDayIndex + 1) % 7)
        }
    }

    fun onPreviousDayClicked() {
        _wifiPlanning.value?.let { wifiPlanning ->
            val selectedDayIndex =
                if (wifiPlanning.selectedDayIndex > 0) wifiPlanning.selectedDayIndex else 7
            _wifiPlanning.value = wifiPlanning.copy(selectedDayIndex = selectedDayIndex - 1)
        }
    }

    fun onQuit() {
        // Leaving emits `None` without sending anything to the box.
        _done.value = WifiPlanningResult.None
    }

    fun onResetPlanningClicked() {
        _wifiPlanning.value?.let { wifiPlanning ->
            val domainPlanning = planningToDomain(wifiPlanning).planning
            // Every slot of every day is cleared, and each day keeps its own size. `isEnabled` is
            // left as it was.
            val newPlanning = (domainPlanning.indices).map {
                BooleanArray(domainPlanning[it].size) { false }.toMutableList()
            }
            _wifiPlanning.value = wifiPlanning.copy(
                planning = newPlanning,
                editedDays = WifiUseCase.getEditedDayIndexes(
                    originalSlots,
                    ArrayList(newPlanning),
                ),
            )
        }
        checkValidate()
    }

    fun onStandbyModePickerClicked() {
        _wifiPlanning.value?.let { wifiPlanning ->
            val planningType = wifiPlanning.planningType
            // The picker is offered only for standby plannings. It is seeded with the current mode
            // and box type.
            if (planningType is PlanningType.StandBy) {
                _route.value = Route.StandbyModePicker(
                    request = StandbyModePickerRequest(
                        current = planningType.mode,
                        boxType = planningType.boxType,
                    ),
                )
            }
        }
    }

    /**
     * Only the flag changes here. The slots change on the next `setPlanning`, where a unified
     * planning copies the submitted day to all seven days.
     */
    fun onUnifiedClicked() {
        _wifiPlanning.value?.let { wifiPlanning ->
            _wifiPlanning.value = wifiPlanning.copy(isUnified = !wifiPlanning.isUnified)
        }
        checkValidate()
    }

    fun sendUserProperty() {
        _wifiPlanning.value?.let { planning ->
            val offCount = if (planning.isEnabled) {
                // This counts the set slots on the selected day only. For example, 10 true slots
                // on that day reports 10. A disabled planning always reports 0.
                planning.planning[planning.selectedDayIndex].count { it }
            } else {
                0
            }

            statsUseCase.repository.setUserProperty(offCount, "number_planning_slot_off")
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        val wifiPlanningClass = _wifiPlanning.value
        if (wifiPlanningClass != null) {
            // The screen is tagged by planning type. Nothing is reported before the first load.
            when (wifiPlanningClass.planningType) {
                is PlanningType.StandBy -> {
                    statsUseCase.repository.setCurrentScreen(
                        screenClass,
                        *arrayOf("standbyPlanning"),
                    )
                }

                PlanningType.WifiOnly -> {
                    statsUseCase.repository.setCurrentScreen(
                        screenClass,
                        *arrayOf("wifiPlanning"),
                    )
                }
            }
        }
    }

    fun setPlanning(submittedPlanning: List<Boolean>) {
        _wifiPlanning.value?.let { wifiPlanning ->
            val newSlots = (0 until 7).map { index ->
                if (wifiPlanning.isUnified || index == wifiPlanning.selectedDayIndex) {
                    submittedPlanning
                } else {
                    wifiPlanning.planning[index]
                }
            }
            _wifiPlanning.value = wifiPlanning.copy(
                planning = newSlots,
                editedDays = WifiUseCase.getEditedDayIndexes(originalSlots, ArrayList(newSlots)),
            )
        }
        checkValidate()
    }

    fun validate() {
        // This returns silently before the first load. That also guarantees `originalEnabledState`
        // is set when it is read below.
        val config = _wifiPlanning.value ?: return
        sendUserProperty()

        viewModelScope.launch(errorHandler(_validateStatus)) {

            _validateStatus.setLoading()
            // An I/O failure is treated as the box dropping off the network. The code waits until
            // the box is reachable again and then carries on as if the save succeeded. Any other
            // exception is rethrown to the status error handler.
            try {
                coroutineScope {
                    useCase.setWifiPlanning(
                        boxId = boxId,
                        planning = WifiPlanningPresentationToDomain().invoke(config),
                    )
                }
            } catch (e: Exception) {
                when (e) {
                    is IOException, is ConnectException -> {
                        // Connection lost: wait until the box is reachable again
                        boxUseCase.waitBoxReachable(boxId)
                    }

                    else -> {
                        throw e
                    }
                }
            }
            val reviewRepository = reviewUseCase.reviewRepository
            // Whether an in-app review may be shown is recomputed from the last display time and
            // the request count.
            reviewRepository.setReadyToDisplay(
                ReviewUseCase.canDisplay(
                    reviewRepository.getLastInAppReviewDisplay(),
                    reviewRepository.getReviewRequestCount(),
                )
            )

            // The save click is tracked only for enabled plannings, with `sameDay` reflecting the
            // unified flag.
            if (config.isEnabled) {
                statsUseCase.repository.onClick(
                    arrayOf("wifiBreak", "save", "enabled"),
                    AnalyticsParam(
                        "sameDay",
                        if (config.isUnified) {
                            AnalyticsBooleanValue.True
                        } else {
                            AnalyticsBooleanValue.False
                        },
                    ),
                )
            }

            if (config.isEnabled) {
                setTipConsumed(config)
            }

            _validateStatus.setDone()
            // The checks run in order, so an enable or disable transition wins over a slot change.
            // For example, going from disabled to enabled with new slots gives `Enabled`, not
            // `Modified`. A change to the planning type alone gives `None`.
            _done.value = when {
                !originalEnabledState!! && config.isEnabled -> WifiPlanningResult.Changed.Enabled(config.planningType)
                originalEnabledState!! && !config.isEnabled -> WifiPlanningResult.Changed.Disabled(config.planningType)
                originalSlots != config.planning -> WifiPlanningResult.Changed.Modified(config.planningType)
                else -> WifiPlanningResult.None
            }
        }
    }

    companion object {

        /**
         * Delay in milliseconds between publishing the loaded planning and checking whether to
         * route the help message.
         */
        private const val HELP_DISPLAY_DELAY = 500L
    }
}
