/*
 * Wraps a reset token and gives it value equality and hashing based only on that token.
 */
package common.domain.box.model

class PasswordReset(val resetToken: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordReset) return false

        if (resetToken != other.resetToken) return false

        return true
    }

    /**
     * Uses the token's own hash, so equal tokens give equal hashes, matching equals.
     */
    override fun hashCode(): Int {
        return resetToken.hashCode()
    }

    override fun toString(): String {
        return "PasswordReset(resetToken=$resetToken)"
    }
}
