package common.presentation.update.inapp.ui

import com.google.android.play.core.appupdate.AppUpdateManager
import common.domain.system.usecase.AppUpdateUseCase

/**
 * Define generic implementation of in-app updates.
 *
 * @property updateManager An [AppUpdateManager] instance.
 * @property useCase the use case used to handle cooldown between update proposals.
 */
internal abstract class InAppUpdater(
    val updateManager: AppUpdateManager,
    val useCase: AppUpdateUseCase,
)
