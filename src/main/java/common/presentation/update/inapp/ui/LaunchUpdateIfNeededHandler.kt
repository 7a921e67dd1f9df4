/*
 * Decides what to do with fetched update info for the given update type. An available update is
 * offered only when the cooldown has elapsed, the installed version is stale enough and the type
 * is allowed; it then re-fetches the info and passes it to StartUpdateWorkflowListener on the main
 * thread. A not-available result marks the app up to date, and other states are ignored.
 */
package common.presentation.update.inapp.ui

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.TimeUnit

/**
 * Global [InAppUpdater] result handler.
 */
internal class LaunchUpdateIfNeededHandler(
    private val updater: InAppUpdater,
    private val activity: Activity,
    private val type: Int,
) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(info: AppUpdateInfo) = when (info.updateAvailability()) {
        UpdateAvailability.UPDATE_AVAILABLE -> Unit.apply {
            // Missing staleness counts as 0 days and so fails the 120-day check.
            val stalenessDays = info.clientVersionStalenessDays() ?: 0

            // Propose again only once 14 days have passed since the last proposal
            val lastDisplayInMs = updater.useCase.repository.getLastDisplayInMs()
            // Null means no display was recorded, so the cooldown counts as elapsed; toDays
            // truncates, so 13.9 days gives 13 and still blocks.
            val cooldownElapsed = lastDisplayInMs == null ||
                TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastDisplayInMs) >= 14L

            if (cooldownElapsed && stalenessDays >= 120 &&
                info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(type))
            ) {
                updater.updateManager.appUpdateInfo.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    StartUpdateWorkflowListener(
                        manager = updater.updateManager,
                        activity = activity,
                        type = type
                    )
                )
            }
        }

        UpdateAvailability.UPDATE_NOT_AVAILABLE -> Unit.apply {
            updater.useCase.repository.onUpToDate()
        }

        else -> Unit
    }
}
