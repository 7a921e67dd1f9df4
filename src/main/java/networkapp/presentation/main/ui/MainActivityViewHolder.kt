/*
 * Sets up the bottom navigation. Each menu icon is wrapped in a `LayerDrawable`, and the device
 * item also gets a `CenterBadgeDrawable` layered over its icon. Three view-model LiveData streams
 * then drive the UI: the connected-device count updates that number, highlighted universes add or
 * remove Material badges, and the selected universe picks the checked item.
 */
package networkapp.presentation.main.ui

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.view.iterator
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ActivityMainBinding
import networkapp.presentation.main.mapper.BottomBarUniverseToMenuId
import networkapp.presentation.main.mapper.MenuIdToBottomBarUniverse
import networkapp.presentation.main.viewmodel.MainActivityViewModel

class MainActivityViewHolder(
    override val containerView: View,
    viewModel: MainActivityViewModel,
    activity: MainActivity
) : LayoutContainer {

    private val binding : ActivityMainBinding by MainActivityViewHolderBinding

    private val menuIdToBottomBarUniverse = MenuIdToBottomBarUniverse()
    private val destinationToMenuIdMapper = BottomBarUniverseToMenuId()

    /**
     * Keyed by menu item id; only the device item holds a non-null drawable.
     */
    private val itemBadgeCollection = mutableMapOf<Int, CenterBadgeDrawable?>()

    init {
        for (item in binding.bottomNavigation.menu) {
            val countDrawable = if (item.itemId == R.id.device) CenterBadgeDrawable().apply {
                setTintMode(PorterDuff.Mode.SRC_ATOP)
                // If resources are null, the text size falls back to 0f.
                paint.textSize = containerView.resources?.getDimension(R.dimen.devices_badge_text_size) ?: 0f
            } else null

            itemBadgeCollection[item.itemId] = countDrawable

            val tintDrawable = item.icon?.apply {
                setTintMode(PorterDuff.Mode.SRC_ATOP)
            }

            // Layer order puts the icon first and the count on top, so the number is painted over
            // the icon. An item with neither gets an empty `LayerDrawable`.
            item.icon = listOfNotNull(tintDrawable, countDrawable).toTypedArray()
                .let { LayerDrawable(it) }
        }

        viewModel.deviceConnectedCount.observe(activity) { count ->
            itemBadgeCollection[R.id.device]?.apply {
                // The badge is redrawn only when the count actually changes, which avoids needless
                // invalidation on repeated emissions.
                if (number == null || number != count) {
                    number = count
                    invalidateSelf()
                }
            }
        }

        viewModel.highlightedUniverses.observe(activity) { hightlightedUniverses ->
            binding.bottomNavigation.apply {
                // Every emission walks all menu items, so universes that are no longer highlighted
                // lose their badge.
                for (menuItem in menu) {
                    val universe = menuIdToBottomBarUniverse(menuItem.itemId)
                    if (universe in hightlightedUniverses) {
                        getOrCreateBadge(menuItem.itemId)
                    } else {
                        removeBadge(menuItem.itemId)
                    }
                }
            }
        }

        viewModel.selectedUniverse.observe(activity) { universe ->
            binding.bottomNavigation.selectedItemId = destinationToMenuIdMapper(universe)
        }
    }
}
