/*
 * Binds the unsupported-box info screen to its view model. The constructor connects the offers
 * button to the view model's offer selection and subscribes to the box value, so both links exist
 * as soon as the holder is created. Each non-null box value sets the header text and passes a null
 * resource to the description's text helper.
 */
package common.presentation.pairing.specialcases.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.pairing.specialcases.model.UnsupportedBoxUi
import common.presentation.pairing.specialcases.viewmodel.UnsupportedBoxInfoViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingUnsupportedBoxInfoFragmentBinding

class UnsupportedBoxInfoViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: UnsupportedBoxInfoViewModel
) :
    LayoutContainer {

    private val binding by viewBinding<PairingUnsupportedBoxInfoFragmentBinding>()

    init {
        binding.unsupportedBoxInfoOffersButton.setOnClickListener {
            viewModel.selectOffers()
        }

        // Observation is tied to lifecycleOwner, so values are delivered only while that owner is
        // at least started.
        viewModel.unsupportedBox.observe(lifecycleOwner, ::onBoxType)
    }

    fun onBoxType(unsupportedBoxUi: UnsupportedBoxUi?) {
        // A null value leaves both views as they were.
        if (unsupportedBoxUi != null) {
            binding.unsupportedBoxInfoHeader.setText(R.string.pairing_unsupported_box_info_header)
            binding.unsupportedBoxInfoDescription.textOrGone(null as Int?)
        }
    }
}
