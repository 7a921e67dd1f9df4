/*
 * Turns an exception item into a localized message by mapping its type to a string resource, and
 * returns null when the type has no text.
 */
package common.presentation.common.mapper

import android.content.Context
import common.presentation.common.model.ExceptionItem

class CommonExceptionItemToString(private val context: Context) : (ExceptionItem) -> String?{

    private val typeMapper = CommonExceptionTypeToText()

    override fun invoke(item: ExceptionItem): String? {
        return typeMapper(item.type)?.let(context::getString)
    }
}
