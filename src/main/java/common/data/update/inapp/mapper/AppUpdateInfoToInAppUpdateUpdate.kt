/*
 * Converts a Play Core AppUpdateInfo into an InAppUpdate state by branching on its update
 * availability. The object is itself a function, so callers can apply it directly or pass it
 * wherever an AppUpdateInfo-to-InAppUpdate function is expected.
 */
package common.data.update.inapp.mapper

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import common.data.update.inapp.entity.InAppUpdate

/**
 * Updates Info to Update State
 */
object AppUpdateInfoToInAppUpdateUpdate : (AppUpdateInfo) -> InAppUpdate {

    override fun invoke(updateInfo: AppUpdateInfo): InAppUpdate =
        when (updateInfo.updateAvailability()) {
            // Missing staleness days become 0, and isImmediate is true only when the default
            // immediate update options are allowed.
            UpdateAvailability.UPDATE_AVAILABLE -> InAppUpdate.Available(
                updateInfo.updatePriority(),
                updateInfo.clientVersionStalenessDays() ?: 0,
                updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            )

            // Progress is a percentage: 512 of 2048 bytes gives 512 / 2048f * 100 = 25; a total of
            // zero or less is replaced by 1 so the division never divides by zero.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> InAppUpdate.InProgress(
                updateInfo.updatePriority(), (updateInfo.bytesDownloaded() / (updateInfo.totalBytesToDownload().takeIf { it > 0 }?.toFloat() ?: 1f) * 100).toInt()
            )

            // Every other availability maps to Unknown, so this mapper never yields Error.
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> InAppUpdate.NotAvailable
            else -> InAppUpdate.Unknown
        }

}
