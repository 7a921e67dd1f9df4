/*
 * Turns an exception item into a pair of snackbar labels. One connection error type gets its own
 * first label, and every other type goes to a general mapper that is built anew on each call.
 */
package networkapp.presentation.network.wifisettings.home.mapper

import android.content.Context
import common.presentation.common.mapper.ConfusingExceptionToLabelsMapper
import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.ExceptionItem
import networkapp.presentation.common.mapper.ConnectExceptionItemToString
import networkapp.presentation.common.model.ConnectExceptionType

class WifiSettingsSnackbarExceptionToLabel(private val context: Context) :
    SnackBarExceptionToLabelsMapper {
    private val textMapper = ConnectExceptionItemToString(context)

    override fun invoke(item: ExceptionItem): Pair<String, String> {
        return when (item.type) {
            ConnectExceptionType.WPS_CCMP_ENCRYPTION -> {
                // The first label is a fixed string resource, and the second is the item's text
                // from the connection-exception mapper.
                context.getString(fr.evlevel.network.R.string.wps_need_disable) to textMapper(item).toString()
            }
            else -> ConfusingExceptionToLabelsMapper(context).invoke(item)
        }
    }
}
