/*
 * Turns a failed password submission into a single named analytics event and sends it through the
 * repository.
 */
package common.domain.analytics.start.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.box.model.PasswordSubmitResult

class AnalyticsPasswordUseCase(val repository: AnalyticsRepositoryImpl) {

    fun sendLoginResultEvent(result: PasswordSubmitResult) {
        val eventName = when (result) {
            PasswordSubmitResult.Failed.InvalidToken -> "passwordError_inval"
            PasswordSubmitResult.Failed.BadLogin -> "passwordError_badLogin"
            PasswordSubmitResult.Failed.InvalidRequest -> "passwordError_invalidRequest"
            PasswordSubmitResult.Failed.LimitRateReached -> "passwordError_rateLimited"
            PasswordSubmitResult.Failed.Unreachable -> "passwordError_unreachable"
            is PasswordSubmitResult.Failed.Other -> "passwordError_other"
            else -> null
        }
        eventName?.let {
            // The one event name is wrapped in a one-element array, which is the form onEvent
            // takes.
            repository.onEvent(arrayOf(it))
        }
    }
}
