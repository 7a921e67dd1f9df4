/*
 * Lists the identifiers of in-app messages the UI can show.
 */
package networkapp.domain.inappmessage.model

enum class InAppMessageUiId {
    REPEATER_LED
}
