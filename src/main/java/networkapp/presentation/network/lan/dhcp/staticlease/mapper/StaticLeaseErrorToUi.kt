/*
 * Turns an error item into the two snackbar labels, resolved through the given Context. An EXISTS
 * error gives the already-exists message and a null second label. Any other type gives the
 * unknown-error message paired with the retry label.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.mapper

import android.content.Context

import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem

import fr.evlevel.network.R

class StaticLeaseErrorToUi(private val context: Context) : SnackBarExceptionToLabelsMapper {

    override fun invoke(error: ExceptionItem): Pair<String, String?> {
        return when (error.type) {
            CommonExceptionType.EXISTS ->
                context.getString(R.string.dhcp_static_lease_already_exists_error) to null
            else ->
                context.getString(R.string.error_unknown) to context.getString(R.string.error_retry)
        }
    }
}
