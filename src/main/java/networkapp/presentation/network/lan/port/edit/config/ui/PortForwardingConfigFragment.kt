/*
 * Runs the port forwarding configuration screen. It binds the view model to the view holder, turns
 * the view model's edit actions into navigation to sub-editors, and passes the values they return
 * back to the view model. Each sub-screen's result arrives under its own string key, scoped to
 * this destination, and goes to the matching setter. When the view model emits on onDone, the
 * result goes to the previous screen under the key from the arguments, and this screen then leaves
 * the back stack.
 */
package networkapp.presentation.network.lan.port.edit.config.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import common.presentation.common.ui.dsl.views.ContentLoadingInit

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R

import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfigResult
import networkapp.presentation.network.lan.port.edit.config.ui.PortForwardingConfigFragmentDirections.ActionConfigToCommentFragment
import networkapp.presentation.network.lan.port.edit.config.ui.PortForwardingConfigFragmentDirections.ActionConfigToProtocolPickerFragment
import networkapp.presentation.network.lan.port.edit.config.ui.PortForwardingConfigFragmentDirections.ActionConfigToSourceIpFragment
import networkapp.presentation.network.lan.port.edit.config.ui.PortForwardingConfigFragmentDirections.ActionConfigToSourcePortFragment
import networkapp.presentation.network.lan.port.edit.config.ui.PortForwardingConfigFragmentDirections.ActionConfigToTargetPortFragment
import networkapp.presentation.network.lan.port.edit.config.viewmodel.PortForwardConfigViewModel
import networkapp.presentation.network.lan.port.edit.config.viewmodel.PortForwardConfigViewModel.Action

@AndroidEntryPoint
class PortForwardingConfigFragment : Hilt_PortForwardingConfigFragment() {
    /**
     * The caller supplies refreshKey, which is read only in onDone to address the result returned
     * to it.
     */
    private val args by navArgs<PortForwardingConfigFragmentArgs>()
    private val viewModel by viewModels<PortForwardConfigViewModel>()

    /**
     * The view model alone decides whether the screen may be left; the fragment adds no check of
     * its own.
     */
    override fun canQuit(): Boolean = viewModel.canQuit()

    override val fragmentLayout: Int
        get() = R.layout.port_forwarding_config
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {

        initializer.fragment {
            observe(viewModel.action, ::onAction)
            observe(viewModel.onDone, ::onDone)
            // Results are read for this destination id, so each key string must match the key the
            // matching child screen uses when it sets its result.
            observeNavigationResults(R.id.portForwardingConfigFragment) {
                key("x-PortForwardFragment-SourceIpKey", viewModel::setSourceIp)
                key("x-PortForwardFragment-SourcePortKey", viewModel::setSourcePort)
                key("x-PortForwardFragment-TargetPortKey", viewModel::setTargetPort)
                // Only a single-choice picker result updates the protocol; any other PickerResult
                // variant is ignored.
                key<PickerResult<PortForwarding.Protocol>>("x-PortForwardFragment-IpProtocolKey") { if (it is PickerResult.Single) viewModel.setProtocol(it.value) }
                key("x-PortForwardFragment-CommentKey", viewModel::setComment)
            }
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.port_forward_config_title)
            // The view holder is built only for its binding of the views to the view model; no
            // reference to it is kept.
            PortForwardingConfigViewHolder(containerView, stickyButton, lifecycleOwner, viewModel)
            // Blocks the screen content while the validation request runs
            ContentLoadingInit(
                fragment,
                R.id.appBarCoordinatorLayout,
                R.id.appBarCoordinatorLayout,
                R.id.sticky_button,
            ).apply {
                blockingRequest(viewModel.validateStatus)
            }
        }
    }

    private fun onAction(action: Action) {
        // The when is used as an expression without an else, so every Action subtype needs a
        // branch here or the code will not compile.
        val directions = when (action) {
            is Action.EditSourceIp -> ActionConfigToSourceIpFragment(action.sourceIp)
            is Action.EditSourcePort -> ActionConfigToSourcePortFragment(action.boxId, action.sourcePort)
            is Action.EditTargetPort -> ActionConfigToTargetPortFragment(action.targetPort)
            is Action.EditProtocol -> ActionConfigToProtocolPickerFragment(action.protocol)
            is Action.EditComment -> ActionConfigToCommentFragment(action.comment)
        }

        navigateSafe(directions)
    }

    private fun onDone(result: PortForwardingConfigResult) {
        // The result is set before popping, so the previous screen finds it under refreshKey when
        // it returns to the top.
        setNavigationResult(args.refreshKey, result)
        findNavController().popBackStack()
    }
}
