/*
 * Shows the repeater auto-fix card and keeps it in step with the view model by observing the
 * auto-fix status and the list of setup issues. Status updates set the title, description and
 * button label and state, while issue updates rebuild the error rows. Button clicks go back to the
 * view model as action requests, so the view holder never changes the status itself.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.resources.getPlural
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupRepeaterAutofixBinding
import networkapp.presentation.home.equipment.setup.repeater.autofix.mapper.SetupIssueToLabelMapper
import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue
import networkapp.presentation.home.equipment.setup.repeater.autofix.viewmodel.RepeaterAutoFixViewModel
import networkapp.presentation.home.equipment.setup.repeater.autofix.viewmodel.RepeaterAutoFixViewModel.AutoFixStatus

class RepeaterAutoFixViewHolder(override val containerView: View, lifecycleOwner: LifecycleOwner, viewModel: RepeaterAutoFixViewModel) : LayoutContainer {

    /**
     * Resolved through the shared delegate, so the first access binds containerView and later
     * accesses reuse the cached binding.
     */
    val binding: SetupRepeaterAutofixBinding by SetupRepeaterAutofixBindingDelegate

    init {
        // Both observers are tied to lifecycleOwner, so updates only reach this holder while that
        // owner is alive.
        viewModel.autoFixStatus.observe(lifecycleOwner, ::onStatusUpdate)
        viewModel.setupErrors.observe(lifecycleOwner, ::onUpdateErrors)
        binding.autoFixButton.setOnClickListener { viewModel.actionRequested() }
    }

    private fun onStatusUpdate(status: AutoFixStatus) {
        val context = containerView.context

        val count = status.count
        // Init, Loading and NotAutoFixable share the failure title and plural description, so the
        // text changes only once the status becomes Fixed; count picks the plural form.
        val (title, desc) = when (status) {
            is AutoFixStatus.Init,
            is AutoFixStatus.Loading,
            is AutoFixStatus.NotAutoFixable -> context.getString(R.string.autoFixTitleKo) to context.getPlural(R.plurals.autoFixDescKo, count)
            is AutoFixStatus.Fixed -> context.getString(R.string.autoFixTitleOk) to context.getPlural(R.plurals.autoFixDescOk, count)
        }

        binding.autoFixTitle.setText(title)
        binding.autoFixDesc.setText(desc)

        binding.autoFixButton.run {
            // Labels are resolved with the button's own context
            setText(when (status) {
                is AutoFixStatus.Init -> this.context.getString(R.string.autoFixButtonInit)
                is AutoFixStatus.Loading -> this.context.getString(R.string.autoFixButtonLoading)
                is AutoFixStatus.Fixed -> this.context.getString(R.string.autoFixButtonDone)
                is AutoFixStatus.NotAutoFixable -> this.context.getString(R.string.autoFixButtonDone)
            })

            setLoading(status is AutoFixStatus.Loading)
            // The loading state is set first because this line reads it back. The button is disabled
            // while loading and when the setup is not auto-fixable, and stays enabled once fixed.
            isEnabled = !_isLoading && status !is AutoFixStatus.NotAutoFixable
        }
    }

    private fun onUpdateErrors(errorList: List<SetupIssue>) {
        // An empty list hides the whole error group, but the list is still cleared below, so stale
        // rows from an earlier emission never remain.
        val visibility = if (errorList.isNotEmpty()) View.VISIBLE else View.GONE

        with(binding) {
            autoFixErrorFilledGroup.visibility = visibility
            // Clearing before re-adding keeps each emission a full replacement; without it rows
            // would pile up on every update.
            autoFixErrorList.removeAllViews()
        }

        val context = containerView.context
        // A new mapper is built on each update from the container's context.
        val mapper = SetupIssueToLabelMapper(context)
        val autoFixErrorList = binding.autoFixErrorList

        // Issues are mapped to labels first and then de-duplicated, so two issues that map to
        // equal entries produce a single row.
        errorList
            .map(mapper::invoke)
            .distinct()
            .forEach { issue ->
                val itemView = LayoutInflater.from(autoFixErrorList.context)
                    .inflate(R.layout.card_status_item, autoFixErrorList, false) as TextView
                itemView.setText(issue.label)
                itemView.setCompoundDrawablesWithIntrinsicBounds(issue.iconRes, 0, 0, 0)
                // The icon tint and text colour use the same colour so each row reads as one
                // status.
                itemView.compoundDrawableTintList = ColorStateList.valueOf(issue.color)
                itemView.setTextColor(issue.color)
                autoFixErrorList.addView(itemView)
            }
    }
}
