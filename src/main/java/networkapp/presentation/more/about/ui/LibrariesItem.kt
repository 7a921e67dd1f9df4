/*
 * A navigable list row titled with the libraries string, whose tap leads to the libraries screen.
 */
package networkapp.presentation.more.about.ui

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.network.R

internal class LibrariesItem(context: Context) : InfoListItem(
    title = context.getString(R.string.libraries),
    canNavigate = true
)
