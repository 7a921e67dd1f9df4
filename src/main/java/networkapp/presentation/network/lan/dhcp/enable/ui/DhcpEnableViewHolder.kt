/*
 * Binds the DHCP enable screen to its view model. Clicks on the single button are forwarded to the
 * view model, and two observed LiveData streams drive what is shown. The DHCP state picks the
 * title, message, image and button label, while the request status toggles the button's loading
 * and enabled flags. Both observers are tied to the given lifecycle owner.
 */
package networkapp.presentation.network.lan.dhcp.enable.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DhcpEnableFragmentBinding
import common.presentation.common.model.RequestStatus
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.presentation.network.lan.dhcp.common.model.DhcpState
import networkapp.presentation.network.lan.dhcp.enable.viewmodel.DhcpEnableViewModel

internal class DhcpEnableViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: DhcpEnableViewModel
) : LayoutContainer {

    // Reuses the binding cached in the view tag, or binds the container view once
    private val binding: DhcpEnableFragmentBinding by ReadOnlyProperty { thisRef: LayoutContainer, _: KProperty<*> ->
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${DhcpEnableFragmentBinding::class.java.simpleName} bindings for a null view"
            )
        (view.getTag(R.id.view_binding) as? DhcpEnableFragmentBinding)
            ?: (DhcpEnableFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as DhcpEnableFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }

    init {
        // Each read of binding runs the delegate again, but the view tag makes every read after
        // the first return the same binding instance.
        binding.run {
            dhcpEnableButton.setOnClickListener {
                viewModel.onButtonClicked()
            }
        }

        with(viewModel) {
            // LiveData hands a newly registered observer its current value once the owner is
            // active, so the initial state from the arguments is drawn without any click.
            dhcpState.observe(lifecycleOwner, ::onDhcpState)
            requestStatus.observe(lifecycleOwner, ::onRequestStatus)
        }
    }

    /**
     * Only ENABLED selects the enabled resources; any other value falls to the disabled texts, the
     * error image and the enable label.
     */
    private fun onDhcpState(state: DhcpState) {
        val stateTitleRes = if (state == DhcpState.ENABLED) R.string.dhcp_enable_title_enabled
        else R.string.dhcp_enable_title_disabled
        val stateMessageRes = if (state == DhcpState.ENABLED) R.string.dhcp_enable_message_enabled
        else R.string.dhcp_enable_message_disabled
        val stateButtonRes = if (state == DhcpState.ENABLED) R.string.dhcp_enable_button_continue
        else R.string.dhcp_enable_button_enable
        val stateImageRes = if (state == DhcpState.ENABLED) R.drawable.ic_ok
        else R.drawable.ic_error

        binding.run {
            dhcpEnableTitle.setText(stateTitleRes)
            dhcpEnableMessage.setText(stateMessageRes)
            dhcpStateImage.setImageResource(stateImageRes)
            dhcpEnableButton.setText(stateButtonRes)
        }
    }

    private fun onRequestStatus(requestStatus: RequestStatus) {
        // Only Loading blocks the button, so any other status re-enables it and ends the spinner,
        // so the user can retry after a failure.
        val isLoading = requestStatus == RequestStatus.Loading
        binding.dhcpEnableButton.setLoading(isLoading)
        binding.dhcpEnableButton.isEnabled = !isLoading
    }
}
