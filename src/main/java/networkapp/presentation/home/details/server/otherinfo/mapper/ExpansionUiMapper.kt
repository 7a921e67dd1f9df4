/*
 * Turns one expansion module into three list rows: a header naming its slot, a row with its type
 * label from ExpansionTypeMapper, and a row with its serial. All text is resolved through the
 * Context given at construction.
 */
package networkapp.presentation.home.details.server.otherinfo.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.home.details.common.model.OtherInfoHeaderItem
import networkapp.presentation.home.details.common.model.OtherInfoSimpleTextItem
import networkapp.presentation.home.details.server.details.model.Server.Details

class ExpansionUiMapper(
    private val context: Context
) : (Details.Expansion) -> List<ItemListAdapter.Item> {
    override fun invoke(expansion: Details.Expansion): List<ItemListAdapter.Item> {
        // The slot number fills the format argument of the equipment_module string.
        val slotName = context.getString(R.string.equipment_module, expansion.slot)
        val header = OtherInfoHeaderItem(0, slotName, false)
        val typeString = context.getString(ExpansionTypeMapper.invoke(expansion))
        val type = OtherInfoSimpleTextItem(R.string.equipment_type, context, typeString)
        val serial = OtherInfoSimpleTextItem(R.string.equipment_serial, context, expansion.serial)

        return listOf(header, type, serial)
    }
}
