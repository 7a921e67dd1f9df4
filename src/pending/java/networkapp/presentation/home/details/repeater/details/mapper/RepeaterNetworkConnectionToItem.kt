/*
 * Turns a repeater's connection into a ConnectionItem by running it through NetworkConnectionToUi,
 * which is created once and reused. It then copies the type name, type image and icon level that
 * this mapper produces.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.presentation.home.details.common.mapper.NetworkConnectionToUi
import networkapp.presentation.home.details.common.model.ConnectionItem
import networkapp.presentation.home.details.repeater.details.model.Repeater

class RepeaterNetworkConnectionToItem : (Repeater) -> ConnectionItem {

    private val connectionMapper = NetworkConnectionToUi()

    override fun invoke(repeater: Repeater): ConnectionItem {
        val connectionUi = connectionMapper(repeater.connection)

        return ConnectionItem(
            type = connectionUi.typeName,
            typeImage = connectionUi.typeImage,
            typeIconLevel = connectionUi.typeIconLevel
        )
    }
}
