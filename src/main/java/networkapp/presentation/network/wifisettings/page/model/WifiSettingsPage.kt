/*
 * Plain values for one settings page, built from one Wi-Fi entry before being mapped to list rows.
 */
package networkapp.presentation.network.wifisettings.page.model

import networkapp.presentation.network.common.model.WifiEncryption

internal data class WifiSettingsPage(
    val name: String,
    val wifiKey: String,
    val encryption: WifiEncryption,
    val canChangeEncryption: Boolean
)
