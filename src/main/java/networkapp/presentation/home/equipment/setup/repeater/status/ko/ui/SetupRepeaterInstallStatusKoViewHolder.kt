/*
 * Shows the failed repeater-install screen and connects it to SetupRepeaterKoViewModel. The two
 * buttons pass clicks on to move and advice. The title follows the observed status. Only FAILED
 * and ALREADY_ACTIVATED change the title; any other status leaves the layout's own text.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ko.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterInstallKoBinding
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus
import networkapp.presentation.home.equipment.setup.repeater.status.ko.viewModel.SetupRepeaterKoViewModel

class SetupRepeaterInstallStatusKoViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: SetupRepeaterKoViewModel
) : LayoutContainer {

    private val binding: SetupRepeaterInstallKoBinding by viewBinding()

    init {
        with(binding) {
            setupRepeaterTryMoveButton.setOnClickListener { viewModel.move() }
            setupRepeaterLearnMore.setOnClickListener { viewModel.advice() }
        }

        // The observer is tied to lifecycleOwner, so setTitle runs only while that owner is
        // active. It receives the current status at once, which the view model has already set
        // during its construction.
        viewModel.status.observe(lifecycleOwner, ::setTitle)
    }

    private fun setTitle(status: AppendedDeviceStatus) {
        binding.setupRepeaterInstallKoTitle.run {
            when (status) {
                AppendedDeviceStatus.FAILED -> R.string.setup_repeater_not_found
                AppendedDeviceStatus.ALREADY_ACTIVATED -> R.string.setup_repeater_already_authorized
                else -> null
            }?.also {
                setText(it)
            }
        }
    }
}
