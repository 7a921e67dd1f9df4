/*
 * Connects the repeater onboarding screen to its view model. Tapping the install button asks the
 * view model to start an install, and the button shows a loading state while the view model's
 * request status is Loading. Tapping the learn-more button is forwarded to the view model.
 */
package networkapp.presentation.home.equipment.setup.repeater.onboarding.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterOnboardingFragmentBinding
import networkapp.presentation.home.equipment.setup.repeater.onboarding.viewmodel.SetupRepeaterOnBoardingViewModel

class SetupRepeaterOnBoardingViewHolder internal constructor(
    override val containerView: View,
    owner: LifecycleOwner,
    viewModel: SetupRepeaterOnBoardingViewModel
) : LayoutContainer {
    // Reuses the binding cached on the view, otherwise binds it and caches it
    private val binding: SetupRepeaterOnboardingFragmentBinding =
        containerView.getTag(R.id.view_binding) as? SetupRepeaterOnboardingFragmentBinding
            ?: (SetupRepeaterOnboardingFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as SetupRepeaterOnboardingFragmentBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }

    init {
        binding.setupRepeaterInstall.apply {
            setOnClickListener {
                viewModel.requestStartInstall()
            }
            // Any status other than Loading clears the loading state, so the button returns to
            // normal however the request ends.
            viewModel.requestStatus.observe(owner) { requestStatus ->
                setLoading(requestStatus == RequestStatus.Loading)
            }
        }
        binding.setupRepeaterLearnMore.setOnClickListener {
            viewModel.onLearnMore()
        }
    }
}
