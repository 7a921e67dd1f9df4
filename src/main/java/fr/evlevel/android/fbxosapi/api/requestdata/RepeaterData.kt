/*
 * Partial update payload for a repeater, in which null fields are left unset.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class RepeaterData(
    val name: String? = null,
    val ledActivated: Boolean? = null,
    val enabled: Boolean? = null,
) {
    init {
        // Throws IllegalArgumentException when all three fields are null, so an empty update
        // cannot be built.
        require(name != null || ledActivated != null || enabled != null) {
            "At least one of the arguments must be initialized"
        }
    }
}
