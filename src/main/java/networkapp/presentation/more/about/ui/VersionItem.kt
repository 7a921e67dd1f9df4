/*
 * A list row that cannot be tapped, showing the given version string as its value beside its
 * title.
 */
package networkapp.presentation.more.about.ui

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.network.R

internal class VersionItem(context: Context, value: String) : InfoListItem(
    title = context.getString(R.string.application_version),
    canNavigate = false,
    value = value
)
