/*
 * Connects the box authorization screen's views to its view model. Setup registers click listeners
 * and observes two streams: each authorization fills the texts and plays a Lottie animation
 * positioned by the time already spent in a 90-second window, and a pairing-disabled event shows a
 * dialog whose dismissal calls onClose. All view access goes through the binding delegate on the
 * container view.
 */
package common.presentation.pairing.authorization.authorize.ui

import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

import common.presentation.common.model.BoxType
import common.presentation.pairing.authorization.authorize.mapper.BoxTypeToAuthorizationAnimationRawId
import common.presentation.pairing.authorization.authorize.model.BoxAuthorization
import common.presentation.pairing.authorization.authorize.model.BoxAuthorizationUi
import common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenResumed
import fr.evlevel.network.R

internal class BoxAuthorizationViewHolder(
	override val containerView: View,
	private val lifecycleOwner: LifecycleOwner,
	private val viewModel: BoxAuthorizationViewModel,
) : LayoutContainer {
	private val binding by BoxAuthorizationViewBinding()
	private fun onAuthorization(authorization: BoxAuthorization): Unit = with(binding) {
		val boxTypeToAuthorizationAnimationRawId = BoxTypeToAuthorizationAnimationRawId()
		val boxType = authorization.boxType
		// The Delta box type gets its own description text; every other type shares the generic
		// one.
		val descriptionRes = when (boxType) {
			BoxType.Supported.Delta -> R.string.pairing_box_authorize_description_delta
			else -> R.string.pairing_box_authorize_description
		}
		val authorizationAnimationRawId = boxTypeToAuthorizationAnimationRawId.invoke(boxType)
		// Elapsed fraction of the window, e.g. a start 45,000 ms ago gives 45000 / 90000 = 0.5.
		val authorizationUi = BoxAuthorizationUi(
			progression = (System.currentTimeMillis() - authorization.startDate).toFloat() / MAX_AUTHORIZATION_DURATION,
			description = descriptionRes,
			animation = authorizationAnimationRawId,
		)
		title.setText(R.string.pairing_box_authorize_title)
		description.setText(descriptionRes)
		help.setText(R.string.pairing_box_authorize_button_help)
		animationView.also {
			it.setAnimation(authorizationAnimationRawId)
			val listener = object : LottieOnCompositionLoadedListener {
				override fun onCompositionLoaded(composition: LottieComposition) {
					// Positioning waits until the owner is resumed.
					lifecycleOwner.launchWhenResumed {
						// Makes one full play last the window, e.g. a 3,000 ms animation gets
						// speed 3000 / 90000 ≈ 0.033, so it plays for 90 s.
						it.speed = animationView.duration.toFloat() / MAX_AUTHORIZATION_DURATION
						it.progress = authorizationUi.progression
						it.resumeAnimation()
					}
					// The listener removes itself, so it runs once per loaded composition.
					it.removeLottieOnCompositionLoadedListener(this)
				}
			}
			it.addLottieOnCompositionLoadedListener(listener)
			// Playback starts at once; the resumed block later sets speed and jumps to the elapsed
			// progress.
			it.playAnimation()
		}
	}

	init {
		binding.animationView.setOnClickListener {
			viewModel.onImageClick()
		}
		binding.help.setOnClickListener {
			viewModel.onHelpClick()
		}
		viewModel.authorize.observe(lifecycleOwner, ::onAuthorization)
		viewModel.pairingDisabled.observe(lifecycleOwner) {
			val text = containerView.context.getText(R.string.pairing_box_authorize_disabled_desc)
			val spannableString = SpannableString(text)
			val dialog =
				CompatMaterialAlertDialogBuilder(containerView.context, 0).setTitle(R.string.pairing_box_authorize_disabled_title)
					.setMessage(spannableString)
					.setNegativeButton(R.string.close, null)
					.setOnDismissListener {
						viewModel.onClose()
					}.create()
			dialog.show()
			// The message view is looked up after show(); Linkify makes any web URLs in the
			// message clickable.
			dialog.findViewById<TextView>(android.R.id.message)?.let { messageView ->
				Linkify.addLinks(messageView, Linkify.WEB_URLS)
			}
		}
	}

	private companion object {
		// Length of the authorization window, in milliseconds
		const val MAX_AUTHORIZATION_DURATION = 90000L
	}
}
