/*
 * Shows the bottom-bar tooltip anchored to the "more" view whenever the view model's showTooltip
 * LiveData emits a value, and hides it when the value is null. Each emission goes through
 * onDisplayTooltip, which builds a Tooltip from the emitted builder and keeps it in
 * displayedTooltip. The tooltip's displayed and dismissed events are reported back to the view
 * model. A back-press callback tied to the activity's lifecycle is enabled only while a tooltip is
 * requested, so back notifies the view model instead of navigating.
 */
package common.presentation.main.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.presentation.main.model.BottomBarTooltip
import common.presentation.main.viewmodel.BottomBarTooltipViewModel
import fr.evlevel.lib.ui.components.dialog.tooltip.Tooltip
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import networkapp.presentation.main.ui.MainActivity

class BottomBarTooltipViewHolder(
    override val containerView: View,
    private val viewModel: BottomBarTooltipViewModel,
    private val lifecycleOwner: MainActivity,
    dispatcher: OnBackPressedDispatcher
) : LayoutContainer {

    /**
     * The tooltip currently built and shown, or null; a non-null emission replaces it and a null
     * one clears it.
     */
    private var displayedTooltip: Tooltip? = null
    private val bottomNavigation = containerView.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
    /**
     * Starts disabled, because displayedTooltip is still null when this initializer runs;
     * onDisplayTooltip toggles it afterwards.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(displayedTooltip != null) {
        override fun handleOnBackPressed() {
            // Back press only notifies the view model and does not dismiss the tooltip itself.
            displayedTooltip?.run { viewModel.onTooltipDismissed() }
        }
    }

    init {
        viewModel.showTooltip.observe(lifecycleOwner, ::onDisplayTooltip)
        dispatcher.addCallback(lifecycleOwner, onBackPressedCallback)
    }

    private fun onDisplayTooltip(tooltip: BottomBarTooltip?) {
        // Enabled as soon as a tooltip is requested, even if showing it is deferred until the
        // anchor is laid out.
        onBackPressedCallback.isEnabled = tooltip != null
        if (tooltip != null) {
            // Dismisses any previous tooltip so that a new emission does not leave two of them on
            // screen.
            displayedTooltip?.dismiss()
            // If no view with this id exists, nothing is shown.
            containerView.findViewById<View>(R.id.more)?.run {
                // The anchor's position can be relied on only after it has been laid out with no
                // layout pass pending; otherwise showing waits for the next layout change.
                if (isLaidOut && !isLayoutRequested) {
                    displayedTooltip = tooltip.builder.apply {
                        leftMargin = R.dimen.size_24dp
                        rightMargin = R.dimen.size_8dp
                        overlay = Tooltip.Builder.Shape.RoundRect(0)
                        dismissOnOverlayTouch = true
                    }.build(requireContext(), lifecycleOwner).apply {
                        _onDisplayedListener = { viewModel.onTooltipDisplayed() }
                        _onDismissListener = { viewModel.onTooltipDismissed() }
                        show(this@run, bottomNavigation)
                    }
                } else {
                    // Wait for the anchor to be laid out before showing the tooltip
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first, so the tooltip is built and shown only once, on the
                            // first layout change after the request.
                            removeOnLayoutChangeListener(this)
                            displayedTooltip = tooltip.builder.apply {
                                leftMargin = R.dimen.size_24dp
                                rightMargin = R.dimen.size_8dp
                                overlay = Tooltip.Builder.Shape.RoundRect(0)
                                dismissOnOverlayTouch = true
                            }.build(requireContext(), lifecycleOwner).apply {
                                _onDisplayedListener = { viewModel.onTooltipDisplayed() }
                                _onDismissListener = { viewModel.onTooltipDismissed() }
                                show(v, bottomNavigation)
                            }
                        }
                    })
                }
            }
        } else {
            // A null emission hides the current tooltip and forgets it.
            displayedTooltip?.dismiss()
            displayedTooltip = null
        }
    }
}
