/*
 * Shows the WAN-down step of the Wi-Fi diagnostic by supplying the fragment's layout, forwarding
 * screen reporting to the view model and wiring the UI in initialize. The fragment block observes
 * showHelp and passes any non-null value to startActivitySafe. The views block sets the toolbar
 * title and hands the container view and view model to the view holder, which sends button clicks
 * back to the same view model.
 */
package networkapp.presentation.network.diagnostic.wifi.wandown.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.wifi.wandown.viewmodel.WifiDiagnosticWanDownViewModel

class WifiDiagnosticWanDownFragment : Hilt_WifiDiagnosticWanDownFragment() {
    private val viewModel by viewModels<WifiDiagnosticWanDownViewModel>()

    override val fragmentLayout: Int = R.layout.wan_down_fragment

    /**
     * The getter returns a bound reference, so each call goes straight to the view model's
     * setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, state: Bundle?) {
        initializer.fragment {
            observe(viewModel.showHelp) { it?.let(this@WifiDiagnosticWanDownFragment::startActivitySafe) }
        }
        initializer.views { _, _ ->
            toolbarTitle(R.string.diagnostic_wan_down_network_toolbar)
            WifiDiagnosticWanDownViewHolder(this@WifiDiagnosticWanDownFragment.containerView, viewModel)
        }
    }
}
