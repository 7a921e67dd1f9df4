/*
 * Drives the Wi-Fi connection help screen shown during box pairing. Navigation arguments are read
 * lazily from the SavedStateHandle through delegated properties. At creation it picks the help
 * page from the box type and whether the box LCD works, and it may decode an encoded Wi-Fi payload
 * into displayable network info. User actions then step through the LCD pager, pick a QR-code
 * scanning route or open the customer account page. Each route goes out through the single-shot
 * goTo event and carries the handler's saved box type, while analytics are reported from the
 * current page.
 */
package common.presentation.pairing.help.wifi.connect.viewmodel

import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.data.system.repository.CustomTabBrowsingIntent
import common.domain.analytics.common.model.AnalyticsBoxTypeValue
import common.domain.analytics.start.usecase.AnalyticsPairingUseCase
import common.domain.useaccount.model.CustomerAccountWifiData
import common.domain.useaccount.model.QrCodeScanningCapability
import common.domain.useaccount.usecase.WifiHelpConnectUseCase
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.common.model.WifiConnectInfo
import common.presentation.pairing.common.viewmodel.BoxTypeHandler
import common.presentation.pairing.help.wifi.connect.mapper.QrCodeCapabilityToRoute
import common.presentation.pairing.help.wifi.connect.model.Route
import common.presentation.pairing.help.wifi.connect.model.WifiHelpPage

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import java.io.ByteArrayInputStream
import java.io.InputStreamReader

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

class WifiHelpConnectViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiHelpConnectUseCase,
    private val statsUseCase: AnalyticsPairingUseCase,
    private val boxTypeHandler: BoxTypeHandler
) : RequestStatusViewModel() {

    /**
     * Always set in init, so the null checks in the later handlers only matter before init
     * completes.
     */
    private val _connectionPage = MutableLiveData<WifiHelpPage>()
    val connectionPage: LiveData<WifiHelpPage> = _connectionPage

    /**
     * Live event to navigate to an other screen
     */
    private val _goTo = SingleLiveEvent<Route>()
    val goTo: LiveData<Route> = _goTo
    /**
     * A missing argument simply leaves wifiInfo unset.
     */
    private val wifiData: String?
            by ReadOnlyProperty<ArgumentViewModel, String?> { _, property ->
                savedStateHandle.get<String>(argumentKey(property))
            }
    /**
     * Required: reading it without the argument throws. In init it is only read when the box is
     * neither Pop nor Ultra, so for those boxes a missing value first fails in
     * onMainButtonClicked.
     */
    private val isLcdWorking: Boolean by ReadOnlyProperty<ArgumentViewModel, Boolean> { _, property ->
        savedStateHandle.get<Boolean>(argumentKey(property))
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Falls back to BoxType.Persisted when the argument is absent.
     */
    private val boxType: BoxType by ReadOnlyProperty<ArgumentViewModel, BoxType> { _, property ->
        savedStateHandle.get<BoxType>(argumentKey(property)) ?: BoxType.Persisted
    }
    private val _wifiInfo: MutableLiveData<WifiConnectInfo> = MutableLiveData()
    val wifiInfo: LiveData<WifiConnectInfo> = _wifiInfo

    init {
        // The argument is handed to the handler before supportedBoxType is read, and every Route
        // emitted later reuses this saved value.
        boxTypeHandler.savedBoxType = boxType
        val supportedBoxType = boxTypeHandler.supportedBoxType
        // Branch order matters: Pop and Ultra get their own LCD pages even if the LCD is broken.
        // For example, a Mini with a working LCD starts on Lcd.Other(0), the first pager page.
        _connectionPage.value = when {
            supportedBoxType == BoxType.Supported.Pop -> WifiHelpPage.Lcd.Pop
            supportedBoxType is BoxType.Supported.Ultra -> WifiHelpPage.Lcd.V9
            !isLcdWorking -> WifiHelpPage.CustomerAccount
            else -> WifiHelpPage.Lcd.Other(0)
        }

        // Runs only when the argument was passed.
        wifiData?.let {
            // Encoded data is base64 JSON describing the customer account wifi networks
            val parsedInfo = try {
                // Bad base64, malformed JSON or an encryption name unknown to valueOf all land in
                // the catch below, which logs and yields null.
                val bytes = Base64.decode(it, Base64.NO_PADDING)
                val reader = InputStreamReader(ByteArrayInputStream(bytes))
                // Networks are used only when wifiEnable equals 1, and only the first one is
                // taken, so an empty or missing list gives null.
                useCase.jsonRepository.gson.fromJson(reader, CustomerAccountWifiData::class.java)
                    .takeIf { data -> data.wifiEnable == 1 }
                    ?.networks
                    ?.firstOrNull()
                    ?.let { network ->
                        common.domain.pairing.model.WifiConnectInfo(
                            network.ssid,
                            network.key,
                            common.domain.pairing.model.WifiConnectInfo.EncryptionType.valueOf(network.encryption.name)
                        )
                    }
            } catch (e: Exception) {
                Log.e("WifiHelpConnectUseCase", "Parse wifi data error", e)
                null
            }
            // Converts the domain encryption type to the presentation one, and a null security
            // stays null.
            parsedInfo?.let { info ->
                _wifiInfo.value = WifiConnectInfo(info.ssid, info.password, when (info.security) {
                    common.domain.pairing.model.WifiConnectInfo.EncryptionType.WPA -> WifiConnectInfo.EncryptionType.WPA
                    common.domain.pairing.model.WifiConnectInfo.EncryptionType.WEP -> WifiConnectInfo.EncryptionType.WEP
                    null -> null
                })
            }
        }
    }

    /**
     * Saved state key of an argument: the [ViewModelArgument] name if set, the property name otherwise
     */
    private fun argumentKey(property: KProperty<*>): String =
        property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name

    fun goToDiscovery() {
        _goTo.value = Route.BoxDiscovery(boxTypeHandler.savedBoxType)
    }

    fun onAlreadyConnectedButtonClicked() {
        _goTo.value = Route.Quit(boxTypeHandler.savedBoxType)
    }

    /**
     * Reached after the UI obtains camera permission, so it goes straight to the in-app scanner.
     */
    fun onCameraPermissionGranted() {
        _goTo.value = Route.Scan(boxTypeHandler.savedBoxType)
    }

    fun onMainButtonClicked() {
        // When the LCD is not working, the page is CustomerAccount, so this branch only ever sees
        // Lcd pages.
        if (isLcdWorking) {
            _connectionPage.value?.let { page ->
                if (page is WifiHelpPage.Lcd.Other && page.selectedPageIndex < 3) {
                    _connectionPage.value = WifiHelpPage.Lcd.Other(page.selectedPageIndex + 1)
                } else {
                    // Last page or different page
                    val intent = Intent("android.settings.WIFI_DPP_ENROLLEE_QR_CODE_SCANNER")
                    val systemServicesRepository = useCase.systemServicesRepository
                    // Order of preference: the system Wi-Fi QR scanner if its intent resolves,
                    // then Unsupported when there is no camera, then the in-app scanner if
                    // permission is held, otherwise a permission request.
                    val qrCode = when {
                        systemServicesRepository.canPerformIntent(intent) ->
                            QrCodeScanningCapability.System(intent)
                        !systemServicesRepository.context.packageManager
                            .hasSystemFeature("android.hardware.camera") ->
                            QrCodeScanningCapability.Unsupported
                        ContextCompat.checkSelfPermission(
                            useCase.permissionRepository.context,
                            "android.permission.CAMERA"
                        ) == PackageManager.PERMISSION_GRANTED ->
                            QrCodeScanningCapability.Custom
                        else -> QrCodeScanningCapability.NeedPermission("android.permission.CAMERA")
                    }
                    // The mapper turns the capability into the matching Route for the saved box
                    // type.
                    _goTo.value = QrCodeCapabilityToRoute(boxTypeHandler.savedBoxType)(qrCode)
                }
            }
        } else {
            // Without a working LCD the user must read the Wi-Fi keys from the customer account
            // web page, opened in a custom tab.
            _goTo.value = Route.CustomerAccount(
                CustomTabBrowsingIntent("https://subscribe.example/login/?link=wifikeysconnect")
            )
        }
    }

    /**
     * Keeps the stored index in sync with manual swipes so the main button continues from the
     * visible page. Other page kinds are reassigned unchanged.
     */
    fun onPagerPageChanged(currentItem: Int) {
        _connectionPage.value?.let { currentPage ->
            _connectionPage.value = when (currentPage) {
                is WifiHelpPage.Lcd.Other -> WifiHelpPage.Lcd.Other(currentItem)
                else -> currentPage
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        _connectionPage.value?.let { page ->
            val box = when (boxTypeHandler.supportedBoxType) {
                BoxType.Supported.Revolution -> AnalyticsBoxTypeValue.Revolution
                BoxType.Supported.Mini -> AnalyticsBoxTypeValue.Mini
                BoxType.Supported.Delta -> AnalyticsBoxTypeValue.Delta
                BoxType.Supported.Pop -> AnalyticsBoxTypeValue.Pop
                BoxType.Supported.One -> AnalyticsBoxTypeValue.One
                is BoxType.Supported.Ultra -> AnalyticsBoxTypeValue.V9
            }
            // All Lcd variants report the same "lcd" screen, whatever the pager index.
            when (page) {
                WifiHelpPage.CustomerAccount -> statsUseCase.repository.setCurrentScreen(
                    screenClass,
                    "helpConnectWifi",
                    "customerAccount",
                    box.value
                )
                is WifiHelpPage.Lcd -> statsUseCase.repository.setCurrentScreen(
                    screenClass,
                    "helpConnectWifi",
                    "lcd",
                    box.value
                )
            }
        }
    }

    fun onSystemScanningDone() {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared before the Wi-Fi
        // drops.
        viewModelScope.launch {
            setLoading()
            // If still connected to wifi, give a little time for cnx to change.
            useCase.waitForWifiDisconnected()
            // Discovery starts only after the suspend call returns, once the phone has left its
            // current Wi-Fi.
            goToDiscovery()
            // Loading is cleared only after navigation has been requested.
            setDone()
        }
    }
}
