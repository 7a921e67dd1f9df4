/*
 * Binds the password reset authorization screen to its view model. On creation it observes the
 * view model's box type for the owner's lifecycle. Each emitted type sets the fixed header and
 * description texts and an animation chosen for that box type. The views are reached through a
 * binding that is created on first use and cached on the container view's tag.
 */
package common.presentation.pairing.password.authorization.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.BoxType
import common.presentation.pairing.password.authorization.mapper.BoxTypeToAuthorizationAnimation
import common.presentation.pairing.password.authorization.viewmodel.PasswordResetAuthorizationViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxResetPasswordFragmentBinding

class PasswordResetAuthorizationViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: PasswordResetAuthorizationViewModel
) : LayoutContainer {

    init {
        // LiveData ties this observer to lifecycleOwner, so updates only reach the views while the
        // owner is active, and the observer is removed when the owner is destroyed.
        viewModel.boxType.observe(lifecycleOwner, ::onBoxType)
    }

    private fun onBoxType(boxType: BoxType.Supported) {
        // A new mapper is created on every emission, and its result for the box type is what
        // setAnimation receives.
        val boxImage = BoxTypeToAuthorizationAnimation()(boxType)

        viewBinding.run {
            title.setText(R.string.password_reset_authorize_header)
            description.setText(R.string.password_reset_authorize_description)
            animationView.setAnimation(boxImage)
        }
    }

    // The binding is cached in the container view's tag so it is only bound once
    private val viewBinding: PairingBoxResetPasswordFragmentBinding
        get() {
            val view = requireNotNull(containerView) {
                "Trying to get ${PairingBoxResetPasswordFragmentBinding::class.java.simpleName} bindings for a null view"
            }
            return view.getTag(R.id.view_binding) as? PairingBoxResetPasswordFragmentBinding
                ?: PairingBoxResetPasswordFragmentBinding.bind(view).also {
                    view.setTag(R.id.view_binding, it)
                }
        }
}
