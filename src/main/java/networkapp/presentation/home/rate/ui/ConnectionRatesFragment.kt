/*
 * Shows the download or upload rate screen for one connection, with the toolbar title chosen from
 * the navigation argument type. Polling is started on the view model, and the same view model
 * feeds the view holder and the content loading state, so all three stay in step with one shared
 * instance.
 */
package networkapp.presentation.home.rate.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.common.model.ConnectionRateType
import networkapp.presentation.home.rate.viewmodel.ConnectionRateViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class ConnectionRatesFragment : Hilt_ConnectionRatesFragment() {

    override val fragmentLayout: Int
        get() = R.layout.wan_rate_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * Parsed lazily from the fragment's arguments through ConnectionRatesFragmentArgs.fromBundle,
     * so reading it throws if a required argument is missing.
     */
    private val args by navArgs<ConnectionRatesFragmentArgs>()
    private val viewModel by viewModels<ConnectionRateViewModel>()

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            polling(viewModel)
        }

        // Every type other than DOWNLOAD gets the upload title.
        views { _, owner ->
            toolbarTitle(
                if (args.type == ConnectionRateType.DOWNLOAD) R.string.wan_state_item_title_download
                else R.string.wan_state_item_title_upload
            )

            // Built only for what its constructor does; the instance itself is not kept.
            ConnectionRateViewHolder(containerView, owner, viewModel)

            // Content loading follows the view model's polling status
            ContentLoadingInit(fragment, R.id.content).run {
                polling(viewModel.pollingStatus)
            }
        }
    }
}
