/*
 * Shows one page of the Wi-Fi settings pager, handing its view, index and page count to a view
 * holder.
 */
package networkapp.presentation.network.wifisettings.page.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.home.viewmodel.WifiSettingsViewModel

internal class WifiSettingsPageFragment : Fragment(R.layout.wifi_settings_page_fragment) {
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // With no arguments nothing is bound, and a missing key reads as 0.
        arguments?.let { bundle ->
            val pageIndex = bundle.getInt("pageIndex")
            val pageCount = bundle.getInt("pageCount")
            // Graph-scoped, so all pages share one view model.
            val viewModel: WifiSettingsViewModel by hiltNavGraphViewModels(R.id.wifi_settings)
            WifiSettingsPageViewHolder(
                containerView = requireView(),
                owner = viewLifecycleOwner,
                pageIndex = pageIndex,
                pageCount = pageCount,
                viewModel
            )
        }
    }
}
