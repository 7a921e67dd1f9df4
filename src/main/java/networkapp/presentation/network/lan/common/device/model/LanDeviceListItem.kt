/*
 * Common type that lets device rows, headers and section headers share one list.
 */
package networkapp.presentation.network.lan.common.device.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

interface LanDeviceListItem : ItemListAdapter.Item
