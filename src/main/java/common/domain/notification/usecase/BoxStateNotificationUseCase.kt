package common.domain.notification.usecase

import common.data.box.repository.BoxWakeRepositoryImpl

/**
 * Class responsible to send notifications to inform the user about the box
 */
class BoxStateNotificationUseCase(
    val wakeStateRepository: BoxWakeRepositoryImpl
)
