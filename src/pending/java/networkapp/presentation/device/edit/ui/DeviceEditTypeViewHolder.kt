/*
 * Binds the device edit screen's name field, device type list and sticky validate button to
 * DeviceEditViewModel. All wiring happens once in init: observers push view model state into the
 * views, while typing, type taps and button clicks are sent back to the view model. The keyboard
 * is hidden when the name field loses focus, when the root view scrolls and when an icon is
 * selected.
 */
package networkapp.presentation.device.edit.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.presentation.databinding.DeviceEditBinding
import networkapp.presentation.device.edit.mapper.DeviceTypeListToUi
import networkapp.presentation.device.edit.viewmodel.DeviceEditViewModel

class DeviceEditTypeViewHolder(
    override val containerView: View,
    button: StickyButton,
    val viewModel: DeviceEditViewModel,
    lifecycleOwner: LifecycleOwner
) : LayoutContainer {
    /**
     * The first callback hands image loads to the view model; the second reports only the tapped
     * item's type.
     */
    val typeAdapter: DeviceTypeAdapter = DeviceTypeAdapter(
        { target, imageUrl -> viewModel.onImageRequested(target, imageUrl) },
        { _, item -> viewModel.onSelectedDeviceType(item.type) }
    )
    val typesMapperToUi = DeviceTypeListToUi()
    private val binding: DeviceEditBinding by viewBinding()

    init {
        // Change animations are turned off, so updated rows are redrawn in place without the
        // default cross-fade.
        binding.deviceTypeList.apply {
            adapter = typeAdapter
            (itemAnimator as? DefaultItemAnimator)?.apply { supportsChangeAnimations = false }
        }

        // The text is replaced only when it differs from the observed name, so the field is left
        // untouched when the two already match.
        viewModel.deviceEdit.observe(lifecycleOwner) { device ->
            if (device.primaryName != binding.deviceEditTextInput.text.toString()) {
                binding.deviceEditTextInput.setText(device.primaryName)
                // Puts the cursor at the end of the new text instead of the start.
                binding.deviceEditTextInput.setSelection(device.primaryName.length)
            }
        }

        viewModel.deviceEditType.observe(lifecycleOwner) { types ->
            typeAdapter.submitList(typesMapperToUi.invoke(types))
        }

        binding.deviceEditTextInput.apply {
            addTextChangedListener(NameTextWatcher { name ->
                viewModel.onDeviceNameChanged(name)
            })

            setCustomOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) v.hideKeyboard()
            }
        }

        // Clearing focus here lets the focus listener above hide the keyboard.
        binding.rootView.setOnScrollChangeListener { _, _ -> binding.deviceEditTextInput.clearFocus() }

        viewModel.iconSelected.observe(lifecycleOwner) {
            binding.rootView.hideKeyboard()
        }

        button.setOnClickListener { viewModel.onValidate() }
        // The button is enabled only while canValidate holds true.
        viewModel.canValidate.observe(lifecycleOwner) { button.isEnabled = it }
    }

    class NameTextWatcher(private val listener: (String) -> Unit) : TextWatcher {
        /**
         * Sends the whole text after every edit; the other two callbacks do nothing.
         */
        override fun afterTextChanged(s: Editable?) {
            listener.invoke(s.toString())
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    }

}
