/*
 * Maps an ExceptionItem to a snackbar title and optional detail. Authentication errors keep the
 * generic unknown-error title but show the exception's localized message, falling back to its
 * plain message, and both may be null. Every other type gets a retry hint instead.
 */
package common.presentation.more.security.settings.mapper

import android.content.Context

import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem

import fr.evlevel.network.R

class BiometricAuthenticationErrorToUi(private val context: Context) : SnackBarExceptionToLabelsMapper {
    override fun invoke(error: ExceptionItem): Pair<String, String?> {
        return when (error.type) {
            CommonExceptionType.AUTHENTICATION_ERROR ->
                context.getString(R.string.error_unknown) to (error.exception.localizedMessage ?: error.exception.message)

            else ->
                context.getString(R.string.error_unknown) to context.getString(R.string.error_retry)
        }
    }
}
