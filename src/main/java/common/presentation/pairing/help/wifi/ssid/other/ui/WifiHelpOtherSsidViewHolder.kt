/*
 * Shows the "other SSID" help screen: it forwards both button clicks to the view model and renders
 * each SSID the view model emits. Each emitted name goes into a label and into a formatted title,
 * where it is colored with the theme's warning color. The listeners and the observer are
 * registered once, at construction. The observer is bound to the given lifecycle owner, so updates
 * arrive only while that owner is active.
 */
package common.presentation.pairing.help.wifi.ssid.other.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.LifecycleOwner

import common.presentation.pairing.help.wifi.ssid.other.model.OtherSsid
import common.presentation.pairing.help.wifi.ssid.other.viewmodel.WifiHelpOtherSsidViewModel

import fr.evlevel.lib.core.extension.core.indexOf
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiHelpOtherSsidFragmentBinding

class WifiHelpOtherSsidViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WifiHelpOtherSsidViewModel
) : LayoutContainer {

    private val binding: PairingWifiHelpOtherSsidFragmentBinding by viewBinding()

    init {
        binding.buttonOutside.setOnClickListener { viewModel.onOutsideButtonClicked() }
        binding.buttonAtHomeHome.setOnClickListener { viewModel.onAtHomeButtonClicked() }
        viewModel.ssid.observe(lifecycleOwner, ::onSsid)
    }

    private fun onSsid(ssid: OtherSsid) {
        val name = ssid.name

        val title = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.wifi_help_ssid_other_title),
            listOf(name),
            true
        )
        binding.ssidLabel.text = name

        // The color is resolved on every emission, so it follows the current context's theme.
        val colorWarning = requireContext().resolveColor(R.attr.colorWarning)
        val span = ForegroundColorSpan(colorWarning)
        // Highlight the SSID inside the formatted title
        binding.title.text = SpannableString.valueOf(title.toString(requireContext())).apply {
            // Each start index that indexOf reports for the name gets a span of the name's length;
            // for a 4-character name found at 13, the span covers 13 to 17 with the end excluded.
            for (index in indexOf(name)) {
                setSpan(span, index, index + name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
