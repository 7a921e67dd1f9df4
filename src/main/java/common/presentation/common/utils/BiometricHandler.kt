/*
 * Abstract base for biometric handling. Subclasses implement init, which takes a fragment and a
 * callback, and authenticate, which takes a context, settings and a UI model.
 */
package common.presentation.common.utils

import android.content.Context
import androidx.fragment.app.Fragment
import common.presentation.more.security.bio.model.BiometricSettings
import common.presentation.more.security.settings.model.BiometricAuthenticationUi

abstract class BiometricHandler {
    abstract fun init(fragment: Fragment, callback: BiometricAuthenticationCallback)
    abstract fun authenticate(context: Context, settings: BiometricSettings, ui: BiometricAuthenticationUi)
}
