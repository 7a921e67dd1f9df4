/*
 * Shows the Wi-Fi planning help as a bottom sheet. The inflated view and the fragment-scoped view
 * model go to WifiPlanningHelpViewHolder, which wires the buttons. The sheet closes itself each
 * time the view model's quit signal emits.
 */
package networkapp.presentation.network.wifiplanning.help.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.help.viewmodel.WifiPlanningHelpViewModel

class WifiPlanningHelpFragment : BottomSheetDialogFragment() {

    private val viewModel: WifiPlanningHelpViewModel by viewModels()
    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var containerView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layoutInflater.inflate(R.layout.wifi_planning_help_fragment, container, false)
            .also { containerView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WifiPlanningHelpViewHolder(containerView, viewModel)
        // Tied to viewLifecycleOwner, so the observer goes away when the sheet's view is
        // destroyed.
        viewModel.quit.observe(viewLifecycleOwner) { dismiss() }
    }
}
