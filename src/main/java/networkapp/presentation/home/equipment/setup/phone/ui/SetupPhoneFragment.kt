/*
 * Runs the phone setup screen. Once the phone image view has been laid out, it asks the view model
 * for a picture that fits the view's inner area and shows each drawable the view model publishes.
 * Tapping the done button reports the phone as plugged. When the view model's request status
 * becomes Done, the screen navigates to the global router.
 */
package networkapp.presentation.home.equipment.setup.phone.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import fr.evlevel.presentation.databinding.SetupPhoneFragmentBinding
import networkapp.presentation.home.equipment.setup.phone.viewmodel.AddPhoneViewModel

class SetupPhoneFragment : Hilt_SetupPhoneFragment() {

    override val fragmentLayout = R.layout.setup_phone_fragment

    private val viewModel: AddPhoneViewModel by viewModels()
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, arguments: Bundle?) {
        initializer.fragment {
            observe(viewModel.requestStatus, ::navigate)
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.setup_phone_toolbar)
            val container = containerView
            // The binding is cached as a tag on the container view so it is only bound once
            val binding = container.getTag(R.id.view_binding) as? SetupPhoneFragmentBinding
                ?: (SetupPhoneFragmentBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, container) as SetupPhoneFragmentBinding)
                    .also { container.setTag(R.id.view_binding, it) }
            with(binding) {
                with(equipmentPhoneImage) {
                    // The view has no size until layout, so the request waits for it. Padding is
                    // subtracted so the picture fits the content area: a 300-pixel-wide view with
                    // 16 pixels of padding on each side requests 268.
                    doOnLayout {
                        viewModel.fetchPhoneImage(
                            width = width - paddingStart - paddingEnd,
                            height = height - paddingTop - paddingBottom
                        )
                    }
                    // Each new drawable replaces the current one. It is observed against the
                    // views' lifecycle owner rather than the fragment's.
                    viewModel.phoneImage.observe(lifecycleOwner) { setImageDrawable(it) }
                }
                equipmentPhoneDone.setOnClickListener { viewModel.onPlugged() }
            }
        }
    }

    private fun navigate(status: RequestStatus) {
        // Any status other than Done is ignored here, so the screen stays in place.
        if (status == RequestStatus.Done) {
            navigateSafe(StartUpDirections.actionGlobalRouter())
        }
    }
}
