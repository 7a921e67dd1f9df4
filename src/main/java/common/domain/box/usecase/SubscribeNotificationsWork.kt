/*
 * Turns on box state push notifications for one box through the notification use case and returns
 * the result of changeSubscription as it is.
 */
package common.domain.box.usecase

import common.domain.notification.model.PushNotificationType

internal class SubscribeNotificationsWork(private val useCase: BoxStatusUseCase, private val boxId: String) {
    suspend operator fun invoke() =
        useCase.notificationUseCase.changeSubscription(
            boxId = boxId,
            type = PushNotificationType.Box.BoxState,
            enabled = true,
        )
}
