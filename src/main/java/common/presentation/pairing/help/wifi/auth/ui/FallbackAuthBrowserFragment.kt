package common.presentation.pairing.help.wifi.auth.ui

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import common.presentation.common.ui.AppBarFragment
import common.presentation.pairing.help.wifi.auth.viewmodel.FallbackAuthBrowserViewModel
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R

class FallbackAuthBrowserFragment : AppBarFragment() {
    private val viewModel: FallbackAuthBrowserViewModel by viewModels {
        // A missing URL becomes an empty string. In that case initialize finishes the activity
        // before this lazy view model is ever created.
        FallbackAuthBrowserViewModel.Factory(requireActivity().intent.data?.toString() ?: "")
    }

    override val fragmentLayout = R.layout.fallback_browser_fragment
    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        // With no URL there is nothing to load, so the screen closes at once.
        if (requireActivity().intent.data == null) {
            Log.e("Initializer", "Closing Fallback connection because of missing URL")
            requireActivity().finish()
        } else {
            initializer.fragment {
                // A route resolved from the page replaces this screen: the intent is started and
                // this activity finished.
                viewModel.route.observe(viewLifecycleOwner) {
                    (requireActivity()).run {
                        startActivity(it)
                        finish()
                    }
                }
            }

            initializer.views { _, viewLifecycleOwner ->
                FallbackAuthBrowserViewHolder(containerView, viewLifecycleOwner, viewModel)
                viewModel.uri.observe(viewLifecycleOwner) {
                    // An empty URI closes the screen, but the toolbar is still reset afterwards.
                    if (it.toString().isEmpty()) {
                        requireActivity().finish()
                    }

                    resetToolbar(it.toString(), hasNavigationIcon = true)
                }
            }
        }
    }
}
