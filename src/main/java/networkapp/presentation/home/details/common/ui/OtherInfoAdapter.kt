/*
 * List adapter for OtherInfoItem rows, built on AbstractListItemAdapter with both constructor
 * arguments null.
 */
package networkapp.presentation.home.details.common.ui

import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import networkapp.presentation.home.details.common.model.OtherInfoItem

class OtherInfoAdapter : AbstractListItemAdapter<OtherInfoItem>(null, null)
