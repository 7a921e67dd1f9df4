package networkapp.presentation.home.details.server.storage.list.model

import fr.evlevel.network.R

data class StorageListUi(
    val items: List<PartitionListItem>,
    val buttonStyle: Int,
) {
    // The button text is fixed, yet still part of the hash and the string form
    override fun hashCode(): Int =
        (items.hashCode() * 31 + R.string.equipment_server_storage_button) * 31 + buttonStyle

    /**
     * buttonText prints the string resource id, not the resolved text.
     */
    override fun toString(): String =
        "StorageListUi(items=$items, buttonText=${R.string.equipment_server_storage_button}, buttonStyle=$buttonStyle)"
}
