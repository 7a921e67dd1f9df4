package common.domain.box.model

/**
 * Outcome of the box's password quality check: one status per check, and the box's overall verdict.
 */
data class PasswordQuality(
    val qualityChecks: Map<Type, Status>,
    val isSecure: Boolean,
) {
    enum class Type {
        LENGTH,
        COMPLEXITY,
        DIVERSITY,
        XKCD,
        OTHER,
    }

    enum class Status {
        VALID,
        FAILED,
        INFO,
    }
}
