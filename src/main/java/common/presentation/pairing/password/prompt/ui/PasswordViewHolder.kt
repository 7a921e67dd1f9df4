/*
 * Connects the password prompt screen to PasswordViewModel in both directions. Click, focus,
 * editor-action and text listeners send user input to the view model, and four LiveData observers
 * write its state back into the views. The password observer sets the title, description, hint,
 * button label, image and helper-button visibility for each Password.State. The connecting and
 * validationStatus observers then recompute the validate button's enabled flag on top of that.
 * quitConfirm shows a dialog whose positive button runs the supplied continuation, and an IME
 * callback animates the image and layer with the keyboard.
 */
package common.presentation.pairing.password.prompt.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ScrollingView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.RequestStatus
import common.presentation.pairing.password.prompt.mapper.StateToDescription
import common.presentation.pairing.password.prompt.model.Password
import common.presentation.pairing.password.prompt.model.PasswordAction
import common.presentation.pairing.password.prompt.viewmodel.PasswordViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.ui.ImeCallback
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PasswordFragmentBinding

class PasswordViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: PasswordViewModel,
) : LayoutContainer {

    private val binding by viewBinding<PasswordFragmentBinding>()

    init {
        with(binding) {
            passwordForgot.setOnClickListener { viewModel.onForgottenPasswordClicked() }
            passwordValidate.setOnClickListener {
                // When the container can take focus, this pulls focus off passwordField, so the
                // field's focus listener hides the keyboard before validation runs.
                containerView.requestFocus()
                viewModel.validate()
            }
            passwordField.apply {
                setCustomOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus.not()) {
                        v.hideKeyboard()
                    }
                }
                addTextChangedListener(PasswordInputWatcher(viewModel::onNewPassword))
                // Returning true consumes every editor action, so the keyboard's action key
                // behaves like the validate button.
                setOnEditorActionListener { _, _, _ ->
                    containerView.requestFocus()
                    viewModel.validate()
                    true
                }
            }
            passwordHelpButton.setOnClickListener {
                viewModel.onHelpButtonClicked()
            }
            resetWarningButton.setOnClickListener {
                viewModel.onResetWarningButtonClicked()
            }

            // SoftInputCallback receives the keyboard's visibility changes and per-frame animation
            // progress from this helper.
            resizeViewOnIme(containerView, SoftInputCallback())
        }

        // The vals below have no initializers, so Kotlin's definite-assignment check forces every
        // branch of the when to set all nine of them.
        viewModel.password.observe(lifecycleOwner) { (state, needQualityCheck) ->
            val titleRes: Int?
            val descRes: Int?
            val primaryActionLabelRes: Int
            val inputHintRes: Int
            val primaryActionEnabled: Boolean
            val secondaryActionVisible: Boolean
            val contentImageRes: Int
            val helpViewVisible: Boolean
            val resetInfoVisible: Boolean
            val stateToDescription = StateToDescription()

            when (state) {
                is Password.State.New -> {
                    // Only the Reset state gets a header. For First, titleRes is null and
                    // textOrGone hides the header view.
                    titleRes = R.string.password_reset_prompt_header.takeIf { state is Password.State.New.Reset }
                    descRes = stateToDescription(state)
                    inputHintRes = when (state) {
                        is Password.State.New.First -> R.string.password_hint_create
                        is Password.State.New.Reset -> R.string.password_hint_change
                    }
                    // While a quality check is pending, the button starts disabled. The
                    // validationStatus observer can enable it later.
                    primaryActionEnabled = needQualityCheck.not()
                    primaryActionLabelRes = R.string.save
                    secondaryActionVisible = false
                    contentImageRes = R.drawable.img_admin
                    helpViewVisible = false
                    resetInfoVisible = false
                }
                is Password.State.Login -> {
                    titleRes = null
                    descRes = stateToDescription(state)
                    inputHintRes = R.string.password_hint_connect
                    primaryActionEnabled = needQualityCheck.not()
                    primaryActionLabelRes = R.string._continue
                    secondaryActionVisible = true
                    contentImageRes = when (state) {
                        is Password.State.Login.Connect -> R.drawable.img_admin
                        is Password.State.Login.Update -> R.drawable.img_admin_changed
                    }
                    helpViewVisible = true
                    // The reset warning button appears only for Login.Update, which is also the
                    // only state that uses img_admin_changed.
                    resetInfoVisible = state is Password.State.Login.Update
                }
                Password.State.Clone -> {
                    titleRes = null
                    descRes = stateToDescription(state)
                    primaryActionLabelRes = R.string.password_button_clone
                    inputHintRes = R.string.password_hint_connect
                    primaryActionEnabled = needQualityCheck.not()
                    secondaryActionVisible = true
                    helpViewVisible = true
                    contentImageRes = R.drawable.img_admin
                    resetInfoVisible = false
                }
            }

            binding.run {
                passwordHeader.textOrGone(titleRes)
                passwordDesc.textOrGone(descRes)
                passwordField.setHint(inputHintRes)
                passwordValidate.run {
                    isEnabled = primaryActionEnabled
                    setText(primaryActionLabelRes)
                }
                passwordForgot.isVisible = secondaryActionVisible
                passwordImage.setImageResource(contentImageRes)
                passwordHelpButton.isVisible = helpViewVisible
                resetWarningButton.isVisible = resetInfoVisible
            }
        }

        viewModel.connecting.observe(lifecycleOwner) { requestStatus ->
            val isConnecting = requestStatus is RequestStatus.Loading
            with(binding.passwordValidate) {
                // The button's current isEnabled is one of the inputs here. This observer can
                // therefore turn the button off (while loading or with an empty field) but can
                // never turn it on.
                isEnabled = isConnecting.not() && isEnabled && binding.passwordField.text.isNullOrEmpty()
                    .not()
                setLoading(isConnecting)
            }
        }

        viewModel.validationStatus.observe(lifecycleOwner) { result ->
            val isPasswordValid = result.isValid
            val isPasswordEmpty = binding.passwordField.text.isNullOrEmpty()
            binding.passwordValidate.isEnabled = isPasswordValid && isPasswordEmpty.not()
            // The single-space error puts the field into its error style without showing any
            // message text. It is set only when the input is non-empty and invalid.
            binding.passwordView.error = if (isPasswordValid.not() && isPasswordEmpty.not()) " " else null
        }

        // Clone and Login share a title-only dialog. Reset gets both a title and a message, and
        // setMessage is called only when the message is non-null.
        viewModel.quitConfirm.observe(lifecycleOwner) { (action, next) ->
            val (title, message) = when (action) {
                is PasswordAction.Clone,
                PasswordAction.Login -> R.string.pairing_quit_warning_desc to null
                is PasswordAction.Reset -> R.string.password_reset_quit_confirmation_title to R.string.password_reset_quit_confirmation_message
            }
            CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).run {
                setTitle(title)
                message?.let(this::setMessage)
                // The empty lambda means the negative button only dismisses the dialog.
                setNegativeButton(R.string.pairing_quit_warning_cancel) { _, _ -> }
                setPositiveButton(R.string.pairing_quit_warning_ok) { _, _ -> next() }
                show()
            }
        }
    }

    private class PasswordInputWatcher(private val listener: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            // Kotlin's Any?.toString() turns a null Editable into the text "null", so the listener
            // always receives a String.
            listener(editable.toString())
        }
    }

    // Fades the image and slides the layer up while the keyboard animates, only when content overflows
    private inner class SoftInputCallback : ImeCallback {

        /**
         * True while the keyboard is hidden or hiding. This makes setViews run the animation in
         * the fading-in direction.
         */
        private var isImageAppearing = false
        /**
         * Recomputed only when the keyboard becomes visible, and kept unchanged through the
         * following hide animation.
         */
        private var transformViews = false

        override fun onAnimate(progress: Float) {
            setViews(progress)
        }

        override fun onVisibilityChange(visible: Boolean) {
            if (visible) {
                // The cast requires passwordContainer to implement ScrollingView; otherwise it
                // throws ClassCastException.
                with(binding.passwordContainer as ScrollingView) {
                    val contentHeight = computeVerticalScrollRange()
                    // Example: a visible extent of 500 against a scroll range of 800 means the
                    // content overflows, so the views are transformed.
                    transformViews = computeVerticalScrollExtent() < contentHeight
                }
            }
            isImageAppearing = visible.not()
            // Snaps the views to the end state for the new visibility, whatever the last animation
            // frame was.
            setViews(1f)
        }

        private fun setViews(progress: Float) {
            if (transformViews) {
                // Example: with the keyboard showing at progress 0.25, distance is 0.75. The image
                // alpha becomes 0.75, and with an image bottom of 300 the layer moves to -75. At
                // progress 1, alpha is 0 and the layer moves up by the image's full bottom.
                val distance = if (isImageAppearing) progress else (1 - progress)
                with(binding) {
                    passwordImage.alpha = distance
                    passwordLayer.translationY = (1 - distance) * -passwordImage.bottom.toFloat()
                }
            }
        }
    }
}
