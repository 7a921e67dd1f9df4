/*
 * Shows a station diagnostic's network usage result in a dismissible fragment. The layout is bound
 * through NetworkUsageViewHolder, and the view model's quit event goes to an observer that
 * dismisses the fragment. Screen tracking is forwarded to the view model.
 */
package networkapp.presentation.network.diagnostic.station.result.usage.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.station.result.usage.viewmodel.NetworkUsageViewModel

class NetworkUsageFragment : Hilt_NetworkUsageFragment() {

    override val fragmentLayout = R.layout.station_diagnostic_network_usage_fragment

    private val viewModel: NetworkUsageViewModel by viewModels()
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = { viewModel.setCurrentScreen(it) }

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment { observe(viewModel.quit, NetworkUsageQuitObserver(this@NetworkUsageFragment)) }
        views { _, lifecycleOwner ->
            toolbarTitle(R.string.station_diagnostic_usage_title)
            NetworkUsageViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }
}
