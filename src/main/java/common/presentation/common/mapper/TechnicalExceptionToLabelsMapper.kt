/*
 * Builds snack bar labels for technical errors: the first is always the unknown-error string. The
 * second is the first non-null of the common mapper's text, the exception's localized message, its
 * message, or the retry string.
 */
package common.presentation.common.mapper

import android.content.Context
import common.presentation.common.model.ExceptionItem
import fr.evlevel.network.R

class TechnicalExceptionToLabelsMapper(private val context: Context) : SnackBarExceptionToLabelsMapper {

    private val textMapper = CommonExceptionItemToString(context)

    override fun invoke(item: ExceptionItem): Pair<String, String> {
        val exception = item.exception

        val text = textMapper(item)
            ?: exception.localizedMessage
            ?: exception.message
            ?: context.getString(R.string.error_retry)

        return context.getString(R.string.error_unknown) to text
    }
}
