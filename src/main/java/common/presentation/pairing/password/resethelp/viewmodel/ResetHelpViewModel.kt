/*
 * Builds the first reset help message for the bottom message view model, marking whether the box's
 * offline notification subscriptions include password reset.
 */
package common.presentation.pairing.password.resethelp.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import common.domain.box.usecase.PasswordUseCase
import common.domain.notification.model.PushNotificationType
import common.presentation.common.model.ApplicationType
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import common.presentation.pairing.password.resethelp.model.ResetHelp

class ResetHelpViewModel(
    handle: SavedStateHandle,
    puc: PasswordUseCase,
) : BottomMessageViewModel<ResetHelp>(handle) {

    /**
     * Read from the saved state handle on each access, so a missing box id throws
     * IllegalArgumentException.
     */
    private val boxId: String by ViewModelArgumentDelegate<ResetHelpViewModel, String>(this)
    /**
     * Computed once during construction, which reads boxId and loads the subscriptions at that
     * moment.
     */
    override val initialMessage: ResetHelp = ResetHelp(
        appType = ApplicationType.CONNECT,
        hasSubscription = puc
            .boxNotificationSettingsRepository
            .loadOfflineNotificationSubscriptions(boxId)
            .contains(PushNotificationType.Box.PasswordReset)
    )
}
