package common.presentation.common.ui.dsl.fragment

import common.presentation.common.viewmodel.PollingViewModel
import common.presentation.common.viewmodel.observeStatus
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.FragmentInit

/**
 * Polls [viewModel] while this fragment is resumed, once its request is done.
 */
fun FragmentInit.polling(viewModel: PollingViewModel) = viewModel.observeStatus(fragment)
