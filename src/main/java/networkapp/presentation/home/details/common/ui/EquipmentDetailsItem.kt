package networkapp.presentation.home.details.common.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

/**
 * Marker for rows this adapter accepts. [Type] marks the Int a row's first constructor argument takes.
 */
interface EquipmentDetailsItem : ItemListAdapter.Item {

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class Type
}
