package common.domain.box.usecase

import common.domain.notification.model.PushNotificationType

/**
 * Always turns the BoxState push subscription for this box id on, never off.
 */
private class SubscribeNotificationsWork(private val useCase: BoxStatusUseCase, private val boxId: String) {
    suspend operator fun invoke() =
        useCase.notificationUseCase.changeSubscription(
            id = boxId,
            type = PushNotificationType.Box.BoxState,
            value = true,
        )
}
