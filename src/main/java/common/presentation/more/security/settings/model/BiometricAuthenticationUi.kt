/*
 * Holds string resource ids for the title, subtitle, message and cancel button text.
 */
package common.presentation.more.security.settings.model

import androidx.annotation.StringRes

data class BiometricAuthenticationUi(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val message: Int,
    @StringRes val cancelButton: Int,
)
