/*
 * Turns a list of Wi-Fi infos into card items, each carrying its index, whether numbering is
 * shown, and whether any card has an encryption warning.
 */
package networkapp.presentation.network.home.mapper

import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.home.model.WifiCardItem

class WifiInfoToCardItems : (List<WifiInfo>) -> List<WifiCardItem> {
	override fun invoke(info: List<WifiInfo>): List<WifiCardItem> {
		// Numbers are shown only when there are two or more networks.
		val displayNumber = info.size > 1
		val mapper = WifiInfoToWifiAccessCardUi()
		val cards = info.map { mapper(it) }
		val hasEncryptionWarning = cards.any { it.isEncryptionWarningVisible }

		return cards.mapIndexed { index, card ->
			WifiCardItem(card, displayNumber, index, hasEncryptionWarning)
		}
	}
}
