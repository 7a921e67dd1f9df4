/*
 * Forwards the text, checked and enabled states, drawables and divider flag in the same order to
 * SwitchListItem, and marks the row as an EquipmentDetailsItem.
 */
package networkapp.presentation.home.details.repeater.details.model

import fr.evlevel.lib.ui.components.list.model.SwitchListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class EnableLedItem(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    drawables: SwitchListItem.TextViewDrawables,
    showDivider: Boolean
) : SwitchListItem(text, checked, enabled, drawables, showDivider), EquipmentDetailsItem
