/*
 * Sealed marker grouping the row types the profile details list can hold.
 */
package networkapp.presentation.profile.details.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

sealed interface ProfileDetailsListItem : ItemListAdapter.Item
