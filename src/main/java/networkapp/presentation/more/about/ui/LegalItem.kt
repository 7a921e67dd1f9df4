/*
 * A navigable list row titled with the legal string, so tapping it opens a web page.
 */
package networkapp.presentation.more.about.ui

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.network.R

internal class LegalItem(context: Context) : InfoListItem(
    title = context.getString(R.string.legal),
    canNavigate = true
)
