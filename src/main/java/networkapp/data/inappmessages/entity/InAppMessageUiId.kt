package networkapp.data.inappmessages.entity

/**
 * Semantic IDs of the In App Messages active in the UI
 */
internal enum class InAppMessageUiId(val id: String, val version: Int) {
    /**
     * Each entry pairs a string id with a version number.
     */
    REPEATER_LED("repeater_led", 1),
}
