/*
 * Drives the bottom message shown after a box password change, tied to the PasswordReset box
 * notification type. When shown, it stores a false password-changed flag for the box from saved
 * state and marks the subscription prompt as displayed. The primary button either emits a one-shot
 * event asking the view to request notification permission or, when notifications are already
 * enabled, runs the base button behaviour. Screen tracking always reports a fixed screen name.
 */
package networkapp.presentation.home.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import common.domain.notification.model.PushNotificationType
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import networkapp.domain.analytics.notification.usecase.AnalyticsNotificationUseCase
import networkapp.domain.configuration.usecase.BoxConfigurationUseCase
import networkapp.domain.home.usecase.HomeUseCase
import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase

class PasswordChangeNotificationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxConfigurationUseCase,
    private val homeUseCase: HomeUseCase,
    private val pushNotificationUseCase: NetworkPushNotificationUseCase,
    private val statsUseCase: AnalyticsNotificationUseCase,
) : BottomMessageViewModel<EmptyMessage>(savedStateHandle) {
    // Read from the saved state under the @ViewModelArgument name, or the property name if none is set
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate runs on every read, so a missing argument throws IllegalArgumentException
        // at first use, such as in onDisplay, not at construction.
        savedStateHandle.get<String>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Only the read-only LiveData below is public, so observers cannot post to it.
     */
    private val _requestNotificationsPermission = SingleLiveEvent<Unit>()
    val requestNotificationsPermission: LiveData<Unit> = _requestNotificationsPermission

    override fun onDisplay() {
        // Passes false for this box's password-changed flag, so the stored flag is cleared once
        // the message has been shown.
        useCase.savePasswordChanged(boxId, false)
        homeUseCase.boxNotificationSettingsRepository.setSubscriptionDisplayed(
            PushNotificationType.Box.PasswordReset
        )
    }

    override fun onPrimaryButtonClicked() {
        if (!pushNotificationUseCase.permissionRepository.areNotificationsEnabled()) {
            // The base action is skipped here, and nothing in this class calls it after permission
            // is granted.
            _requestNotificationsPermission.call()
        } else {
            super.onPrimaryButtonClicked()
        }
    }

    /**
     * Updates the current screen.
     *
     * @param screenClass The class of the screen being shown.
     */
    override fun setCurrentScreen(screenClass: KClass<*>) {
        // The screenClass is forwarded, but the name is the same constant whatever screen is
        // passed.
        statsUseCase.repository.setCurrentScreen(
            screenClass,
            "notifSubscribeResetMdpAdmin"
        )
    }
}
