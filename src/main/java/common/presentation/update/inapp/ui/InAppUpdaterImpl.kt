/*
 * Extends InAppUpdater with two entry points. Each one passes an AppUpdateInfo to a new handler
 * built from this updater and the given activity. The create path also passes the update type, and
 * the resume path does not.
 */
package common.presentation.update.inapp.ui

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import common.domain.system.usecase.AppUpdateUseCase

internal class InAppUpdaterImpl(
    updateManager: AppUpdateManager,
    useCase: AppUpdateUseCase,
) : InAppUpdater(updateManager, useCase) {

    fun onCreateUpdateInfo(info: AppUpdateInfo, type: Int, activity: Activity) =
        LaunchUpdateIfNeededHandler(this, activity, type)(info)

    fun onResumeUpdateInfo(info: AppUpdateInfo, activity: Activity) = OnResumeUpdateHandler(this, activity)(info)
}
