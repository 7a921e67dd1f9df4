/*
 * Lets the user ask for a password reset on a box. A button click hands off to the view model's
 * onSubmit. Navigation happens only when the view model's goToNext fires, and it moves on to box
 * discovery with the same boxId this screen received in its arguments.
 */
package common.presentation.pairing.password.reset.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.pairing.password.reset.viewmodel.PasswordResetViewModel
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PasswordResetFragmentBinding
import kotlin.reflect.KClass

class PasswordResetFragment : Hilt_PasswordResetFragment() {

    private val viewModel by viewModels<PasswordResetViewModel>()
    /**
     * Resolved lazily from the fragment's arguments, so a missing or null boxId only fails when
     * args is first read, here inside the goToNext handler.
     */
    private val args by navArgs<PasswordResetFragmentArgs>()

    override val fragmentLayout: Int = R.layout.password_reset_fragment

    /**
     * Each read returns a bound reference to the view model's method, so screen tracking is
     * delegated there rather than done in the fragment.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // The click does not navigate directly; the move happens only once the view model
            // signals goToNext after handling the submit.
            observe(viewModel.goToNext) {
                navigateSafe(
                    PasswordResetFragmentDirections.ActionPasswordResetToPasswordBoxDiscovery(
                        args.boxId
                    )
                )
            }
        }
        views { _, _ ->
            toolbarTitle(R.string.password_reset_title)

            // Reuse the binding cached on the view, or bind it once and cache it
            val binding = (containerView.getTag(R.id.view_binding) as? PasswordResetFragmentBinding)
                ?: (PasswordResetFragmentBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, containerView) as PasswordResetFragmentBinding)
                    .also { containerView.setTag(R.id.view_binding, it) }

            binding.passwordResetButton.setOnClickListener {
                viewModel.onSubmit()
            }
        }
    }
}
