/*
 * Builds multi-line text from a list of checks by mapping each one through PasswordCheckItemToUi
 * and joining their resolved messages with newlines. An empty list gives empty text.
 */
package common.presentation.pairing.password.prompt.mapper

import android.content.Context
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem

internal class PasswordChecksToEasterEgg(private val context: Context) :
    (List<PasswordCheckResultItem>) -> String {

    override fun invoke(checks: List<PasswordCheckResultItem>): String =
        checks.map(PasswordCheckItemToUi(context))
            .joinToString(separator = "\n") { context.getString(it.message) }
}
