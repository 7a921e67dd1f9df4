/*
 * Hosts the display settings screen and wires its view model to a view holder. It reports setting
 * changes back to the calling screen as a navigation result and opens the tutorial screens when
 * asked. In initialize, the fragment block first registers observers for settingsChanged and
 * navigate. The views block then sets the toolbar title and creates the view holder. It also
 * registers requestStatus as a blocking request on the app bar content container through
 * ContentLoadingInit.
 */
package networkapp.presentation.home.details.server.display.settings.ui

import android.app.Activity
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.display.settings.viewmodel.ServerDisplaySettingsViewModel

@AndroidEntryPoint
class ServerDisplaySettingsFragment : Hilt_ServerDisplaySettingsFragment() {

    @LayoutRes
    override val fragmentLayout = R.layout.server_display_settings_fragment

    /**
     * Supplies resultKey, the key under which the outcome is handed back to the caller.
     */
    private val args by navArgs<ServerDisplaySettingsFragmentArgs>()

    private val viewModel by viewModels<ServerDisplaySettingsViewModel>()

    /**
     * Screen tracking is delegated to the view model's setCurrentScreen.
     */
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, state: Bundle?) {
        with(initializer) {
            fragment {
                observe(viewModel.settingsChanged, ::onSettingsChanged)
                observe(viewModel.navigate, ::onRoute)
            }

            views { _, lifecycleOwner ->
                toolbarTitle(R.string.server_display_settings_toolbar)

                ServerDisplaySettingsViewHolder(containerView, lifecycleOwner, viewModel)

                with(ContentLoadingInit(fragment, R.id.appBarFragmentContent)) {
                    blockingRequest(viewModel.requestStatus)
                }
            }
        }
    }

    private fun onSettingsChanged(value: Boolean?) {
        // Only an explicit true reports RESULT_OK; false and null both report RESULT_CANCELED.
        val resultCode = if (value == true) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setNavigationResult(args.resultKey, resultCode)
    }

    private fun onRoute(route: ServerDisplaySettingsViewModel.Route?) {
        // Both tutorial actions receive the server model carried by the route.
        val directions = when (route) {
            is ServerDisplaySettingsViewModel.Route.PasswordTutorial -> {
                ServerDisplaySettingsFragmentDirections.ActionSettingsToPasswordTutorial(
                    model = route.serverModel
                )
            }
            is ServerDisplaySettingsViewModel.Route.RotationTutorial -> {
                ServerDisplaySettingsFragmentDirections.ActionSettingsToRotationTutorial(
                    model = route.serverModel
                )
            }
            // A null route means there is nothing to open, so the method returns before
            // navigateSafe is called.
            null -> return
        }
        navigateSafe(directions = directions)
    }
}
