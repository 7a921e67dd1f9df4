/*
 * Shows a tooltip anchored on the overflow action button, driven by the view model's
 * highlightFeature LiveData: a true value replaces any current tooltip with a new one, and a false
 * value dismisses it. The tooltip's callbacks write back into the view model. On display they
 * record the Remote feature highlight, set allowChildBackHandling to false and log a display
 * event; on dismiss they reset highlightFeature and restore allowChildBackHandling. Observation
 * starts in init, so the view model must be ready when this holder is built.
 */
package networkapp.presentation.remote.control.ui

import android.view.View

import androidx.lifecycle.LifecycleOwner

import common.domain.analytics.common.model.AnalyticsParam

import fr.evlevel.lib.ui.components.dialog.tooltip.Tooltip
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.domain.common.model.NewFeatures
import networkapp.presentation.ext.tooltip.TooltipImpl
import networkapp.presentation.remote.control.viewmodel.RemoteShortcutHighlightViewModel

class RemoteShortcutHighlightViewHolder(
    itemView: View,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: RemoteShortcutHighlightViewModel
) {
    /**
     * Throws at construction if the inflated layout has no overflow button.
     */
    private val target: View = itemView.findViewById(R.id.overflowActionButton)!!
    /**
     * The tooltip currently on screen, kept so a later false value can dismiss it; null when none
     * is shown.
     */
    private var displayedTooltip: Tooltip? = null

    init {
        viewModel.highlightFeature.observe(lifecycleOwner, { canShow ->
            showRemoteFeature(canShow)
        })
    }

    private fun showRemoteFeature(canShow: Boolean) {
        if (canShow) {
            // Two true values in a row would otherwise stack two tooltips.
            displayedTooltip?.dismiss()
            val content = Tooltip.Layout.IconTitleText(
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.remote_highlight_title),
                    emptyArray<Any>().toList(),
                    false
                ),
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.remote_highlight_desc),
                    emptyArray<Any>().toList(),
                    false
                ),
                target.context
            )
            val builder = TooltipImpl.Builder(content).apply {
                // Margins are given as dimension resource ids, not pixel values.
                leftMargin = R.dimen.size_24dp
                rightMargin = R.dimen.size_8dp
                overlay = Tooltip.Builder.Shape.Circle(target)
                dismissOnOverlayTouch = true
            }
            val tooltip = builder.build(target.context, lifecycleOwner).apply {
                // Setting highlightFeature to false makes the observer run the else branch while
                // the owner is active, which clears displayedTooltip.
                _onDismissListener = {
                    viewModel._highlightFeature.value = false
                    viewModel.allowChildBackHandling = true
                }

                // Runs only once the tooltip is actually shown, so the feature is not marked as
                // highlighted if showing never happens.
                _onDisplayedListener = {
                    viewModel.useCase.onFeatureHighlightDisplayed(NewFeatures.Remote)
                    viewModel.allowChildBackHandling = false
                    viewModel.statUseCase.repository.onDisplay(
                        arrayOf("highlightRemoteWidget"),
                        *emptyArray<AnalyticsParam>()
                    )
                }
            }
            // Shown below the overflow button once it has been laid out
            tooltip.show(target, target)
            // Assigned after show, so the dismiss branch can reach this tooltip.
            displayedTooltip = tooltip
        } else {
            displayedTooltip?.dismiss()
            displayedTooltip = null
        }
    }

}
