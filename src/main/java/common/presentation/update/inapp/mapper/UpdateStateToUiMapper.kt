/*
 * Converts domain update states into UI update models one to one and passes download progress
 * through. ReadyToInstall and Error get a new instance on each call, while Installing and
 * Installed map to shared objects.
 */
package common.presentation.update.inapp.mapper

import common.domain.system.model.UpdateState
import common.presentation.update.inapp.model.AppUpdate

class UpdateStateToUiMapper : (UpdateState) -> AppUpdate {
    override fun invoke(appUpdate: UpdateState): AppUpdate {
        return when (appUpdate) {
            is UpdateState.Downloading -> AppUpdate.Downloading(appUpdate.progress)
            UpdateState.ReadyToInstall -> AppUpdate.ReadyToInstall()
            UpdateState.Installing -> AppUpdate.Installing
            UpdateState.Installed -> AppUpdate.Installed
            // Error and Unknown both become Error, not ignored.
            UpdateState.Error,
            UpdateState.Unknown -> AppUpdate.Error()
        }
    }
}
