package networkapp.presentation.network.lan.port.settings.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

/**
 * Abstraction of part of port forwarding settings list.
 */
sealed interface PortForwardSettingsItem : ItemListAdapter.Item
