/*
 * Holds what one storage partition row shows: name, path, usage text and percentage, icon
 * resource, and whether the row reacts to taps.
 */
package networkapp.presentation.home.details.server.storage.list.model

import androidx.annotation.DrawableRes

import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.core.model.ParametricStringUi

class PartitionItem(
    val path: String,
    val name: String,
    val usageText: ParametricStringUi,
    val usageInPercent: Int,
    @DrawableRes val icon: Int,
    val isClickable: Boolean,
) : CustomListItem(0), PartitionListItem
