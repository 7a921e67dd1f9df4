/*
 * Hosts the DHCP settings screen and connects a DhcpSettingsViewModel to its layout. The view
 * model's routes go to DhcpSettingsRouteHandler, which navigates, and results from other screens
 * come back through DhcpSettingsNavigationResultsInit. The list shows loading and retry state from
 * requestStatus.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.lan.dhcp.settings.viewmodel.DhcpSettingsViewModel

@AndroidEntryPoint
internal class DhcpSettingsFragment : Hilt_DhcpSettingsFragment() {
    override val fragmentLayout = R.layout.dhcp_settings_fragment
    override val bottomInsetViewId = R.id.list
    override val useDefaultAppBar = false
    val viewModel by viewModels<DhcpSettingsViewModel>()
    /**
     * Screen reporting is delegated to a method reference bound to the same viewModel instance.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen
    /**
     * DhcpSettingsRouteHandler reads boxId from these args for each destination that takes
     * arguments.
     */
    val args: DhcpSettingsFragmentArgs by navArgs()

    override fun initialize(builder: Initializer, savedInstanceState: Bundle?) {
        builder.fragment {
            viewModel.route.observe(DhcpSettingsRouteHandler(this@DhcpSettingsFragment))
            // Registers the result keys for the R.id.dhcpSettings destination, and each key feeds
            // a view model callback.
            observeNavigationResults(R.id.dhcpSettings, DhcpSettingsNavigationResultsInit(viewModel))
        }

        builder.views { _, lifecycleOwner ->
            toolbar(R.id.toolbar, DhcpSettingsToolbarInit())
            // The holder is built for its side effects, and its reference is not kept.
            DhcpSettingsViewHolder(containerView, lifecycleOwner, viewModel)
            contentLoading(R.id.list) {
                // On retry, DhcpSettingsRetry resets the loading state before it reloads.
                request(viewModel.requestStatus, onRetry = DhcpSettingsRetry(viewModel))
            }
        }
    }
}
