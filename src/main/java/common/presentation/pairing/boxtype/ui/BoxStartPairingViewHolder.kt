/*
 * On every boxTypes emission, shows the first offered box type on the discovery image and wires
 * the validate button to send that type back through selectBoxType. Observation starts in the
 * constructor and follows the given lifecycle owner.
 */
package common.presentation.pairing.boxtype.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.mapper.BoxTypeToOnDisplayIcon
import common.presentation.common.mapper.BoxTypeToUiName
import common.presentation.common.model.BoxTypeUi
import common.presentation.pairing.boxtype.model.BoxTypeSelectionTypeItem
import common.presentation.pairing.boxtype.model.BoxTypes
import common.presentation.pairing.boxtype.viewmodel.BoxTypeSelectionViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxStartDiscoveryFragmentBinding

class BoxStartPairingViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    private val viewModel: BoxTypeSelectionViewModel,
) : LayoutContainer {

    init {
        // Registered at construction, so the holder is built only after its layout is inflated;
        // each later emission rebinds the same views.
        viewModel.boxTypes.observe(owner, ::onBoxTypes)
    }

    private fun onBoxTypes(boxTypes: BoxTypes) {
        // Binding is cached on the container view and created on first use
        val binding = containerView.getTag(R.id.view_binding) as? PairingBoxStartDiscoveryFragmentBinding
            ?: PairingBoxStartDiscoveryFragmentBinding.bind(containerView).also {
                // Storing the binding under the view_binding tag lets later emissions reuse it
                // instead of binding the view again.
                containerView.setTag(R.id.view_binding, it)
            }
        binding.apply {
            val selectedBoxItem: BoxTypeSelectionTypeItem? =
                boxTypes.selections.firstOrNull()?.run {
                    BoxTypeSelectionTypeItem(
                        BoxTypeUi(
                            name = BoxTypeToUiName().invoke(this.type),
                            icon = BoxTypeToOnDisplayIcon().invoke(this.type),
                            discovered = this.isDiscovered,
                            type = this.type,
                        )
                    )
                }
            selectedBoxItem?.let { boxTypeSelectionTypeItem ->
                boxStartDiscoveryValidateButton.setOnClickListener {
                    viewModel.selectBoxType(
                        boxTypeSelectionTypeItem.boxType.type
                    )
                }
                val boxType = boxTypeSelectionTypeItem.boxType
                boxStartDiscoveryImage.setImageResource(boxType.icon)
                // The UI name is a string resource id, resolved here to text for the image's
                // accessibility description.
                boxStartDiscoveryImage.contentDescription =
                    boxStartDiscoveryImage.context.getString(boxType.name)
            }
        }
    }
}
