/*
 * Binds an input dialog layout to an InputDialogViewModel. It fills the message, hint, initial
 * text and button label from an InputDialogUi, sends each edit and each button click to the view
 * model, and lets the view model's canValidate LiveData, observed with the given owner, enable or
 * disable the button. Focus and the keyboard are requested once the text field has been laid out,
 * and resizeViewOnIme is applied to the container last.
 */
package fr.evlevel.lib.ui.components.input.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.databinding.InputDialogFragmentBinding
import fr.evlevel.lib.ui.components.input.model.InputDialogUi
import fr.evlevel.lib.ui.components.input.viewmodel.InputDialogViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.network.R

class InputDialogViewHolder(
    override val containerView: View,
    ui: InputDialogUi,
    owner: LifecycleOwner,
    viewModel: InputDialogViewModel,
) : LayoutContainer {

    init {
        // Reuse the binding cached on the view, otherwise bind it and cache it
        val binding = containerView.getTag(R.id.view_binding) as? InputDialogFragmentBinding
            ?: (InputDialogFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as InputDialogFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        fun onLayoutReadyToShowKeyboard() {
            // If the input has no EditText, the whole block is skipped: no hint, text, watcher or
            // keyboard.
            binding.input.editText?.run {
                setHint(ui.hint?.let { requireContext().getString(it) })
                // The text is set before the watcher is attached, so the initial value does not
                // reach the view model as an edit.
                setText(ui.text)
                addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        viewModel.onTextChanged(editable.toString())
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }
                })
                // Focus right away only when the field is laid out with no pending layout;
                // otherwise wait for the next layout pass.
                if (isLaidOut && !isLayoutRequested) {
                    requestFocus()
                    showKeyboard()
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so focus and keyboard happen once
                            // rather than on every later layout change.
                            v.removeOnLayoutChangeListener(this)
                            requestFocus()
                            showKeyboard()
                        }
                    })
                }
            }
        }

        binding.message.text = ui.message.toString(requireContext())

        onLayoutReadyToShowKeyboard()

        binding.validateButton.setText(ui.buttonText)
        binding.validateButton.setOnClickListener {
            viewModel.onValidateButtonClicked()
        }
        viewModel.canValidate.observe(owner) {
            binding.validateButton.isEnabled = it
        }

        resizeViewOnIme(containerView)
    }
}
