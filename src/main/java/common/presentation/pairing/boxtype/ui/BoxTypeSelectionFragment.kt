/*
 * Base screen for choosing a box to pair; subclasses supply the view model and handle its routes.
 * Once the views exist, the first boxTypes value picks the layout for the pairingStartRoot stub.
 * Exactly one offered type gives a single-box discovery screen; any other count gives a selection
 * list. The matching view holder then keeps observing for updates.
 */
package common.presentation.pairing.boxtype.ui

import android.os.Bundle
import android.view.ViewStub
import androidx.lifecycle.Observer
import common.presentation.common.ui.AppBarFragment
import common.presentation.pairing.boxtype.model.BoxTypes
import common.presentation.pairing.boxtype.viewmodel.BoxTypeSelectionViewModel
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import common.presentation.common.ui.dsl.fragment.polling
import fr.evlevel.network.R

abstract class BoxTypeSelectionFragment : AppBarFragment() {

    abstract val viewModel: BoxTypeSelectionViewModel

    override val fragmentLayout: Int
        get() = R.layout.pairing_start

    override fun initialize(initializer: Initializer, _savedInstanceState: Bundle?) {

        initializer.fragment {
            observe(viewModel.route, ::onRoute)
            polling(viewModel)
        }

        initializer.views { _, lifecycleOwner ->
            viewModel.boxTypes.observeOnce(
                lifecycleOwner,
                Observer { boxTypes: BoxTypes ->

                    val selectedBoxItem = boxTypes.selections.size
                    // Zero or several selections both fall to the selection list; only exactly one
                    // switches to the discovery screen.
                    when (selectedBoxItem) {
                        1 -> {
                            toolbarTitle(R.string.pairing_add_evlevel_title)
                            BoxStartPairingViewHolder(
                                requireView().findViewById<ViewStub>(R.id.pairingStartRoot)!!.apply {
                                    layoutResource = R.layout.pairing_box_start_discovery_fragment
                                }.inflate(),
                                viewLifecycleOwner,
                                viewModel
                            )
                        }
                        else -> {
                            // The list screen uses the plain toolbar rather than the add-box title
                            // set in the single-type branch.
                            toolbar()
                            BoxTypeSelectionViewHolder(
                                requireView().findViewById<ViewStub>(R.id.pairingStartRoot)!!.apply {
                                    layoutResource = R.layout.pairing_box_type_selection_fragment
                                }.inflate(),
                                viewLifecycleOwner,
                                viewModel
                            )
                        }
                    }
                })
        }
    }

    abstract fun onRoute(route: BoxTypeSelectionViewModel.Route)
}
