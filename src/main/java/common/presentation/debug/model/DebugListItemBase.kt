/*
 * Marker type that lets debug rows and section headers share one list adapter.
 */
package common.presentation.debug.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

interface DebugListItemBase : ItemListAdapter.Item
