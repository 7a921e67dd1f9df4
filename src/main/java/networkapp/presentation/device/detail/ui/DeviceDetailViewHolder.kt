/*
 * Builds the device detail screen from the fragment's root view. It creates separate holders for
 * the content, connectivity and header sections, each given the same view model and lifecycle
 * owner, and links the toolbar title to scrolling. It then observes two view model streams: a
 * cannot-block message becomes a long snackbar, and a customization message fills and shows a
 * dismissible warning card. Tapping the card's action hides it and notifies the view model, while
 * closing it only hides it. The warning holder is assigned before the observers are registered
 * because their callbacks read it.
 */
package networkapp.presentation.device.detail.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import fr.evlevel.lib.ui.components.warning.ui.DismissibleWarningViewHolder
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.layoutbehavior.AppbarScrollingTitleHandler
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceDetailFragmentBinding
import networkapp.presentation.device.detail.model.CannotBlockMessage
import networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel

class DeviceDetailViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: DeviceDetailViewModel
) : LayoutContainer {
    private val binding by viewBinding<DeviceDetailFragmentBinding>()
    private val warningViewHolder: DismissibleWarningViewHolder

    init {
        // The section holders are created here and no reference to them is kept, so this class
        // does not keep its own handle on them after construction.
        DeviceDetailContentViewHolder(binding.deviceDetailContent, viewModel, lifecycleOwner)
        DeviceDetailConnectivityViewHolder(
            binding.deviceDetailContent.deviceDetailConnectionItem,
            viewModel,
            lifecycleOwner
        )
        DeviceDetailHeaderViewHolder(
            binding.deviceDetailHeader,
            binding.deviceDetailToolbar,
            viewModel,
            lifecycleOwner
        )

        // The two private handlers below are given to the warning holder as its action and close
        // callbacks.
        warningViewHolder = DismissibleWarningViewHolder(
            containerView,
            binding.warning,
            ::onCustomizationSuggestionAction,
            ::onCustomizationSuggestionClose
        )

        AppbarScrollingTitleHandler.invoke(
            binding.deviceDetailToolbar,
            binding.deviceSwipeRefreshLayout,
            binding.deviceDetailHeader.deviceName
        )

        // Each emitted message shows a new snackbar, so two emissions produce two snackbars.
        viewModel.showCannotBlockMessage.observe(lifecycleOwner, ::showCannotBlockSnackBar)

        viewModel.showCustomizationMessage.observe(lifecycleOwner) {
            // Each emission rewrites the title, message, button label and both click listeners.
            // Showing the same message twice therefore leaves the card in the same state.
            val (actionLabel, description) = R.string.device_details_customization_warning_button to
                    R.string.device_details_customization_warning_message
            warningViewHolder.showBinding(true)
            warningViewHolder.binding.root.isVisible = true
            warningViewHolder.binding.dismissableWarningCardTitle.setText(R.string.device_details_customization_warning_title)
            warningViewHolder.binding.dismissableWarningCardMessage.textOrGone(description)
            warningViewHolder.binding.dismissableWarningCardActionButton.textOrGone(actionLabel)
            warningViewHolder.binding.dismissableWarningCardActionButton.setOnClickListener(
                warningViewHolder::action
            )
            warningViewHolder.binding.dismissableWarningCardCloseButton.isVisible = true
            warningViewHolder.binding.dismissableWarningCardCloseButton.setOnClickListener(
                warningViewHolder::close
            )
        }
    }

    private fun onCustomizationSuggestionAction() {
        // The card is hidden first and the view model is told of the click afterwards.
        warningViewHolder.showBinding(false)
        viewModel.onCustomizationSuggestionButtonClicked()
    }

    private fun onCustomizationSuggestionClose() {
        warningViewHolder.showBinding(false)
    }

    private fun showCannotBlockSnackBar(message: CannotBlockMessage) {
        Snackbar
            .make(
                binding.deviceDetailsCoordinator,
                when (message) {
                    CannotBlockMessage.AlreadyBlocked -> R.string.device_detail_already_blocked
                    CannotBlockMessage.CannotBeBlocked -> R.string.device_detail_unblockable
                },
                Snackbar.LENGTH_LONG
            )
            .show()
    }

}
