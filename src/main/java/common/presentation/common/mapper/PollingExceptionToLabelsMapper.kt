/*
 * Builds the two snack bar labels for an error seen while polling: the first is always the generic
 * unknown-error string, the second depends on the exception type.
 */
package common.presentation.common.mapper

import android.content.Context
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import fr.evlevel.network.R

class PollingExceptionToLabelsMapper(private val context: Context) : SnackBarExceptionToLabelsMapper {

    private val textMapper = CommonExceptionItemToString(context)

    override fun invoke(item: ExceptionItem): Pair<String, String> {
        val text = when (item.type) {
            // Connection failures and timeouts both show the outdated-info text; every other type
            // goes through CommonExceptionItemToString, falling back to the unknown-error string
            // when that returns null.
            CommonExceptionType.CONNECTION_FAILED -> context.getString(R.string.outdated_info)
            CommonExceptionType.CONNECTION_TIMEOUT -> context.getString(R.string.outdated_info)
            else -> textMapper(item) ?: context.getString(R.string.error_unknown)
        }
        return context.getString(R.string.error_unknown) to text
    }
}
