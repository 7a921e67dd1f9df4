/*
 * Drives the diagnostic result screen: it builds the result list, sends row taps and button clicks
 * to the two view models, and redraws the screen each time the list view model publishes new
 * results. Each update maps the results into list items and sets the bottom button's text and
 * enabled state from the failing results. It shows the station button only when every result is
 * good. It refreshes the status header only after the list has taken the new items.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticListFragmentBinding
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticFixChoiceItem
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResults
import networkapp.presentation.network.diagnostic.wifi.common.viewmodel.DiagnosticViewModel
import networkapp.presentation.network.diagnostic.wifi.result.list.mapper.DiagnosticItemCollapseMapper
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticCollapsedOkListItem
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticListUi
import networkapp.presentation.network.diagnostic.wifi.result.list.viewmodel.DiagnosticListViewModel

class DiagnosticListViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: DiagnosticViewModel,
    private val listViewModel: DiagnosticListViewModel
) : LayoutContainer {

    private val binding: DiagnosticListFragmentBinding by viewBinding()

    init {
        with(binding.diagnosticList) {
            // Row taps go by item type: the collapsed OK row and result rows, keyed by category,
            // go to the list view model, and fix choices go to the shared diagnostic view model;
            // any other item type is ignored.
            adapter = DiagnosticResultListAdapter { _, item ->
                when (item) {
                    is DiagnosticCollapsedOkListItem -> listViewModel.onCollapsedOkItemClicked()
                    is DiagnosticItem -> listViewModel.onDiagnosticResultClicked(item.category)
                    is DiagnosticFixChoiceItem -> viewModel.onDiagnosticChoiceClicked(item)
                }
            }
            addItemDecoration(DividerItemDecorationSpacing(context, null).apply {
                // The `!!` throws at construction if the divider drawable cannot be resolved.
                setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                decorateHeader = true
            })
            (itemAnimator as? DefaultItemAnimator)?.apply {
                // Rows updated in place are redrawn without the cross-fade change animation, so a
                // results update does not make changed rows flicker.
                supportsChangeAnimations = false
            }
        }

        // LiveData delivers results only while the owner is started and drops the observer when it
        // is destroyed.
        listViewModel.diagnosticResults.observe(lifecycleOwner, ::onDiagnosticResults)

        binding.diagnosticBottomButton.setOnClickListener {
            listViewModel.onValidateButtonClicked()
        }

        binding.stationDiagnosticButton.setOnClickListener {
            listViewModel.onStationDiagnosticButtonClicked()
        }
    }

    private fun onDiagnosticResults(diagnosticResults: DiagnosticResults) {
        // A new mapper is built for every update.
        val mapper = DiagnosticItemCollapseMapper()
        // The station diagnostic is only offered when every result is good
        val isAllOk = diagnosticResults.results.isNotEmpty() &&
                diagnosticResults.results.all { it.severity == DiagnosticResult.Severity.Good }
        val items = mapper(diagnosticResults)
        val filteredNoks = diagnosticResults.results.filterIsInstance<DiagnosticResult.Nok>()
        // With no Nok result, whether all are good or the list is empty, the button reads "done"
        // and stays enabled; note that an empty list still hides the station button, since isAllOk
        // needs at least one result.
        val bottomButton = if (filteredNoks.isEmpty()) {
            DiagnosticListUi.DiagnosticButton(
                textRes = R.string.done,
                isEnabled = true
            )
        } else {
            // Problems from every Nok result are pooled. The button is enabled only if at least
            // one Fixable problem has fixIt set; for example, one Fixable with fixIt false plus
            // one non-fixable problem leaves it disabled.
            val fixables = mutableListOf<DiagnosticResult.Nok.Problem>()
            filteredNoks.forEach { fixables += it.problems }
            DiagnosticListUi.DiagnosticButton(
                textRes = R.string.diagnostic_apply_parameters,
                isEnabled = fixables.filterIsInstance<DiagnosticResult.Nok.Problem.Fixable>().any { it.fixIt }
            )
        }

        with(binding.diagnosticBottomButton) {
            setText(bottomButton.textRes)
            isEnabled = bottomButton.isEnabled
        }
        binding.stationDiagnosticButton.isVisible = isAllOk

        (binding.diagnosticList.adapter as? DiagnosticResultListAdapter)?.submitList(items) {
            // This callback runs once the list diff is committed, so the list scrolls to the top
            // and the status header updates only with the new items in place.
            binding.diagnosticList.scrollToPosition(0)
            binding.diagnosticStatus.setDiagnosticStatus(diagnosticResults)
        }
    }

}
