/*
 * View model for the repeater-too-close bottom message that keeps the message handling of
 * BottomMessageViewModel and changes only screen tracking.
 */
package networkapp.presentation.home.advice.repeater.tooclose.viewmodel

import androidx.lifecycle.SavedStateHandle
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import networkapp.domain.analytics.network.home.usecase.AnalyticsHomeNetworkUseCase
import kotlin.reflect.KClass

class RepeaterTooCloseMessageViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsHomeNetworkUseCase
) : BottomMessageViewModel<EmptyMessage>(savedStateHandle) {

    /**
     * Forwards the screen class to the analytics repository under the fixed name
     * "repeaterTooCloseWarning".
     */
    override fun setCurrentScreen(screenClass: KClass<*>) =
        statsUseCase.repository.setCurrentScreen(screenClass, "repeaterTooCloseWarning")
}
