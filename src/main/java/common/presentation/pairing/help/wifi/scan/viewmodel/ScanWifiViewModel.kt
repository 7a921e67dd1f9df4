/*
 * Holds the Wi-Fi QR scan screen's state: a bad-code event and the parsed Wi-Fi details, both
 * written by the onCodeScanned extension, plus the torch state set by the screen.
 */
package common.presentation.pairing.help.wifi.scan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.start.usecase.AnalyticsPairingUseCase
import common.domain.pairing.usecase.WifiConnectUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.common.model.WifiConnectInfo
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

public class ScanWifiViewModel(
    override val savedStateHandle: SavedStateHandle,
    internal val useCase: WifiConnectUseCase,
    private val statsUseCase: AnalyticsPairingUseCase
) : RequestStatusViewModel(null) {
    /**
     * Internal rather than private so the onCodeScanned extension can post to it.
     */
    internal val _badCode = SingleLiveEvent<Unit>()
    public val badCode: LiveData<Unit> = _badCode
    internal val _wifiInfo = MutableLiveData<WifiConnectInfo>()
    public val wifiInfo: LiveData<WifiConnectInfo> = _wifiInfo
    private val _isTorchEnabled = MutableLiveData<Boolean>()
    public val isTorchEnabled: LiveData<Boolean> = _isTorchEnabled

    public fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Reports the given screen class to analytics under the fixed screen name for this scan
        // step.
        statsUseCase.repository.setCurrentScreen(screenClass, "helpConnectWifiQrCodeScan")
    }

    public fun setTorchEnabled(enabled: Boolean) {
        // The value is assigned directly, so this must be called on the main thread.
        _isTorchEnabled.value = enabled
    }
}
