/*
 * Connects the source-port editing screen to its view model in both directions. Taps, text edits,
 * keyboard actions and the validate button send input to the view model. Three observed streams
 * send state back: the port, whether validation is enabled, and the errors. Each port update is
 * mapped to a view state that expands either the unique-port field or the start/end range fields,
 * never both. Each error update is mapped to messages for the matching issue list.
 */
package networkapp.presentation.network.lan.port.edit.source.port.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.resizeViewOnIme
import fr.evlevel.lib.ui.core.extension.ui.setTextIfDifferent
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.presentation.databinding.PortForwardSourcePortFragmentBinding
import networkapp.presentation.common.ui.IssueListViewHolder
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors
import networkapp.presentation.network.lan.port.edit.source.port.mapper.PortForwardingSourcePortErrorToUiMapper
import networkapp.presentation.network.lan.port.edit.source.port.mapper.PortForwardingSourcePortToUiMapper
import networkapp.presentation.network.lan.port.edit.source.port.viewmodel.PortForwardSourcePortViewModel

class PortForwardSourcePortViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: PortForwardSourcePortViewModel
) : LayoutContainer {
    /**
     * Each read goes through the delegate, and the view tag cache means reflection runs only on
     * the first read. The issue holders below can read it during construction because
     * containerView is assigned from the constructor parameter first.
     */
    val binding: PortForwardSourcePortFragmentBinding by PortForwardSourcePortBindingDelegate
    val uniqueIssueViewHolder = IssueListViewHolder(binding.uniquePort.error)
    val rangeIssueViewHolder = IssueListViewHolder(binding.rangePorts.error)

    init {
        binding.validate.setOnClickListener { viewModel.validate() }
        binding.uniquePort.run {
            root.setOnClickListener { viewModel.onUniquePortSelected() }
            field.editText?.run {
                addAfterTextChanged { viewModel.onUniquePortChanged(it.toString()) }
                // Returning true marks the keyboard action as handled, so any editor action on the
                // unique field triggers validation.
                setOnEditorActionListener { _, _, _ ->
                    viewModel.validate()
                    true
                }
            }
        }
        binding.rangePorts.run {
            root.setOnClickListener { viewModel.onRangePortSelected() }
            startField.editText?.run {
                addAfterTextChanged { viewModel.onRangeStartPortChanged(it.toString()) }
            }
            endField.editText?.run {
                addAfterTextChanged { viewModel.onRangeEndPortChanged(it.toString()) }
                // Only the end field validates on its editor action; the start field keeps the
                // platform's default handling.
                setOnEditorActionListener { _, _, _ ->
                    viewModel.validate()
                    true
                }
            }
        }
        viewModel.sourcePort.observe(lifecycleOwner, ::onUpdate)
        viewModel.enableValidation.observe(lifecycleOwner) {
            binding.validate.isEnabled = it
        }
        viewModel.errors.observe(lifecycleOwner, ::onErrors)

        resizeViewOnIme(containerView)
    }

    /**
     * A new mapper is built on each update. isUniqueChecked alone decides which section is
     * expanded, so the two check indicators always hold opposite states.
     */
    private fun onUpdate(port: PortForwardingPort) {
        val viewState = PortForwardingSourcePortToUiMapper()(port)

        // Unique part
        binding.uniquePort.run {
            if (viewState.isUniqueChecked) {
                field.isVisible = true
                checkIndicator.isChecked = true

                uniqueIssueViewHolder.isVisibleIfNotEmpty = true
                // Focus and the keyboard are requested again on every update while unique mode is
                // active, including updates that come from the user's own typing.
                field.editText?.run {
                    setTextIfDifferent(viewState.uniquePort, false)
                    requestFocus()

                    showKeyboard()
                }
            } else {
                // The unique-port issues are hidden together with the field, so they stay out of
                // view while range mode is shown.
                field.isGone = true
                checkIndicator.isChecked = false

                uniqueIssueViewHolder.isVisibleIfNotEmpty = false
            }
        }

        // Range part
        binding.rangePorts.run {
            if (viewState.isUniqueChecked) {
                textGroup.isGone = true
                checkIndicator.isChecked = false
                rangeIssueViewHolder.isVisibleIfNotEmpty = false
            } else {
                textGroup.isVisible = true
                checkIndicator.isChecked = true

                rangeIssueViewHolder.isVisibleIfNotEmpty = true

                // Either editText may be null, so each call below is null-guarded.
                val startEditText = startField.editText
                val endEditText = endField.editText
                startEditText?.setTextIfDifferent(viewState.rangePortStart, false)
                endEditText?.setTextIfDifferent(viewState.rangePortEnd, false)

                // Focus moves to the start field only when neither range field already has it, so
                // typing in the end field is not pulled back on each update. If either editText is
                // null, the comparison with false fails and no focus is requested.
                if (startEditText?.hasFocus() == false && endEditText?.hasFocus() == false) {
                    startEditText.requestFocus()
                    startEditText.showKeyboard()
                }
            }
        }
    }

    /**
     * The mapper is rebuilt for each error update because its messages depend on
     * errors.validRange. Both issue lists are updated together, even when one of them is empty.
     */
    private fun onErrors(errors: PortForwardingPortErrors) {
        val mapper = PortForwardingSourcePortErrorToUiMapper(requireContext(), errors.validRange)
        uniqueIssueViewHolder.onUpdate(errors.uniquePort.map(mapper::invoke))
        rangeIssueViewHolder.onUpdate(errors.rangePort.map(mapper::invoke))
    }
}
