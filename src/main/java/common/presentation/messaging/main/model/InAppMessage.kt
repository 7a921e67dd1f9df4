/*
 * Pairs a message id with its display, click and dismiss callbacks. The equals, hashCode and
 * toString methods are written by hand in the data-class style, so two messages match only when
 * their ids and all three callback objects are equal.
 */
package common.presentation.messaging.main.model

class InAppMessage(
    val id: String,
    val callbacks: Callbacks
) {
    class Callbacks(
        val onDisplayed: () -> Unit,
        val onClicked: () -> Unit,
        val onDismissed: () -> Unit
    ) {

        /**
         * Each callback is compared with its own equals. Equality therefore depends on the
         * function objects, not on what they would do.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Callbacks) return false

            if (onDisplayed != other.onDisplayed) return false
            if (onClicked != other.onClicked) return false
            if (onDismissed != other.onDismissed) return false

            return true
        }

        override fun hashCode(): Int {
            // Each step multiplies by 31. For callback hashes a, b and c the result is
            // 31*(31*a+b)+c, and Int overflow wraps silently.
            var result = onDisplayed.hashCode()
            result = 31 * result + onClicked.hashCode()
            result = 31 * result + onDismissed.hashCode()
            return result
        }

        override fun toString(): String {
            return "Callbacks(onDisplayed=$onDisplayed, onClicked=$onClicked, onDismissed=$onDismissed)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppMessage) return false

        if (id != other.id) return false
        // Delegates to Callbacks.equals, so both the id and every callback must match.
        if (callbacks != other.callbacks) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields that equals compares, so equal messages always get equal
        // hashes.
        var result = id.hashCode()
        result = 31 * result + callbacks.hashCode()
        return result
    }

    override fun toString(): String {
        return "InAppMessage(id=$id, callbacks=$callbacks)"
    }
}
