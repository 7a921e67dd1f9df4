package common.presentation.messaging.common.model

import android.os.Bundle

/**
 * Labels and primaryAction are required; callbacks and extras may be null. As a data class,
 * equality includes the extras Bundle, which compares by reference, and the Callbacks lambdas,
 * which also compare by reference.
 */
data class Message(
    val id: String,
    val labels: Labels,
    val primaryAction: Action,
    val callbacks: Callbacks?,
    val extras: Bundle?
) {

    /**
     * The content labels of the message
     * @property title label of the title of the message
     * @property message label of the message itself
     */
    class Labels(
        val title: String,
        val message: String
    )

    /**
     * Represents the primary action of the message
     * @property text text message on action
     * @property url the url called by the action
     */
    class Action(
        val text: String,
        val url: String
    )

    /**
     * Represents callbacks (on display, click, dismiss) of the message
     * @property onDisplayed callback called when the component displays the message
     * @property onClicked callback called when the user click on the message
     * @property onDismissed callback called when the component dismisses the message
     */
    data class Callbacks(
        val onDisplayed: (() -> Unit),
        val onClicked: (() -> Unit),
        val onDismissed: (() -> Unit)
    )

}
