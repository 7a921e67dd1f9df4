/*
 * Exposes the reboot screen's UI model, timeout and loading state as LiveData, plus handlers for
 * its main and later buttons.
 */
package common.presentation.reboot.viewmodel

import androidx.lifecycle.LiveData
import common.presentation.reboot.model.ServerRebootTimeout
import common.presentation.reboot.model.ServerRebootUi

interface IServerRebootViewModel {

    val serverUi: LiveData<ServerRebootUi>
    val timeout: LiveData<ServerRebootTimeout>

    fun onButtonClick()
    fun onLaterButtonClick()
    val isLoading: LiveData<Boolean>
}
