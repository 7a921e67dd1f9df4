/*
 * Maps Play install status updates to the domain UpdateState. The priority is given once at
 * construction and reused for every state this instance maps.
 */
package common.data.update.inapp.mapper

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import common.domain.system.model.UpdateState

/**
 * Maps install states to the update state model
 */

class InstallStateToUpdateStateMapper(val updatePriority: Int) :
    (InstallState) -> UpdateState {

    override fun invoke(installState: InstallState): UpdateState =
        when (installState.installStatus()) {
            // Pending counts as downloading; the percentage is downloaded over total bytes times
            // 100, e.g. 300 of 1200 gives 25, and the flag is true only for priority above 4.
            InstallStatus.DOWNLOADING, InstallStatus.PENDING -> UpdateState.Downloading(
                updatePriority > 4,
                (installState.bytesDownloaded().toFloat() / installState.totalBytesToDownload() * 100).toInt()
            )

            InstallStatus.INSTALLING -> UpdateState.Installing
            InstallStatus.FAILED -> UpdateState.Error
            InstallStatus.INSTALLED -> UpdateState.Installed
            // Downloaded but not yet installed maps to ReadyToInstall.
            InstallStatus.DOWNLOADED -> UpdateState.ReadyToInstall
            else -> UpdateState.Unknown
        }
}
