/*
 * Binds the static lease edit form to its view model in both directions. At construction, watchers
 * on the IP, MAC and description inputs send every edit to the view model, and the sticky button's
 * clicks and enabled state are tied to it. Each lease the view model emits is mapped to a UI
 * model, whose values are written back into the same fields. Both observations are scoped to the
 * given lifecycle owner.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.extension.ui.setTextIfDifferent
import fr.evlevel.lib.ui.core.extension.ui.updateCursorPosition
import fr.evlevel.lib.ui.core.view.text.IpTextWatcher
import fr.evlevel.presentation.databinding.DhcpStaticLeaseFragmentBinding
import networkapp.presentation.network.lan.common.ui.MacTextWatcher
import networkapp.presentation.network.lan.dhcp.staticlease.mapper.DhcpStaticLeaseEditToUi
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseUi
import networkapp.presentation.network.lan.dhcp.staticlease.viewmodel.DhcpStaticLeaseViewModel

/**
 * Holds no state of its own beyond the binding; the watchers, click listener and observers set up
 * in init keep it working.
 */
class DhcpStaticLeaseViewHolder(
    override val containerView: View,
    button: StickyButton,
    lifecycleOwner: LifecycleOwner,
    viewModel: DhcpStaticLeaseViewModel
) : LayoutContainer {

    // Bound lazily from the container view, cached in the view's tag
    private val binding: DhcpStaticLeaseFragmentBinding by viewBinding()

    init {
        binding.run {
            // If the layout has no EditText, no IP watcher is attached and IP edits never reach
            // the view model.
            staticLeaseIpField.editText?.let { editText ->
                editText.addTextChangedListener(
                    IpTextWatcher(
                        editText::updateCursorPosition,
                        viewModel::onIpChanged
                    )
                )
            }

            // Works like the IP field, but uses a MAC watcher given ':' and 2 along with the same
            // cursor and callback hooks.
            staticLeaseMacField.editText?.let { editText ->
                editText.addTextChangedListener(
                    MacTextWatcher(
                        ':',
                        2,
                        editText::updateCursorPosition,
                        viewModel::onMacChanged
                    )
                )
            }

            staticLeaseDescriptionField.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun afterTextChanged(p0: Editable?) {
                    // Kotlin turns a null Editable into the string "null", so the view model
                    // always gets a non-null string.
                    viewModel.onDescriptionChanged(p0.toString())
                }
            })

            button.setOnClickListener {
                viewModel.onValidateButtonClicked()
            }

            // The button stays in its current enabled state until canValidate first emits.
            viewModel.canValidate.observe(lifecycleOwner) {
                button.isEnabled = it
            }

            viewModel.staticLeaseEdit.observe(lifecycleOwner, ::onStaticLeaseEdit)
        }
    }

    /**
     * The field is enabled or disabled, and its error set or cleared, even when the layout has no
     * EditText; a null error clears any earlier message.
     */
    fun configureAddressField(layout: TextInputLayout, address: StaticLeaseUi.Address) {
        layout.editText?.let { editText ->
            val enable = address.isEditable
            editText.setTextIfDifferent(address.text, false)
            editText.isEnabled = enable
            layout.setBoxBackgroundColor(requireContext().resolveColor(address.bgColor))
        }
        layout.isEnabled = address.isEditable
        layout.error = address.error?.let { errorRes -> requireContext().getString(errorRes) }
    }

    private fun onStaticLeaseEdit(editable: StaticLeaseEdit) {
        // A new mapper is created for each emitted lease.
        val ui = DhcpStaticLeaseEditToUi().invoke(editable)

        binding.run {
            configureAddressField(staticLeaseMacField, ui.mac)
            configureAddressField(staticLeaseIpField, ui.ip)
            staticLeaseDescriptionField.editText?.setTextIfDifferent(ui.description, false)
        }
    }
}
