/*
 * Connects the Wi‑Fi password display layout to its view model. Taps on the more button and user
 * toggles of the switch are forwarded to the view model, and the view model's isEnabled LiveData
 * sets the switch state in return. All wiring is done once, in init, and is scoped to the given
 * lifecycle owner.
 */
package networkapp.presentation.home.details.server.password.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiPasswordDisplayBinding
import networkapp.presentation.home.details.server.password.viewmodel.WifiPasswordDisplayViewModel

class WifiPasswordDisplayViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WifiPasswordDisplayViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached on the view, or bind once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? WifiPasswordDisplayBinding
            ?: WifiPasswordDisplayBinding.bind(containerView).also {
                containerView.setTag(R.id.view_binding, it)
            }
        with(binding) {
            wifiPasswordDisplayMore.setOnClickListener { viewModel.onMoreInfo() }
            wifiPasswordDisplaySwitch.setOnCheckedChangeListener { button, isChecked ->
                if (button.isPressed) {
                    viewModel.enableWifiDisplay(isChecked)
                }
            }
            // The observer is bound to lifecycleOwner, so switch updates stop once that owner is
            // destroyed.
            viewModel.isEnabled.observe(lifecycleOwner) { enabled ->
                wifiPasswordDisplaySwitch.isChecked = enabled
            }
        }
    }
}
