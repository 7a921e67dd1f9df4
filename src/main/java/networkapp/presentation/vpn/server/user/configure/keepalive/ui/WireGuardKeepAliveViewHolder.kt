/*
 * Binds a WireGuard keep-alive duration form to its view model. Typed text reaches the view model
 * as an integer or null, and validate clicks are forwarded to it. Duration emissions drive the
 * field's error state and the validate button's enabled state. The text field is filled only in
 * the initial-duration callback, where the continuing observer is also registered, so later
 * emissions refresh validity without overwriting what the user typed.
 */
package networkapp.presentation.vpn.server.user.configure.keepalive.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.presentation.databinding.WireguardKeepAliveBinding

import networkapp.presentation.vpn.server.user.configure.keepalive.mapper.WireGuardKeepAliveConfigToValidityUiMapper
import networkapp.presentation.vpn.server.user.configure.keepalive.model.WireGuardKeepAliveConfig
import networkapp.presentation.vpn.server.user.configure.keepalive.viewmodel.WireGuardKeepAliveViewModel

class WireGuardKeepAliveViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WireGuardKeepAliveViewModel
) : LayoutContainer {

    private val binding: WireguardKeepAliveBinding by viewBinding()

    init {
        binding.textInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty, non-numeric or out-of-Int-range text becomes null, so "25" sends 25 and
                // "" sends null.
                viewModel.updateValue(s.toString().toIntOrNull())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.validate.setOnClickListener { viewModel.onValidateClicked() }

        resizeViewOnIme(containerView)

        viewModel.duration.observeOnce(lifecycleOwner) { initialDuration ->
            binding.textInput.editText?.setText(initialDuration.duration?.toString())

            onDurationChanged(initialDuration)

            // Registered inside the initial callback, after the field is filled, so it never
            // rewrites the text itself.
            viewModel.duration.observe(lifecycleOwner, ::onDurationChanged)
        }
    }

    fun onDurationChanged(duration: WireGuardKeepAliveConfig) {
        // A new mapper is built on each emission to turn the config into flags.
        val validity = WireGuardKeepAliveConfigToValidityUiMapper().invoke(duration)

        // A blank error puts the field in error state; the message is shown by a separate view
        binding.textInput.error = if (validity.showError) " " else null
        binding.error.isVisible = validity.showError
        // Button enablement comes from its own flag, not from showError.
        binding.validate.isEnabled = validity.enableValidity
    }
}
