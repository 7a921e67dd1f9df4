/*
 * Builds a snackbar title and action-label pair from an exception item. Connection failures and
 * timeouts use their mapped message as the title with a retry action. Lack of space uses a generic
 * title with the mapped message as the action. Every other type gets an unknown-error title with
 * retry.
 */
package common.presentation.common.mapper

import android.content.Context
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import fr.evlevel.network.R

class ConfusingExceptionToLabelsMapper(private val context: Context) : SnackBarExceptionToLabelsMapper {

    private val textMapper = CommonExceptionItemToString(context)

    override fun invoke(item: ExceptionItem): Pair<String, String> {

        return when (item.type) {
            CommonExceptionType.CONNECTION_FAILED,
            CommonExceptionType.CONNECTION_TIMEOUT,
            -> {
                val title = textMapper(item).toString()
                val cta = context.getString(R.string.error_retry)
                title to cta
            }

            CommonExceptionType.NOT_ENOUGH_SPACE -> {
                val title = context.getString(R.string.error_default_title)
                // The retry label is used when the type has no mapped text.
                val cta = textMapper(item) ?: context.getString(R.string.error_retry)
                title to cta
            }

            else -> context.getString(R.string.error_unknown) to context.getString(R.string.error_retry)
        }
    }
}
