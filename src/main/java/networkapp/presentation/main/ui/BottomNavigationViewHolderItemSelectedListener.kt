/*
 * Forwards bottom bar selection to the view model by item id. Its Boolean result tells the bar
 * whether to show the item as selected.
 */
package networkapp.presentation.main.ui

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import networkapp.presentation.main.viewmodel.BottomBarViewModel

class BottomNavigationViewHolderItemSelectedListener(
    private val model: BottomBarViewModel
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean = model.onMenuItemSelected(item.itemId)
}
