/*
 * Backs a bottom message with no content that invites the user to subscribe to server firmware
 * update notifications. When the message is shown, it records that this subscription message was
 * displayed. It reports screen views to analytics under a fixed screen name.
 */
package networkapp.presentation.home.details.server.firmware.message.notification.viewmodel

import androidx.lifecycle.SavedStateHandle

import common.domain.notification.model.PushNotificationType.Other.FirmwareUpdate
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel

import kotlin.reflect.KClass

import networkapp.domain.analytics.notification.usecase.AnalyticsNotificationUseCase
import networkapp.domain.firmware.usecase.FirmwareUseCase

class UpdateNotificationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val firmwareUseCase: FirmwareUseCase,
    private val statsUseCase: AnalyticsNotificationUseCase
) : BottomMessageViewModel<EmptyMessage>(savedStateHandle) {
    /**
     * Marks only the FirmwareUpdate subscription as displayed, using the settings repository held
     * by the firmware use case.
     */
    override fun onDisplay() {
        firmwareUseCase.boxNotificationSettingsRepository.setSubscriptionDisplayed(FirmwareUpdate)
    }

    override fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "notifSubscribeServerFirmwareUpdate")
    }
}
