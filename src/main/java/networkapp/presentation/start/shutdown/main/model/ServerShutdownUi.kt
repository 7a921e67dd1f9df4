/*
 * Holds the resource ids and loading flag for a shutdown view. Title, button and box image are
 * always set, while description and help may be null.
 */
package networkapp.presentation.start.shutdown.main.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class ServerShutdownUi(
    @StringRes internal val title: Int,
    @StringRes internal val description: Int?,
    @StringRes internal val help: Int?,
    @StringRes internal val button: Int,
    @DrawableRes internal val boxImage: Int,
    internal val isLoading: Boolean
)
