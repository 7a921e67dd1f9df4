/*
 * Holds a password verdict: a secure flag plus a Reasons breakdown.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class PasswordCheck(
    val secure: Boolean,
    val reasons: Reasons
) {
    /**
     * Three boolean flags, plus custom, an optional free-text reason that may be null.
     */
    data class Reasons(
        val tooShort: Boolean,
        val inDictionnary: Boolean,
        val notEnoughDifferentChars: Boolean,
        val custom: String?
    )
}
