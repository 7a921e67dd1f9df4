/*
 * Serves the box-authorization help screen. It passes null to RequestStatusViewModel and reports
 * the current screen to analytics under one fixed help label.
 */
package common.presentation.pairing.authorization.start.help.viewmodel

import androidx.lifecycle.SavedStateHandle

import common.domain.analytics.start.usecase.AnalyticsAuthorizeUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel

import kotlin.reflect.KClass

class BoxAuthorizationStartHelpViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsAuthorizeUseCase,
) : RequestStatusViewModel(null) {
    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Goes through the use case's repository rather than a use-case method, and always sends
        // the same label.
        statsUseCase.repository.setCurrentScreen(screenClass, "boxAuthorizeHelpServer")
    }
}
