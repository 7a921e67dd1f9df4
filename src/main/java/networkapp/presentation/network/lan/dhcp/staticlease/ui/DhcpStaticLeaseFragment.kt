/*
 * Runs the screen for editing one DHCP static lease, built from navigation arguments and a view
 * model scoped to this fragment. Startup goes through `initialize`. The fragment part watches the
 * view model's `done` signal to hand back a result and close the screen. The view part sets the
 * toolbar title, attaches the view holder that binds the layout and sticky button to the view
 * model, and shows the view model's request status as a blocking loading state with mapped error
 * messages.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import networkapp.presentation.network.lan.dhcp.staticlease.mapper.StaticLeaseErrorToUi
import networkapp.presentation.network.lan.dhcp.staticlease.viewmodel.DhcpStaticLeaseViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class DhcpStaticLeaseFragment : Hilt_DhcpStaticLeaseFragment() {

    /**
     * Supplies the lease being edited, the IP range and the key under which the result is sent
     * back to the previous screen.
     */
    private val args: DhcpStaticLeaseFragmentArgs by navArgs()
    private val viewModel: DhcpStaticLeaseViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.dhcp_static_lease_fragment

    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * Leaving is allowed unless `canValidate` currently holds exactly true, so a null value
     * (nothing emitted yet) or false does not block quitting.
     */
    override fun canQuit(): Boolean = viewModel.canValidate.value != true

    override fun initialize(builder: Initializer, savedInstanceState: Bundle?) {
        builder.fragment {
            // Every emission of done hands the change back under resultKey and pops this screen, so the
            // view model decides when editing ends.
            observe(viewModel.done) {
                // Only the boolean true is sent back under the caller's key, not the edited lease
                // itself.
                setNavigationResult(args.resultKey, true)
                findNavController().popBackStack()
            }
        }
        builder.views { _, lifecycleOwner ->
            toolbarTitle(
                (
                    if (args.staticLease.isMacEditable) {
                        ParametricStringUi(
                            ParametricStringUi.StringResource(R.string.dhcp_static_lease_default_top_title),
                            emptyList(),
                            false
                        )
                    } else {
                        args.staticLease.deviceName?.let { name ->
                            ParametricStringUi(ParametricStringUi.RawString(name), emptyList(), false)
                        } ?: ParametricStringUi(
                            ParametricStringUi.StringResource(R.string.lan_device_unknown_device),
                            emptyList(),
                            false
                        )
                    }
                    ).toString(requireContext()).toString()
            )
            // Connects the container view and the sticky button to the view model, observing under
            // this views lifecycle owner.
            DhcpStaticLeaseViewHolder(
                containerView,
                stickyButton,
                lifecycleOwner,
                viewModel
            )
            with(
                ContentLoadingInit(
                    fragment,
                    R.id.appBarCoordinatorLayout,
                    R.id.appBarCoordinatorLayout,
                    R.id.sticky_button
                )
            ) {
                // While `requestStatus` reports a request in progress, the screen is blocked.
                // Failures are turned into messages by `StaticLeaseErrorToUi` using this context.
                blockingRequest(viewModel.requestStatus, errorMapper = StaticLeaseErrorToUi(requireContext()))
            }
        }
    }
}
