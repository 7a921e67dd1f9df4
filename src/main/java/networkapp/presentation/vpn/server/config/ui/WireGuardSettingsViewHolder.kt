/*
 * Connects the WireGuard settings layout to its view model in both directions. Edits to the port
 * and MTU fields and taps on the sticky button go to the view model. Each settings value the view
 * model emits is drawn back into the fields, the port error, two warning banners and the button's
 * enabled state. Listeners are registered once in init, and rendering runs again on every
 * emission.
 */
package networkapp.presentation.vpn.server.config.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.setTextIfDifferent
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WireguardSettingsFragmentBinding
import networkapp.presentation.vpn.server.config.mapper.MtuWarningUiMapper
import networkapp.presentation.vpn.server.config.model.WireGuardSettings
import networkapp.presentation.vpn.server.config.model.WireGuardSettingsUi.WarningUi
import networkapp.presentation.vpn.server.config.viewmodel.WireGuardSettingsViewModel

class WireGuardSettingsViewHolder(
    override val containerView: View,
    val stickyButton: StickyButton,
    lifecycleOwner: LifecycleOwner,
    viewModel: WireGuardSettingsViewModel,
) : LayoutContainer {

    private val binding by viewBinding<WireguardSettingsFragmentBinding>()

    init {
        viewModel.wireGuardSettings.observe(lifecycleOwner, ::onWireGuardSettings)

        // Raw field text is sent on every change, so parsing and range checks stay in the view
        // model.
        binding.port.editText?.addAfterTextChanged { viewModel.onPortChanged(it.toString()) }
        binding.mtu.editText?.addAfterTextChanged { viewModel.onMtuChanged(it.toString()) }
        stickyButton.setOnClickListener { viewModel.onValidateButtonClicked() }
    }

    private fun onWireGuardSettings(settings: WireGuardSettings) {
        val mtuWarningUiMapper = MtuWarningUiMapper()
        // A null port or MTU is shown as an empty field rather than the text "null".
        val port = settings.configuration.port?.toString() ?: ""
        val mtu = settings.configuration.mtu?.toString() ?: ""
        // The port warning is built here from fixed warning resources, while the MTU warning's
        // content comes from MtuWarningUiMapper.
        val portWarningUi = if (settings.constraints.isPortChangeRisky) {
            WarningUi(
                text = ParametricStringUi.create(R.string.wireguard_settings_port_device_warning),
                fgColor = R.attr.colorOnWarningBackground,
                bgColor = R.attr.colorWarningBackground,
                icon = R.drawable.ic_text_warning,
            )
        } else {
            null
        }
        val mtuWarningUi = mtuWarningUiMapper(settings)
        val portError = if (settings.showPortError) {
            val portRange = settings.constraints.portRange
            // The range bounds fill the message, so for a range of 1024..65535 the text receives
            // 1024 and 65535.
            ParametricStringUi.create(R.string.wireguard_settings_port_device_error, portRange.first, portRange.last)
        } else {
            null
        }

        // Writing identical text would fire the after-text listener above and send the same value
        // back to the view model.
        binding.port.editText?.setTextIfDifferent(port)
        binding.port.error = portError?.toString(requireContext())
        // The error flag follows whether an error exists, so the error display switches off when
        // showPortError turns false.
        binding.port.isErrorEnabled = portError != null

        binding.mtu.editText?.setTextIfDifferent(mtu)

        setWarning(binding.portWarning, portWarningUi)
        setWarning(binding.mtuWarning, mtuWarningUi)

        // The button is enabled only while the view model reports the settings as ready to
        // validate.
        stickyButton.isEnabled = settings.canValidate
    }

    /**
     * Hides the view when there is no warning; otherwise it shows the text and resolves the
     * background tint, text colour and start icon tint from theme attributes.
     */
    fun setWarning(view: TextView, ui: WarningUi?) {
        view.textOrGone(ui?.text?.toString(requireContext()))
        // When ui is null the old styling is left in place, which matters only once the view is
        // shown again.
        if (ui != null) {
            view.backgroundTintList = resolveColorStateList(requireContext(), ui.bgColor)
            view.setTextColor(resolveColor(requireContext(), ui.fgColor))
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(ui.icon, 0, 0, 0)
            view.compoundDrawableTintList = resolveColorStateList(requireContext(), ui.fgColor)
        }
    }
}
