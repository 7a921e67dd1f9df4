/*
 * Binds the DHCP IP range screen's start and end address fields and a sticky button to the view
 * model in both directions. Typed text goes through an IpTextWatcher to the view model's start or
 * end handler. The view model's canValidate data enables the button, and its ipRangeInput data
 * writes the range and per-field error messages back into the fields. Both observers are tied to
 * the given lifecycle owner.
 */
package networkapp.presentation.network.lan.dhcp.iprange.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.setTextIfDifferent
import fr.evlevel.lib.ui.core.extension.ui.updateCursorPosition
import fr.evlevel.lib.ui.core.view.text.IpTextWatcher
import fr.evlevel.presentation.databinding.DhcpIpRangeFragmentBinding
import networkapp.presentation.network.lan.dhcp.iprange.mapper.ErrorToUi
import networkapp.presentation.network.lan.dhcp.iprange.model.IpRangeInput
import networkapp.presentation.network.lan.dhcp.iprange.viewmodel.DhcpIpRangeViewModel

class DhcpIpRangeViewHolder(
    override val containerView: View,
    button: StickyButton,
    lifecycleOwner: LifecycleOwner,
    viewModel: DhcpIpRangeViewModel
) : LayoutContainer {
    private val binding: DhcpIpRangeFragmentBinding by viewBinding()

    init {
        with(binding) {
            // If a field has no edit text, no watcher is attached and that field's input never
            // reaches the view model.
            ipRangeStartField.editText?.let { editText ->
                editText.addTextChangedListener(
                    IpTextWatcher(
                        { editText.updateCursorPosition(it) },
                        viewModel::onStartIpChanged
                    )
                )
            }
            ipRangeEndField.editText?.let { editText ->
                editText.addTextChangedListener(
                    IpTextWatcher(
                        { editText.updateCursorPosition(it) },
                        viewModel::onEndIpChanged
                    )
                )
            }
        }

        button.setOnClickListener {
            viewModel.onValidateButtonClicked()
        }
        viewModel.canValidate.observe(lifecycleOwner, Observer {
            button.isEnabled = it
        })

        // Each emitted input rewrites both fields and both error messages.
        viewModel.ipRangeInput.observe(lifecycleOwner, ::onIpRangeInput)
    }

    private fun onIpRangeInput(ipRangeInput: IpRangeInput) {
        val errorToUi = ErrorToUi()
        val start = ipRangeInput.ipRange.start
        // The error is null either when the whole errors object is null or when only the start
        // error is absent.
        val startError = ipRangeInput.errors?.start?.let { errorToUi.invoke(it) }
        val end = ipRangeInput.ipRange.end
        val endError = ipRangeInput.errors?.end?.let { errorToUi.invoke(it) }
        with(binding) {
            // Setting the text only when it differs avoids rewriting the field with the value the
            // watcher just reported.
            ipRangeStartField.editText?.setTextIfDifferent(start, false)
            // A null error leaves the field with no message; otherwise the resource id from
            // ErrorToUi is resolved to a string.
            ipRangeStartField.error = startError?.let { requireContext().getString(it) }
            ipRangeEndField.editText?.setTextIfDifferent(end, false)
            ipRangeEndField.error = endError?.let { requireContext().getString(it) }
        }
    }
}
