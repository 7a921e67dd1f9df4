/*
 * Marker interface grouping ItemListAdapter items; it adds no members.
 */
package networkapp.presentation.home.details.common.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

interface OtherInfoItem : ItemListAdapter.Item
