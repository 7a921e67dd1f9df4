/*
 * Exposes two one-shot events for the camera-permission-disabled screen, one fired by the "later"
 * action to dismiss and one by the settings action.
 */
package common.presentation.pairing.camerapermission.viewmodel

import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

class CameraPermissionDisabledViewModel : ViewModel() {
    val _dismiss = SingleLiveEvent<Unit>()
    val dismiss: SingleLiveEvent<Unit> = _dismiss

    val _goToSettings = SingleLiveEvent<Unit>()
    val goToSettings: SingleLiveEvent<Unit> = _goToSettings

    fun onLaterClickListener() {
        _dismiss.value = Unit
    }

    fun onSettingsClickListener() {
        _goToSettings.value = Unit
    }
}
