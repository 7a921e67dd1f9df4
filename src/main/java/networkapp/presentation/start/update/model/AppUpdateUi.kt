/*
 * Holds the message, display duration and optional action label for one update snackbar, with
 * value equality over all three fields.
 */
package networkapp.presentation.start.update.model

import androidx.annotation.StringRes

class AppUpdateUi(
    @StringRes val text: Int,
    val durationInMs: Int,
    @StringRes val buttonText: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUpdateUi) return false
        return text == other.text &&
            buttonText == other.buttonText &&
            durationInMs == other.durationInMs
    }

    /**
     * A null buttonText counts as 0, and all three fields used by equals feed the hash, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int =
        (text * 31 + (buttonText?.hashCode() ?: 0)) * 31 + durationInMs

    override fun toString(): String =
        "AppUpdateUi(text=$text, buttonText=$buttonText, durationInMs=$durationInMs)"
}
