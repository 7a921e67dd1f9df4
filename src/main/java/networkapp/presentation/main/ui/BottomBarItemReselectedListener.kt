/*
 * Forwards taps on the already-selected bottom navigation item to the view model as a reselected
 * universe, mapped from the menu item id by the holder.
 */
package networkapp.presentation.main.ui

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import networkapp.presentation.main.viewmodel.BottomBarViewModel

class BottomBarItemReselectedListener(
    val holder: BottomBarViewHolder,
    val model: BottomBarViewModel
) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        model.onTabReselected(holder.menuIdToBottomBarUniverse(item.itemId))
    }

}
