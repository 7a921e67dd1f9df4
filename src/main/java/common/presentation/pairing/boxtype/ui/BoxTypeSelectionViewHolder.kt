/*
 * Wires the box-type selection list to its view model. The init block installs an adapter whose
 * clicks are forwarded to the view model, adds a divider decoration, and then starts observing the
 * view model's box types. Each emission is mapped to list items, the decoration's footer flag is
 * set from the last item, and the items are submitted to the adapter. onBoxTypes relies on both
 * the adapter and the decoration already being set, so that order inside init must stay.
 */
package common.presentation.pairing.boxtype.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.pairing.boxtype.mapper.BoxTypesToUi
import common.presentation.pairing.boxtype.model.BoxTypes
import common.presentation.pairing.boxtype.model.BoxTypeSelectionTypeItem
import common.presentation.pairing.boxtype.model.OtherBoxListItem
import common.presentation.pairing.boxtype.viewmodel.BoxTypeSelectionViewModel
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.presentation.databinding.PairingBoxTypeSelectionFragmentBinding

internal class BoxTypeSelectionViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    private val viewModel: BoxTypeSelectionViewModel
) : LayoutContainer {

    private val binding: PairingBoxTypeSelectionFragmentBinding by viewBinding()

    /**
     * Kept as a field so each later list update can switch its footer divider on or off.
     */
    val decoration: DividerItemDecorationSpacing

    init {
        binding.boxTypeSelectionList.adapter = BoxTypeSelectionAdapter(
            itemClickListener = { _, item ->
                when (item) {
                    is BoxTypeSelectionTypeItem -> viewModel.selectBoxType(item.boxType.type)
                    // OtherBoxListItem is matched by equality rather than by type, and any other
                    // item type falls through to else and does nothing.
                    OtherBoxListItem -> viewModel.onOtherBoxTypeButtonClicked()
                    else -> Unit
                }
            }
        )

        // This is assigned before the observer is registered because onBoxTypes reads it.
        decoration = binding.boxTypeSelectionList.addDividerDecoration(1)

        viewModel.boxTypes.observe(owner, ::onBoxTypes)
    }

    private fun onBoxTypes(types: BoxTypes) {
        // A new mapper is created on each emission; the safe cast below skips the submit if the
        // adapter has been replaced by another type.
        val uiData = BoxTypesToUi().invoke(types)
        // No footer divider when the list ends with the "other box" entry
        decoration.decorateFooter = uiData.lastOrNull() != OtherBoxListItem
        (binding.boxTypeSelectionList.adapter as? BoxTypeSelectionAdapter)?.submitList(uiData)
    }
}
