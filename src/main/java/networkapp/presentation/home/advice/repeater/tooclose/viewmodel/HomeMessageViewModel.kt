/*
 * Records the current screen for analytics only while the shown message is the repeater-too-close
 * warning, and otherwise does nothing.
 */
package networkapp.presentation.home.advice.repeater.tooclose.viewmodel

import common.presentation.messaging.common.viewmodel.MessageViewModel
import networkapp.domain.analytics.network.home.usecase.AnalyticsHomeNetworkUseCase
import kotlin.reflect.KClass

class HomeMessageViewModel(
    val statsUseCase: AnalyticsHomeNetworkUseCase
) : MessageViewModel() {
    override fun setCurrentScreen(screenClass: KClass<*>) {
        // The safe call makes a missing message compare unequal, so nothing is tracked before a
        // message is set.
        if (message.value?.id == "Repeater too close Warning")
            statsUseCase.repository.setCurrentScreen(screenClass, "repeaterTooCloseWarning")
    }
}
