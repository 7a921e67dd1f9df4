/*
 * Forwards a tap on the bottom bar item that is already selected to the view model, passing the
 * menu item id.
 */
package networkapp.presentation.main.ui

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import networkapp.presentation.main.viewmodel.BottomBarViewModel

class BottomNavigationViewHolderItemReselectedListener(
    private val model: BottomBarViewModel
) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        model.onMenuItemReselected(item.itemId)
    }
}
