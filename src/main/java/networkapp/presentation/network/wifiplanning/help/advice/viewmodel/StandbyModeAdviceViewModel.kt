/*
 * Loads standby advice for one box as soon as the view model is created, and reports which page of
 * the advice pager is on screen to analytics. The box id is read from the saved state handle. The
 * use case result is mapped into a StandbyAdvice and published through advice, with setLoading and
 * setDone marking the request status around the call.
 */
package networkapp.presentation.network.wifiplanning.help.advice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import javax.inject.Inject

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.wifiplanning.AnalyticsWifiPlanningUseCase
import networkapp.domain.standby.usecase.StandbyUseCase
import networkapp.presentation.network.wifiplanning.common.mapper.StandbyBoxTypeToPresentation
import networkapp.presentation.network.wifiplanning.help.advice.model.StandbyAdvice

@HiltViewModel
class StandbyModeAdviceViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: StandbyUseCase,
    private val statsUseCase: AnalyticsWifiPlanningUseCase,
) : RequestStatusViewModel(null) {

    // Saved state key comes from @ViewModelArgument when set and not empty, otherwise the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate has no cache, so this lookup runs on every read of boxId. A missing value
        // throws inside the loadData coroutine, not at construction, and the message uses the
        // property name even when the annotation gives another key.
        savedStateHandle.get<String>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _advice = MutableLiveData<StandbyAdvice>()
    val advice = _advice as LiveData<StandbyAdvice>

    /**
     * This sits after the _advice initializer so the LiveData exists before loadData can assign to
     * it.
     */
    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch(errorHandler) {
            setLoading()
            // viewModelScope runs on the main thread, so assigning value directly is allowed here.
            _advice.value = useCase.getStandbyAdvice(boxId)
                .let {
                    StandbyAdvice(
                        boxType = StandbyBoxTypeToPresentation(it.box.model),
                        hasRepeater = it.hasRepeater,
                        canWakeBox = it.canWakeBox,
                    )
                }
            // Not reached when the use case or the boxId lookup throws, so done is only set after
            // a successful load.
            setDone()
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>, position: Int) {
        // Only pages 0 to 2 are reported: position 1 sends "standByAdvice2", while position 3 or
        // -1 returns without a call.
        val screenName = when (position) {
            0 -> "standByAdvice1"
            1 -> "standByAdvice2"
            2 -> "standByAdvice3"
            else -> return
        }
        statsUseCase.repository.setCurrentScreen(screenClass, screenName)
    }
}
