package networkapp.presentation.more.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

/**
 * Because this interface is sealed, every row type must be declared in this same package and
 * module.
 */
sealed interface MoreListItem : ItemListAdapter.Item
