/*
 * Holds whether Wake-on-LAN is enabled, built from a raw boolean.
 */
package networkapp.presentation.network.lan.settings.model

data class LanSettings(
    val wakeOnLanEnabled: Boolean
)
