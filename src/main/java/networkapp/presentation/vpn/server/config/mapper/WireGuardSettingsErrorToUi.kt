/*
 * Turns a snackbar exception into a label pair: the message, then an optional action label.
 */
package networkapp.presentation.vpn.server.config.mapper

import android.content.Context
import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import fr.evlevel.network.R

class WireGuardSettingsErrorToUi(val context: Context) : SnackBarExceptionToLabelsMapper {
	override fun invoke(error: ExceptionItem) = when (error.type) {
		// Invalid input gets its own message and no action label. Every other type gets a generic
		// message with a retry label.
		CommonExceptionType.INVAL -> context.getString(R.string.wireguard_settings_error_inval) to null
		else -> context.getString(R.string.error_unknown) to context.getString(R.string.error_retry)
	}
}
