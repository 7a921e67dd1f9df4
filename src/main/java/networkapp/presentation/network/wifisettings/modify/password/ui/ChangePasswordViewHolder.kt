/*
 * Wires the Wi-Fi password change screen's views to ChangePasswordViewModel. The init block fills
 * the static texts, gives the view model the suggestion string, and subscribes to three LiveData
 * streams: currentInput through observeOnce to seed the edit field, then status and canValidate
 * for the screen's whole life. Each edit flows back through onTextChanged, and both the button and
 * the keyboard action call validate. onStatus turns each status into a message, color and icon
 * through WifiPasswordStatusToUiMapper.
 */
package networkapp.presentation.network.wifisettings.modify.password.ui

import android.content.res.ColorStateList
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiSettingsModifyPasswordBinding
import networkapp.presentation.network.wifisettings.modify.password.mapper.WifiPasswordStatusToUiMapper
import networkapp.presentation.network.wifisettings.modify.password.model.WifiPassword
import networkapp.presentation.network.wifisettings.modify.password.model.WifiPasswordStatus
import networkapp.presentation.network.wifisettings.modify.password.viewmodel.ChangePasswordViewModel

/**
 * View holder for change password screen.
 */
class ChangePasswordViewHolder(
    override val containerView: View,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ChangePasswordViewModel
) : LayoutContainer {

    // Binding cached on the container view, bound reflectively on first use
    private val binding: WifiSettingsModifyPasswordBinding =
        containerView.getTag(R.id.view_binding) as? WifiSettingsModifyPasswordBinding
            ?: (WifiSettingsModifyPasswordBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as WifiSettingsModifyPasswordBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

    init {

        // The same suggestion string is put into the description text and passed to the view
        // model, so the hint the user reads matches the one the view model holds.
        val suggestPassword = requireContext().getString(R.string.password_suggestion)

        // Description
        binding.settingsModifyStringDesc.text =
            requireContext().getString(R.string.wifi_settings_change_password_desc, suggestPassword)

        // Label
        binding.settingsModifyStringLabel.setText(R.string.wifi_settings_change_password_label)

        // Validate button
        binding.settingsModifyStringValidate.setOnClickListener {
            viewModel.validate()
        }
        resizeViewOnIme(containerView)

        viewModel.setSuggestPassword(suggestPassword)

        // Initialize input with the current password
        viewModel.currentInput.observeOnce(lifecycleOwner, ::initializeInput)

        // Password status
        viewModel.status.observe(lifecycleOwner, ::onStatus)

        // Validate button
        viewModel.canValidate.observe(lifecycleOwner) {
            binding.settingsModifyStringValidate.isEnabled = it
        }
    }

    /**
     * The text listener is attached only after setText, so writing the seeded password does not
     * send it back through onTextChanged.
     */
    private fun initializeInput(password: WifiPassword) {
        binding.settingsModifyStringView.editText?.let { editText ->
            val editableText = password.password
            editText.setText(editableText)
            // Puts the cursor after the last character; for a password of length 8 the selection
            // is 8.
            editText.setSelection(editableText.length)

            // Appends to the existing filters instead of replacing them, so filters set elsewhere
            // stay active and typing beyond maxSize is refused.
            editText.filters += InputFilter.LengthFilter(password.maxSize)

            editText.addAfterTextChanged {
                viewModel.onTextChanged(it.toString())
            }

            editText.setOnEditorActionListener { _, _, _ ->
                viewModel.validate()
                // Returning true consumes every editor action, whatever its id, so the keyboard's
                // default handling does not run after validate.
                true
            }
            editText.requestFocus()
            editText.showKeyboard()
        }
    }

    private fun onStatus(status: WifiPasswordStatus) {
        // A new mapper is built for each status, resolving strings and colors from the current
        // context.
        val mapper = WifiPasswordStatusToUiMapper(requireContext())
        val ui = mapper.invoke(status)
        binding.settingsModifyStringStatusText.apply {
            setText(ui.message)
            val color = ui.color
            setTextColor(color)
            setCompoundDrawablesRelativeWithIntrinsicBounds(ui.icon, 0, 0, 0)
            // The start icon is tinted with the text color so both match; the other three drawable
            // slots are cleared by passing 0.
            compoundDrawableTintList = ColorStateList.valueOf(color)
        }
    }
}
