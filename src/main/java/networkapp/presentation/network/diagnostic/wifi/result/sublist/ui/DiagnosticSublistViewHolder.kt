/*
 * Shows a list of diagnostic results and sends row clicks back to the view model. At construction,
 * the holder sets up the list's adapter and divider, then subscribes to the view model's
 * diagnosticList. Each emitted list becomes DiagnosticItem rows that are submitted to the adapter.
 * When a DiagnosticItem row is tapped, its category goes to onDiagnosticResultClicked, and the
 * view model looks up the matching result from there.
 */
package networkapp.presentation.network.diagnostic.wifi.result.sublist.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticSublistFragmentBinding
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.diagnostic.wifi.common.mapper.DiagnosticResultToChoiceItems
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.list.mapper.DiagnosticResultCategoryToIcon
import networkapp.presentation.network.diagnostic.wifi.result.list.mapper.DiagnosticResultToItemTitle
import networkapp.presentation.network.diagnostic.wifi.result.list.mapper.DiagnosticResultToSubtitle
import networkapp.presentation.network.diagnostic.wifi.result.list.mapper.SeverityToColorAttr
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.result.list.ui.DiagnosticResultListAdapter
import networkapp.presentation.network.diagnostic.wifi.result.sublist.viewmodel.DiagnosticSublistViewModel

class DiagnosticSublistViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val listViewModel: DiagnosticSublistViewModel
) : LayoutContainer {

    // Binding cached in the container view's tag, created on first access
    private val binding: DiagnosticSublistFragmentBinding by ReadOnlyProperty<LayoutContainer, DiagnosticSublistFragmentBinding> { thisRef, _ ->
        val view = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${DiagnosticSublistFragmentBinding::class.java.simpleName} bindings for a null view")
        // bind is looked up by reflection as a static method taking a View, so it is invoked with
        // a null receiver. Storing the result in the tag means that later reads of binding return
        // this same instance.
        view.getTag(R.id.view_binding) as? DiagnosticSublistFragmentBinding
            ?: (DiagnosticSublistFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as DiagnosticSublistFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }

    init {
        binding.diagnosticList.run {
            // The click callback ignores any entry that is not a DiagnosticItem, so only
            // diagnostic rows reach the view model.
            adapter = DiagnosticResultListAdapter { _, item ->
                if (item is DiagnosticItem) listViewModel.onDiagnosticResultClicked(item.category)
            }
            addItemDecoration(DividerItemDecorationSpacing(context, null).apply {
                // The !! throws at construction if the divider drawable cannot be resolved.
                setDrawable(context.getDrawable(R.drawable.list_divider)!!)
            })
        }
        // Observation starts only after the adapter is set, because onDiagnosticList finds the
        // adapter through a nullable cast. Without an adapter, submitList would be skipped
        // silently.
        listViewModel.diagnosticList.observe(lifecycleOwner, ::onDiagnosticList)
    }

    private fun onDiagnosticList(list: List<DiagnosticResult>) {
        // A fresh set of mappers is created on every emission and shared by all rows of that list.
        val toIcon = DiagnosticResultCategoryToIcon()
        val toTitle = DiagnosticResultToItemTitle()
        val toSubtitle = DiagnosticResultToSubtitle()
        val toColor = SeverityToColorAttr()
        val toChoiceItems = DiagnosticResultToChoiceItems()
        (binding.diagnosticList.adapter as? DiagnosticResultListAdapter)
            ?.submitList(list.map { diagnostic ->
                DiagnosticItem(
                    toIcon(diagnostic.category),
                    toTitle(diagnostic),
                    toSubtitle(diagnostic),
                    toColor(diagnostic.severity),
                    if (diagnostic is DiagnosticResult.Nok) {
                        // Only Nok results get choice items, so every other kind of result
                        // produces a row with an empty choice list.
                        toChoiceItems(diagnostic)
                    } else {
                        emptyList()
                    },
                    diagnostic.category
                )
            })
    }

}
