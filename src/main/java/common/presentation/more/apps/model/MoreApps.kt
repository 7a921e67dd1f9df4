/*
 * A value holder that pairs an app name with a list of OtherApplication entries, and compares two
 * instances by both fields.
 */
package common.presentation.more.apps.model

class MoreApps(val appName: String, val applications: List<OtherApplication>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreApps) return false

        if (applications != other.applications) return false
        if (appName != other.appName) return false

        return true
    }

    /**
     * Folds the list hash and the name hash together with the 31 multiplier, hashing the same two
     * fields that equals compares.
     */
    override fun hashCode(): Int = applications.hashCode() * 31 + appName.hashCode()

    override fun toString() = "MoreApps(applications=$applications, appName=$appName)"
}
