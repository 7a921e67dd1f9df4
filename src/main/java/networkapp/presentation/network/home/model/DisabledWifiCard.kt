/*
 * List item for the disabled Wi-Fi card. Every instance is equal to every other and has the same
 * hash.
 */
package networkapp.presentation.network.home.model

class DisabledWifiCard : WifiCardListItem {
    override val viewType: WifiCardListItem.ViewType = WifiCardListItem.ViewType.DISABLED_WIFI

    override fun equals(other: Any?): Boolean = this === other || other is DisabledWifiCard

    override fun hashCode(): Int = 0.hashCode() * 31 + viewType.hashCode()

    override fun toString(): String = "DisabledWifiCard(icon=0, viewType=DISABLED_WIFI)"
}
