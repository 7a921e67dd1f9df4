/*
 * Shared type that lets header, message and box rows sit in one adapter list.
 */
package common.presentation.boxlist.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

interface BoxListItem : ItemListAdapter.Item
