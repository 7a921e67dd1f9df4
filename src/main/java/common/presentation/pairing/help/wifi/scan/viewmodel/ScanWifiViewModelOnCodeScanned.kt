/*
 * Parses a scanned Wi-Fi QR payload inside a view-model coroutine and publishes either the network
 * details or a bad-code event through ScanWifiViewModel's internal streams.
 */
package common.presentation.pairing.help.wifi.scan.viewmodel

import androidx.lifecycle.viewModelScope
import common.presentation.pairing.common.model.WifiConnectInfo
import kotlinx.coroutines.launch
import common.domain.pairing.model.WifiConnectInfo as DomainWifiConnectInfo

// Extracts the SSID (S:), password (P:) and encryption type (T:) from a scanned Wi-Fi QR code
public fun ScanWifiViewModel.onCodeScanned(code: String) {
    viewModelScope.launch {
        // Takes the first run after "S:" up to an unescaped semicolon, letting \; \, and \:
        // through, then strips the backslashes, so "S:My\;Net;" gives "My;Net".
        val ssid = Regex("(?<=S:)((?:\\\\[;,:])|(?:[^;]))+(?<!;)(?=;)").find(code)?.value?.run {
            replace("\\", "")
        }
        val password = Regex("(?<=P:)((?:\\\\[;,:])|(?:[^;]))+(?<!;)(?=;)").find(code)?.value?.run {
            replace("\\", "")
        }
        val encryptionString = Regex("(?<=T:)[a-zA-Z]+(?=;)").find(code)?.value
        val encryptionType = when (encryptionString) {
            "WPA" -> DomainWifiConnectInfo.EncryptionType.WPA
            "WEP" -> DomainWifiConnectInfo.EncryptionType.WEP
            else -> null
        }

        // A blank SSID or password, or a type other than exactly WPA or WEP (such as nopass),
        // fires the bad-code event.
        if (ssid.isNullOrBlank() || password.isNullOrBlank() || encryptionType == null) {
            _badCode.call()
        } else {
            _wifiInfo.value = WifiConnectInfo(
                ssid,
                password,
                when (encryptionType) {
                    DomainWifiConnectInfo.EncryptionType.WPA -> WifiConnectInfo.EncryptionType.WPA
                    DomainWifiConnectInfo.EncryptionType.WEP -> WifiConnectInfo.EncryptionType.WEP
                },
            )
        }
    }
}
