/*
 * Binds the help sheet's layout and sends both its help button and its close icon to the view
 * model's onCloseTouched. Closing then happens through the view model rather than from the view
 * directly.
 */
package networkapp.presentation.network.wifiplanning.help.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiPlanningHelpFragmentBinding
import networkapp.presentation.network.wifiplanning.help.viewmodel.WifiPlanningHelpViewModel

class WifiPlanningHelpViewHolder(
    override val containerView: View,
    viewModel: WifiPlanningHelpViewModel,
) : LayoutContainer {

    /**
     * The binding comes from calling the generated class's static bind(View) through reflection
     * with a null receiver. A tag holding some other type fails the safe cast and gets replaced.
     */
    init {
        // Reuse the binding cached on the view, or bind it and cache it
        val binding = containerView.getTag(R.id.view_binding) as? WifiPlanningHelpFragmentBinding
            ?: (WifiPlanningHelpFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as WifiPlanningHelpFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        with(binding) {
            // Both controls share one handler, so they behave identically.
            wifiPlanningHelpButton.setOnClickListener {
                viewModel.onCloseTouched()
            }
            wifiPlanningHelpClose.setOnClickListener {
                viewModel.onCloseTouched()
            }
        }
    }
}
