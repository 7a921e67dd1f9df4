/*
 * Pairs a string resource with a theme attribute resource for the authentication message.
 */
package common.presentation.start.auth.model

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

data class BioAuthenticationUi(@StringRes val message: Int, @AttrRes val messageColor: Int)
