/*
 * Connects the device edit layout to DeviceEditViewModel in both directions. On construction it
 * observes deviceEdit to fill the name field and the picture. It forwards every text change, type
 * click and button click to the view model, and mirrors canValidate onto the button's enabled
 * state. Typed text goes to the view model and comes back through refresh, which only rewrites the
 * field when the text differs, so the round trip stops after one pass.
 */
package networkapp.presentation.device.edit.name.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.presentation.databinding.DeviceEditBinding
import networkapp.presentation.device.edit.name.model.DeviceEdit
import networkapp.presentation.device.edit.name.viewmodel.DeviceEditViewModel

class DeviceEditViewHolder(
        override val containerView: View,
        button: StickyButton,
        private val viewModel: DeviceEditViewModel,
        lifecycleOwner: LifecycleOwner,
) : LayoutContainer {
    private val binding by viewBinding<DeviceEditBinding>()

    private fun refresh(deviceEdit: DeviceEdit) = with(binding) {
        val image = deviceEdit.type.hostPicture
        val text = deviceEdit.name
        // Only replace the text when it differs, so typing keeps the cursor in place
        if (text != deviceEditTextInput.text.toString()) {
            deviceEditTextInput.setText(text)
            // After an outside change, the cursor goes after the last character; for example, a
            // new name of 6 characters sets the selection to index 6.
            deviceEditTextInput.setSelection(text.length)
        }
        deviceImage.loadImage(image, viewModel.imageManager::onImageRequested)
    }

    init {
        with(binding) {
            viewModel.deviceEdit.observe(lifecycleOwner) { deviceEdit ->
                deviceEdit?.let(::refresh)
            }

            deviceEditTextInput.addTextChangedListener(
                    NameTextWatcher {
                        viewModel.onDeviceNameChanged(it)
                    }
            )

            deviceEditTextInput.setCustomOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus)
                    // Only losing focus hides the keyboard; gaining focus does nothing here.
                    v.hideKeyboard()
            }

            editType.setOnClickListener {
                viewModel.onTypeEditClick()
            }

            button.setOnClickListener {
                viewModel.onValidate()
            }

            viewModel.canValidate.observe(lifecycleOwner) {
                // A disabled view does not deliver clicks, so onValidate is reachable only while
                // the latest canValidate value is true.
                button.isEnabled = it
            }
        }
    }

    class NameTextWatcher(
            private val listener: (String) -> Unit
    ) : TextWatcher {

        /**
         * Sends the whole text after each edit rather than the changed span, so the view model
         * always gets the full current name.
         */
        override fun afterTextChanged(s: Editable?) = listener(s.toString())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
}
