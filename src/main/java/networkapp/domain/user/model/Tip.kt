/*
 * Closed set of tip kinds, each a singleton object with no data.
 */
package networkapp.domain.user.model

sealed interface Tip {
    data object EditWifiConfig : Tip
    data object FilesApp : Tip
    data object SleepPlanning : Tip
    data object WifiDiagnostic : Tip
    data object WifiPlanning : Tip
    data object WifiSharing : Tip
}
