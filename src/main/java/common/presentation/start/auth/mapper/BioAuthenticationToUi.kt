/*
 * Maps a biometric authentication state to the text and colour of its prompt. IDLE gives the
 * normal message in the background's contrast colour, and ERROR gives the error message in the
 * theme's error colour.
 */
package common.presentation.start.auth.mapper

import common.presentation.start.auth.model.BioAuthentication
import common.presentation.start.auth.model.BioAuthenticationUi
import fr.evlevel.network.R

object BioAuthenticationToUi : Function1<BioAuthentication, BioAuthenticationUi> {

    @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
    override fun invoke(bioAuth: BioAuthentication): BioAuthenticationUi {
        // Both when expressions list the two states with no else, so a new state needs a branch in
        // each.
        return bioAuth.let { auth ->
            val message = when (auth.state) {
                BioAuthentication.State.IDLE -> R.string.authentication_message
                BioAuthentication.State.ERROR -> R.string.authentication_error_message
            }
            val messageColor = when (auth.state) {
                BioAuthentication.State.IDLE -> R.attr.colorOnBackground
                BioAuthentication.State.ERROR -> R.attr.colorError
            }
            BioAuthenticationUi(
                message,
                messageColor
            )
        }
    }
}
