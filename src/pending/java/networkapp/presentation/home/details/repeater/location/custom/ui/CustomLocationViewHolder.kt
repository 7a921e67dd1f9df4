/*
 * Links the custom location name field to the view model and gives that field focus with the
 * keyboard open as soon as the holder is created.
 */
package networkapp.presentation.home.details.repeater.location.custom.ui

import android.view.View

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.network.R

import networkapp.presentation.home.details.repeater.location.custom.viewmodel.CustomLocationViewModel

import fr.evlevel.presentation.databinding.EquipmentLocationCustomBinding

class CustomLocationViewHolder(
    override val containerView: View,
    val viewModel: CustomLocationViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached in the view tag, or bind and cache it
        val binding = containerView.getTag(R.id.view_binding) as? EquipmentLocationCustomBinding
            ?: (EquipmentLocationCustomBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as EquipmentLocationCustomBinding).also {
                // Storing the binding under R.id.view_binding lets a later holder on the same view
                // skip the reflective bind call.
                containerView.setTag(R.id.view_binding, it)
            }

        // If editText is null, no listener is attached and the field gets neither focus nor the
        // keyboard.
        binding.customLocationName.editText?.apply {
            addAfterTextChanged {
                viewModel.apply {
                    customName = it.toString()
                    // Validity is recomputed from the stored name on each change, so clearing the
                    // field sets it back to false.
                    _isCustomValid.value = customName.isNotEmpty()
                }
            }
            // Focus this and show keyboard
            requestFocus()
            showKeyboard(this)
        }
    }
}
