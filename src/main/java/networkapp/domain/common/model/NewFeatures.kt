/*
 * Declares new features as singletons, each with a fixed readable string id.
 */
package networkapp.domain.common.model

sealed class NewFeatures(val id: String) {

    object Notification : NewFeatures("Notification Settings")
    object Remote : NewFeatures("Remote Shortcut")
}
