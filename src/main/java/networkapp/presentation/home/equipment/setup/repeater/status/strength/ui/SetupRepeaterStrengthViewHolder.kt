/*
 * Shows the repeater signal strength screen. It wires the two buttons to the view model's move and
 * keepLocation actions. Each time the view model's strength LiveData emits, it redraws the title,
 * description, signal image level and keep-button visibility. The observer is bound to the given
 * lifecycle owner, and each SetupRepeaterSignalStrength value maps to one fixed
 * SignalStrengthPage.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.status.strength.model.SetupRepeaterSignalStrength
import networkapp.presentation.home.equipment.setup.repeater.status.strength.model.SignalStrengthPage
import networkapp.presentation.home.equipment.setup.repeater.status.strength.viewModel.SetupRepeaterStrengthViewModel

class SetupRepeaterStrengthViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: SetupRepeaterStrengthViewModel
) : LayoutContainer {
    /**
     * The delegate runs on every access, but it caches the binding in the container view's tag, so
     * every access after the first returns the same binding.
     */
    private val binding by SetupRepeaterStrengthViewHolderSpecialViewBinding

    init {
        with(binding) {
            setupRepeaterMoveButton.setOnClickListener {
                viewModel.move()
            }
            setupRepeaterKeepButton.setOnClickListener {
                viewModel.keepLocation()
            }
        }
        viewModel.strength.observe(lifecycleOwner, ::showStrength)
    }

    /**
     * The when is an exhaustive expression over the four strength values, so adding an enum value
     * will not compile until a page is added for it.
     */
    private fun showStrength(strength: SetupRepeaterSignalStrength) {
        val page = when (strength) {
            SetupRepeaterSignalStrength.GOOD -> SignalStrengthPage(
                R.string.setup_repeater_strength_title_good,
                R.string.setup_repeater_strength_desc_good,
                level = 3,
                keepLocation = true
            )
            SetupRepeaterSignalStrength.OK -> SignalStrengthPage(
                R.string.setup_repeater_strength_title_ok,
                R.string.setup_repeater_strength_desc_ok,
                level = 2,
                keepLocation = true
            )
            SetupRepeaterSignalStrength.BAD -> SignalStrengthPage(
                R.string.setup_repeater_strength_title_bad,
                R.string.setup_repeater_strength_desc_bad,
                level = 1,
                keepLocation = false
            )
            // The ethernet case uses level 0, below BAD, yet it still offers to keep the location.
            SetupRepeaterSignalStrength.ETHERNET_BAD -> SignalStrengthPage(
                R.string.setup_repeater_strength_title_ethernet,
                R.string.setup_repeater_strength_desc_ethernet,
                level = 0,
                keepLocation = true
            )
        }

        with(binding) {
            setupRepeaterStrengthTitle.setText(page.title)
            setupRepeaterStrengthDesc.setText(page.description)
            setupRepeaterSignalStrengthImg.setImageLevel(page.level)
            // GONE rather than INVISIBLE, so for BAD the keep button takes no layout space and
            // move is the only wired action left visible.
            setupRepeaterKeepButton.visibility = if (page.keepLocation) View.VISIBLE else View.GONE
        }
    }
}
