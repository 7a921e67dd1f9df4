/*
 * Connects the guest SSID rename layout to its view model in both directions. Text edits and
 * validate clicks go to the view model, and its LiveData feeds back the field text, the enabled
 * state of the button and the icon and colour of two warning rows. All wiring runs in init, which
 * relies on the binding property declared above it being set first. Observers are bound to
 * lifecycleOwner, so they are removed when that owner is destroyed.
 */
package networkapp.presentation.network.wifisharing.guestaccess.rename.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.setTextIfDifferent
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.GuestWifiRenameBinding
import networkapp.presentation.network.wifisharing.guestaccess.rename.mapper.StatusToDistinctMessage
import networkapp.presentation.network.wifisharing.guestaccess.rename.mapper.StatusToLengthMessage
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRename
import networkapp.presentation.network.wifisharing.guestaccess.rename.viewmodel.GuestSsidRenameViewModel

internal class GuestSsidRenameViewHolder(
    override val containerView: View,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: GuestSsidRenameViewModel,
) : LayoutContainer {
    // Reuses the binding cached on the view's tag, or binds the view and caches it
    private val binding: GuestWifiRenameBinding =
        containerView.getTag(R.id.view_binding) as? GuestWifiRenameBinding
            ?: (GuestWifiRenameBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as GuestWifiRenameBinding).also {
                // Caching on the tag lets a later holder built on the same view skip the
                // reflective bind call.
                containerView.setTag(R.id.view_binding, it)
            }

    init {
        // editText is nullable, so a field with no EditText gets no listener, focus or keyboard.
        binding.nameField.editText?.apply {
            addAfterTextChanged { editable -> viewModel.onTextChanged(editable.toString()) }
            // Focus is requested before showKeyboard so the keyboard opens for this field.
            requestFocus()
            showKeyboard()
        }

        resizeViewOnIme(containerView)

        val validateButton = binding.validateButton.apply {
            setOnClickListener { viewModel.onValidateButtonClicked() }
        }

        // LiveData delivers the current value on subscription if one is set, so the field and
        // warnings are filled right away.
        viewModel.currentInput.observe(lifecycleOwner, ::onInput)

        viewModel.canValidate.observe(lifecycleOwner, validateButton::setEnabled)
    }

    private fun onInput(input: GuestSsidRename) {
        // One status gives two messages, each with an icon and a colour resource, one for the
        // distinct-name rule and one for the length rule.
        val distinctNameMessage = StatusToDistinctMessage().invoke(input.status)
        val nameLength = StatusToLengthMessage().invoke(input.status)
        // Setting the text fires the after-text-changed listener above, so writing only differing
        // text stops an echo of the view model's own value.
        binding.nameField.editText?.setTextIfDifferent(input.ssid, true)

        binding.distinctNameWarningText.apply {
            setCompoundDrawablesWithIntrinsicBounds(distinctNameMessage.icon, 0, 0, 0)
            // One ColorStateList is used for both the icon tint and the text, so the icon always
            // matches the label colour.
            val colorStateList = requireContext().resolveColorStateList(distinctNameMessage.color)
            compoundDrawableTintList = colorStateList
            setTextColor(colorStateList)
        }
        // The length warning is styled exactly like the distinct-name warning, using its own
        // message.
        binding.nameLengthWarningText.apply {
            setCompoundDrawablesWithIntrinsicBounds(nameLength.icon, 0, 0, 0)
            val colorStateList = requireContext().resolveColorStateList(nameLength.color)
            compoundDrawableTintList = colorStateList
            setTextColor(colorStateList)
        }
    }
}
