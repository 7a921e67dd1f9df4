package common.presentation.update.inapp.ui

import com.google.android.play.core.appupdate.AppUpdateManager
import common.domain.system.usecase.AppUpdateUseCase

/**
 * Holds the Play update manager together with the app update use case.
 */
internal class InAppUpdaterImpl(
    val updateManager: AppUpdateManager,
    val useCase: AppUpdateUseCase,
)
