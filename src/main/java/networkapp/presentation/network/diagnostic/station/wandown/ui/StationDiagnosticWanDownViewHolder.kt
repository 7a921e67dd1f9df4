/*
 * Fills the WAN-down layout with fixed texts, an image description and a click handler. All of
 * this is done once, in the constructor. The action button's click is the only call back into the
 * view model.
 */
package networkapp.presentation.network.diagnostic.station.wandown.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WanDownFragmentBinding
import networkapp.presentation.network.diagnostic.station.wandown.viewmodel.StationDiagnosticWanDownViewModel

class StationDiagnosticWanDownViewHolder(
    override val containerView: View,
    private val viewModel: StationDiagnosticWanDownViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = (containerView.getTag(R.id.view_binding) as? WanDownFragmentBinding)
            ?: (WanDownFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as WanDownFragmentBinding).also {
                // Storing the binding under the view_binding tag lets a later holder on the same
                // view skip the reflective bind.
                containerView.setTag(R.id.view_binding, it)
            }
        with(binding) {
            wanDownTitle.setText(R.string.diagnostic_wan_down_device_title)
            wanDownDesc.setText(R.string.diagnostic_wan_down_device_desc)
            wanDownAction.apply {
                setText(R.string.diagnostic_wan_down_device_action)
                // The click is only forwarded; whatever reaction follows is left to the view
                // model.
                setOnClickListener { viewModel.onActionButtonClick() }
            }
            // contentDescription takes a string rather than a resource id, so the text is resolved
            // through requireContext() first.
            wanDownImage.contentDescription = requireContext().getString(R.string.diagnostic_wan_down_device_img_desc)
        }
    }
}
