/*
 * Shows the WAN-down diagnostic screen. The fragment supplies its layout and passes screen
 * tracking to the view model. In initialize it routes help events to activity launches. Once the
 * views exist, it sets the toolbar title and builds the view holder that fills the layout.
 */
package networkapp.presentation.network.diagnostic.station.wandown.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.station.wandown.viewmodel.StationDiagnosticWanDownViewModel

@AndroidEntryPoint
class StationDiagnosticWanDownFragment : Hilt_StationDiagnosticWanDownFragment() {
    /**
     * The view model is scoped to this fragment by viewModels() and is the same instance handed to
     * the view holder, so button clicks and help events meet in one place.
     */
    private val viewModel: StationDiagnosticWanDownViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.wan_down_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Each value emitted by showHelp is passed to startActivitySafe on this fragment.
            observe(viewModel.showHelp, this@StationDiagnosticWanDownFragment::startActivitySafe)
        }
        views { _, _ ->
            toolbarTitle(R.string.diagnostic_wan_down_device_toolbar)
            // The holder is created inside views so that containerView is already inflated when it
            // binds.
            StationDiagnosticWanDownViewHolder(containerView, viewModel)
        }
    }

}
