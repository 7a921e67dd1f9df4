package fr.evlevel.lib.ui.components.fragment.ui

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Applies navigation bar window insets as padding.
 *
 * @param view The container view, padded left and right with the navigation bar insets.
 * @param navigationInsetView The view padded at the bottom when [handleInsetView] is true.
 * @param handleInsetView Whether the bottom inset is applied as padding to [navigationInsetView].
 * @param consumeInsets Whether the bottom inset is forwarded as consumed.
 */
class NavigationInsetViewHolder(view: View, navigationInsetView: View, handleInsetView: Boolean, consumeInsets: Boolean) {
    val containerView = view

    init {
        val insetView = if (handleInsetView) navigationInsetView else containerView
        // Save infos
        val defaultPaddingBottom = insetView.paddingBottom
        val defaultPaddingTop = insetView.paddingTop
        val defaultPaddingStart = insetView.paddingLeft
        val defaultPaddingEnd = insetView.paddingRight
        val defaultContainerPaddingStart = containerView.paddingLeft
        val defaultContainerPaddingEnd = containerView.paddingRight

        ViewCompat.setOnApplyWindowInsetsListener(containerView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            if (handleInsetView) {
                insetView.setPadding(defaultPaddingStart, defaultPaddingTop, defaultPaddingEnd, defaultPaddingBottom + insets.bottom)
            }

            containerView.setPadding(defaultContainerPaddingStart + insets.left, containerView.paddingTop, defaultContainerPaddingEnd + insets.right, containerView.paddingBottom)

            // Left and right are zeroed because they are already applied as padding, and the
            // bottom is zeroed when consumed.
            WindowInsetsCompat.Builder(windowInsets)
                .setInsets(
                    WindowInsetsCompat.Type.navigationBars(),
                    Insets.of(0, 0, 0, if (consumeInsets) 0 else insets.bottom)
                )
                .build()
        }

        // The pass-through listener skips the view's own onApplyWindowInsets, so it cannot replace
        // the bottom padding set above.
        if (handleInsetView && insetView != containerView) {
            // Consume navigation view insets
            ViewCompat.setOnApplyWindowInsetsListener(insetView) { _, windowInsets -> windowInsets }
        }
    }
}
