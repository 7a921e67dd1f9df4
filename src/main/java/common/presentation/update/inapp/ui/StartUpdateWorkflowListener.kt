/*
 * Starts the Play update flow for a fetched AppUpdateInfo, with the given activity receiving the
 * result.
 */
package common.presentation.update.inapp.ui

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

internal class StartUpdateWorkflowListener(
    private val manager: AppUpdateManager,
    private val activity: Activity,
    private val type: Int,
) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(info: AppUpdateInfo) {
        // Request code 10 marks this flow's result in the activity's onActivityResult.
        manager.startUpdateFlowForResult(info, type, activity, 10)
    }
}
