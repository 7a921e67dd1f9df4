/*
 * Loads the Wi‑Fi sharing state of the box named by the saved-state argument boxId and exposes it
 * as LiveData, alongside the guest accesses, QR codes, network picker requests and clipboard
 * signals. Construction sets loading status and starts a fetch. The fetch maps the domain result
 * into a WifiSharingConfiguration and then a guest list. onWifiSharingConfiguration must run
 * before onWifiGuestAccesses, because it sets the selected WifiInfo that the guest list is paired
 * with; a guest list that arrives while no WifiInfo is selected is dropped. Every coroutine is
 * launched with errorHandler, so a failing call stops that coroutine's remaining steps.
 */
package networkapp.presentation.network.wifisharing.common.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.system.usecase.SystemServicesUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.network.R
import kotlinx.coroutines.launch
import networkapp.domain.analytics.home.wifiguest.AnalyticsWifiGuestUseCase
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.model.WifiSharing
import networkapp.domain.network.usecase.WifiSharingUseCase
import networkapp.presentation.network.common.mapper.WifiConfigurationToPresentation
import networkapp.presentation.network.common.mapper.WifiInfoEncryptionPresentationToDomain
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.guestaccess.common.mapper.WifiGuestAccessListToPresentation
import networkapp.presentation.network.wifisharing.guestaccess.common.mapper.WifiSharingToGuestList
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccessList
import networkapp.presentation.network.wifisharing.home.mapper.WifiSharingConfigurationToNetworkPickerUi
import networkapp.presentation.network.wifisharing.home.model.QrCodeUi
import networkapp.presentation.network.wifisharing.home.model.WifiSharingConfiguration

class WifiSharingViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiSharingUseCase,
    private val systemServicesUseCase: SystemServicesUseCase,
    private val statsUseCase: AnalyticsWifiGuestUseCase,
) : RequestStatusViewModel() {

    /**
     * Read through the delegate from savedStateHandle on every access, under the key "boxId" since
     * no ViewModelArgument annotation is present; a missing value throws IllegalArgumentException.
     */
    private val boxId: String by WifiSharingViewModelArgument<String>(this)

    // Observable data
    private val _wifiSharingConfiguration = MutableLiveData<WifiSharingConfiguration>()
    val wifiSharingConfiguration: LiveData<WifiSharingConfiguration> = _wifiSharingConfiguration
    private val _wifiGuestAccessList = MutableLiveData<WifiGuestAccessList>()
    val wifiGuestAccessList: LiveData<WifiGuestAccessList> = _wifiGuestAccessList
    private val _selectedWifiInfo = MutableLiveData<WifiInfo>()
    val selectedWifiInfo: LiveData<WifiInfo> = _selectedWifiInfo
    private val _qrCode = SingleLiveEvent<QrCodeUi>()
    val qrCode: LiveData<QrCodeUi> = _qrCode
    private val _requestNetworkPicker = SingleLiveEvent<PickerUi>()
    val requestNetworkPicker: LiveData<PickerUi> = _requestNetworkPicker
    /**
     * Nullable Unit so that posting null can serve as the copy signal.
     */
    private val _onCopy = SingleLiveEvent<Unit?>()
    val onCopy: LiveData<Unit?> = _onCopy

    /**
     * setLoading comes first because onWifiSharingConfiguration calls setDone only when it
     * receives an enabled configuration.
     */
    init {
        setLoading()
        fetchWifiSharingData()
    }

    fun fetchWifiSharingData() {
        viewModelScope.launch(errorHandler) {
            // Keeps the user's current selection across refetches, and uses 0 before any enabled
            // configuration exists.
            val currentIndex: Int = wifiSharingConfiguration.value.let { conf ->
                if (conf is WifiSharingConfiguration.Enabled) conf.selectedConfigurationIndex else 0
            }

            val wifiSharing = useCase.getWifiSharingData(boxId)

            onWifiSharingConfiguration(
                when (wifiSharing) {
                    WifiSharing.Disabled -> WifiSharingConfiguration.Disabled
                    is WifiSharing.Enabled -> WifiConfigurationToPresentation().invoke(wifiSharing.wifiStatus)
                        .let {
                            // A mapped configuration that is not Enabled is shown as Disabled. A
                            // stale index falls back to 0: for example, a previous index of 2
                            // against a new list of two networks (indices 0..1) becomes 0.
                            if (it is WifiConfiguration.Enabled) WifiSharingConfiguration.Enabled(
                                wifiConfiguration = it,
                                selectedConfigurationIndex = if (currentIndex in it.wifiInfo.indices) currentIndex else 0
                            ) else WifiSharingConfiguration.Disabled
                        }
                }
            )
            // Runs after the configuration has been applied, so the selected WifiInfo is already
            // set.
            onWifiGuestAccesses(WifiSharingToGuestList().invoke(wifiSharing))
        }
    }

    /**
     * Reloads only the guest accesses from the repository and leaves the configuration untouched.
     */
    fun refreshWifiGuestAccesses() {
        viewModelScope.launch(errorHandler) {
            val wifiGuestAccesses = WifiGuestAccessListToPresentation().invoke(
                useCase.repository.getWifiGuestAccesses(boxId)
            )
            onWifiGuestAccesses(wifiGuestAccesses)
        }
    }

    fun deleteWifiGuestAccess(id: Long) {
        viewModelScope.launch(errorHandler) {
            useCase.repository.deleteWifiGuestAccess(boxId, id)
            // Launches its own coroutine. If the delete throws, errorHandler takes it and this
            // refresh is skipped.
            refreshWifiGuestAccesses()
        }
    }

    /**
     * Emits a picker built from the enabled configuration; the view handles it once.
     */
    fun requestNetworkPicker(context: Context, data: WifiSharingConfiguration.Enabled) {
        _requestNetworkPicker.value = WifiSharingConfigurationToNetworkPickerUi(context).invoke(data)
    }

    fun selectWifiInfo(info: WifiInfo) {
        when (val config = wifiSharingConfiguration.value) {
            is WifiSharingConfiguration.Enabled -> {
                // The network is matched by bssId rather than by object identity.
                val index = config.wifiConfiguration.wifiInfo.indexOfFirst { it.bssId == info.bssId }
                onWifiSharingConfiguration(config.copy(selectedConfigurationIndex = index))
                // Refetches guests so the list is paired with the newly selected network.
                refreshWifiGuestAccesses()
            }
            else -> fetchWifiSharingData()
        }
    }

    /**
     * When no WifiInfo has been selected yet, neither the list nor the "number_wifiguest"
     * analytics property is updated. Otherwise both use value, whose size is recorded as that
     * property.
     */
    private fun onWifiGuestAccesses(value: List<WifiGuestAccess>) {
        _selectedWifiInfo.value?.also { wifiInfo ->
            _wifiGuestAccessList.value = WifiGuestAccessList(value, wifiInfo)
            statsUseCase.repository.setUserProperty(value.size, "number_wifiguest")
        }
    }

    /**
     * A Disabled value leaves _selectedWifiInfo and the request status as they were.
     */
    private fun onWifiSharingConfiguration(value: WifiSharingConfiguration) {
        _wifiSharingConfiguration.value = value
        if (value is WifiSharingConfiguration.Enabled) {
            _selectedWifiInfo.value = value.wifiConfiguration.wifiInfo[value.selectedConfigurationIndex]
            setDone()
        }
    }

    /**
     * overridePassword, when not null, replaces the stored password in the payload.
     */
    fun fetchQrCode(wifiInfo: WifiInfo, size: Int, overridePassword: String?) {
        viewModelScope.launch(errorHandler) {

            val encryptionType = WifiInfoEncryptionPresentationToDomain.invoke(wifiInfo.encryption.type)
            var wifiPassword = overridePassword ?: wifiInfo.password
            var wifiSsid = wifiInfo.ssid
            // Every encryption type other than WEP is written as WPA in the QR payload.
            val wifiType = when (encryptionType) {
                WifiEncryptionType.WEP -> "WEP"
                else -> "WPA"
            }

            // Escape the characters reserved by the WIFI: QR code format
            for (c in WifiSharingUseCase.TO_ESCAPE) {
                // Each listed character is prefixed with a backslash in both values; for example,
                // if ';' is listed, an SSID of a;b becomes a\;b.
                wifiPassword = wifiPassword.replace(c.toString(), "\\" + c)
                wifiSsid = wifiSsid.replace(c.toString(), "\\" + c)
            }

            // Example: SSID Home, type WPA and password pw give WIFI:S:Home;T:WPA;P:pw;;
            val qrCodeContent = String.format("WIFI:S:%s;T:%s;P:%s;;", wifiSsid, wifiType, wifiPassword)

            val qrCode = useCase.qrCodeRepository.generateQrCode(qrCodeContent, size)

            // The display name uses the unescaped SSID.
            _qrCode.value = QrCodeUi(
                qrCode = qrCode,
                name = wifiInfo.ssid
            )
        }
    }

    fun copyWifiPassword(context: Context, network: String, password: String) {
        systemServicesUseCase.copyInClipboard(
            content = password,
            label = context.getString(R.string.wifi_sharing_password_clipboard_label, network)
        )
        // Null is the signal that tells observers the copy happened.
        _onCopy.value = null
    }

    companion object {
        /**
         * Does not depend on view model state. It formats the SSID and password (the given one, or
         * the stored one when null) into a text/plain share chooser.
         */
        @JvmStatic
        fun shareCredentials(activity: AppCompatActivity, wifiInfo: WifiInfo, password: String?) {
            val message = activity.getString(R.string.wifi_sharing_message, wifiInfo.ssid, password ?: wifiInfo.password)

            ShareCompat.IntentBuilder(activity)
                .setType("text/plain")
                .setText(message)
                .setChooserTitle(R.string.wifi_sharing_chooser_title)
                .startChooser()
        }
    }
}
