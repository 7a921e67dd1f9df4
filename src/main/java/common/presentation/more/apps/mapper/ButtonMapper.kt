/*
 * Picks the action button for an app in the more-apps list. An installed app gets the open label
 * with the small button style. Any other app gets the download label with the emphasis style.
 */
package common.presentation.more.apps.mapper

import common.presentation.more.apps.model.MoreAppsListItem
import common.presentation.more.apps.model.OtherApplication
import fr.evlevel.network.R

class ButtonMapper : Function1<OtherApplication, MoreAppsListItem.ButtonUi> {
    override fun invoke(app: OtherApplication): MoreAppsListItem.ButtonUi = when {
        app.isInstalled -> MoreAppsListItem.ButtonUi(
            R.string.apps_button_open,
            R.attr.materialButtonSmallStyle
        )
        else -> MoreAppsListItem.ButtonUi(
            R.string.apps_button_download,
            R.attr.materialButtonSmallEmphasisStyle
        )
    }
}
