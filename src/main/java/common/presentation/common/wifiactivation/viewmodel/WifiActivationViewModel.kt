package common.presentation.common.wifiactivation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.pairing.model.LocalWifiState
import common.domain.pairing.usecase.LocalDeviceWifiUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.Unit

class WifiActivationViewModel(
    val useCase: LocalDeviceWifiUseCase,
    abuc: AnalyticsBoxUseCase
) : ViewModel() {

    val _isWifiEnabled = MutableLiveData<Boolean>()
    val isWifiEnabled: LiveData<Boolean>
        get() = _isWifiEnabled

    val _requireManualAction = SingleLiveEvent<Unit>()
    val requireManualAction: LiveData<Unit>
        get() = _requireManualAction

    /**
     * Starts false so the button is not loading before any click.
     */
    val _isWaiting = MutableLiveData(false)
    val isWaiting: LiveData<Boolean>
        get() = _isWaiting

    /**
     * One-shot event, so each timeout shows a single snackbar.
     */
    val _timeout = SingleLiveEvent<Unit>()
    val timeout: LiveData<Unit>
        get() = _timeout

    /**
     * Waits for LocalWifiState.CONNECTED: [isWifiEnabled] becomes true, or, when it was not reached,
     * [timeout] is notified. [isWaiting] is cleared on both outcomes, so the button leaves its
     * loading state whether or not Wi-Fi came up.
     */
    suspend fun waitForWifiEnabled() {
        if (useCase.waitForWifiState()) {
            _isWifiEnabled.value = true
        } else {
            _timeout.value = Unit
        }
        _isWaiting.value = false
    }

    init {
        // Only CONNECTED counts as enabled; any other state starts as false.
        val isWifiConnected = useCase.getWifiState() == LocalWifiState.CONNECTED
        _isWifiEnabled.value = isWifiConnected
    }
}
