/*
 * Reports the displayed root tab to the shared bottom-bar view model and runs reClickAction
 * whenever that view model signals a re-click on the root destination.
 */
package common.presentation.main.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import common.presentation.main.viewmodel.BottomBarUiViewModel

/**
 * A [BottomBarAppBarFragment] for the root destinations of the bottom bar.
 */
abstract class RootBottomAppBarFragment : BottomBarAppBarFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no current destination, nothing is reported.
        findNavController().currentDestination?.let { destination ->
            bottomBarUiViewModel.onRootTabDisplay(destination.id)
        }
    }

    var reClickAction: () -> Unit = {}

    override fun onStart() {
        super.onStart()
        // Clears earlier observers first, because onStart can run again on the same view and would
        // otherwise add a duplicate observer.
        bottomBarUiViewModel.rootDestinationReClick.removeObservers(viewLifecycleOwner)
        bottomBarUiViewModel.rootDestinationReClick.observe(viewLifecycleOwner) { reClickAction() }
    }
}
