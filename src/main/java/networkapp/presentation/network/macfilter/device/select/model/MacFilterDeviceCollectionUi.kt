package networkapp.presentation.network.macfilter.device.select.model

/**
 * Elements are untyped here, so consumers must check each item's type before use.
 */
data class MacFilterDeviceCollectionUi(
    val listItems: ArrayList<*>
)
