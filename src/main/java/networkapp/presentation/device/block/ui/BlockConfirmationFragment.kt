/*
 * Runs the block-confirmation screen by connecting its view to BlockConfirmationViewModel and
 * acting on what the view model emits. onViewCreated hands the view to
 * BlockConfirmationViewHolder, then observes result, route and blockConfirmation with
 * viewLifecycleOwner, so the observers stop when the view is destroyed. The MAC_FILTER route leads
 * to the MAC filter screen for the same box.
 */
package networkapp.presentation.device.block.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.ui.BackDestinationManager
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import fr.evlevel.presentation.BoxFeaturesDirections
import networkapp.presentation.device.block.viewmodel.BlockConfirmationViewModel

@AndroidEntryPoint
class BlockConfirmationFragment : Hilt_BlockConfirmationFragment(R.layout.device_block_confirmation_fragment) {
    /**
     * Read lazily from the fragment's arguments bundle; resultKey and boxId are what the result
     * and route handlers use.
     */
    private val args by navArgs<BlockConfirmationFragmentArgs>()

    private val viewModel by viewModels<BlockConfirmationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BlockConfirmationViewHolder(view, viewLifecycleOwner, viewModel)
        // Any emitted result pops this screen; a validated one is handed back under args.resultKey first.
        viewModel.result.observe(viewLifecycleOwner, Observer { result ->
            result?.let { setNavigationResult(args.resultKey, it) }
            findNavController().popBackStack()
        })
        viewModel.route.observe(viewLifecycleOwner, ::onRoute)

        viewModel.blockConfirmation.observe(viewLifecycleOwner) {
            // This runs on every emission of blockConfirmation, so the view model hears of the
            // current screen again each time the value changes.
            viewModel.setCurrentScreen(this::class)
        }
    }

    private fun onRoute(route: BlockConfirmationViewModel.Route) {
        when (route) {
            // Along with the MAC filter action, this passes the global network direction for the
            // same boxId as the back directions.
            BlockConfirmationViewModel.Route.MAC_FILTER -> BackDestinationManager.navigateSafeWithBackDirections(
                this,
                BlockConfirmationFragmentDirections.actionBlockConfirmationToMacFilter(args.boxId),
                BoxFeaturesDirections.actionGlobalNetwork(args.boxId, null)
            )
        }
    }
}
