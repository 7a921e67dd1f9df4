/*
 * Shows the repeater onboarding screen, or skips it when the navigation arguments ask to and goes
 * straight to auto fix for the given box. Otherwise the view model drives everything: its
 * navigation routes lead to auto fix or to install startup, and its web page URIs open through an
 * external view intent. The install button and the loading view's retry both call the same install
 * request. The status of that request disables the button while loading and feeds the loading
 * view.
 */
package networkapp.presentation.home.equipment.setup.repeater.onboarding.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.model.RequestStatus
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterOnboardingFragmentBinding
import kotlin.reflect.KClass
import networkapp.presentation.home.equipment.setup.repeater.onboarding.viewmodel.SetupRepeaterOnBoardingViewModel
import networkapp.presentation.home.equipment.setup.repeater.onboarding.viewmodel.SetupRepeaterOnBoardingViewModel.Route

@AndroidEntryPoint
internal class SetupRepeaterOnBoardingFragment : Hilt_SetupRepeaterOnBoardingFragment() {
    private val args: SetupRepeaterOnBoardingFragmentArgs by navArgs()
    val viewModel: SetupRepeaterOnBoardingViewModel by viewModels()

    override val fragmentLayout: Int get() = R.layout.setup_repeater_onboarding_fragment
    /**
     * Screen tracking is forwarded to the view model rather than handled here.
     */
    override val setCurrentScreen: (KClass<out Any>) -> Unit get() = viewModel::setCurrentScreen
    override val showBottomBar: Boolean get() = false

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        // In the skip branch no observers or views are set up, so the view model's events are
        // never observed for this instance.
        if (args.skipOnboarding) {
            // Skip the onboarding and go straight to auto fix
            navigateSafe(SetupRepeaterOnBoardingFragmentDirections.ActionSkipRepeaterOnboardingToAutoFix(args.boxId))
        } else {
            init.fragment {
                observe(viewModel.navigateTo, ::onNavigate)
                observe(viewModel.showWebPage) { uri -> startActivitySafe(Intent(Intent.ACTION_VIEW, uri)) }
            }

            init.views { _, lifecycleOwner ->
                toolbarTitle(R.string.setup_repeater_onboarding_toolbar)

                // Reuse the binding cached on the container view, or bind it once and cache it
                val container = containerView
                // bind is static, so invoke receives null as its target. A tag holding another
                // type fails the safe cast, which leads to a fresh bind that overwrites the tag.
                val binding = container.getTag(R.id.view_binding) as? SetupRepeaterOnboardingFragmentBinding
                    ?: (SetupRepeaterOnboardingFragmentBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, container) as SetupRepeaterOnboardingFragmentBinding)
                        .also { container.setTag(R.id.view_binding, it) }

                with(binding) {
                    setupRepeaterInstall.setOnClickListener { viewModel.requestStartInstall() }
                    // Only Loading disables the button. Success and error both re-enable it, so
                    // the user cannot start a second request while one is still running.
                    viewModel.requestStatus.observe(lifecycleOwner) { status ->
                        setupRepeaterInstall.isEnabled = status !is RequestStatus.Loading
                    }
                    setupRepeaterLearnMore.setOnClickListener { viewModel.onLearnMore() }
                }

                ContentLoadingInit(fragment, R.id.setupRepeaterOnboarding).apply {
                    // Retry reissues the install request, so a failed attempt restarts the same
                    // flow as the button.
                    request(viewModel.requestStatus, onRetry = { viewModel.requestStartInstall() })
                }
            }
        }
    }

    private fun onNavigate(route: Route) {
        // Both routes carry their own boxId, which may differ from args.boxId, and that value is
        // passed on unchanged to the destination.
        when (route) {
            is Route.AutoFix -> navigateSafe(
                SetupRepeaterOnBoardingFragmentDirections
                    .ActionGoToAutoFixFragment(boxId = route.boxId)
            )
            is Route.Install -> navigateSafe(
                SetupRepeaterOnBoardingFragmentDirections
                    .ActionGoToSetupRepeaterInstallStartupFragment(boxId = route.boxId)
            )
        }
    }
}
