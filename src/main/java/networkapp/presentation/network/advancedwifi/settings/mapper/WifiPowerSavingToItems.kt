/*
 * Turns the power-saving state into settings list items. When a state text exists, it yields a
 * section header item followed by a power-saving item. That item carries the resolved state string
 * and the eco title string, both looked up through the supplied Context. Otherwise the list is
 * empty.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import android.content.Context

import androidx.annotation.StringRes

import fr.evlevel.network.R

import kotlin.jvm.functions.Function1

import networkapp.presentation.network.advancedwifi.common.model.WifiPowerSaving
import networkapp.presentation.network.advancedwifi.settings.model.AdvancedWifiListItem
import networkapp.presentation.network.advancedwifi.settings.model.ParamsSectionItem
import networkapp.presentation.network.advancedwifi.settings.model.WifiPowerSavingItem

class WifiPowerSavingToItems(
    val context: Context,
) : Function1<WifiPowerSaving, List<AdvancedWifiListItem>> {
    override fun invoke(wifiPowerSaving: WifiPowerSaving): List<AdvancedWifiListItem> =
        wifiPowerSaving.stateText()?.let {
            listOf(
                ParamsSectionItem(
                    0,
                    context.getString(R.string.advanced_wifi_settings_eco_section),
                    true
                ),
                WifiPowerSavingItem(
                    8,
                    context.getString(it),
                    context.getString(R.string.advanced_wifi_settings_eco_title),
                    true
                )
            )
        } ?: emptyList()

    /**
     * BoxModel unavailability maps to null, which hides the whole section. Configuration
     * unavailability still shows as disabled, the same text as an available feature that is
     * switched off.
     */
    @StringRes
    private fun WifiPowerSaving.stateText() = when (this) {
        is WifiPowerSaving.Unavailable.BoxModel -> null
        is WifiPowerSaving.Unavailable.Configuration -> R.string.advanced_wifi_settings_eco_disabled
        is WifiPowerSaving.Available -> if (isEnabled) R.string.advanced_wifi_settings_eco_enabled else R.string.advanced_wifi_settings_eco_disabled
    }
}
