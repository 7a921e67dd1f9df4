/*
 * Help message screen that hands WifiPlanningTypeToHelpUi to the Hilt base as the message mapper.
 * It uses a WifiPlanningHelpViewModel scoped to this fragment, created lazily by viewModels() on
 * first access.
 */
package networkapp.presentation.network.wifiplanning.help.message.ui

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import networkapp.presentation.network.wifiplanning.help.message.mapper.WifiPlanningTypeToHelpUi
import networkapp.presentation.network.wifiplanning.help.message.model.WifiPlanningMessage
import networkapp.presentation.network.wifiplanning.help.message.viewmodel.WifiPlanningHelpViewModel

@AndroidEntryPoint
class WifiPlanningHelpFragment : Hilt_WifiPlanningHelpFragment<WifiPlanningMessage>() {
    override val messageMapper = WifiPlanningTypeToHelpUi()
    override val messageViewModel: WifiPlanningHelpViewModel by viewModels()
}
