/*
 * Maps one Wi-Fi network's info to its access card: name, password, indexed band text, an optional
 * scan countdown and an encryption warning flag.
 */
package networkapp.presentation.network.home.mapper

import common.presentation.common.ui.recyclerview.model.CountDownMessage

import fr.evlevel.network.R

import java.util.concurrent.TimeUnit

import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.home.model.WifiAccessCardUi

class WifiInfoToWifiAccessCardUi : (WifiInfo) -> WifiAccessCardUi {
	override fun invoke(wifiInfo: WifiInfo): WifiAccessCardUi {
		// Gives the remaining scan time in whole seconds, truncated. For example, an end 90500 ms
		// away gives 90, and an end already past gives a negative count.
		val endTime = wifiInfo.scanEndTime?.toLong()?.let {
			val milliSecDifference = it - System.currentTimeMillis()
			TimeUnit.MILLISECONDS.toSeconds(milliSecDifference).toInt()
		}

		// There is no countdown message when scanEndTime is null, and the warning shows only for
		// UNSAFE robustness.
		return WifiAccessCardUi(
			name = wifiInfo.ssid,
			password = wifiInfo.password,
			band = WifiInfoBandToIndexedText().invoke(wifiInfo.band, wifiInfo.absoluteBandIndex),
			countDownMessage = endTime?.let { end ->
				CountDownMessage(
					R.string.advanced_wifi_settings_dfs_remaining_scan_short,
					end,
					null
				)
			},
			isEncryptionWarningVisible = wifiInfo.encryption.robustness == WifiEncryption.Status.UNSAFE
		)
	}
}
