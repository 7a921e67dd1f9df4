/*
 * Drives the port forwarding list screen for one box. It turns each route the view model emits
 * into a navigation action and sends results from picker, input and form screens back to the view
 * model. Navigation results are matched by string key under the portForward destination id, so
 * each key must match the one the sending screen uses. The view holder is built in the views
 * block, and the delete action depends on it already existing.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import networkapp.presentation.network.lan.port.settings.model.PortForwardingSelectDeviceInputType
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.action.model.PortForwardAction
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig
import networkapp.presentation.network.lan.port.settings.viewmodel.PortForwardViewModel

@AndroidEntryPoint
class PortForwardFragment : Hilt_PortForwardFragment() {
    /**
     * The boxId from these arguments is passed on to the device selection, IP input and config
     * destinations.
     */
    private val args: PortForwardFragmentArgs by navArgs()
    private val viewModel: PortForwardViewModel by viewModels()
    /**
     * Assigned only in the views block; the Delete branch of onActionPicked reads it, so a
     * deletion result arriving before the views are set up would fail.
     */
    private lateinit var viewHolder: PortForwardViewHolder

    override val fragmentLayout: Int
        get() = R.layout.port_forward_fragment

    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override val bottomInsetViewId: Int = R.id.portForwardList

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            val model = viewModel
            observe(model.route, ::onRoute)
            observeNavigationResults(R.id.portForward) {
                key("x-key-action-show-result", ::onActionPicked)
                // Only a single-choice result with a non-null value reaches the view model; any
                // other PickerResult is dropped. The call runs with the view model's companion in
                // scope.
                key<PickerResult<PortForwardingSelectDeviceInputType>>("x-PortForwardFragment-InputTypeResultKey") { result ->
                    (result as? PickerResult.Single)?.value?.let { choice -> with(PortForwardViewModel) { model.onDeviceChoice(choice) } }
                }
                // A device picked from the list and an IP typed by hand both end in the same view
                // model handler.
                key("x-PortForwardFragment-DeviceSelectionResultKey", model::onAddDevice)
                key("x-PortForwardFragment-IpAddResultKey", model::onAddDevice)
                key("x-PortForwardFragment-RefreshKey", model::onConfigResult)
            }
        }
        views { _, lifecycleOwner ->
            PortForwardViewHolder(containerView, lifecycleOwner, viewModel)
                .also { holder -> viewHolder = holder }
        }
    }

    /**
     * The picked action's id selects the rule. Enable and Disable share one call with a boolean
     * flag, Delete goes to the view holder instead of the view model, and Cancel does nothing.
     */
    private fun onActionPicked(action: PortForwardAction) {
        val id = action.id
        with(viewModel) {
            when (action) {
                is PortForwardAction.Enable -> setPortForwardEnable(id, true)
                is PortForwardAction.Disable -> setPortForwardEnable(id, false)
                is PortForwardAction.Edit -> askEditPortForward(id)
                is PortForwardAction.Delete -> viewHolder.askDeletePortForwarding(id)
                is PortForwardAction.Cancel -> Unit
            }
        }
    }

    private fun onRoute(route: PortForwardViewModel.Route) {
        // This when is an expression over every route, so adding a route without a branch here
        // stops the build.
        val action: NavDirections = when (route) {
            PortForwardViewModel.Route.Add -> {
                PortForwardFragmentDirections.actionPortForwardFragmentToInputTypePicker()
            }
            is PortForwardViewModel.Route.ShowActions -> {
                PortForwardFragmentDirections.portForwardToActionPicker(route.config)
            }
            PortForwardViewModel.Route.SelectDevice -> {
                PortForwardFragmentDirections.actionPortForwardToDeviceSelection(args.boxId)
            }
            is PortForwardViewModel.Route.AddIp -> {
                PortForwardFragmentDirections.actionPortForwardFragmentToInputIp(
                    args.boxId,
                    route.gatewayIp,
                    route.netmask,
                )
            }
            is PortForwardViewModel.Route.Create -> {
                // The first argument is null because a new rule has no id yet; it defaults to TCP,
                // has no comment, and passes true as the last argument where Edit passes false.
                PortForwardFragmentDirections.actionPortForwardFragmentToConfig(
                    args.boxId,
                    with(route.device) {
                        // New active rule for the device, any source, ports not set yet
                        PortForwardingConfig(
                            null,
                            true,
                            hostName,
                            PortForwardingSourceIp.Any,
                            PortForwardingPort.NotSet,
                            ip,
                            PortForwardingPort.NotSet,
                            PortForwarding.Protocol.TCP,
                            null,
                            true,
                        )
                    },
                )
            }
            is PortForwardViewModel.Route.Edit -> {
                PortForwardFragmentDirections.actionPortForwardFragmentToConfig(
                    args.boxId,
                    with(route.config) {
                        // Copies every field of the chosen rule, including its id, so the config
                        // screen works on that same rule.
                        PortForwardingConfig(
                            id,
                            isActive,
                            hostname,
                            sourceIp,
                            sourcePort,
                            targetIp,
                            targetPort,
                            ipProto,
                            comment,
                            false,
                        )
                    },
                )
            }
        }
        navigateSafe(action)
    }
}
