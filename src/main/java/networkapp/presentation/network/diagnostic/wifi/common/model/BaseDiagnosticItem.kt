/*
 * Marker type that lets diagnostic rows share the ItemListAdapter item contract.
 */
package networkapp.presentation.network.diagnostic.wifi.common.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

interface BaseDiagnosticItem : ItemListAdapter.Item
