/*
 * Shows the "more" screen and turns the view model's cards and routes into UI updates and
 * navigation. The views initializer sets the toolbar and builds a MoreViewHolder around the shared
 * view model. It also sets up a reselect action that scrolls the list to the top, observes the
 * cards, and finally calls refresh. The fragment initializer observes route values and maps each
 * one to a navigation action or an external intent. Most destinations receive the boxId taken from
 * this fragment's arguments.
 */
package networkapp.presentation.more.list.ui

import android.os.Bundle
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenResumed
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import fr.evlevel.presentation.BoxFeaturesDirections
import fr.evlevel.lib.ui.components.fragment.ui.BackDestinationManager.navigateSafeWithBackDirections
import networkapp.presentation.more.debug.model.DebugType
import networkapp.presentation.more.list.model.MoreRoute
import networkapp.presentation.more.list.viewmodel.MoreViewModel

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    /**
     * Scoped to the box_features navigation graph, so every destination in that graph that
     * requests it gets the same view model instance.
     */
    private val viewModel: MoreViewModel by hiltNavGraphViewModels(R.id.box_features)

    /**
     * Supplies the boxId that the navigation branches below pass on to box-scoped destinations.
     */
    private val args: MoreFragmentArgs by navArgs()

    override val fragmentLayout = R.layout.more_fragment

    /**
     * Returns a function reference, so the base class calls the view model's setCurrentScreen
     * directly.
     */
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, lifecycleOwner ->
            toolbar {
                title(R.string.more_title)
                noNavigation()
            }
            val holder = MoreViewHolder(containerView, lifecycleOwner, viewModel)
            // When the screen is reselected, the list scrolls to the top only if its adapter is an
            // AbstractListItemAdapter with at least one item; a missing adapter or an empty list
            // leaves the list where it is.
            reClickAction = {
                val recyclerView = holder.binding.moreItemList
                val adapter: AbstractListItemAdapter<*>? =
                    (recyclerView.adapter as? AbstractListItemAdapter<*>)
                if (adapter != null && adapter.itemCount > 0) {
                    recyclerView.smoothScrollToPosition(0)
                }
            }

            // An out-of-range currentIndex gives null and ends this call without reporting
            // anything, for example index 3 with two entries. The card change is reported only if
            // the more_home destination is among the visible back-stack entries, and only once
            // that entry is resumed.
            observe(viewModel.cards) { cards ->
                val currentCard = cards.entries.getOrNull(cards.currentIndex) ?: return@observe
                // Report the card change once the "more" home entry is resumed
                findNavController().visibleEntries.value
                    .firstOrNull { it.destination.id == R.id.more_home }
                    ?.launchWhenResumed { viewModel.onCurrentCardChanged(MoreFragment::class, currentCard) }
            }

            // Called after the observers above are registered.
            viewModel.refresh()
        }

        initializer.fragment {
            observe(viewModel.route) { route ->
                when (route) {
                    MoreRoute.BoxSelection -> navigateSafe(MoreFragmentDirections.actionGlobalBoxList())
                    // The general debug screen always gets the GENERAL type and a localized label
                    // as its role, while the box variant below passes the route's own name.
                    MoreRoute.DebugGeneral -> {
                        val debugType = DebugType.GENERAL
                        val role = getString(R.string.debug_general)
                        navigateSafe(
                            MoreFragmentDirections.actionHomeToDebug(
                                args.boxId,
                                debugType,
                                role
                            )
                        )
                    }
                    is MoreRoute.DebugBox -> {
                        navigateSafe(
                            MoreFragmentDirections.actionHomeToDebug(
                                args.boxId,
                                DebugType.BOX,
                                route.name
                            )
                        )
                    }
                    is MoreRoute.Home.WifiSharing -> {
                        // Because this branch comes before the Home branch, it wins for any route
                        // that matches both. The home destination is registered as the back
                        // target, so leaving Wi-Fi sharing lands on home rather than on this
                        // screen.
                        val action = MoreFragmentDirections
                            .actionMoreHomeToWifiSharing(args.boxId, route.feature)
                        val destination = BoxFeaturesDirections
                            .actionGlobalHome(args.boxId)
                        navigateSafeWithBackDirections(this@MoreFragment, action, destination)
                    }
                    is MoreRoute.Home -> navigateSafe(
                        BoxFeaturesDirections.actionGlobalHome(
                            args.boxId,
                            action = route.feature
                        )
                    )
                    // Apps and About open the same info destination, with the app name string as
                    // its argument.
                    MoreRoute.Apps, MoreRoute.About -> {
                        navigateSafe(
                            MoreFragmentDirections.actionHomeToInfo(
                                args.boxId,
                                getString(R.string.app_name)
                            )
                        )
                    }
                    is MoreRoute.FilesApp -> startActivitySafe(route.intent)
                    is MoreRoute.Network -> navigateSafe(
                        BoxFeaturesDirections.actionGlobalNetwork(
                            args.boxId, route.feature
                        )
                    )
                    is MoreRoute.Rate -> startActivitySafe(route.intent)
                    // Security is reached through a bare action id with no arguments, so no boxId
                    // is passed.
                    MoreRoute.Security -> navigateSafe(ActionOnlyNavDirections(R.id.actionHomeToSecuritySettings))
                    MoreRoute.Support -> {
                        navigateSafe(MoreFragmentDirections.actionMoreHomeToSupport(args.boxId))
                    }
                    MoreRoute.NotificationSettings -> {
                        navigateSafe(
                            MoreFragmentDirections.actionMoreHomeToNotificationConfiguration(args.boxId)
                        )
                    }
                }
            }
        }
    }
}
