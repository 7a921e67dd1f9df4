/*
 * Keeps the wake-on-LAN switch in step with the view model. It observes the enabled LiveData for
 * the given lifecycle owner. On each value it sets the switch state and installs a listener that
 * sends the user's toggles back through setWakeOnLanEnabled.
 */
package networkapp.presentation.network.lan.wol.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WakeOnLanSettingsFragmentBinding
import networkapp.presentation.network.lan.wol.viewmodel.WakeOnLanViewModel

/**
 * View Holder for wol settings.
 */
class WakeOnLanViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: WakeOnLanViewModel
) : LayoutContainer {
    init {
        viewModel.enabled.observe(lifecycleOwner, ::onWolStateChanged)
    }

    private fun onWolStateChanged(enabled: Boolean) {
        val view = containerView!!
        // Reuse the binding cached on the view, otherwise bind it and cache it
        val wolBinding = view.getTag(R.id.view_binding) as? WakeOnLanSettingsFragmentBinding
            ?: (WakeOnLanSettingsFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as WakeOnLanSettingsFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }

        with(wolBinding.wolLayout.listItemSwitch) {
            isChecked = enabled

            // Only pressed changes are forwarded. Setting isChecked from the observer above
            // therefore does not call setWakeOnLanEnabled again and start a loop.
            setOnCheckedChangeListener { button, _ ->
                if (button.isPressed) {
                    viewModel.setWakeOnLanEnabled(isChecked)
                }
            }
        }
    }
}
