/*
 * Title for the share chooser and the text being shared.
 */
package common.presentation.common.utils

data class ShareUi(val title: String, val message: String)
