/*
 * Backs a bottom message that offers new-device notifications. Showing the message marks the
 * LAN-host box subscription as displayed. The primary button runs the base action only when
 * notifications are enabled; otherwise it emits a one-shot event for the view to observe. The
 * screen is reported to analytics under a fixed name.
 */
package networkapp.presentation.device.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import common.domain.notification.model.PushNotificationType
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import networkapp.domain.analytics.notification.usecase.AnalyticsNotificationUseCase
import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.domain.notification.usecase.NetworkPushNotificationUseCase

import kotlin.reflect.KClass

class NewDeviceNotificationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DeviceManagementUseCase,
    private val pushNotificationUseCase: NetworkPushNotificationUseCase,
    private val statsUseCase: AnalyticsNotificationUseCase,
) : BottomMessageViewModel<EmptyMessage>(savedStateHandle) {

    /**
     * Only this class can emit on this mutable event; the view sees it only through the read-only
     * LiveData below.
     */
    private val _requestNotificationsPermission = SingleLiveEvent<Unit>()
    val requestNotificationsPermission: LiveData<Unit> = _requestNotificationsPermission

    override fun onDisplay() {
        useCase.boxNotificationSettingsRepository.setSubscriptionDisplayed(PushNotificationType.Box.LanHost)
    }

    /**
     * When notifications are disabled, the base primary action is skipped and only the event is
     * emitted, so that action can run only on a later click once notifications are on.
     */
    override fun onPrimaryButtonClicked() = when {
        pushNotificationUseCase.permissionRepository.areNotificationsEnabled() -> super.onPrimaryButtonClicked()
        else -> _requestNotificationsPermission.call()
    }

    override fun setCurrentScreen(screenClass: KClass<*>) {
        // The analytics name is the same for every caller, whatever screenClass is passed in.
        statsUseCase.repository.setCurrentScreen(screenClass, "notifSubscribeNewDeviceConnect")
    }
}
