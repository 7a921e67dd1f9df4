/*
 * Shows the dialog through a FragmentManager, returning a Boolean, and takes a message request
 * string.
 */
package common.presentation.messaging.common.model

import androidx.fragment.app.FragmentManager

interface MessageDialog {
    fun showIfNotDisplayed(fragmentManager: FragmentManager): Boolean
    fun setMessageRequest(messageRequest: String)
}
