package fr.evlevel.lib.ui.core.view.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import fr.evlevel.lib.ui.R
import kotlin.math.roundToInt

/**
 * Pages laid side by side in an [EasyViewPagerContent], one pager width each, scrolled by drag
 * (snapping to the nearest page on release) or by the tabs of the [TabLayout] given by the
 * tabLayout attribute; visiblePage is the page shown first.
 */
class EasyViewPager(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    enum class ScrollMode { IDLE, DRAGGING, SETTLING }

    var scrollMode: ScrollMode = ScrollMode.IDLE

    var currentPosition: Int = 0
        private set

    private val tabLayoutId: Int
    private var tabLayout: TabLayout? = null

    init {
        isHorizontalScrollBarEnabled = false
        context.theme.obtainStyledAttributes(attrs, R.styleable.EasyViewPager, 0, 0).apply {
            tabLayoutId = getResourceId(R.styleable.EasyViewPager_tabLayout, 0)
            currentPosition = getInt(R.styleable.EasyViewPager_visiblePage, 0)
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (tabLayout == null && tabLayoutId != 0) {
            (rootView.findViewById<TabLayout>(tabLayoutId))?.let { tabs ->
                tabLayout = tabs
                tabs.addOnTabSelectedListener(TabLayoutSelectionListener(this, tabs))
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Keeps the current page in view after a size change.
        if (scrollMode == ScrollMode.IDLE) {
            scrollTo(measuredWidth * currentPosition, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (scrollMode != ScrollMode.DRAGGING) {
                scrollMode = ScrollMode.DRAGGING
                tabLayout?.let { updateViewPagerScrollState(it, ViewPager.SCROLL_STATE_DRAGGING) }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                super.onTouchEvent(ev)
                settleToNearestPage()
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun fling(velocityX: Int) {
        // Flings end on a page like any release.
        settleToNearestPage()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val width = measuredWidth.takeIf { it > 0 } ?: return
        tabLayout?.setScrollPosition(l / width, (l % width) / width.toFloat(), false)
        // A settling scroll ends on its page.
        if (scrollMode == ScrollMode.SETTLING && l == currentPosition * width) {
            scrollMode = ScrollMode.IDLE
            tabLayout?.let { updateViewPagerScrollState(it, ViewPager.SCROLL_STATE_IDLE) }
        }
    }

    /**
     * Called with the page now shown: keeps it as the current position and selects its tab.
     */
    fun onPageChanged(position: Int) {
        currentPosition = position
        tabLayout?.let { tabs ->
            if (tabs.selectedTabPosition != position) {
                tabs.getTabAt(position)?.select()
            }
        }
    }

    private fun settleToNearestPage() {
        val width = measuredWidth.takeIf { it > 0 } ?: return
        val pageCount = (getChildAt(0)?.measuredWidth ?: 0) / width
        val position = (scrollX / width.toFloat()).roundToInt().coerceIn(0, maxOf(pageCount - 1, 0))
        scrollMode = ScrollMode.SETTLING
        tabLayout?.let { updateViewPagerScrollState(it, ViewPager.SCROLL_STATE_SETTLING) }
        smoothScrollTo(width * position, 0)
        if (scrollMode == ScrollMode.SETTLING && scrollX == width * position) {
            scrollMode = ScrollMode.IDLE
            tabLayout?.let { updateViewPagerScrollState(it, ViewPager.SCROLL_STATE_IDLE) }
        }
        onPageChanged(position)
    }

    companion object {
        /**
         * Tells [tabLayout] the scroll state of the pages, as a ViewPager would, so that it moves
         * its indicator the same way.
         */
        fun updateViewPagerScrollState(tabLayout: TabLayout, state: Int) {
            runCatching {
                TabLayout::class.java.getDeclaredMethod("updateViewPagerScrollState", Int::class.javaPrimitiveType)
                    .apply { isAccessible = true }
                    .invoke(tabLayout, state)
            }
        }
    }
}
