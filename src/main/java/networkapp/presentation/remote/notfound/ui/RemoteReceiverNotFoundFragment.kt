/*
 * Shows the screen for when a remote receiver was not found and turns view-model routes into
 * navigation. The fragment observes the view model's route stream. A Discovery route navigates to
 * remote discovery carrying its boxId. A WifiSettings route opens the system Wi-Fi settings
 * through a result launcher, and the return from there is reported back to the view model. The
 * view holder shares the same view model.
 */
package networkapp.presentation.remote.notfound.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.RemoteReceiverNotFoundFragmentBinding
import kotlin.reflect.KClass
import networkapp.presentation.remote.notfound.viewmodel.RemoteReceiverNotFoundViewModel

@AndroidEntryPoint
class RemoteReceiverNotFoundFragment : Hilt_RemoteReceiverNotFoundFragment() {

    private val viewModel: RemoteReceiverNotFoundViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.remote_receiver_not_found_fragment

    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code and data are ignored; only the fact that the user came back is
            // passed on.
            viewModel.onWifiSettingsResult()
        }

    override fun initialize(
        initializer: Initializer,
        savedInstanceState: Bundle?
    ) {
        initializer.fragment {
            with(viewModel) {
                observe(route, ::onRoute)
            }
        }
        initializer.views { _, _ ->
            RemoteReceiverNotFoundViewHolder(containerView, viewModel)
        }
    }

    private fun onRoute(route: RemoteReceiverNotFoundViewModel.Route) {
        when (route) {
            is RemoteReceiverNotFoundViewModel.Route.Discovery -> {
                // Only boxId is forwarded; ip and discoveryResult keep their null defaults.
                RemoteReceiverNotFoundFragmentDirections
                    .ActionRemoteReceiverNotFoundToRemoteDiscovery(boxId = route.boxId)
                    .let { navigateSafe(it) }
            }

            RemoteReceiverNotFoundViewModel.Route.WifiSettings -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                launcher.launch(intent)
            }
        }
    }
}
