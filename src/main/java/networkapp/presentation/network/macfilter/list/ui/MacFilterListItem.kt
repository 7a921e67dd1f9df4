/*
 * Declares a marker interface that extends ItemListAdapter.Item and adds no members of its own.
 */
package networkapp.presentation.network.macfilter.list.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

interface MacFilterListItem : ItemListAdapter.Item
