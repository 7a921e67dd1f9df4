/*
 * Resumes an update that the app itself started earlier. When the info reports a
 * developer-triggered update in progress, it re-fetches the update info and hands it to
 * StartUpdateWorkflowListener on the main thread; every other availability is ignored.
 */
package common.presentation.update.inapp.ui

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.TaskExecutors

/**
 * Handle in-app update result when the application resumes.
 */
internal class OnResumeUpdateHandler(
    private val updater: InAppUpdater,
    private val activity: Activity,
) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(info: AppUpdateInfo) = when (info.updateAvailability()) {
        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> Unit.apply {
            // The flow is always IMMEDIATE here, whatever type was used when the update was first
            // launched.
            updater.updateManager.appUpdateInfo.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                StartUpdateWorkflowListener(
                    manager = updater.updateManager,
                    activity = activity,
                    type = AppUpdateType.IMMEDIATE
                )
            )
        }

        else -> Unit
    }
}
