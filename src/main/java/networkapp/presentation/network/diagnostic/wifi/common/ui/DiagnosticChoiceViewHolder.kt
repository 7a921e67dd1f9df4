/*
 * Binds one fix choice item to a reused row view. It fills in the title and an optional coloured
 * label, syncs the check box with the item, and reports taps to the caller with the item's toggled
 * state. The row never flips its own check box on tap, so the new state shows only when the caller
 * binds again.
 */
package networkapp.presentation.network.diagnostic.wifi.common.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticItemChoiceBinding
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem

class DiagnosticChoiceViewHolder(
	override val containerView: View
) : LayoutContainer {

	fun bind(choice: DiagnosticFixChoiceItem, onCheck: ((View, DiagnosticFixChoiceItem) -> Unit)?) {
		// Reuse the binding cached on the view, or create it and cache it
		val binding = containerView.getTag(R.id.view_binding) as? DiagnosticItemChoiceBinding
			?: (DiagnosticItemChoiceBinding::class.java
				.getMethod("bind", View::class.java)
				.invoke(null, containerView) as DiagnosticItemChoiceBinding)
				.also { containerView.setTag(R.id.view_binding, it) }
		with(binding) {
			diagnosticChoiceName.text = choice.title.toString(containerView.context)
			// INVISIBLE rather than GONE keeps the label's space in the layout. The colours are
			// still applied whenever a label object exists, even if its text is empty.
			diagnosticChoiceLabel.let { label ->
				val labelText = choice.label?.text?.toString(label.context)
				if (labelText.isNullOrEmpty())
					label.visibility = View.INVISIBLE
				else {
					label.visibility = View.VISIBLE
					label.text = labelText
				}
				choice.label?.let { choiceLabel ->
					label.setTextColor(this@DiagnosticChoiceViewHolder.requireContext().getColor(choiceLabel.textColor))
					label.backgroundTintList = this@DiagnosticChoiceViewHolder.requireContext().getColorStateList(choiceLabel.bgColor)
				}
			}
			if (diagnosticChoiceCheck.isChecked != choice.isChecked) {
				diagnosticChoiceCheck.setChecked(choice.isChecked)
			}
			containerView.setOnClickListener {
				// The toggled value is read from the check box when the tap happens, not when
				// binding. For example, a checked box sends a copy with isChecked = false. With a
				// null onCheck, taps do nothing.
				onCheck?.invoke(it, choice.copy(isChecked = !diagnosticChoiceCheck.isChecked))
			}
		}
	}

}
