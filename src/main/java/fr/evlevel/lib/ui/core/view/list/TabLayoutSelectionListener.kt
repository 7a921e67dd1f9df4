/*
 * Drives an EasyViewPager from tab taps. Selecting a tab, unless the pager is being dragged, marks
 * the pager as settling and reports that state to the TabLayout. It then smooth-scrolls to the
 * page and reports the page change. Unselect and reselect do nothing.
 */
package fr.evlevel.lib.ui.core.view.list

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

internal class TabLayoutSelectionListener(private val pager: EasyViewPager, private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Skipping selections while dragging keeps tab updates made during a drag from scrolling
        // the pager again.
        if (pager.scrollMode != EasyViewPager.ScrollMode.DRAGGING) {
            pager.scrollMode = EasyViewPager.ScrollMode.SETTLING
            EasyViewPager.updateViewPagerScrollState(tabLayout, ViewPager.SCROLL_STATE_SETTLING)
            val position = tab.position
            // Page i starts at measuredWidth × i, for example 1080 × 2 = 2160 px for the third
            // tab.
            pager.smoothScrollTo(pager.measuredWidth * position, 0)
            pager.onPageChanged(position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

}
