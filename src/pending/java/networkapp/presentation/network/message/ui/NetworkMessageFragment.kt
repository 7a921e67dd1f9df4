/*
 * Network section message screen, plugging a Hilt-provided view model and the network message
 * mapper into MessageFragment.
 */
package networkapp.presentation.network.message.ui

import androidx.fragment.app.viewModels
import common.presentation.messaging.common.ui.MessageFragment
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.network.message.mapper.NetworkMessageMapper
import networkapp.presentation.network.message.viewmodel.NetworkMessageViewModel

@AndroidEntryPoint
class NetworkMessageFragment :
    MessageFragment<NetworkMessageViewModel>() {
    /** Properties */

    override val messageViewModel: NetworkMessageViewModel by viewModels()
    /**
     * Lazy so requireContext is only called once the fragment is attached; the same mapper is then
     * reused for this fragment instance.
     */
    override val messageMapper by lazy { NetworkMessageMapper(context = requireContext()) }
}
