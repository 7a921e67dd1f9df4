/*
 * Shows the sublist of diagnostic results it receives through navigation arguments and opens a
 * details screen for one of them. The arguments are read once per fragment from its bundle: the
 * list size picks the toolbar title plural, and boxId is passed on unchanged. When the view
 * model's showDetails emits a result, showDetailPage navigates with that result and the same
 * boxId.
 */
package networkapp.presentation.network.diagnostic.wifi.result.sublist.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.AppBarFragment
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.resources.getPlural
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.sublist.viewmodel.DiagnosticSublistViewModel

class DiagnosticSublistFragment : AppBarFragment() {

    private val viewModel: DiagnosticSublistViewModel by viewModels()
    private val args: DiagnosticSublistFragmentArgs by navArgs()

    override val fragmentLayout = R.layout.diagnostic_sublist_fragment

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            viewModel.showDetails.observe(::showDetailPage)
        }
        // The view holder gets the same view model the fragment observes, so a selection made in
        // the list reaches showDetailPage through showDetails.
        views { _, lifecycleOwner ->
            toolbarTitle(requireContext().getPlural(R.plurals.diagnostic_ok_list_title, args.diagnosticList.items.size))
            DiagnosticSublistViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private fun showDetailPage(result: DiagnosticResult) {
        // Forwarding args.boxId means the details screen works on the same box this sublist was
        // opened for.
        findNavController().navigateSafe(DiagnosticSublistFragmentDirections.actionDiagnosticToDetailsFragment(args.boxId, result))
    }
}
