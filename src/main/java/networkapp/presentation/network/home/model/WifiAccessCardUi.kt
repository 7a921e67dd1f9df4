/*
 * Display data for one Wi-Fi access card: network name, password, band text, an optional countdown
 * message and whether the encryption warning is visible.
 */
package networkapp.presentation.network.home.model

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class WifiAccessCardUi(
    val name: String,
    val password: String,
    val band: ParametricStringUi,
    val countDownMessage: CountDownMessage?,
    val isEncryptionWarningVisible: Boolean,
)
