/*
 * Dialog fragment base that places subclass content inside the shared sticky_button_fragment
 * layout. The subclass fragmentLayout is inflated into a stub and must have a ScrollingView root,
 * which is set to scroll under the app bar. The sticky button is then looked up for subclasses to
 * use. The window is switched to edge-to-edge drawing, and NavigationInsetViewHolder is attached
 * with the sticky button as the bottom-inset view. onCreateView is final, so subclasses only
 * supply the layout.
 */
package common.presentation.common.ui.stickybutton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import androidx.core.view.WindowCompat
import com.google.android.material.appbar.AppBarLayout
import common.presentation.common.ui.AppBarDialogFragment
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.components.fragment.dsl.views.ViewsInit
import fr.evlevel.lib.ui.components.fragment.ui.NavigationInsetViewHolder
import fr.evlevel.network.R

/**
 * A [AppBarDialogFragment] containing a [StickyButton] and root [ScrollingView]
 */
abstract class StickyButtonAppBarDialogFragment : AppBarDialogFragment() {

    /**
     * Because this is non-null, containerView is used as the inset view only if the layout has no
     * sticky_button view.
     */
    final override val bottomInsetViewId: Int? get() = R.id.sticky_button

    // Disable default AppBar
    final override val useDefaultAppBar: Boolean get() = false

    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    lateinit var stickyButton: StickyButton

    fun ViewsInit.contentLoading(apply: ContentLoadingInit.() -> Unit) {
        // Both values are view ids rather than sizes, and they are handed to ContentLoadingInit
        // together with the coordinator layout id.
        val customBottomMargin = R.id.sticky_button

        val customFooterLayoutHeight = R.id.appBarCoordinatorLayout

        apply(
            ContentLoadingInit(
                fragment,
                R.id.appBarCoordinatorLayout,
                customFooterLayoutHeight,
                customBottomMargin,
            )
        )
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Called before inflation so the content can draw behind the system bars, and
        // NavigationInsetViewHolder below then applies the insets.
        dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        val root = inflater.inflate(R.layout.sticky_button_fragment, container, false)

        // inflate content layout
        root.findViewById<ViewStub>(R.id.content_stub)!!.apply {
            layoutResource = fragmentLayout
            val scrollingView = inflate()
            // The cast below assumes the stub's parent is a CoordinatorLayout, otherwise it throws
            // ClassCastException.
            if (scrollingView is ScrollingView) {
                containerView = scrollingView
                (containerView.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                    AppBarLayout.ScrollingViewBehavior()
            } else {
                throw IllegalStateException("Fragment layout root must be a ScrollingView")
            }
        }

        // get sticky button
        stickyButton = root.findViewById<StickyButton>(R.id.sticky_button)!!

        // set inset managers
        val stickyButtonView = bottomInsetViewId?.let { root.findViewById<View>(it) } ?: containerView
        NavigationInsetViewHolder(root, stickyButtonView, true, true)

        return root
    }
}
