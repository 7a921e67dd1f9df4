/*
 * Common type for device rows and message rows, so one adapter can list both.
 */
package networkapp.presentation.network.diagnostic.station.devices.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

interface DeviceListItem : ItemListAdapter.Item
