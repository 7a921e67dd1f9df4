/*
 * Sealed marker for the row types the settings page list can hold.
 */
package networkapp.presentation.network.wifisettings.page.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

internal sealed interface WifiSettingsPageItem : ItemListAdapter.Item
