/*
 * Reports a newly chosen bottom navigation item to the view model as the selected universe, using
 * the holder's id-to-universe mapper.
 */
package networkapp.presentation.main.ui

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import networkapp.presentation.main.viewmodel.BottomBarViewModel

class BottomBarItemSelectedListener  constructor(
    private val holder: BottomBarViewHolder,
    private val model: BottomBarViewModel
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        model.onTabSelected(holder.menuIdToBottomBarUniverse(item.itemId))
        // Returning true lets the navigation bar display the tapped item as selected.
        return true
    }
}
