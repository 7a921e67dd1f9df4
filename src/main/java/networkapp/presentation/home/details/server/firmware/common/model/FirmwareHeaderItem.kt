/*
 * A firmware list header row with a parametric title, shown with the adapter's HEADER view type.
 */
package networkapp.presentation.home.details.server.firmware.common.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.home.details.server.firmware.common.ui.FirmwareListAdapter

data class FirmwareHeaderItem(
        val title: ParametricStringUi
) : FirmwareListItem(FirmwareListAdapter.ViewType.HEADER)
