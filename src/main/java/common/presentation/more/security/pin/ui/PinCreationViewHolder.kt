/*
 * Connects the PIN creation layout to its view model. Keypad input and the dots display are passed
 * to PinCodeViewHolder, and the title text changes with each PinCreation state the view model
 * emits.
 */
package common.presentation.more.security.pin.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.pincode.ui.PinCodeViewHolder
import common.presentation.more.security.pin.model.PinCreation
import common.presentation.more.security.pin.viewmodel.PinCreationViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PinCreationFragmentBinding
import kotlin.properties.ReadOnlyProperty

class PinCreationViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: PinCreationViewModel
) : LayoutContainer {

    // The binding is cached in the container view's tag and created by reflection on first access
    private val binding by ReadOnlyProperty<LayoutContainer, PinCreationFragmentBinding> { thisRef, _ ->
        val view = requireNotNull(thisRef.containerView) {
            "Trying to get ${PinCreationFragmentBinding::class.java.simpleName} bindings for a null view"
        }
        // Later reads find this tag and get back the same binding, so pinKeyboard, pinDots and
        // pinTitle all come from one bind call. A tag of another type is replaced.
        view.getTag(R.id.view_binding) as? PinCreationFragmentBinding
            ?: (PinCreationFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PinCreationFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }

    init {
        // Reading binding here is its first access, so the binding is created during construction.
        PinCodeViewHolder(
            keyboard = binding.pinKeyboard,
            dots = binding.pinDots,
            lifecycleOwner = lifecycleOwner,
            viewModel = viewModel,
        )

        // The observer stays tied to lifecycleOwner, and the title keeps following the state only
        // while that owner is active.
        viewModel.pinCreation.observe(lifecycleOwner, ::onPinCreation)
    }

    private fun onPinCreation(creation: PinCreation) {
        // This when expression has no else branch, so the compiler requires every PinCreation case
        // to be handled. ConfirmationEntry is matched by type, and FirstEntry is matched as a
        // single object.
        val title = when (creation) {
            is PinCreation.ConfirmationEntry -> R.string.security_pin_creation_confirmation_entry_title
            PinCreation.FirstEntry -> R.string.security_pin_creation_first_entry_title
        }

        binding.pinTitle.setText(title)
    }
}
