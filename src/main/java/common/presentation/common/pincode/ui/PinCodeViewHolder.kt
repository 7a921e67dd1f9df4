/*
 * Binds a four-dot PIN display and a numeric keypad to a PinCodeViewModel. The init block sends
 * every digit, biometric and delete tap to the view model. It also observes pinCode, which
 * recolours the dots and toggles the biometric key, and error, which plays a shake and vibration
 * and then calls back into the view model.
 */
package common.presentation.common.pincode.ui

import android.content.Context.VIBRATOR_SERVICE
import android.os.Vibrator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isInvisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.pincode.model.PinCode
import common.presentation.common.pincode.viewmodel.PinCodeViewModel
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PinDotsBinding
import fr.evlevel.presentation.databinding.PinKeyboardBinding

class PinCodeViewHolder(
    private val keyboard: PinKeyboardBinding,
    private val dots: PinDotsBinding,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: PinCodeViewModel,
) {
    init {
        // The list order makes each key's index equal to its digit, so pinKey0 sends 0 and pinKey9
        // sends 9.
        listOf(
            keyboard.pinKey0,
            keyboard.pinKey1,
            keyboard.pinKey2,
            keyboard.pinKey3,
            keyboard.pinKey4,
            keyboard.pinKey5,
            keyboard.pinKey6,
            keyboard.pinKey7,
            keyboard.pinKey8,
            keyboard.pinKey9,
        ).forEachIndexed { index, view ->
            view.setOnClickListener {
                viewModel.onKeyButtonClicked(index)
            }
        }

        keyboard.pinKeyBio.setOnClickListener {
            viewModel.onBiometricButtonClicked()
        }
        keyboard.pinKeyDel.setOnClickListener {
            viewModel.onDeleteButtonClicked()
        }

        viewModel.pinCode.observe(lifecycleOwner, ::onPinCode)

        // Shake the dots and vibrate on a wrong pin
        viewModel.error.observe(lifecycleOwner) {
            // The vibration pattern alternates wait and vibrate times in milliseconds: wait 30,
            // vibrate 15, wait 100, vibrate 15. A repeat index of -1 plays it once.
            dots.rootView.run {
                startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.error_shake).apply {
                        setAnimationListener(
                            object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {}

                                override fun onAnimationRepeat(animation: Animation?) {}

                                // The view model is told only when the shake ends, not when it
                                // starts.
                                override fun onAnimationEnd(animation: Animation?) {
                                    viewModel.onErrorAnimationEnd()
                                }
                            }
                        )
                    }
                )
                (context.getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(
                    longArrayOf(
                        30,
                        15,
                        100,
                        15
                    ), -1
                )
            }
        }
    }

    private fun onPinCode(pinCode: PinCode) {
        // Picks one colour attribute per dot by comparing its index with the PIN length. For
        // example, a two-digit PIN colours dots 1–2 with colorPrimary and dots 3–4 with
        // colorShape.
        List(4) {
            if (it < pinCode.pin.length) {
                R.attr.colorPrimary
            } else {
                R.attr.colorShape
            }
        }.forEachIndexed { index, colorRes ->
            listOf(
                dots.pinDot1,
                dots.pinDot2,
                dots.pinDot3,
                dots.pinDot4,
            ).get(index).backgroundTintList =
                dots.rootView.context.resolveColorStateList(colorRes)
        }

        // Invisible rather than gone, so the hidden biometric key still takes up its space in the
        // layout.
        keyboard.pinKeyBio.isInvisible = !pinCode.supportsBiometricAuthentication
    }
}
