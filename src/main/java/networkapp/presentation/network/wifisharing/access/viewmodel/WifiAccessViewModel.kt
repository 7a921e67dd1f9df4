/*
 * Backs a Wi-Fi access sharing screen for one box: it loads that box's main Wi-Fi configuration as
 * soon as it is built, exposes it as LiveData, and turns user actions into separate event streams
 * for the network picker, the QR code, sharing and copying. All state lives in the configuration
 * LiveData. Choosing a network replaces it with a copy that has a new selected index. Each action
 * handler reads the currently selected network and returns without doing anything while no
 * configuration has loaded.
 */
package networkapp.presentation.network.wifisharing.access.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.system.usecase.SystemServicesUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.launch

import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.usecase.WifiSharingUseCase
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.access.mapper.WifiConfigurationModelToPresentation
import networkapp.presentation.network.wifisharing.access.model.WifiSharingConfiguration
import networkapp.presentation.network.wifisharing.common.model.WifiShare
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.wifisharing.common.viewmodel.SharingEventsViewModel
import networkapp.presentation.network.wifisharing.home.model.QrCodeUi

class WifiAccessViewModel constructor(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiSharingUseCase,
    private val systemServicesUseCase: SystemServicesUseCase,
) : RequestStatusViewModel(), SharingEventsViewModel {

    // Read from the saved state, under the annotated argument name when one is set
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // If the annotation is missing or its name is empty, the property's own name is the key. A
        // missing value throws on first read, and that first read happens inside the init
        // coroutine.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Only this class writes the configuration; observers get the read-only view below.
     */
    private val _wifiSharingConfiguration = MutableLiveData<WifiSharingConfiguration>()
    val wifiSharingConfiguration: LiveData<WifiSharingConfiguration> = _wifiSharingConfiguration

    /**
     * Each user action posts to its own stream, so the screen can react to each one independently
     * of the configuration.
     */
    private val _onCopy = SingleLiveEvent<Unit>()
    override val onCopy: LiveData<Unit> = _onCopy

    private val _qrCode = SingleLiveEvent<QrCodeUi?>()
    override val qrCode: LiveData<QrCodeUi?> = _qrCode

    private val _requestNetworkPicker = SingleLiveEvent<WifiSharingNetworks>()
    val requestNetworkPicker: LiveData<WifiSharingNetworks> = _requestNetworkPicker

    private val _share = SingleLiveEvent<WifiShare>()
    val share: LiveData<WifiShare> = _share

    init {
        setLoading()
        viewModelScope.launch(errorHandler) {
            // Nothing is posted before this point, so the lookup below finds no value and falls
            // back to index 0, the first network.
            val configuration = wifiSharingConfiguration.value
            val selected = configuration?.networks?.selectedConfigurationIndex ?: 0
            val networks = WifiConfigurationModelToPresentation().networksMapper(
                useCase.getMainWifiConfiguration(boxId),
                WifiSharingNetworks.NetworkType.MAIN,
                selected
            )
            // The whole configuration is replaced. setDone runs only after mapping succeeds; a
            // failure leaves this coroutine before it.
            _wifiSharingConfiguration.value = WifiSharingConfiguration(networks = networks)
            setDone()
        }
    }

    fun onNetworkPickerClicked() {
        // Before the load completes there are no networks, so the click is ignored.
        wifiSharingConfiguration.value?.networks?.let {
            _requestNetworkPicker.value = it
        }
    }

    /**
     * The index comes from indexOf, which uses equality. A choice not in the list stores -1.
     */
    fun onNetworkChoice(choice: WifiInfo) {
        wifiSharingConfiguration.value?.also { configuration ->
            _wifiSharingConfiguration.value = WifiSharingConfiguration(
                networks = configuration.networks.copy(
                    selectedConfigurationIndex = configuration.networks.wifiInfo.indexOf(choice)
                )
            )
        }
    }

    fun onQrCodeButtonClicked(size: Int) {
        // Returns early when no configuration is loaded or no network is selected.
        val wifiConfiguration =
            wifiSharingConfiguration.value?.networks?.selectedWifiConfiguration ?: return
        viewModelScope.launch(errorHandler) {
            // Presentation encryption types map to the domain ones by declaration order
            val encryptionType = when (wifiConfiguration.encryption.type.ordinal) {
                0 -> WifiEncryptionType.WEP
                1 -> WifiEncryptionType.WPA_AES_TKIP
                2 -> WifiEncryptionType.WPA_TKIP
                3 -> WifiEncryptionType.WPA_AES
                4 -> WifiEncryptionType.WPA12_AES_TKIP
                5 -> WifiEncryptionType.WPA2_AES_TKIP
                6 -> WifiEncryptionType.WPA2_TKIP
                7 -> WifiEncryptionType.WPA2_AES
                8 -> WifiEncryptionType.WPA23_MRSNO
                9 -> WifiEncryptionType.WPA23_AES
                10 -> WifiEncryptionType.WPA3_AES
                11 -> WifiEncryptionType.UNKNOWN
                else -> throw NoWhenBranchMatchedException()
            }
            // The generated code is paired with the SSID, and the requested size is passed
            // straight through to the use case.
            _qrCode.value = QrCodeUi(
                useCase.getQrCode(
                    wifiConfiguration.ssid,
                    wifiConfiguration.password,
                    encryptionType,
                    size
                ),
                wifiConfiguration.ssid
            )
        }
    }

    fun onShareButtonClicked() {
        val wifiConfiguration =
            wifiSharingConfiguration.value?.networks?.selectedWifiConfiguration ?: return
        // The share event is posted synchronously, carrying the SSID and password of the selected
        // network.
        _share.value = WifiShare(
            wifiConfiguration.ssid,
            wifiConfiguration.password
        )
    }

    fun onWifiPasswordLongClick(copyLabel: String) {
        val password =
            wifiSharingConfiguration.value?.networks?.selectedWifiConfiguration?.password
                ?: return

        // The clipboard is reached through the repository's Context. The cast assumes
        // CLIPBOARD_SERVICE yields a ClipboardManager.
        val clipboardManager = systemServicesUseCase.repository.context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(copyLabel, password)
        )
        // The copy event fires only after the clip has been set, so the screen can confirm the
        // copy.
        _onCopy.call()
    }
}
