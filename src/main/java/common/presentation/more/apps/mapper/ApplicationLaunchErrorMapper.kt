/*
 * Turns an app launch failure into a snackbar label. The message names the app when the exception
 * is an AppNotFoundException that carries an app, and uses a default name otherwise.
 */
package common.presentation.more.apps.mapper

import android.content.Context
import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.ExceptionItem
import common.presentation.more.apps.model.AppNotFoundException
import fr.evlevel.network.R

class ApplicationLaunchErrorMapper(val context: Context) : SnackBarExceptionToLabelsMapper {

    val nameMapper = NameMapper()

    /**
     * Returns the label paired with null. For example, an AppNotFoundException for Oqee fills the
     * launch error string with the Oqee name string.
     */
    override operator fun invoke(e: ExceptionItem): Pair<String, String?> =
        context.getString(
            R.string.app_launch_error,
            context.getString((e.exception as? AppNotFoundException)?.app?.let(nameMapper)
                ?: R.string.app_launch_error_default_name)
        ) to null
}
