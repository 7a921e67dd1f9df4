/*
 * Models one connection log row: a status with its text and colours, an optional type, a date and
 * an optional rate.
 */
package networkapp.presentation.home.connection.log.model

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.common.model.NetworkRateUi

data class LogItem(
    val status: Status,
    val type: ParametricStringUi?,
    val date: ParametricStringUi,
    val rate: NetworkRateUi?
) : CustomListItem(1) {
    /**
     * text is a string resource id, while bgColor and textColor are colour values rather than
     * resource ids.
     */
    data class Status(
        @StringRes val text: Int,
        @ColorInt val bgColor: Int,
        @ColorInt val textColor: Int
    )
}
