/*
 * Connects the box authorization start layout to its view model. Help clicks and main button
 * clicks go to the view model. Every box type the view model emits is mapped to an image resource
 * and shown in the layout.
 */
package common.presentation.pairing.authorization.start.move.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.BoxType
import common.presentation.pairing.authorization.start.move.mapper.BoxAuthorizationTypeToIntMapper
import common.presentation.pairing.authorization.start.move.viewmodel.BoxAuthorizationStartViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.PairingBoxAuthorizationStartBinding

internal class BoxAuthorizationStartViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: BoxAuthorizationStartViewModel,
) : LayoutContainer {
    private val binding: PairingBoxAuthorizationStartBinding by viewBinding()

    init {
        binding.help.setOnClickListener {
            viewModel.onHelpClicked()
        }

        binding.button.setOnClickListener { viewModel.onNextClicked() }

        // The observer is registered against the given lifecycle owner, so the image is updated
        // only through that owner's lifecycle.
        viewModel.boxType.observe(lifecycleOwner, ::onBoxType)
    }

    private fun onBoxType(box: BoxType.Supported) {
        // Each emission creates a new mapper, and its Int result is used as the drawable resource
        // id for the image.
        val iconRes = BoxAuthorizationTypeToIntMapper().invoke(box)
        binding.image.setImageResource(iconRes)
    }
}
