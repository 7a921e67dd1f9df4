/*
 * Holds whether the companion app is installed, which decides the empty-storage button.
 */
package networkapp.presentation.home.details.server.storage.empty.model

data class NoStorage(
        val isAppInstalled: Boolean
)
