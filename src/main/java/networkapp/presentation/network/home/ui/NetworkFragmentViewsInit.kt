/*
 * Builds the home screen's views: it installs the toolbar, binds a NetworkViewHolder to the
 * fragment's container and the view lifecycle owner, and ties the content loading state to the
 * view model's request status.
 */
package networkapp.presentation.network.home.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import fr.evlevel.lib.ui.components.fragment.dsl.views.ViewsInit
import fr.evlevel.network.R

class NetworkFragmentViewsInit(private val fragment: NetworkFragment) :
    (ViewsInit, View, LifecycleOwner) -> Unit {
    override fun invoke(init: ViewsInit, view: View, owner: LifecycleOwner) {
        init.toolbar(block = NetworkFragmentAction(fragment))
        val model = fragment.viewModel

        NetworkViewHolder(
            containerView = fragment.containerView,
            lifecycleOwner = owner,
            viewModel = model
        ).apply {
            // Set on the fragment so that its re-click action scrolls the Wi-Fi configuration list
            // back to the first item.
            fragment.reClickAction = {
                binding.wifiConfigurationList.smoothScrollToPosition(0)
            }
        }

        ContentLoadingInit(init.fragment, R.id.networkHomeContent).apply {
            // Retrying from the loading state refreshes.
            request(model.requestStatus, onRetry = model::refresh)
        }
    }
}
