package networkapp.data.inappmessages.entity

/**
 * The MutableList type allows duplicate entries in _displayedUi.
 */
internal data class InAppMessageSettings(
    val _displayedUi: MutableList<InAppMessageUiId>
)
