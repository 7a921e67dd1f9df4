/*
 * Common type for the header and user rows held by the user list adapter.
 */
package networkapp.presentation.vpn.server.user.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

sealed interface WireGuardUserListItem : ItemListAdapter.Item
