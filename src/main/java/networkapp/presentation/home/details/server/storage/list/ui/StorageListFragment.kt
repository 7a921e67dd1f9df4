/*
 * Shows the storage device list. The Hilt entry-point fragment gets its view model and observes
 * its route events. On view creation it sets the title and hands the view model to
 * StorageListViewHolder. It also ties the loading state of the partitions content to the request
 * status. Routes either open the brand application download screen or start the activity intent
 * they carry.
 */
package networkapp.presentation.home.details.server.storage.list.ui

import android.os.Bundle

import androidx.fragment.app.viewModels

import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.installapp.model.BrandApplicationType

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R

import kotlin.reflect.KClass

import networkapp.presentation.home.details.server.storage.list.viewmodel.StorageListViewModel

@AndroidEntryPoint
class StorageListFragment : Hilt_StorageListFragment() {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: StorageListViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.storage_list_fragment

    /**
     * Screen tracking is delegated to the view model's setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Route events are observed at fragment level, apart from the view setup below.
            observe(viewModel.route, ::onRoute)
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.equipment_storage_devices)
            StorageListViewHolder(containerView, lifecycleOwner, viewModel)
            ContentLoadingInit(fragment, R.id.partitions_content).apply {
                request(viewModel.requestStatus)
            }
        }
    }

    /**
     * As an expression with no else branch, the when must cover every Route case, so a new case
     * fails to compile until handled here.
     */
    private fun onRoute(route: StorageListViewModel.Route) = when (route) {
        StorageListViewModel.Route.AppInstall -> {
            // Opens the brand application download screen in DOWNLOAD mode.
            navigateSafe(StorageListFragmentDirections.ActionStorageListToBrandApplicationDownload(BrandApplicationType.DOWNLOAD))
        }

        is StorageListViewModel.Route.StartApp -> startActivity(route.intent)
    }
}
