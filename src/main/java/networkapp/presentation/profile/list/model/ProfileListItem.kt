/*
 * Sealed marker for profile list entries; implementers must share this module and package.
 */
package networkapp.presentation.profile.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

sealed interface ProfileListItem : ItemListAdapter.Item
