/*
 * Exposes a view model for the repeater location screen whose only own action reports the shown
 * screen to the analytics repository under the fixed label repeaterLocation.
 */
package networkapp.presentation.home.details.repeater.location.viewmodel

import androidx.lifecycle.SavedStateHandle
import common.presentation.common.viewmodel.RequestStatusViewModel
import kotlin.reflect.KClass
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase

class RepeaterLocationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsRepeaterUseCase
) : RequestStatusViewModel(null) {

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "repeaterLocation")
    }
}
