/*
 * Shows the empty-storage screen. It sets the toolbar title and attaches a view holder that binds
 * the screen's button to the view model. It also watches the view model's route stream, and when
 * an OpenApp route arrives it launches the intent that route carries. Navigation therefore runs
 * through the fragment, and the view holder never starts activities itself.
 */
package networkapp.presentation.home.details.server.storage.empty.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.details.server.storage.empty.viewmodel.NoStorageViewModel

@AndroidEntryPoint
class NoStorageFragment : Hilt_NoStorageFragment() {

    val viewModel by viewModels<NoStorageViewModel>()

    override val fragmentLayout: Int = R.layout.no_storage_fragment

    /**
     * Screen tracking is handed to the view model's setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.fragment {
            observe(viewModel.route, ::onRoute)
        }

        init.views { _, lifecycleOwner ->
            toolbarTitle(R.string.equipment_storage_devices)
            // The holder is not stored here; its click listener and observer live on through the
            // view and the lifecycle owner.
            NoStorageViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private fun onRoute(route: NoStorageViewModel.Route) {
        when (route) {
            is NoStorageViewModel.Route.OpenApp -> startActivity(route.intent)
        }
    }
}
