/*
 * Wires a picker list and its validation button to a PickerViewModel over WireGuardUser values,
 * and passes every dependency straight to PickerViewHolder. The mapper turns the picker model and
 * an optional set of ints into PickerUi, and the adapter may be null. Its only own behaviour is
 * leaving message rows undecorated.
 */
package networkapp.presentation.vpn.server.file.user.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.vpn.server.common.model.WireGuardUser
import networkapp.presentation.vpn.server.file.user.model.WireGuardUserPicker

class WireGuardUserPickerViewHolder(

    pickerList: RecyclerView,
    validationButton: DynamicStyleButton,

    owner: LifecycleOwner,

    viewModel: PickerViewModel<WireGuardUserPicker, WireGuardUser>,
    mapper: (WireGuardUserPicker, Set<Int>?) -> PickerUi<WireGuardUser>,

    adapter: ItemListAdapter<PickerListItem>?,

    ) : PickerViewHolder<WireGuardUserPicker, WireGuardUser>(

    pickerList = pickerList,
    validationButton = validationButton,

    owner = owner,

    viewModel = viewModel,
    mapper = mapper,

    adapter = adapter,

    ) {
    // Message rows are drawn without item decoration
    override fun noDecorationViewIds(): IntArray = intArrayOf(PickerListItem.Type.MESSAGE.ordinal)
}
