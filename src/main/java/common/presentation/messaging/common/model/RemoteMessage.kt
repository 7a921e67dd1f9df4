/*
 * Holds a message with an id, a title with optional text, one primary action made of text and a
 * url, and optional untyped key-value extras that default to null.
 */
package common.presentation.messaging.common.model

data class RemoteMessage(
    val id: String,
    val labels: Labels,
    val primaryAction: Action,
    val extras: List<Pair<String, Any?>>? = null,
) {

    class Labels(
        val title: String,
        val message: String?,
    )

    class Action(
        val text: String,
        val url: String,
    )

}
