/*
 * Holds the repeater shown on the other-info screen. The repeater read from the "configuration"
 * argument seeds a LiveData at construction, and the view observes that LiveData. Screen views are
 * reported through the analytics use case under a fixed screen name.
 */
package networkapp.presentation.home.details.repeater.otherinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase
import networkapp.presentation.home.details.repeater.details.model.Repeater
import kotlin.reflect.KClass

class RepeaterOtherInfoViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsRepeaterUseCase
) : ViewModel(), ArgumentViewModel {

    @ViewModelArgument("configuration")
    private val initialRepeater: Repeater by argument()
    private val _repeater: MutableLiveData<Repeater> = MutableLiveData()
    val repeater: LiveData<Repeater> = _repeater

    init {
        // Setting value directly requires the main thread, and lets observers receive the repeater
        // as soon as they subscribe.
        _repeater.value = initialRepeater
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "repeaterMoreInfo")
    }
}
