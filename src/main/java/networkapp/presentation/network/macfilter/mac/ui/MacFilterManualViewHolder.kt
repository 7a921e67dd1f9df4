/*
 * Binds the manual MAC entry screen to its view model. The text field upper-cases input and adds a
 * separator-inserting watcher, then forwards each change to the view model after hiding any
 * earlier error. The keyboard's editor action starts validation in the view model's scope, and the
 * view model's error LiveData drives the status text and the error view's visibility. The binding
 * is bound on first access and then cached in the container view's tag.
 */
package networkapp.presentation.network.macfilter.mac.ui

import android.text.InputFilter
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.lib.ui.core.extension.ui.updateCursorPosition
import fr.evlevel.lib.ui.core.view.text.SeparatorTextWatcher
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.mac.model.ManualMacError
import networkapp.presentation.network.macfilter.mac.viewmodel.MacFilterManualViewModel
import fr.evlevel.presentation.databinding.MacFilterManualFragmentBinding

class MacFilterManualViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    viewModel: MacFilterManualViewModel,
) : LayoutContainer {

    /**
     * Every access goes through BindingDelegate, so the first use binds the layout and later uses
     * read the binding back from the view tag.
     */
    private val binding: MacFilterManualFragmentBinding by BindingDelegate

    init {
        binding.macFilterManualTextInput.editText?.apply {
            // AllCaps is appended to the existing filters rather than replacing them, so lowercase
            // hex digits are shown and forwarded as uppercase.
            filters += InputFilter.AllCaps()
            // The text is restored before the watcher is attached, so this initial setText does
            // not call setCurrentUserInput again.
            setText(viewModel.userInput.value)
            addTextChangedListener(
                SeparatorTextWatcher(
                    ':',
                    2,
                    this::updateCursorPosition,
                    {
                        // Any edit clears the message from the previous validation attempt before
                        // the new text reaches the view model.
                        binding.macFilterManualError.isGone = true
                        binding.macFilterManualTextInput.error = null
                        viewModel.setCurrentUserInput(it)
                    },
                ),
            )
            // Returning true consumes the editor action; validation runs as a coroutine with the
            // view model's errorHandler in its context.
            setOnEditorActionListener { _, _, _ ->
                viewModel.viewModelScope.launch(viewModel.errorHandler) { viewModel.validate() }
                true
            }
            requestFocus()
            showKeyboard()
        }

        binding.macFilterManualDesc.text = when (viewModel.macFilterType) {
            MacFilterType.WHITELIST -> containerView.context.getText(R.string.mac_filter_device_manual_allow_header)
            MacFilterType.BLACKLIST -> containerView.context.getText(R.string.mac_filter_device_manual_block_header)
            // A disabled filter has no header text.
            MacFilterType.DISABLED -> ""
        }

        // A null error, set after a successful add, clears the status text and hides the error
        // view; any other unmapped value also gives empty text.
        viewModel.error.observe(owner) {
            binding.setupScanManualStatusText.text =
                when (it) {
                    ManualMacError.WRONG_FORMAT -> containerView.context.getString(R.string.mac_filter_manual_error_format)
                    ManualMacError.INVALID -> containerView.context.getString(R.string.mac_filter_manual_error_invalid)
                    else -> ""
                }
            binding.macFilterManualError.isVisible = it != null
        }
    }

    // Caches the view binding in the container view's tag
    private object BindingDelegate :
        ReadOnlyProperty<LayoutContainer, MacFilterManualFragmentBinding> {
        override fun getValue(
            thisRef: LayoutContainer,
            property: KProperty<*>,
        ): MacFilterManualFragmentBinding {
            val view = requireNotNull(thisRef.containerView) {
                "Trying to get ${MacFilterManualFragmentBinding::class.java} bindings for a null view"
            }

            // A tag holding some other type is ignored, and a fresh binding is stored over it.
            view.getTag(R.id.view_binding)
                ?.let { it as? MacFilterManualFragmentBinding }
                ?.let { return it }
            return MacFilterManualFragmentBinding.bind(view).also {
                view.setTag(R.id.view_binding, it)
            }
        }
    }
}
