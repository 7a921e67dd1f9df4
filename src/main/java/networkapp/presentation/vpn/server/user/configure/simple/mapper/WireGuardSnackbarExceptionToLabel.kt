/*
 * Builds snackbar labels for errors on the add-user screen. An IN_USE error gets a dedicated
 * message, and every other type falls back to a ConfusingExceptionToLabelsMapper that is created
 * anew on each call.
 */
package networkapp.presentation.vpn.server.user.configure.simple.mapper

import android.content.Context
import common.presentation.common.mapper.ConfusingExceptionToLabelsMapper
import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import fr.evlevel.network.R

class WireGuardSnackbarExceptionToLabel(private val context: Context) : SnackBarExceptionToLabelsMapper {
    override fun invoke(item: ExceptionItem): Pair<String, String?> {
        return when (item.type) {
            // The null second element means this case shows no extra label.
            CommonExceptionType.IN_USE -> {
                Pair(context.getString(R.string.wireguard_add_user_error_in_use), null)
            }
            else -> ConfusingExceptionToLabelsMapper(context).invoke(item)
        }
    }
}
