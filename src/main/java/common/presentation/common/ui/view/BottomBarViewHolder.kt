/*
 * Connects a bottom navigation bar to BottomBarUiViewModel: selections and reselections are
 * forwarded with the item id, and displayBottomBar drives a fade-and-slide animation of the bar.
 * The bar's height serves both as the hide offset and as the navigation host container's bottom
 * padding, so animating waits until the bar has been laid out.
 */
package common.presentation.common.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.presentation.main.viewmodel.BottomBarUiViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import networkapp.presentation.main.ui.MainActivity

class BottomBarViewHolder(
    override val containerView: View,
    visibilityViewModel: BottomBarUiViewModel,
    activity: MainActivity,
) : LayoutContainer {

    val bottomNavigation: BottomNavigationView = containerView.findViewById(R.id.bottom_navigation)!!
    private val navHostContainer: ViewGroup = containerView.findViewById(R.id.nav_host_container)!!

    init {
        // Returning true lets the view mark the item as selected; reselection passes true as the
        // second argument instead.
        bottomNavigation.setOnItemSelectedListener { visibilityViewModel.onBottomBarItemClicked(it.itemId, false); true }
        bottomNavigation.setOnItemReselectedListener { visibilityViewModel.onBottomBarItemClicked(it.itemId, true) }
        visibilityViewModel.displayBottomBar.observe(activity) { show ->
            // Wait for a layout pass so the bar height is known before animating
            if (!bottomNavigation.isLaidOut || bottomNavigation.isLayoutRequested) {
                bottomNavigation.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removing itself makes the listener run once per emission; otherwise
                        // every later layout change would replay this animation.
                        v.removeOnLayoutChangeListener(this)
                        animateBottomBar(show)
                    }
                })
            } else {
                animateBottomBar(show)
            }
        }
    }

    /**
     * Showing fades to alpha 1 at translation 0; hiding fades to 0 and slides down by the bar
     * height, so a 168px bar ends at translationY 168.
     */
    private fun animateBottomBar(show: Boolean) {
        val duration = requireContext().resources.getInteger(R.integer.navigation_animation_duration).toLong()
        bottomNavigation
            .animate()
            .alpha(if (show) 1f else 0f)
            .translationY(if (show) 0f else bottomNavigation.height.toFloat())
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // After a show finishes, the bottom padding is set to the bar height again; a
                    // hide keeps the zero padding set below.
                    if (show) navHostContainer.setPadding(
                        navHostContainer.paddingLeft,
                        navHostContainer.paddingTop,
                        navHostContainer.paddingRight,
                        bottomNavigation.height
                    )
                }
            })
            .start()
        // Padding changes when the animation starts, so on hide the content takes back the space
        // while the bar is still fading out.
        navHostContainer.setPadding(
            navHostContainer.paddingLeft,
            navHostContainer.paddingTop,
            navHostContainer.paddingRight,
            if (show) bottomNavigation.height else 0
        )
    }
}
