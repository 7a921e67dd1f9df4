/*
 * Binds the broken-authorization screen to two view models. Each authorization emitted by the
 * shared authorize LiveData sets the title, the description and a Lottie animation that resumes at
 * the point matching the time elapsed since authorization started. The screen's own validation
 * state drives a countdown button, and a click on that button is reported back to the screen's
 * view model. Both observers are tied to lifecycleOwner, so updates stop when that owner is
 * destroyed.
 */
package common.presentation.pairing.authorization.brokenscreen.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import common.presentation.common.model.BoxType
import common.presentation.pairing.authorization.authorize.model.BoxAuthorization
import common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel
import common.presentation.pairing.authorization.brokenscreen.mapper.BoxTypeToBrokenAuthorizationAnimationRes
import common.presentation.pairing.authorization.brokenscreen.model.BoxBrokenAuthorizationUi
import common.presentation.pairing.authorization.brokenscreen.model.BoxBrokenValidateButtonState
import common.presentation.pairing.authorization.brokenscreen.model.BoxBrokenValidateButtonStateUi
import common.presentation.pairing.authorization.brokenscreen.viewmodel.BoxAuthorizationBrokenScreenViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenResumed
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxAuthorizationBrokenScreenBinding

// Time span, in milliseconds, over which the broken screen animation plays
private const val validateBrokenScreenDuration = 90000L

internal class BoxAuthorizationBrokenScreenViewHolder(
	override val containerView: View,
	private val lifecycleOwner: LifecycleOwner,
	viewModel: BoxAuthorizationBrokenScreenViewModel,
	authorizationViewModel: BoxAuthorizationViewModel
) : LayoutContainer {
	private val binding: PairingBoxAuthorizationBrokenScreenBinding by viewBinding()

	init {
		// Registered in init, so building the holder is enough to start receiving data.
		authorizationViewModel.authorize.observe(lifecycleOwner, this::onAuthorize)
		viewModel.validationState.observe(lifecycleOwner, this::onValidationState)

		binding.button.setOnClickListener {
			viewModel.stillNotWorkingClicked()
		}
	}

	private fun onAuthorize(authorization: BoxAuthorization) {
		val boxType = authorization.boxType
		// Delta boxes get their own title and description strings, and every other box type shares
		// the generic pair.
		val title = when (boxType) {
			BoxType.Supported.Delta -> R.string.pairing_box_pairing_broken_title_delta
			else -> R.string.pairing_box_pairing_broken_title
		}
		val description = when (boxType) {
			BoxType.Supported.Delta -> R.string.pairing_box_pairing_broken_description_delta
			else -> R.string.pairing_box_pairing_broken_description
		}
		val animation = BoxTypeToBrokenAuthorizationAnimationRes().invoke(boxType)
		// Shows how far into the 90-second window this authorization is. For example, a startDate
		// 45,000 ms ago gives 0.5. No clamping happens here, so values can exceed 1 once the
		// window has passed.
		val progression = (System.currentTimeMillis() - authorization.startDate).toFloat() / validateBrokenScreenDuration

		val ui = BoxBrokenAuthorizationUi(title = title, description = description, animation = animation, progression = progression)
		binding.title.setText(ui.title)
		binding.description.setText(ui.description)
		binding.animationView.setAnimation(ui.animation)

		val lottieListener = object : LottieOnCompositionLoadedListener {
			override fun onCompositionLoaded(composition: LottieComposition) {
				// Waits until the owner is resumed, so the animation starts only while the screen
				// is in the foreground.
				lifecycleOwner.launchWhenResumed {
					binding.animationView.apply {
						// Stretches one pass of the animation over the full window. For example, a
						// 3,000 ms composition gets a speed of 3000/90000 ≈ 0.033, so it lasts 90
						// s.
						speed = binding.animationView.duration.toFloat() / validateBrokenScreenDuration
						progress = ui.progression
						resumeAnimation()
					}
				}
				// Detaches after the first load, so this listener configures the animation only
				// once.
				binding.animationView.removeLottieOnCompositionLoadedListener(this)
			}
		}

		binding.animationView.addLottieOnCompositionLoadedListener(lottieListener)
	}

	private fun onValidationState(state: BoxBrokenValidateButtonState) {
		val button = BoxBrokenValidateButtonStateUi(
			text = when {
				// remainingTime is divided by 1000 before formatting, so a value of 30000 is shown
				// as 30.
				state.remainingTime > 0 -> ParametricStringUi(ParametricStringUi.StringResource(R.string.pairing_box_pairing_broken_button_timed), parameters = listOf(state.remainingTime / 1000))
				else -> ParametricStringUi(ParametricStringUi.StringResource(R.string.pairing_box_pairing_broken_button))
			},
			isEnabled = state.remainingTime <= 0
		)

		with(binding.button) {
			// The label is resolved against the current context each time the state changes.
			text = button.text.toString(requireContext())
			isEnabled = button.isEnabled
		}
	}
}
