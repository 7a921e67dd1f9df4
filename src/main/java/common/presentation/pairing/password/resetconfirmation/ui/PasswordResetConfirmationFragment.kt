/*
 * Shows the password reset confirmation screen. Tapping its done button asks the view model to
 * exit. When the view model's done event fires, the fragment navigates with endDirections. The
 * view binding is created by reflectively calling its generated bind method, then cached as a tag
 * on the container view so later view setups reuse it.
 */
package common.presentation.pairing.password.resetconfirmation.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import common.presentation.pairing.password.resetconfirmation.viewmodel.PasswordResetConfirmationViewModel

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import fr.evlevel.presentation.databinding.PasswordResetConfirmationFragmentBinding

@AndroidEntryPoint
class PasswordResetConfirmationFragment : Hilt_PasswordResetConfirmationFragment() {

  override val fragmentLayout = R.layout.password_reset_confirmation_fragment

  private val viewModel: PasswordResetConfirmationViewModel by viewModels()
  override val setCurrentScreen get() = viewModel::setCurrentScreen

  /**
   * Must be assigned before done fires; otherwise reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var endDirections: StartUpDirections.ActionGlobalRouter

  override fun Initializer.initialize(savedInstanceState: Bundle?) {

    fragment {
      observe(viewModel.done) { findNavController().navigate(endDirections) }
    }

    views { _, _ ->
      toolbarTitle(R.string.password_reset_title)
      // Copied into locals so the click listener below captures these values instead of re-reading
      // the properties.
      val containerView = containerView
      val viewModel = viewModel
      // Reuse the binding cached on the container view, or bind it once and cache it
      val binding = containerView.getTag(R.id.view_binding) as? PasswordResetConfirmationFragmentBinding
        ?: (PasswordResetConfirmationFragmentBinding::class.java
          .getMethod("bind", View::class.java)
          .invoke(null, containerView) as PasswordResetConfirmationFragmentBinding)
          .also { containerView.setTag(R.id.view_binding, it) }
      binding.passwordResetConfirmationDoneButton.setOnClickListener { viewModel.exit() }
    }
  }
}
