/*
 * Shows the list of devices for a box by joining a device view model shared across the
 * box_features navigation graph to a list view model owned by this screen. The fragment
 * initializer passes the shared devices flow to the list model and routes results from other
 * screens back into it. It also turns emitted routes into navigation and starts polling. The views
 * initializer then builds the toolbar and its menu and creates the view holder. It binds loading,
 * retry and polling state to the shared model, and retitles the toolbar whenever the device list
 * changes.
 */
package networkapp.presentation.device.list.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.contentLoading
import common.presentation.main.model.BottomBarTooltip
import common.presentation.messaging.common.model.MessageResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.dialog.tooltip.Tooltip
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.device.common.viewmodel.DeviceViewModel
import networkapp.presentation.device.list.mapper.DeviceListToToolbarTitleUi
import networkapp.presentation.device.list.model.DeviceList
import networkapp.presentation.device.list.model.DeviceMenuProvider
import networkapp.presentation.device.list.viewmodel.DeviceListViewModel
import networkapp.presentation.ext.tooltip.TooltipImpl

@AndroidEntryPoint
class DeviceListFragment : Hilt_DeviceListFragment() {

    /**
     * Assigned only in the views initializer. Because it is lateinit, any read before that block
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewHolder: DeviceListViewHolder

    val listViewModel by viewModels<DeviceListViewModel>()
    /**
     * Scoped to the box_features navigation graph, so device data and polling state are shared
     * with the other destinations in that graph rather than created for each fragment.
     */
    private val deviceViewModel by hiltNavGraphViewModels<DeviceViewModel>(R.id.box_features)

    /**
     * Lazy because requireContext only works once the fragment is attached. The mapper is first
     * built when the toolbar is updated.
     */
    private val toolbarTitleMapper by lazy { DeviceListToToolbarTitleUi(requireContext()) }

    @get:LayoutRes
    override val fragmentLayout: Int
        get() = R.layout.device_list_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = listViewModel::setCurrentScreen

    /**
     * The fragment inflates and configures its own deviceListToolbar below instead of the default
     * app bar.
     */
    override val useDefaultAppBar: Boolean
        get() = false

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment { lifecycleOwner ->
            listViewModel.setDeviceFlow(deviceViewModel.devicesFlow)

            with(listViewModel) {
                // The sort picker returns its choice under this key. onSortTypePicked receives it
                // for the deviceList destination.
                observeNavigationResult("x-result-sort-type", R.id.deviceList, ::onSortTypePicked)

                // Notification center
                observeNavigationResult(
                    "x-device-list-notification-settings",
                    R.id.deviceList,
                    this@DeviceListFragment::onNewDeviceNotificationMessageResult
                )

                // Each route the list model emits is turned into a navigation action by onRoute.
                observe(route, this@DeviceListFragment::onRoute)

                observe(highlightFeature) {
                    // The tooltip text takes its context from viewHolder, so this needs the views
                    // initializer to have run already.
                    tooltipViewModel.showTooltip(
                        BottomBarTooltip(
                            builder = TooltipImpl.Builder(
                                Tooltip.Layout.IconText(
                                    ParametricStringUi(
                                        ParametricStringUi.StringResource(R.string.notification_settings_title),
                                        emptyList(),
                                        false
                                    ),
                                    viewHolder.containerView.context
                                )
                            )
                        )
                    )
                }
            }

            polling(deviceViewModel)
        }

        initializer.views { _, lifecycleOwner ->
            toolbar(R.id.deviceListToolbar) {
                title(R.string.title_device_list)
                noNavigation()
                menuProvider(DeviceMenuProvider(this@DeviceListFragment::onMenuAction))

                // Replaces the overflow icon with an add icon tinted by the theme's
                // colorControlNormal. If the drawable resolves to null, the default overflow icon
                // is kept.
                val icon = ResourcesCompat.getDrawable(
                    toolbar.resources,
                    R.drawable.ic_add_menu,
                    toolbar.context?.theme
                )
                icon?.let { drawable ->
                    drawable.setTint(toolbar.context.resolveColor(R.attr.colorControlNormal))
                    toolbar.overflowIcon = drawable
                }
            }

            // The view holder's onRootReClick becomes this screen's reClickAction.
            DeviceListViewHolder(containerView, listViewModel, lifecycleOwner).also {
                reClickAction = it::onRootReClick
                viewHolder = it
            }

            with(deviceViewModel) {
                // The shared model's request status drives the loading or error state of the
                // deviceList view.
                contentLoading(R.id.deviceList) {
                    // loadDevices retries a failed request.
                    request(requestStatus, onRetry = ::loadDevices)
                    polling(pollingStatus)
                }

                with(listViewModel) {
                    // Each new DeviceList recomputes the toolbar title through updateToolbar.
                    observe(deviceList, this@DeviceListFragment::updateToolbar)
                    observe(tooltipViewModel.tooltipAction, ::onTooltipAction)
                }
            }
        }
    }

    private fun onNewDeviceNotificationMessageResult(result: MessageResult) {
        // Only the PRIMARY action counts as acceptance; any other action passes false.
        listViewModel.onNewDeviceMessageAction(result.action == MessageResult.Action.PRIMARY)
    }

    private fun onRoute(route: DeviceListViewModel.Route) {
        with(DeviceListFragmentDirections) {
            // Because this when is used as an argument, it must cover every Route type, so a new
            // route cannot compile without a branch here.
            navigateSafe(
                when (route) {
                    is DeviceListViewModel.Route.Details -> actionDeviceListToDeviceDetail(route.boxId, route.deviceId, route.lanInterface)
                    is DeviceListViewModel.Route.ShowSort -> actionDeviceListToSortPickerFragment(route.currentSortType)
                    is DeviceListViewModel.Route.EnableNewDeviceNotificationMessage -> actionDeviceListToNewDeviceNotification()
                    is DeviceListViewModel.Route.WarnMultiBoxNotificationMessage -> actionDeviceListToMultiboxNotificationsMessage(route.boxId)
                    is DeviceListViewModel.Route.WpsSession -> actionDeviceListToWps(route.boxId)
                    is DeviceListViewModel.Route.ForceBand -> actionDeviceListToForceBand(route.boxId)
                }
            )
        }
    }

    private fun onMenuAction(action: DeviceMenuProvider.Action) {
        when (action) {
            DeviceMenuProvider.Action.WpsPairing -> listViewModel.onWpsButtonClicked()
            DeviceMenuProvider.Action.ForceBand -> listViewModel.onForceBandButtonClicked()
        }
    }

    private fun updateToolbar(deviceList: DeviceList) {
        // The title is computed again from the whole list on every emission, for example after a
        // sort or a poll.
        resetToolbar(toolbarTitleMapper(deviceList), false)
    }

}
