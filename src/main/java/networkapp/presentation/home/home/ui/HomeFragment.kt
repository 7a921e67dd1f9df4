/*
 * Home screen fragment that links a screen-level HomeViewModel to an EquipmentViewModel shared
 * across the box_features navigation graph, and turns the Route values it emits into navigation
 * actions. During fragment setup, the home view model receives the shared device and connection
 * channels, then observes navigation routes and two message-dialog results, and polling is
 * attached to the shared view model. During view setup, it builds the view holder and loading
 * display, then wires the shortcut, tooltip and tooltip-action observers before calling refresh.
 * Each screen report also tells the view model whether the remote control shortcut is pinned.
 */
package networkapp.presentation.home.home.ui

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.main.model.BottomBarTooltip
import common.presentation.messaging.common.model.MessageResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.components.dialog.tooltip.Tooltip
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.ui.BackDestinationManager
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.BoxFeaturesDirections.ActionGlobalDevice
import fr.evlevel.presentation.HomeDirections.ActionToCameraDetail
import fr.evlevel.presentation.HomeDirections.ActionToPhone
import fr.evlevel.presentation.HomeDirections.ActionToPlayerDetail
import fr.evlevel.presentation.HomeDirections.ActionToRepeaterDetail
import fr.evlevel.presentation.HomeDirections.ActionToServerDetail
import kotlin.reflect.KClass
import networkapp.presentation.ext.tooltip.TooltipImpl
import networkapp.presentation.home.common.viewmodel.EquipmentViewModel
import networkapp.presentation.home.home.model.Route
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import networkapp.presentation.remote.standalone.ui.CreateShortcutActivity
import networkapp.presentation.remote.standalone.ui.getShortcutInfo

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    override val fragmentLayout: Int
        get() = R.layout.home_fragment

    /**
     * Points at sendAnalytics, so every time the base class reports the current screen, the
     * pinned-shortcut check runs too.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = ::sendAnalytics

    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Scoped to the box_features graph rather than to this fragment, so other destinations in that
     * graph get the same instance and the same polled data.
     */
    private val equipmentViewModel by hiltNavGraphViewModels<EquipmentViewModel>(R.id.box_features)
    /**
     * boxId from these arguments is passed to most of the destinations reached in navigate; some
     * routes carry their own boxId instead.
     */
    private val args by navArgs<HomeFragmentArgs>()
    /**
     * Assigned in the views block before the highlightFeature observer is registered, because that
     * observer reads viewHolder.containerView for its tooltip context.
     */
    private lateinit var viewHolder: HomeViewHolder
    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    override val customStatusBarColor by lazy { requireContext().getColor(R.color.transparent) }
    override val useDefaultAppBar: Boolean
        get() = false

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) =
        initializer.run {
            fragment { lifecycleOwner ->
                viewModel.run {
                    // Passes the shared view model's device and connection channels, so
                    // HomeViewModel reads the same data that the polling attached to
                    // equipmentViewModel works with.
                    setFlows(
                        equipmentViewModel.devicesChannel,
                        equipmentViewModel.connectionStateChannel
                    )

                    navigateTo.observe(::navigate)

                    // Each dialog has its own result key, so the password-notification and
                    // repeater-too-close results cannot be mistaken for each other; both are read
                    // for the homeScreen destination.
                    observeNavigationResult<MessageResult>(
                        key = "x-HomeFragment-password-notification-message-result",
                        destinationId = R.id.homeScreen
                    ) { result ->
                        onPasswordNotificationMessageResult(result)
                    }

                    observeNavigationResult<MessageResult>(
                        key = "x-HomeFragment-repeater-too-close-message-result",
                        destinationId = R.id.homeScreen
                    ) { result ->
                        onRepeaterTooCloseMessageResult(result)
                    }
                }
                polling(equipmentViewModel)
            }
            views { _, lifecycleOwner ->
                viewHolder =
                    HomeViewHolder(containerView, lifecycleOwner, viewModel)
                // Gives the same view id for both arguments; the loading display follows both the
                // home request status and the shared polling status.
                ContentLoadingInit(fragment, R.id.content, R.id.content).run {
                    request(viewModel.requestStatus)
                    polling(equipmentViewModel.pollingStatus)
                }
                viewModel.run {
                    // observeOnce handles only the first emission for this view lifecycle. The
                    // handler pushes the dynamic shortcut and then enables CreateShortcutActivity,
                    // and DONT_KILL_APP asks the system not to stop the app process for that
                    // change.
                    createRemoteShortcut.observeOnce(viewLifecycleOwner) {
                        val context = requireContext()
                        val shortcut = getShortcutInfo(context)
                        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)

                        val pm = context.packageManager
                        val componentName = ComponentName(context, CreateShortcutActivity::class.java)
                        pm.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }

                    // Each highlightFeature emission asks the shared tooltip view model for a
                    // bottom-bar tooltip showing the notification settings title with no format
                    // arguments.
                    observe(
                        liveData = highlightFeature,
                        block = {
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
                    )

                    // Sends tooltip actions back to HomeViewModel, so the view model, not this
                    // fragment, decides how to respond to them.
                    observe(
                        liveData = tooltipViewModel.tooltipAction,
                        block = viewModel::onTooltipAction
                    )

                    // Called last, after every observer in this block has been registered.
                    refresh()
                }
            }
        }

    /**
     * The when is an expression that yields one set of directions per Route; a new Route subclass
     * fails to compile here until it is mapped.
     */
    private fun navigate(route: Route) {
        val direction = when (route) {
            Route.WanState -> HomeFragmentDirections.actionHomeToWanState(args.boxId)
            is Route.WifiSharing -> HomeFragmentDirections.actionHomeToWifiSharing(
                args.boxId,
                route.action
            )

            Route.AllEquipment -> HomeFragmentDirections.actionHomeToEquipmentList(args.boxId)

            is Route.Details -> when (route) {
                is Route.Details.Camera -> ActionToCameraDetail(
                    args.boxId,
                    route.equipment.id,
                    route.equipment
                )

                is Route.Details.Player -> ActionToPlayerDetail(
                    args.boxId,
                    route.equipment.id.toInt(),
                    route.equipment
                )

                is Route.Details.Phone -> ActionToPhone(
                    args.boxId,
                    route.equipment
                )

                is Route.Details.Repeater -> ActionToRepeaterDetail(
                    args.boxId,
                    route.equipment.id,
                    route.equipment
                )

                is Route.Details.Server -> ActionToServerDetail(
                    args.boxId,
                    route.equipment
                )
            }

            Route.AutofixRepeater -> HomeFragmentDirections.actionHomeScreenToSetupRepeater(args.boxId)
            Route.RepeaterAdvice -> HomeFragmentDirections.actionHomeToRepeaterAdvice()
            is Route.RepeaterTooCloseMessage -> HomeFragmentDirections.actionHomeScreenToRepeaterTooCloseMessage()

            is Route.Changelog -> HomeFragmentDirections.actionHomeToChangelog()
            is Route.PasswordNotificationSubscription -> HomeFragmentDirections.actionHomeToPasswordChangeNotification(
                route.boxId
            )

            is Route.MultiBoxNotificationSubscription -> HomeFragmentDirections.actionHomeToMultiBoxNotification(
                route.boxId
            )

            is Route.DeviceDetails -> {
                // Navigates to the device details while placing the global device list on the back
                // stack, so going back from details leads to the device list rather than straight
                // to home.
                BackDestinationManager.navigateSafeWithBackstack(
                    this,
                    HomeFragmentDirections.actionHomeScreenToDeviceDetails(
                        boxId = route.boxId,
                        deviceId = route.deviceId,
                        lanInterface = route.lanInterface,
                    ),
                    ActionGlobalDevice(route.boxId)
                )
                // Returns early because navigation has already happened; falling through would
                // also trigger navigateSafe with a second destination.
                return
            }

            is Route.DeviceList -> ActionGlobalDevice(route.boxId)
        }
        navigateSafe(direction)
    }

    private fun onPasswordNotificationMessageResult(result: MessageResult) {
        // Passes true only for PRIMARY; every other action value becomes false.
        viewModel.onPasswordNotificationMessageAction(result.action == MessageResult.Action.PRIMARY)
    }

    private fun onRepeaterTooCloseMessageResult(result: MessageResult) {
        // Only PRIMARY triggers a view model call; any other result is ignored.
        when (result.action) {
            MessageResult.Action.PRIMARY -> {
                viewModel.onRepeaterTooCloseMessagePrimaryAction()
            }

            else -> {
                /* do nothing */
            }
        }
    }

    /**
     * Runs on each screen report. FLAG_MATCH_PINNED limits the lookup to shortcuts the user has
     * pinned, so the dynamic shortcut pushed by the createRemoteShortcut observer counts only
     * after it is pinned with the id remote_control_dynamic.
     */
    private fun sendAnalytics(screen: KClass<*>) {
        viewModel.setCurrentScreen(screen)

        // Report whether the remote control shortcut is pinned
        viewModel.onHasShortcut(
            ShortcutManagerCompat.getShortcuts(requireContext(), ShortcutManagerCompat.FLAG_MATCH_PINNED)
                .any { it.id == "remote_control_dynamic" }
        )
    }
}
