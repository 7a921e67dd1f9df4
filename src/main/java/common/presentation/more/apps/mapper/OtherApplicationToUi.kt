/*
 * Combines the name, icon, description and button mappers into one list row for an app at a given
 * id. The name, description and icon mappers are created once per instance, while a new
 * ButtonMapper is built on every call.
 */
package common.presentation.more.apps.mapper

import common.presentation.more.apps.model.MoreAppsListItem
import common.presentation.more.apps.model.OtherApplication

class OtherApplicationToUi : Function2<Int, OtherApplication, MoreAppsListItem> {

    val nameMapper = NameMapper()
    val descriptionMapper = DescriptionMapper()
    val iconMapper = IconMapper()

    override fun invoke(id: Int, app: OtherApplication): MoreAppsListItem =
        MoreAppsListItem(
            id,
            nameMapper.invoke(app),
            iconMapper.invoke(app),
            descriptionMapper.invoke(app),
            ButtonMapper().invoke(app)
        )

}
