/*
 * Turns an ordered list of apps into list items, one per app, combining the four per-app mappers;
 * each item's index is its position, so the same app listed twice gets two distinct items.
 */
package networkapp.presentation.remote.apps.mapper

import networkapp.presentation.remote.apps.model.RemoteApp
import networkapp.presentation.remote.apps.model.RemoteAppItem

class RemoteControlAppsToUi : (List<RemoteApp>) -> List<RemoteAppItem> {

    private val iconMapper = AppToIcon()
    private val descMapper = AppToDescription()
    private val bgColorMapper = AppToBgColor()
    private val strokeMapper = AppToStroke(0)

    override fun invoke(apps: List<RemoteApp>): List<RemoteAppItem> {
        return apps.mapIndexed { index, app ->
            RemoteAppItem(
                index,
                descMapper.invoke(app),
                bgColorMapper.invoke(app),
                iconMapper.invoke(app),
                strokeMapper.invoke(app)
            )
        }
    }
}
