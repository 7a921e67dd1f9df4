/*
 * Turns off the app bar's collapsing while the scrolling content fits on screen and the bar is
 * fully expanded, and turns it back on otherwise. The collapsing toolbar's scroll flags are
 * captured once at construction: enabling scroll restores them, and disabling it sets them to 0
 * and also switches off nested scrolling on the content view. With a RecyclerView the check runs
 * each time an item animation finishes. Without one it runs once the view has been laid out,
 * through updateBehaviourWithScrollView, which then repeats it on every layout change. Each switch
 * requests a layout of the app bar so the new flags take effect.
 */
package common.presentation.common.ui

import android.view.View
import androidx.core.view.ScrollingView
import androidx.core.view.children
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import fr.evlevel.lib.ui.core.view.appbar.StatefullAppBarLayout

class CollapsingToolbarViewHolder(appBarLayout: StatefullAppBarLayout, view: ScrollingView, rv: RecyclerView?) {
    /**
     * Uses the first CollapsingToolbarLayout child; this is null if there is none or its params
     * are not AppBarLayout.LayoutParams, and then flag updates are skipped.
     */
    private val collapsingToolbarLayoutParams =
        appBarLayout.children.firstOrNull { it is CollapsingToolbarLayout }
            ?.layoutParams as? AppBarLayout.LayoutParams
    /**
     * Read before any change, so it keeps the flags set at creation; it is 0 when no collapsing
     * toolbar params were found.
     */
    private val savedScrollFlags = collapsingToolbarLayoutParams?.scrollFlags ?: 0
    init {
        if (rv != null) {
            rv.itemAnimator = object : DefaultItemAnimator() {
                override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
                    // Content counts as scrollable if the bar is not fully expanded or the visible
                    // extent is smaller than the total range, e.g. extent 800 with range 1200
                    // gives true.
                    val hasScroll = appBarLayout.currentState !=
                        StatefullAppBarLayout.State.EXPANDED ||
                        view.computeVerticalScrollExtent() < view.computeVerticalScrollRange()
                    // Acting only on a change avoids a relayout after every animation.
                    if (hasScroll != (view as View).isNestedScrollingEnabled) {
                        (view as View).isNestedScrollingEnabled = hasScroll
                        collapsingToolbarLayoutParams?.scrollFlags =
                            if (hasScroll) {
                                savedScrollFlags
                            } else {
                                0
                            }
                        appBarLayout.requestLayout()
                    }
                }
            }
        } else {
            // Without a RecyclerView, update the behaviour once the scroll view has been laid out,
            // then again on every layout change.
            val scrollView = view as View
            // An already laid-out view has valid scroll measures, so the check only needs to be
            // posted to run after the current work.
            if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
                scrollView.post {
                    view.updateBehaviourWithScrollView(appBarLayout, savedScrollFlags, collapsingToolbarLayoutParams)
                }
            } else {
                scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed after the first layout so the setup runs once;
                        // updateBehaviourWithScrollView then adds its own lasting listener.
                        v?.removeOnLayoutChangeListener(this)
                        scrollView.post {
                            view.updateBehaviourWithScrollView(
                                appBarLayout,
                                savedScrollFlags,
                                collapsingToolbarLayoutParams
                            )
                        }
                    }
                })
            }
        }
    }
    private fun ScrollingView.updateBehaviourWithScrollView(
        appBarLayout: StatefullAppBarLayout,
        savedScrollFlags: Int,
        collapsingToolbarLayoutParams: AppBarLayout.LayoutParams?
    ) {
        val scrollView = this as View
        val hasScroll = appBarLayout.currentState !=
            StatefullAppBarLayout.State.EXPANDED ||
            computeVerticalScrollExtent() < computeVerticalScrollRange()
        if (hasScroll != scrollView.isNestedScrollingEnabled) {
            scrollView.isNestedScrollingEnabled = hasScroll
            collapsingToolbarLayoutParams?.scrollFlags =
                if (hasScroll) {savedScrollFlags} else { 0 }
            appBarLayout.requestLayout()
        }
        // Registered on each call, and repeats the same check after every later layout change.
        scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val hasScroll = appBarLayout.currentState !=
                StatefullAppBarLayout.State.EXPANDED ||
                computeVerticalScrollExtent() < computeVerticalScrollRange()
            if (hasScroll != scrollView.isNestedScrollingEnabled) {
                scrollView.isNestedScrollingEnabled = hasScroll
                collapsingToolbarLayoutParams?.scrollFlags =
                    if (hasScroll) {
                        savedScrollFlags
                    } else {
                        0
                    }
                appBarLayout.requestLayout()
            }
        }
    }
}
