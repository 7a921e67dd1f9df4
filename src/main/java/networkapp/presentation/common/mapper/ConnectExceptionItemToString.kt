/*
 * Turns an exception item into a user-facing message. Connect-specific types pick a string
 * resource here, and every other type goes to the common type-to-text mapper.
 */
package networkapp.presentation.common.mapper

import android.content.Context
import common.presentation.common.mapper.CommonExceptionTypeToText
import common.presentation.common.model.ExceptionItem
import fr.evlevel.network.R
import networkapp.presentation.common.model.ConnectExceptionType

class ConnectExceptionItemToString(
    private val context: Context
) : Function1<ExceptionItem, String?> {

    override fun invoke(error: ExceptionItem): String? = when (error.type) {
        ConnectExceptionType.WPS_MAC_FILTER -> R.string.wps_mac_filter
        ConnectExceptionType.WPS_CCMP_ENCRYPTION -> R.string.wps_ccmp_encryption
        ConnectExceptionType.WRONG_INSTALL_CODE -> R.string.wrong_install_code
        ConnectExceptionType.STRING_MALFORMED -> R.string.string_malformed
        ConnectExceptionType.STRING_TOO_LONG -> R.string.string_wrong_size_too_long
        ConnectExceptionType.STRING_TOO_SHORT -> R.string.string_wrong_size_too_short
        else -> CommonExceptionTypeToText().invoke(error.type)
    }.let {
        // The common mapper may yield null. Then no lookup happens and null is returned, otherwise
        // context.getString resolves the resource id.
        it?.let(context::getString)
    }
}
