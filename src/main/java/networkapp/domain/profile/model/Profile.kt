/*
 * Represents a named profile with an optional icon and optional network control. The network
 * control holds the profile's devices, current and planned rules, next change time and custom
 * days.
 */
package networkapp.domain.profile.model

data class Profile(
    val id: Long,
    val name: String,
    val icon: String?,
    val networkControl: NetworkControl?
) {

    data class NetworkControl(
        val devices: List<ProfileDevice>,
        val isForced: Boolean,
        val currentRule: Rule,
        val plannedRule: Rule,
        val nextChangeTimeMillis: Long?,
        val customDays: Set<CustomDay>
    ) {

        /**
         * Set once from currentRule when the object is built, and true only for DENIED, so WEBONLY
         * counts as not paused.
         */
        val isPaused: Boolean = currentRule == Rule.DENIED

        enum class Rule {
            DENIED, ALLOWED, WEBONLY
        }

        enum class CustomDay(val value: String) {
            ZONE_A(":fr_school_holidays_a"),
            ZONE_B(":fr_school_holidays_b"),
            ZONE_C(":fr_school_holidays_c"),
            CORSICA(":fr_school_holidays_corse"),
            NONE("");
        }
    }
}
