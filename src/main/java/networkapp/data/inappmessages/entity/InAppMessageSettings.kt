package networkapp.data.inappmessages.entity

/**
 * The List type allows duplicate entries in _displayedUi.
 */
internal data class InAppMessageSettings(
    val _displayedUi: List<InAppMessageUiId>
)
