/*
 * Backs the bottom message shown after location permission is refused; it carries no message
 * content and only reports the screen to analytics.
 */
package common.presentation.pairing.help.wifi.home.viewmodel

import androidx.lifecycle.SavedStateHandle

import common.domain.analytics.application.AnalyticsApplicationUseCase
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel

import kotlin.reflect.KClass

internal class LocationPermissionDeniedViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statUseCase: AnalyticsApplicationUseCase,
) : BottomMessageViewModel<EmptyMessage>(savedStateHandle) {

    override fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Whichever screen class is passed, the analytics screen name is always
        // "locationPermissionDenied".
        statUseCase.repository.setCurrentScreen(screenClass, "locationPermissionDenied")
    }
}
