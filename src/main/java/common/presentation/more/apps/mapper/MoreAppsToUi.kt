/*
 * Builds the more-apps screen model: the list of app rows plus an about-button label that is
 * formatted with the app name.
 */
package common.presentation.more.apps.mapper

import common.presentation.more.apps.model.MoreApps
import common.presentation.more.apps.model.MoreAppsUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class MoreAppsToUi : Function1<MoreApps, MoreAppsUi> {

    val itemMapper = OtherApplicationToUi()

    /**
     * mapIndexed passes each row's position as its id, so the first application gets id 0 and the
     * second gets id 1.
     */
    override fun invoke(apps: MoreApps): MoreAppsUi = MoreAppsUi(
        apps.applications.mapIndexed(itemMapper::invoke),
        ParametricStringUi(
            ParametricStringUi.StringResource(R.string.about_button),
            listOf(apps.appName),
            true
        )
    )

}
