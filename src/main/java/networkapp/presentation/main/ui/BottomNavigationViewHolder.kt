/*
 * Sets up the bottom navigation bar from a bound view. Each menu icon is wrapped in a
 * LayerDrawable, and only the device item gets a counter badge on top. Selection and reselection
 * events are forwarded to BottomBarViewModel by menu item id. The badge number follows
 * deviceConnectedCount for as long as the lifecycle owner is active.
 */
package networkapp.presentation.main.ui

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BottomBarFragmentBinding
import networkapp.presentation.main.viewmodel.BottomBarViewModel

class BottomNavigationViewHolder(
    override val containerView: View,
    viewModel: BottomBarViewModel,
    owner: LifecycleOwner
) : LayoutContainer {
    /**
     * Keyed by menu item id. Only R.id.device maps to a badge, and every other item maps to null.
     */
    private val itemBadgeCollection = mutableMapOf<Int, CenterBadgeDrawable?>()

    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? BottomBarFragmentBinding
            ?: (BottomBarFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as BottomBarFragmentBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }
        val bottomNavigation = binding.bottomNavigation
        val menu = bottomNavigation.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i) ?: throw IndexOutOfBoundsException()
            val badgeDrawable =
                if (menuItem.itemId == R.id.device) CenterBadgeDrawable().apply {
                    setTintMode(PorterDuff.Mode.SRC_ATOP)
                    // If resources are unavailable, the text size falls back to 0.
                    paint.textSize = containerView.resources?.getDimension(R.dimen.devices_badge_text_size) ?: 0.0f
                } else null
            itemBadgeCollection[menuItem.itemId] = badgeDrawable
            val icon = menuItem.icon
            icon?.setTintMode(PorterDuff.Mode.SRC_ATOP)
            // Stack the badge (if any) on top of the menu icon
            menuItem.icon = LayerDrawable(arrayOf(icon, badgeDrawable).filterNotNull().toTypedArray())
        }

        bottomNavigation.setOnItemSelectedListener(BottomNavigationViewHolderItemSelectedListener(viewModel))
        bottomNavigation.setOnItemReselectedListener(BottomNavigationViewHolderItemReselectedListener(viewModel))

        // The observer is bound to the owner's lifecycle, so updates stop when the owner is
        // destroyed.
        viewModel.deviceConnectedCount.observe(owner) { value ->
            itemBadgeCollection[R.id.device]?.let {
                // Redraws only when the count changes. A change from 3 to 5 invalidates the badge,
                // while a repeated 3 does nothing.
                if (it.number == null || it.number != value) {
                    it.number = value
                    it.invalidateSelf()
                }
            }
        }
    }
}
