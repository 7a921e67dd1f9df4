/*
 * Shows the box list screen and connects BoxListViewModel to it during initialize. It applies an
 * optional auto-selected box from the arguments, handles back presses, navigates on route events,
 * polls the view model and reloads boxes when the settings screen returns a result. The views part
 * sets up the toolbar, the list holder and loading overlays tied to the view model's request
 * statuses.
 */
package common.presentation.boxlist.list.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.boxlist.list.model.BoxListRoute
import common.presentation.boxlist.list.viewmodel.BoxListViewModel
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.contentLoading
import common.presentation.pairing.password.prompt.model.PasswordAction
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class BoxListFragment : Hilt_BoxListFragment() {

    val viewModel: BoxListViewModel by viewModels()

    @Inject
    lateinit var appEntryPoint: StartUpDirections.ActionGlobalRouter

    override val fragmentLayout: Int
        get() = R.layout.box_list_fragment

    override val showBottomBar: Boolean
        get() = false

    override val setCurrentScreen: ((kClass: KClass<*>) -> Unit)
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        // With no entry below this screen on the back stack, the screen is the root, so back
        // finishes the activity and the toolbar shows no up arrow.
        val isFirst = findNavController().previousBackStackEntry == null
        initializer.fragment {
            arguments?.let {
                BoxListFragmentArgs.fromBundle(it).autoSelectBoxId?.let { boxId ->
                    viewModel.selectBox(boxId)
                    // Clearing the arguments after selecting stops the same box from being
                    // auto-selected again if the fragment is recreated with this bundle.
                    it.clear()
                }
            }

            fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment) {
                if (isFirst) {
                    requireActivity().finish()
                } else {
                    popBackStackSafe()
                }
            }

            observe(viewModel.route, ::goToNext)
            polling(viewModel)
            // A Boolean result posted under this key for the boxList destination triggers a
            // reload; the value itself is ignored.
            observeNavigationResult("x-box-list-fragment-settings-result", R.id.boxList) { _: Boolean ->
                viewModel.loadBoxes()
            }
        }
        initializer.views { _, owner ->
            toolbar {
                title(R.string.boxlist_title)
                if (isFirst) {
                    noNavigation()
                } else {
                    this.upNavigation()
                }
            }
            BoxListViewHolder(containerView, owner, viewModel)
            contentLoading(R.id.boxListContent) {
                /* Requests */
                request(viewModel.requestStatus)
                blockingRequest(viewModel.boxLoadingStatus, R.string.boxlist_connecting_evlevel)
            }
        }
    }

    /**
     * Router goes to the injected global entry action, and the other routes go to local directions
     * that carry the box id. Authorization also wraps its token in a clone password action.
     */
    private fun goToNext(route: BoxListRoute) {
        navigateSafe(
                when (route) {
                    BoxListRoute.Router -> appEntryPoint
                    BoxListRoute.Pairing -> BoxListFragmentDirections.actionBoxListToPairing()
                    is BoxListRoute.Timeout -> BoxListFragmentDirections.actionBoxListToBoxTimeout(route.boxId)
                    is BoxListRoute.Settings -> BoxListFragmentDirections.actionBoxListToBoxSettings(route.boxId)
                    is BoxListRoute.Authorization -> BoxListFragmentDirections.actionBoxListToPassword(route.boxId, PasswordAction.Clone(route.token))
                }
        )
    }
}
